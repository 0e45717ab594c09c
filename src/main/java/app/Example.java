/*
 * Wires two dependency graphs, one for the app and one for the ad service, over a shared
 * ParentComponent, and prints the simple class name of each object they hand out. The component
 * tests also use the two factory methods, so the modules passed in here decide what those tests
 * see. main builds the root once and passes it to both graphs. It then makes two keys with v_2 and
 * checks that each side gets the same shared secret from its own private key and the other side's
 * public value.
 */
package app;

import androidx.navigation.c_2;
import androidx.navigation.v_2;
import app.di.AdConfig;
import app.di.AdRequest;
import app.di.AdSettings;
import app.di.AppComponent;
import app.di.AppConfigModule;
import app.di.BaseSettingsModule;
import app.di.ConsentHolder;
import app.di.DeviceInfo;
import app.di.HandlerParams;
import app.di.HostModule;
import app.di.ListenerModule;
import app.di.OptionsModule;
import app.di.ParentComponent;
import app.di.RenderParams;
import app.di.RendererRequestModule;
import app.di.RequestInterceptor;
import app.di.SdkContext;
import app.di.ServiceComponent;
import app.di.SessionInfo;
import app.di.StorageParams;
import curve.Curve25519Field;
import events.EventSource;
import helper.CryptoHelper;

import java.util.Arrays;

/** Builds the root and both ad graphs, prints what they hand out, and makes one X25519 agreement. */
public final class Example {
    /**
     * Private constructor, since only the static members are used.
     */
    private Example() {
    }

    /**
     * Each call builds a new AppComponent with fresh module objects, so two calls share only the
     * root they are given. The argument order must match the AppComponent constructor.
     */
    public static AppComponent appComponent(ParentComponent root) {
        return new AppComponent(root, new Curve25519Field(), new c_2(), new Curve25519Field(), new CryptoHelper(),
                new AdSettings(), new RequestInterceptor(), new ConsentHolder(), new RenderParams(), new StorageParams(),
                new HandlerParams());
    }

    /**
     * adConfig is wrapped in an AppConfigModule without any check; the test that passes null
     * expects getAdConfig, not this method, to throw NullPointerException.
     */
    public static ServiceComponent serviceComponent(ParentComponent root, AdConfig adConfig) {
        return new ServiceComponent(root, new Curve25519Field(), new c_2(), new Curve25519Field(), new EventSource(),
                new BaseSettingsModule(new SdkContext()), new AppConfigModule(adConfig), new HostModule(),
                new SessionInfo(), new DeviceInfo());
    }

    /**
     * Reports the runtime class rather than the declared return type, so the printout shows which
     * implementation each getter returned. A null value would throw NullPointerException here.
     */
    private static String name(Object value) {
        return value.getClass().getSimpleName();
    }

    public static void main(String[] args) throws Exception {
        ParentComponent root = new ParentComponent();
        AppComponent app = appComponent(root);
        System.out.println("AppComponent.getSignalProvider: " + name(app.getSignalProvider()));
        System.out.println("AppComponent.getRequestHandler: " + name(app.getRequestHandler()));
        System.out.println("AppComponent.createAdView: " + name(app.createAdView(new AdRequest(), new AdConfig())));

        ServiceComponent service = serviceComponent(root, new AdConfig());
        System.out.println("ServiceComponent.getAdConfig: " + name(service.getAdConfig()));
        System.out.println("ServiceComponent.createRenderer: "
                + name(service.createRenderer(new RendererRequestModule(), new ListenerModule(), new OptionsModule())));
        System.out.println("ServiceComponent.getSignalsProvider: " + name(service.getSignalsProvider()));
        System.out.println("ServiceComponent.getRendererHolder: " + name(service.getRendererHolder()));
        System.out.println("ServiceComponent.getSdkContext: " + name(service.getSdkContext()));
        System.out.println("ServiceComponent.getClock: " + name(service.getClock()));

        // v_2.h makes each private key, v_2.i derives the public value sent to the other side, and
        // v_2.g combines one side's private key with the other's public value. Arrays.equals
        // compares the two secrets byte for byte, not by reference.
        byte[] alice = v_2.h();
        byte[] bob = v_2.h();
        boolean agree = Arrays.equals(v_2.g(alice, v_2.i(bob)), v_2.g(bob, v_2.i(alice)));
        System.out.println("X25519 agreement: " + (agree ? "both sides agree" : "the sides differ"));
    }
}
