// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class SessionWrapper extends Binding {
    public SessionWrapper(Object... inputs) {
        super(inputs);
    }
}
