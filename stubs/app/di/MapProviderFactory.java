// Dependency-injection runtime (working replacement): a map from each key to its provider itself, in insertion order.
package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapProviderFactory implements Factory {
    private final Map<Object, Provider> providers;

    public MapProviderFactory(Map<Object, Provider> providers) {
        this.providers = Collections.unmodifiableMap(new LinkedHashMap<>(providers));
    }

    @Override
    public Map<Object, Provider> get() {
        return providers;
    }
}
