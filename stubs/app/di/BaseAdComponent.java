// Stand-in for the ad SDK's app-level component type (not rebuilt): what the app graph hands out.
package app.di;

public abstract class BaseAdComponent {
    public abstract SignalProvider getSignalProvider();

    public abstract AdViewGraph createAdView(AdRequest adRequest, AdConfig adConfig);

    public abstract RequestHandler getRequestHandler();
}
