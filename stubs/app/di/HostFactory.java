// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class HostFactory extends Binding {
    public HostFactory(Object... inputs) {
        super(inputs);
    }
}
