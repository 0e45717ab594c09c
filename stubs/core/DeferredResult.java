// Coroutine helpers (working replacement): a finished task's state, a value or a failure, taken once.
package core;

import util.ResultFailure;

public final class DeferredResult {
    private Object state;

    /** state is the task's value, or a ResultFailure holding its exception. */
    public DeferredResult(Object state) {
        this.state = state;
    }

    public Object takeState() {
        Object taken = state;
        state = null;
        return taken;
    }

    public Throwable getException(Object state) {
        return state instanceof ResultFailure ? ((ResultFailure) state).exception : null;
    }

    public Object getResult(Object state) {
        return state;
    }
}
