// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class LoaderDefaults extends Binding {
    public static final LoaderDefaults INSTANCE = new LoaderDefaults();

    public LoaderDefaults(Object... inputs) {
        super(inputs);
    }
}
