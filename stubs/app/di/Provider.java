// Dependency-injection runtime (working replacement): a binding that gives a value.
package app.di;

public interface Provider {
    Object get();
}
