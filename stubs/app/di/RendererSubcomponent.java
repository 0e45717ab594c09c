// Stand-in for the ad SDK's renderer subcomponent type (not rebuilt).
package app.di;

public interface RendererSubcomponent {
}
