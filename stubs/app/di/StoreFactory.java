// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain RendererHolder from its inputs.
package app.di;

public final class StoreFactory extends Binding {
    public StoreFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public RendererHolder get() {
        return new RendererHolder(resolve());
    }
}
