// Dependency-injection runtime (working replacement): a set of each individual provider's value, then every element of each collection provider's value.
package app.di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class SetFactory implements Factory {
    private final List<Provider> individual;
    private final List<Provider> collections;

    public SetFactory(List<Provider> individual, List<Provider> collections) {
        this.individual = new ArrayList<>(individual);
        this.collections = new ArrayList<>(collections);
    }

    @Override
    public Set<Object> get() {
        Set<Object> values = new LinkedHashSet<>();
        for (Provider provider : individual) {
            values.add(Objects.requireNonNull(provider.get(), "set contribution"));
        }
        for (Provider provider : collections) {
            Collection<?> contribution = (Collection<?>) Objects.requireNonNull(provider.get(), "set contribution");
            for (Object element : contribution) {
                values.add(Objects.requireNonNull(element, "set contribution"));
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
