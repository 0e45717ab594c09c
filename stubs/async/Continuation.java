// Coroutine helpers (working replacement): what runs next with a result; the caller hands it in.
package async;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
