// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class TimerDefaults extends Binding {
    public static final TimerDefaults INSTANCE = new TimerDefaults();

    public TimerDefaults(Object... inputs) {
        super(inputs);
    }
}
