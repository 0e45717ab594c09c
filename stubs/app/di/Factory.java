// Dependency-injection runtime (working replacement): a provider that a graph builds from other providers.
package app.di;

public interface Factory extends Provider {
}
