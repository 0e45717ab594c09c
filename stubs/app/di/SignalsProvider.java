// Stand-in for the ad SDK's SignalsProvider (not rebuilt): holds what its factory's inputs gave.
package app.di;

public final class SignalsProvider extends BindingValue {
    public SignalsProvider(Object[] inputs) {
        super(inputs);
    }
}
