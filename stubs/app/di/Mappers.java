// Stand-in for the ad SDK's shared mapper (an ad service, not rebuilt).
package app.di;

public final class Mappers {
    public static final Mapper DEFAULT = new Mapper();

    private Mappers() {
    }
}
