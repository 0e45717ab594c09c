// Stand-in for the ad SDK's base settings module (not rebuilt): holds the SDK context it is given.
package app.di;

public final class BaseSettingsModule {
    public final SdkContext sdkContext;

    public BaseSettingsModule(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }
}
