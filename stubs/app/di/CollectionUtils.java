// Dependency-injection runtime (working replacement): sizes a HashMap so that it holds a given number of entries without resizing.
package app.di;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int capacity(int expectedSize) {
        return (int) Math.ceil(expectedSize / 0.75);
    }
}
