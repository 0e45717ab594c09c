// Ad SDK feature flag (working replacement): a value that is on unless set off.
package app.di;

public final class SettingsFlag {
    /** Whether the ad debug logging update checks the device's development settings. */
    public static final SettingsFlag FLAG = new SettingsFlag(Boolean.TRUE);

    private volatile Object value;

    private SettingsFlag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
