// Dependency-injection runtime (working replacement): the set factory builder under the app graph's names.
package app.di;

public final class ProviderSetBuilder extends SetFactoryBuilder {
    public ProviderSetBuilder(int individualSize, int collectionSize) {
        super(individualSize, collectionSize);
    }

    public ProviderSetBuilder add(Provider provider) {
        addProvider(provider);
        return this;
    }

    public ProviderSetBuilder addCollection(Provider provider) {
        addCollectionProvider(provider);
        return this;
    }

    @Override
    public ProviderSet build() {
        return new ProviderSet(individual, collections);
    }
}
