// Stand-in for the ad SDK's renderer subcomponent (not rebuilt): holds what it is built from.
package app.di;

public final class RendererSubcomponentImpl implements RendererSubcomponent {
    public final ParentComponent parent;
    public final ServiceComponent component;
    public final RendererRequestModule request;
    public final ListenerModule listener;
    public final OptionsModule options;

    public RendererSubcomponentImpl(ParentComponent parent, ServiceComponent component, RendererRequestModule request, ListenerModule listener, OptionsModule options) {
        this.parent = parent;
        this.component = component;
        this.request = request;
        this.listener = listener;
        this.options = options;
    }
}
