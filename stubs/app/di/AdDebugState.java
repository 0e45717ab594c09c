// Ad debug logging state (working replacement): whether logging is on, guarded by one shared lock.
package app.di;

public final class AdDebugState {
    public static final Object LOCK = new Object();

    /** Written and read under LOCK. */
    public static boolean loggingEnabled;

    private AdDebugState() {
    }
}
