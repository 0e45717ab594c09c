/*
 * Robolectric tests for v_2.d, which reads the global development-settings switch and, when it is
 * on, asks for an ad debug logging update only once. Each test first resets the shared static
 * state, because AdDebugState.loggingEnabled, SettingsFlag.FLAG and the captured log all outlive a
 * single test in the same process.
 */
package androidx.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;

import app.di.AdDebugState;
import app.di.AdLog;
import app.di.SettingsFlag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdDebugLoggingTest {
    private Context context;

    @Before
    public void reset() {
        context = RuntimeEnvironment.getApplication();
        AdDebugState.loggingEnabled = false;
        // FLAG starts on so that v_2.d reads the setting; the last test turns it off to show that
        // the read is skipped.
        SettingsFlag.FLAG.setValue(Boolean.TRUE);
        ShadowLog.clear();
    }

    /**
     * Counts only messages under AdLog.TAG that match exactly, so a repeated log line shows up as
     * a count above one.
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag(AdLog.TAG).stream().filter(item -> item.msg.equals(message)).count();
    }

    private void developmentSettings(int value) {
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", value);
    }

    @Test
    public void asksForAnUpdateOnceWhenDevelopmentSettingsAreOn() {
        developmentSettings(1);
        // The second call must not log again: a count of one proves the update is requested only
        // once even though the switch stays on.
        v_2.d(context);
        v_2.d(context);
        assertTrue(AdDebugState.loggingEnabled);
        assertEquals(1, logged("Updating ad debug logging enablement."));
    }

    @Test
    public void doesNothingWhenDevelopmentSettingsAreOff() {
        developmentSettings(0);
        v_2.d(context);
        assertFalse(AdDebugState.loggingEnabled);
        assertEquals(0, logged("Updating ad debug logging enablement."));
    }

    @Test
    public void failedReadCountsAsOffAndFlagOffSkipsTheRead() {
        developmentSettings(1);
        // The wrapper throws on getContentResolver, so the settings read fails inside v_2.d. The
        // test expects that failure to be logged as a warning and treated like the switch being
        // off.
        Context failing = new ContextWrapper(context) {
            @Override
            public ContentResolver getContentResolver() {
                throw new SecurityException("no settings");
            }
        };
        v_2.d(failing);
        assertFalse(AdDebugState.loggingEnabled);
        assertEquals(1, logged("Fail to determine debug setting."));

        // With the flag off, neither the failing context nor the working one changes anything:
        // there is no new warning and logging stays off, which shows the read is skipped entirely.
        SettingsFlag.FLAG.setValue(Boolean.FALSE);
        v_2.d(failing);
        v_2.d(context);
        assertFalse(AdDebugState.loggingEnabled);
        assertEquals(1, logged("Fail to determine debug setting."));
    }
}
