// Dependency-injection runtime (working replacement): collects the keyed providers of a map factory.
package app.di;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapFactoryBuilder {
    final Map<Object, Provider> providers;

    public MapFactoryBuilder(int size) {
        providers = new LinkedHashMap<>(CollectionUtils.capacity(size));
    }

    public MapFactoryBuilder put(Object key, Provider provider) {
        providers.put(key, provider);
        return this;
    }

    public MapFactory build() {
        return new MapFactory(providers);
    }
}
