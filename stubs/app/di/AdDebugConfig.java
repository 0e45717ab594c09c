// Stand-in for the ad server's answer to an ad debug logging update (an ad service, not rebuilt): a pending result.
package app.di;

import java.util.concurrent.CompletableFuture;

public final class AdDebugConfig extends CompletableFuture<Object> {
}
