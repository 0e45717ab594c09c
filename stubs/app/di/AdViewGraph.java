// Stand-in for the ad SDK's ad view graph type (not rebuilt).
package app.di;

public interface AdViewGraph {
}
