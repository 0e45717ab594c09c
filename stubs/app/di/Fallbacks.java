// Stand-in for the ad SDK's shared fallback handler (an ad service, not rebuilt).
package app.di;

public final class Fallbacks {
    public static final FallbackHandler DEFAULT = new FallbackHandler();

    private Fallbacks() {
    }
}
