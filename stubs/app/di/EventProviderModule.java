// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain SignalProvider from its inputs.
package app.di;

public final class EventProviderModule extends Binding {
    public EventProviderModule(Object... inputs) {
        super(inputs);
    }

    @Override
    public SignalProvider get() {
        return new SignalProvider(resolve());
    }
}
