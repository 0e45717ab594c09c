// Dependency-injection runtime (working replacement): the set factory under the app graph's name.
package app.di;

import java.util.List;

public final class ProviderSet extends SetFactory implements ValueProvider {
    public ProviderSet(List<Provider> individual, List<Provider> collections) {
        super(individual, collections);
    }
}
