// Dependency-injection runtime (working replacement): the map factory under the app graph's name.
package app.di;

import java.util.Map;

public final class ValueMapProvider extends MapFactory implements ValueProvider {
    public ValueMapProvider(Map<Object, Provider> providers) {
        super(providers);
    }
}
