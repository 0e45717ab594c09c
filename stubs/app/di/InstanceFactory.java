// Dependency-injection runtime (working replacement): a factory that gives one instance it was made with.
package app.di;

import java.util.Objects;

public class InstanceFactory implements Factory {
    private final Object instance;

    InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static Factory create(Object instance) {
        return new InstanceFactory(Objects.requireNonNull(instance, "instance"));
    }

    public static Factory createNullable(Object instance) {
        return new InstanceFactory(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
