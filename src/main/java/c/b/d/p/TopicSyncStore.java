package c.b.d.p;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The topic-sync store: its preferences, its operation queue and the executor it runs on; shared
 * holds the store shared by the process.
 */
public final class TopicSyncStore {
    /**
     * The factory reads and replaces this only while holding the TopicSyncStore.class lock.
     */
    public static WeakReference<TopicSyncStore> shared;

    public final SharedPreferences preferences;
    /**
     * Stays null until the factory loads it under this store's lock.
     */
    public SharedPreferencesQueue queue;
    public final ScheduledExecutorService executor;

    public TopicSyncStore(SharedPreferences sharedPreferences, ScheduledExecutorService scheduledExecutorService) {
        this.preferences = sharedPreferences;
        this.executor = scheduledExecutorService;
    }
}
