// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class SchedulerFactory extends Binding {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    public SchedulerFactory(Object... inputs) {
        super(inputs);
    }
}
