// Stand-in for the ad SDK's shared executor binding (an ad service, not rebuilt).
package app.di;

public final class SharedProviders {
    public static final Binding EXECUTOR = new Binding();

    private SharedProviders() {
    }
}
