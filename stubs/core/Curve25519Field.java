// X25519 field arithmetic (working replacement): elements of GF(2^255 - 19) as 10 limbs in radix 2^25.5.
package core;

import java.util.Arrays;

public final class Curve25519Field {
    /** The byte in which each limb starts: limb k starts at bit ceil(25.5 k). */
    public static final int[] BYTE_OFFSETS = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /** The bit within that byte at which each limb starts. */
    public static final int[] SHIFTS = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /** Even limbs hold 26 bits and odd limbs 25, indexed by limb & 1. */
    public static final int[] MASKS = {0x3ffffff, 0x1ffffff};

    private Curve25519Field() {
    }

    public static void sum(long[] out, long[] a, long[] b) {
        for (int limb = 0; limb < 10; limb++) {
            out[limb] = a[limb] + b[limb];
        }
    }

    public static void sub(long[] out, long[] a, long[] b) {
        for (int limb = 0; limb < 10; limb++) {
            out[limb] = a[limb] - b[limb];
        }
    }

    /**
     * Writes the 19 unreduced coefficients of a * b. Limb k weighs 2^ceil(25.5 k), so the product
     * of two odd limbs weighs twice its coefficient's weight and counts twice.
     */
    public static void product(long[] out, long[] a, long[] b) {
        Arrays.fill(out, 0, 19, 0L);
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                long term = a[i] * b[j];
                out[i + j] += (i & j & 1) == 1 ? 2 * term : term;
            }
        }
    }

    /** Folds coefficients 10..18 into 0..8: coefficient k + 10 weighs 2^255 times coefficient k, and 2^255 = 19 mod p. */
    public static void reduceDegree(long[] out) {
        for (int k = 18; k >= 10; k--) {
            out[k - 10] += 19 * out[k];
            out[k] = 0;
        }
    }

    /** Carries every limb into its 26 or 25 bits; the carry out of limb 9 (2^255) comes back into limb 0 times 19. */
    public static void reduceCoefficients(long[] out) {
        long overflow;
        do {
            overflow = 0;
            for (int limb = 0; limb < 10; limb++) {
                int bits = 26 - (limb & 1);
                long carry = out[limb] >> bits;
                out[limb] -= carry << bits;
                if (limb < 9) {
                    out[limb + 1] += carry;
                } else {
                    overflow = carry;
                    out[0] += 19 * carry;
                }
            }
        } while (overflow != 0);
    }

    public static void square(long[] out, long[] in) {
        mult(out, in, in);
    }

    public static void mult(long[] out, long[] a, long[] b) {
        long[] coefficients = new long[19];
        product(coefficients, a, b);
        reduceDegree(coefficients);
        reduceCoefficients(coefficients);
        System.arraycopy(coefficients, 0, out, 0, 10);
    }

    /** The canonical 32-byte little-endian encoding, fully reduced mod p. */
    public static byte[] toBytes(long[] in) {
        long[] limbs = Arrays.copyOf(in, 10);
        reduceCoefficients(limbs);
        // limbs is now below 2^255, and at least p exactly when adding 19 carries out of bit 254.
        long carry = (limbs[0] + 19) >> 26;
        for (int limb = 1; limb < 10; limb++) {
            carry = (limbs[limb] + carry) >> (26 - (limb & 1));
        }
        limbs[0] += 19 * carry;
        for (int limb = 0; limb < 9; limb++) {
            int bits = 26 - (limb & 1);
            limbs[limb + 1] += limbs[limb] >> bits;
            limbs[limb] &= MASKS[limb & 1];
        }
        limbs[9] &= MASKS[1];
        byte[] out = new byte[32];
        for (int limb = 0; limb < 10; limb++) {
            long shifted = limbs[limb] << SHIFTS[limb];
            for (int index = 0; index < 4; index++) {
                out[BYTE_OFFSETS[limb] + index] |= (byte) (shifted >> (8 * index));
            }
        }
        return out;
    }
}
