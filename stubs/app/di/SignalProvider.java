// Stand-in for the ad SDK's SignalProvider (not rebuilt): holds what its factory's inputs gave.
package app.di;

public final class SignalProvider extends BindingValue {
    public SignalProvider(Object[] inputs) {
        super(inputs);
    }
}
