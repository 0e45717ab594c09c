// Stand-in for an ad SDK binding (an ad service, not rebuilt): builds a plain RequestHandler from its inputs.
package app.di;

public final class RequestHandlerFactory extends Binding {
    public RequestHandlerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public RequestHandler get() {
        return new RequestHandler(resolve());
    }
}
