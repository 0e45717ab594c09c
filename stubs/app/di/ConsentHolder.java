// Stand-in for an ad SDK module object (an ad service, not rebuilt): passed into the graphs as it is.
package app.di;

public final class ConsentHolder {
}
