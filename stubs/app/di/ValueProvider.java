// Dependency-injection runtime (working replacement): the provider type under the app graph's name.
package app.di;

public interface ValueProvider extends Provider {
}
