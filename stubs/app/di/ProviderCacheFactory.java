// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class ProviderCacheFactory extends Binding {
    public ProviderCacheFactory(Object... inputs) {
        super(inputs);
    }
}
