// Coroutine helpers (working replacement): a dispatched continuation, with the thread state its coroutine runs under.
package dispatch;

import async.Continuation;
import async.CoroutineContext;

public final class ContinuationImpl implements Continuation {
    public final Continuation continuation;
    public final Object contextState;

    public ContinuationImpl(Continuation continuation, Object contextState) {
        this.continuation = continuation;
        this.contextState = contextState;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
