package c.b.d.p;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The topic-sync store: its preferences, its operation queue and the executor it runs on; d holds
 * the store shared by the process.
 */
public final class y {
    public static WeakReference<y> d;

    public final SharedPreferences a;
    public w b;
    public final ScheduledExecutorService c_4;

    public y(SharedPreferences sharedPreferences, ScheduledExecutorService scheduledExecutorService) {
        this.a = sharedPreferences;
        this.c_4 = scheduledExecutorService;
    }
}
