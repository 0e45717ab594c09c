// FIPS mode setting (working replacement): a flag that is off unless set, and the logger of the FIPS checks.
package app.di;

import java.util.logging.Logger;

public final class FipsMode {
    public static final Logger LOGGER = Logger.getLogger(FipsMode.class.getName());

    /** Set where the app must only use FIPS-validated cryptography. */
    public static volatile boolean enabled;

    private FipsMode() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
