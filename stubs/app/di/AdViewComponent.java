// Stand-in for the ad SDK's ad view graph (not rebuilt): holds what it is built from.
package app.di;

public final class AdViewComponent implements AdViewGraph {
    public final ParentComponent parent;
    public final AppComponent component;
    public final AdRequest adRequest;
    public final AdConfig adConfig;

    public AdViewComponent(ParentComponent parent, AppComponent component, AdRequest adRequest, AdConfig adConfig) {
        this.parent = parent;
        this.component = component;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
    }
}
