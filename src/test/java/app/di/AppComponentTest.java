/*
 * Checks what AppComponent, built through Example.appComponent, hands out. The signal provider and
 * the request handler are created once and then returned again. Each createAdView call builds a
 * new view graph that keeps references to the root, the component and its two arguments.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.Example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class AppComponentTest {
    @Test
    public void handsOutSignalProviderRequestHandlerAndAdViews() {
        ParentComponent root = new ParentComponent();
        AppComponent component = Example.appComponent(root);

        SignalProvider signalProvider = component.getSignalProvider();
        assertSame(signalProvider, component.getSignalProvider());
        // These assertions fix the input order by position, so reordering the provider's
        // construction arguments breaks this test.
        assertSame(component.settings, signalProvider.inputs.get(0));
        assertTrue(signalProvider.inputs.get(1) instanceof Set);
        assertEquals(1, signalProvider.inputs.get(2));

        RequestHandler handler = component.getRequestHandler();
        assertSame(handler, component.getRequestHandler());
        // The fourth of the handler's 13 inputs is a registry holding two maps. The list
        // comparisons below depend on those maps keeping the keys in insertion order.
        assertEquals(13, handler.size());
        BindingValue registry = (BindingValue) handler.inputs.get(3);
        assertEquals(Arrays.asList("setAppMeasurementNPA", "setInspectorServerData"),
                new ArrayList<>(((Map<?, ?>) registry.inputs.get(0)).keySet()));
        assertEquals(Arrays.asList("setCookie", "setRenderInBrowser", "contentUrlOptedOutSetting",
                "contentVerticalOptedOutSetting", "setAppMeasurementConsentConfig", "setInspectorGesture", "setTestMode"),
                new ArrayList<>(((Map<?, ?>) registry.inputs.get(1)).keySet()));

        AdRequest request = new AdRequest();
        AdConfig config = new AdConfig();
        AdViewComponent view = (AdViewComponent) component.createAdView(request, config);
        assertNotSame(view, component.createAdView(request, config));
        assertSame(root, view.parent);
        assertSame(component, view.component);
        assertSame(request, view.adRequest);
        assertSame(config, view.adConfig);
    }
}
