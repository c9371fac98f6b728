/*
 * One shared background thread, so activation tasks run one at a time, in the order they are
 * submitted.
 */
package LanmeNia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final ExecutorService executor;

    static {
        executor = Executors.newSingleThreadExecutor();
    }
}
