// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package config;

import app.di.Binding;

public final class EventClient extends Binding {
    public EventClient(Object... inputs) {
        super(inputs);
    }
}
