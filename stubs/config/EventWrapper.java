// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package config;

import app.di.Binding;

public final class EventWrapper extends Binding {
    public EventWrapper(Object... inputs) {
        super(inputs);
    }
}
