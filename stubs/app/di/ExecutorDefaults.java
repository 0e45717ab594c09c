// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class ExecutorDefaults extends Binding {
    public static final ExecutorDefaults INSTANCE = new ExecutorDefaults();

    public ExecutorDefaults(Object... inputs) {
        super(inputs);
    }
}
