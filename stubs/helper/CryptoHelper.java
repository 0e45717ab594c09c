// Stand-in for an ad SDK module object (an ad service, not rebuilt): passed into the graphs as it is.
package helper;

public final class CryptoHelper {
}
