// Coroutine helpers (working replacement): a coroutine's context, with the thread slot its thread state goes in while it runs.
package async;

public final class CoroutineContext {
    /** Where the coroutine's thread state goes while it runs; null for a context without thread state. */
    public final ThreadLocal<Object> threadState;

    public CoroutineContext(ThreadLocal<Object> threadState) {
        this.threadState = threadState;
    }
}
