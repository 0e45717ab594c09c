// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package formats;

import app.di.Binding;

public final class FormatFactory extends Binding {
    public FormatFactory(Object... inputs) {
        super(inputs);
    }
}
