// Stand-in for the ad SDK's app config module (not rebuilt): holds the ad config it is given.
package app.di;

public final class AppConfigModule {
    public final AdConfig adConfig;

    public AppConfigModule(AdConfig adConfig) {
        this.adConfig = adConfig;
    }
}
