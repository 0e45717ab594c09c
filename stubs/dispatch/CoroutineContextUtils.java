// Coroutine helpers (working replacement): installs a context's thread state and puts the previous one back.
package dispatch;

import async.CoroutineContext;

public final class CoroutineContextUtils {
    /** What updateContext returns for a context without thread state. */
    public static final Object NO_CONTEXT = new Object();

    private CoroutineContextUtils() {
    }

    /** Installs state as the context's thread state and returns the previous one. */
    public static Object updateContext(CoroutineContext context, Object state) {
        if (context.threadState == null) {
            return NO_CONTEXT;
        }
        Object previous = context.threadState.get();
        context.threadState.set(state);
        return previous;
    }

    public static void restoreContext(CoroutineContext context, Object previous) {
        if (previous != NO_CONTEXT) {
            context.threadState.set(previous);
        }
    }
}
