// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class CacheHelper extends Binding {
    public CacheHelper(Object... inputs) {
        super(inputs);
    }
}
