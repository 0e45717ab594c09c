/*
 * Checks v_2's X25519 functions: i derives a 32-byte public value from a private key, and g
 * combines a private key with a peer's public value into a shared secret. Fixed vectors pin both
 * derived public values and the shared secret. Random keys from h are cross-checked against the
 * JDK's XDH provider. Wrong lengths and every entry of Curve25519Tables.BANNED_PUBLIC_KEYS must be
 * rejected with InvalidKeyException.
 */
package androidx.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import app.di.Curve25519Tables;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import java.util.HexFormat;

import javax.crypto.KeyAgreement;

import org.junit.Test;

public class X25519Test {
    private static byte[] hex(String text) {
        return HexFormat.of().parseHex(text);
    }

    @Test
    public void matchesRfc7748Vectors() throws Exception {
        byte[] alice = hex("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a");
        byte[] bob = hex("5dab087e624a8a4b79e17f8b83800ee66f3bb1292618b6fd1c2f8b27ff88e0eb");
        byte[] alicePublic = v_2.i(alice);
        byte[] bobPublic = v_2.i(bob);
        assertArrayEquals(hex("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a"), alicePublic);
        assertArrayEquals(hex("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f"), bobPublic);
        byte[] shared = hex("4a5d9d5ba4ce2de1728e3bf480350f25e07e21c947d19e3376f09b3c1e161742");
        // Both directions must produce the same secret, which is what the exchange relies on.
        assertArrayEquals(shared, v_2.g(alice, bobPublic));
        assertArrayEquals(shared, v_2.g(bob, alicePublic));
    }

    @Test
    public void generatedKeysAgreeWithEachOtherAndTheJdk() throws Exception {
        byte[] alice = v_2.h();
        byte[] bob = v_2.h();
        byte[] bobPublic = v_2.i(bob);
        byte[] shared = v_2.g(alice, bobPublic);
        assertArrayEquals(shared, v_2.g(bob, v_2.i(alice)));

        // v_2 returns the public value as little-endian bytes, while XECPublicKeySpec takes a
        // BigInteger, which reads bytes big-endian. So the 32 bytes are reversed first, and the
        // sign argument 1 keeps the number positive. The private key spec takes raw bytes, so
        // alice is passed as it is.
        byte[] u = bobPublic.clone();
        for (int index = 0; index < 16; index++) {
            byte swap = u[index];
            u[index] = u[31 - index];
            u[31 - index] = swap;
        }
        KeyFactory keys = KeyFactory.getInstance("XDH");
        KeyAgreement agreement = KeyAgreement.getInstance("X25519");
        agreement.init(keys.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, alice)));
        agreement.doPhase(keys.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, u))), true);
        assertArrayEquals(agreement.generateSecret(), shared);
    }

    @Test
    public void refusesWrongLengthsAndBannedKeys() {
        byte[] key = v_2.h();
        assertThrows(InvalidKeyException.class, () -> v_2.i(new byte[31]));
        // Lengths other than 32 are refused for both the private key and the public value.
        assertThrows(InvalidKeyException.class, () -> v_2.g(new byte[33], new byte[32]));
        assertThrows(InvalidKeyException.class, () -> v_2.g(key, new byte[31]));
        for (byte[] banned : Curve25519Tables.BANNED_PUBLIC_KEYS) {
            assertThrows(InvalidKeyException.class, () -> v_2.g(key, banned));
            byte[] highBit = banned.clone();
            // X25519 ignores the top bit of the last byte when decoding a public value, so this
            // copy stands for the same point. g must reject it as well, or the check could be
            // bypassed this way.
            highBit[31] |= (byte) 0x80;
            assertThrows(InvalidKeyException.class, () -> v_2.g(key, highBit));
        }
    }
}
