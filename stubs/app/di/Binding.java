// Stand-in base for the ad SDK's bindings (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public class Binding implements ValueProvider {
    private final Object[] inputs;

    public Binding(Object... inputs) {
        this.inputs = inputs;
    }

    /** What each input gives now: a provider's value, or the input itself. */
    protected final Object[] resolve() {
        Object[] values = new Object[inputs.length];
        for (int index = 0; index < inputs.length; index++) {
            Object input = inputs[index];
            values[index] = input instanceof Provider ? ((Provider) input).get() : input;
        }
        return values;
    }

    @Override
    public Object get() {
        return new BindingValue(resolve());
    }
}
