// Stand-in for the ad SDK's RendererHolder (not rebuilt): holds what its factory's inputs gave.
package app.di;

public final class RendererHolder extends BindingValue {
    public RendererHolder(Object[] inputs) {
        super(inputs);
    }
}
