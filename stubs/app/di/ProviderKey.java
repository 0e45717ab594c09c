// Stand-in for the ad SDK's component keys (not rebuilt).
package app.di;

public enum ProviderKey {
    SIGNALS,
    RENDERER
}
