// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package formats;

import app.di.Binding;

public final class ComponentFactory extends Binding {
    public ComponentFactory(Object... inputs) {
        super(inputs);
    }
}
