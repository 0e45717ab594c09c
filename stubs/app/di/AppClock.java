// Stand-in for the ad SDK's AppClock (not rebuilt): holds what its factory's inputs gave.
package app.di;

public final class AppClock extends BindingValue {
    public AppClock(Object[] inputs) {
        super(inputs);
    }
}
