// X25519 tables and constant-time swap (working replacement).
package app.di;

public final class Curve25519Tables {
    /** Little-endian u-coordinates of the points of small order, whose shared secret would leak the key. */
    public static final byte[][] BANNED_PUBLIC_KEYS = {
        bytes("0000000000000000000000000000000000000000000000000000000000000000"),
        bytes("0100000000000000000000000000000000000000000000000000000000000000"),
        bytes("e0eb7a7c3b41b8ae1656e3faf19fc46ada098deb9c32b1fd866205165f49b800"),
        bytes("5f9c95bca3508c24b1d0b1559c83ef5b04445cc4581c8e86d8224eddd09f1157"),
        bytes("ecffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
        bytes("edffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
        bytes("eeffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7f"),
    };

    private Curve25519Tables() {
    }

    private static byte[] bytes(String hex) {
        return java.util.HexFormat.of().parseHex(hex);
    }

    /** Swaps the first 10 limbs of a and b when bit is 1, without branching on it. */
    public static void conditionalSwap(long[] a, long[] b, int bit) {
        long mask = -bit;
        for (int limb = 0; limb < 10; limb++) {
            long difference = mask & (a[limb] ^ b[limb]);
            a[limb] ^= difference;
            b[limb] ^= difference;
        }
    }
}
