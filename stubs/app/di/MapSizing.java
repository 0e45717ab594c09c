// Dependency-injection runtime (working replacement): the map capacity helper under the app graph's name.
package app.di;

public final class MapSizing {
    private MapSizing() {
    }

    public static int capacityFor(int expectedSize) {
        return CollectionUtils.capacity(expectedSize);
    }
}
