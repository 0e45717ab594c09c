// Dependency-injection runtime (working replacement): collects the providers of a set factory.
package app.di;

import java.util.ArrayList;
import java.util.List;

public class SetFactoryBuilder {
    final List<Provider> individual;
    final List<Provider> collections;

    public SetFactoryBuilder(int individualSize, int collectionSize) {
        individual = new ArrayList<>(individualSize);
        collections = new ArrayList<>(collectionSize);
    }

    public SetFactoryBuilder addProvider(Provider provider) {
        individual.add(provider);
        return this;
    }

    public SetFactoryBuilder addCollectionProvider(Provider provider) {
        collections.add(provider);
        return this;
    }

    public SetFactory build() {
        return new SetFactory(individual, collections);
    }
}
