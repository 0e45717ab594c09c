// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain value from its inputs.
package app.di;

public final class RewardFactory extends Binding {
    public RewardFactory(Object... inputs) {
        super(inputs);
    }
}
