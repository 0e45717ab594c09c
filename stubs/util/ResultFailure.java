// Coroutine helpers (working replacement): a result that holds a failure instead of a value.
package util;

public final class ResultFailure {
    public final Throwable exception;

    private ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    public static ResultFailure createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
