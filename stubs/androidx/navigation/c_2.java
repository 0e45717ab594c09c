// Stand-in for an ad SDK module object (an ad service, not rebuilt): passed into the graphs as it is; L is a shared binding.
package androidx.navigation;

import app.di.Binding;

public final class c_2 {
    public static final Binding L = new Binding();
}
