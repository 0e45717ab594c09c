// Dependency-injection runtime (working replacement): a map from each key to its provider's value, in insertion order.
package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapFactory implements Factory {
    private final Map<Object, Provider> providers;

    public MapFactory(Map<Object, Provider> providers) {
        this.providers = new LinkedHashMap<>(providers);
    }

    @Override
    public Map<Object, Object> get() {
        Map<Object, Object> values = new LinkedHashMap<>(CollectionUtils.capacity(providers.size()));
        for (Map.Entry<Object, Provider> entry : providers.entrySet()) {
            values.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(values);
    }
}
