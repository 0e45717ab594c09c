// Stand-in for the ad SDK's shared renderer bindings (an ad service, not rebuilt).
package renderer;

import app.di.Binding;

public final class RendererDefaults {
    public static final Binding RENDERER = new Binding();
    public static final Binding PREFS = new Binding();
    public static final Binding REPORTER = new Binding();

    private RendererDefaults() {
    }
}
