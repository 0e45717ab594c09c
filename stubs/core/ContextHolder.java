// Coroutine helpers (working replacement): tells whether a resume still has to put the previous thread state back.
package core;

import async.CoroutineContext;

public final class ContextHolder {
    private final CoroutineContext context;
    private final Object installed;

    ContextHolder(CoroutineContext context, Object installed) {
        this.context = context;
        this.installed = installed;
    }

    /** False when the thread state was changed during the resume: whoever changed it puts it back. */
    public boolean shouldRestoreContext() {
        return context.threadState.get() == installed;
    }
}
