// Stand-in for the ad SDK's shared task executor (an ad service, not rebuilt).
package androidx.navigation;

import app.di.TaskExecutor;

public final class u {
    public static final TaskExecutor i = new TaskExecutor();

    private u() {
    }
}
