// Dependency-injection runtime (working replacement): calls its delegate once and keeps the value, also across threads.
package app.di;

public final class MemoizedProvider implements ValueProvider {
    private static final Object UNSET = new Object();

    private Provider delegate;
    private volatile Object value = UNSET;

    private MemoizedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider wrap(Provider delegate) {
        if (delegate instanceof MemoizedProvider) {
            return (MemoizedProvider) delegate;
        }
        return new MemoizedProvider(delegate);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.get();
                    value = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
