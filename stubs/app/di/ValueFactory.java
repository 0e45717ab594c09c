// Dependency-injection runtime (working replacement): the factory type under the app graph's name.
package app.di;

public interface ValueFactory extends ValueProvider, Factory {
}
