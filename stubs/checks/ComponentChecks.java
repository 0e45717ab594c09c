// Dependency-injection runtime (working replacement): checks that a component's binding is not null.
package checks;

import java.util.Objects;

public final class ComponentChecks {
    private ComponentChecks() {
    }

    public static Object checkNotNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
