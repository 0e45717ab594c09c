// Stand-in for the ad SDK's service component type (not rebuilt): what the service graph hands out.
package app.di;

public abstract class ServiceComponentBase {
    public abstract AdConfig getAdConfig();

    public abstract RendererSubcomponent createRenderer(RendererRequestModule request, ListenerModule listener, OptionsModule options);

    public abstract SignalsProvider getSignalsProvider();

    public abstract RendererHolder getRendererHolder();

    public abstract SdkContext getSdkContext();

    public abstract AppClock getClock();
}
