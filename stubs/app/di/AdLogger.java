// Stand-in for an ad SDK binding (an ad service, not rebuilt), and the logging of failed pending results (working replacement).
package app.di;

import java.util.concurrent.CompletableFuture;

public final class AdLogger extends Binding {
    public static final AdLogger INSTANCE = new AdLogger();

    public AdLogger(Object... inputs) {
        super(inputs);
    }

    /** Logs through AdLog when the result fails. */
    public static void logOnFailure(CompletableFuture<?> result, String name) {
        result.whenComplete((value, error) -> {
            if (error != null) {
                AdLog.warn(name + " failed.", error);
            }
        });
    }
}
