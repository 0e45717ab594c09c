// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class VendorFactory extends Binding {
    public VendorFactory(Object... inputs) {
        super(inputs);
    }
}
