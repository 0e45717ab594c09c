// Hex encoding (working replacement): hands on to the JDK's java.util.HexFormat.
package util;

public final class HexFormat {
    private HexFormat() {
    }

    public static String encode(byte[] bytes) {
        return java.util.HexFormat.of().formatHex(bytes);
    }
}
