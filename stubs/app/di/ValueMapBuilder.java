// Dependency-injection runtime (working replacement): the map factory builder under the app graph's name.
package app.di;

public final class ValueMapBuilder extends MapFactoryBuilder {
    public ValueMapBuilder(int size) {
        super(size);
    }

    @Override
    public ValueMapBuilder put(Object key, Provider provider) {
        super.put(key, provider);
        return this;
    }

    @Override
    public ValueMapProvider build() {
        return new ValueMapProvider(providers);
    }
}
