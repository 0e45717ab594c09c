// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package curve;

import app.di.Binding;

public final class Curve25519Field extends Binding {
    public static final Curve25519Field INSTANCE = new Curve25519Field();

    public Curve25519Field(Object... inputs) {
        super(inputs);
    }
}
