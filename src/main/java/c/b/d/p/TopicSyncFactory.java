/*
 * Builds a TopicSync each time call() runs. It passes along the collaborators given to the
 * constructor plus one TopicSyncStore, which is shared across calls through a static weak
 * reference. The store is created, and its operation queue loaded from the "topic_operation_queue"
 * preference key, while holding the TopicSyncStore class lock. Calls made while the store is still
 * reachable therefore reuse the same store.
 */
package c.b.d.p;

import android.content.Context;
import android.content.SharedPreferences;

import c.b.d.l.TopicRegistrar;
import c.b.d.l.TopicSyncer;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class TopicSyncFactory implements Callable {

    public final Context a;
    public final ScheduledExecutorService b;
    public final FirebaseInstanceId c_4;
    public final TopicRegistrar d;
    public final TopicSyncer e;

    public TopicSyncFactory(Context context, ScheduledExecutorService scheduledExecutorService,
            FirebaseInstanceId firebaseInstanceId, TopicRegistrar topicRegistrar, TopicSyncer topicSyncer) {
        this.a = context;
        this.b = scheduledExecutorService;
        this.c_4 = firebaseInstanceId;
        this.d = topicRegistrar;
        this.e = topicSyncer;
    }

    /**
     * The result type is the raw Object. Each call returns a new TopicSync, but the store inside
     * it may be reused from an earlier call.
     */
    @Override
    public final Object call() {
        Context context = this.a;
        ScheduledExecutorService executor = this.b;
        FirebaseInstanceId instanceId = this.c_4;
        TopicRegistrar registrar = this.d;
        TopicSyncer syncer = this.e;
        TopicSyncStore store;
        // Reuse the cached store while it is still referenced, otherwise create and cache a new one
        synchronized (TopicSyncStore.class) {
            store = null;
            WeakReference<TopicSyncStore> ref = TopicSyncStore.shared;
            if (ref != null) {
                store = ref.get();
            }
            // store is null here when nothing was cached yet or the weakly held store has been
            // collected; either way it is rebuilt from shared preferences.
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new TopicSyncStore(sharedPreferences, executor);
                // The queue is loaded before the store is published to shared, and reading shared
                // needs the class lock held here, so no other call can get the store with its
                // queue unset.
                synchronized (store) {
                    store.queue = SharedPreferencesQueue.load(store.preferences, "topic_operation_queue", ",", store.executor);
                }
                // Only a weak reference is kept, so once nothing else holds the store it can be
                // collected, and the next call reloads the queue from preferences.
                TopicSyncStore.shared = new WeakReference<>(store);
            }
        }
        return new TopicSync(instanceId, registrar, store, syncer, context, executor);
    }
}
