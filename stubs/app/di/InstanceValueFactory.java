// Dependency-injection runtime (working replacement): the instance factory under the app graph's name.
package app.di;

import java.util.Objects;

public final class InstanceValueFactory extends InstanceFactory implements ValueFactory {
    InstanceValueFactory(Object instance) {
        super(instance);
    }

    public static ValueFactory of(Object instance) {
        return new InstanceValueFactory(Objects.requireNonNull(instance, "instance"));
    }

    public static ValueFactory ofNullable(Object instance) {
        return new InstanceValueFactory(instance);
    }
}
