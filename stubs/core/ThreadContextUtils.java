// Coroutine helpers (working replacement): notes the thread state that an undispatched resume has installed.
package core;

import async.Continuation;
import async.CoroutineContext;

public final class ThreadContextUtils {
    private ThreadContextUtils() {
    }

    public static ContextHolder prepareContextHolder(Continuation delegate, CoroutineContext context, Object previous) {
        return new ContextHolder(context, context.threadState.get());
    }
}
