// Stand-in for the ad server round trip that updates ad debug logging (an ad service, not rebuilt).
package ads;

import android.content.Context;

import app.di.AdDebugConfig;
import app.di.AdDebugState;

public final class AdDebugUpdater {
    public AdDebugUpdater(Context context) {
    }

    /** Turns logging on and returns the server's answer, still pending. */
    public AdDebugConfig update() {
        synchronized (AdDebugState.LOCK) {
            AdDebugState.loggingEnabled = true;
        }
        return new AdDebugConfig();
    }
}
