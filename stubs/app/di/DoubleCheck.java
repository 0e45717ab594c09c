// Dependency-injection runtime (working replacement): the memoizing wrapper under the service graph's name.
package app.di;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static Provider provider(Provider delegate) {
        return MemoizedProvider.wrap(delegate);
    }
}
