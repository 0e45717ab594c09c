// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class DeviceFactory extends Binding {
    public DeviceFactory(Object... inputs) {
        super(inputs);
    }
}
