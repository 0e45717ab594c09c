// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain AppClock from its inputs.
package app.di;

public final class TimeSourceFactory extends Binding {
    public TimeSourceFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public AppClock get() {
        return new AppClock(resolve());
    }
}
