/*
 * Checks what ServiceComponent, built through Example.serviceComponent, hands out: the ad config
 * it was given, a new renderer graph on each createRenderer call, and a signals provider, renderer
 * holder and clock that are each built once and then reused.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.Example;

import org.junit.Test;

public class ServiceComponentTest {
    @Test
    public void handsOutConfigRenderersSignalsHolderContextAndClock() {
        ParentComponent root = new ParentComponent();
        AdConfig config = new AdConfig();
        ServiceComponent component = Example.serviceComponent(root, config);

        assertSame(config, component.getAdConfig());

        RendererRequestModule request = new RendererRequestModule();
        ListenerModule listener = new ListenerModule();
        OptionsModule options = new OptionsModule();
        // Each renderer keeps references to the root, the component and its three modules, passed
        // straight through.
        RendererSubcomponentImpl renderer = (RendererSubcomponentImpl) component.createRenderer(request, listener, options);
        assertNotSame(renderer, component.createRenderer(request, listener, options));
        assertSame(root, renderer.parent);
        assertSame(component, renderer.component);
        assertSame(request, renderer.request);
        assertSame(listener, renderer.listener);
        assertSame(options, renderer.options);

        assertSame(component.getSignalsProvider(), component.getSignalsProvider());
        RendererHolder holder = component.getRendererHolder();
        assertSame(holder, component.getRendererHolder());
        // The holder's first input is the component's base settings, whose SdkContext is the same
        // object getSdkContext returns.
        assertSame(component.baseSettings, holder.inputs.get(0));
        assertSame(component.getSdkContext(), component.baseSettings.sdkContext);
        AppClock clock = component.getClock();
        assertSame(clock, component.getClock());
        assertEquals(2, clock.inputs.get(1));
    }

    @Test
    public void missingAdConfigThrows() {
        // Building with null succeeds; the failure only shows up when getAdConfig is called.
        ServiceComponent component = Example.serviceComponent(new ParentComponent(), null);
        assertThrows(NullPointerException.class, component::getAdConfig);
    }
}
