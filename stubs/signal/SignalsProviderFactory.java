// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package signal;

import app.di.Binding;

public final class SignalsProviderFactory extends Binding {
    public static final SignalsProviderFactory INSTANCE = new SignalsProviderFactory();

    public SignalsProviderFactory(Object... inputs) {
        super(inputs);
    }
}
