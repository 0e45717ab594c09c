// Random bytes for key generation (working replacement): hands on to the JDK's SecureRandom.
package app.di;

import java.security.SecureRandom;

public final class SecureRandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureRandomBytes() {
    }

    public static byte[] generate(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
