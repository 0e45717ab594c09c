// Dependency-injection runtime (working replacement): the map-of-providers factory under the app graph's name.
package app.di;

import java.util.Map;

public final class ProviderMapProvider extends MapProviderFactory implements ValueProvider {
    public ProviderMapProvider(Map<Object, Provider> providers) {
        super(providers);
    }
}
