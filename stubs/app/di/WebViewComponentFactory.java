// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain SignalsProvider from its inputs.
package app.di;

public final class WebViewComponentFactory extends Binding {
    public WebViewComponentFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public SignalsProvider get() {
        return new SignalsProvider(resolve());
    }
}
