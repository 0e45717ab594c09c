// Stand-in for the ad SDK's RequestHandler (not rebuilt): holds what its factory's inputs gave.
package app.di;

public final class RequestHandler extends BindingValue {
    public RequestHandler(Object[] inputs) {
        super(inputs);
    }
}
