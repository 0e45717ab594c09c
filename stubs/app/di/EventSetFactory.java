// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class EventSetFactory extends Binding {
    public EventSetFactory(Object... inputs) {
        super(inputs);
    }
}
