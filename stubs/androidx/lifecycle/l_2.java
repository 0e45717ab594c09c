// Stand-in for the ad SDK's shared lifecycle and measurement bindings (an ad service, not rebuilt).
package androidx.lifecycle;

import app.di.Binding;
import app.di.LifecycleBinding;

public final class l_2 {
    public static final LifecycleBinding x = new LifecycleBinding();
    public static final Binding z = new Binding();

    private l_2() {
    }
}
