package c.b.d.p;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds the topic-sync object; each call shares one store per process while a strong reference to
 * it exists elsewhere.
 */
public final class z implements Callable {

    public final Context a;
    public final ScheduledExecutorService b;
    public final FirebaseInstanceId c_4;
    public final c.b.d.l.q d;
    public final c.b.d.l.n e;

    public z(Context context, ScheduledExecutorService scheduledExecutorService,
            FirebaseInstanceId firebaseInstanceId, c.b.d.l.q topicRegistrar, c.b.d.l.n topicSyncer) {
        this.a = context;
        this.b = scheduledExecutorService;
        this.c_4 = firebaseInstanceId;
        this.d = topicRegistrar;
        this.e = topicSyncer;
    }

    @Override
    public final Object call() {
        Context context = this.a;
        ScheduledExecutorService executor = this.b;
        FirebaseInstanceId instanceId = this.c_4;
        c.b.d.l.q registrar = this.d;
        c.b.d.l.n syncer = this.e;
        y store;
        // Reuse the cached store while it is still referenced, otherwise create and cache a new one
        synchronized (y.class) {
            // Both the missing reference and a cleared referent fall through to creating a new
            // store.
            store = null;
            WeakReference<y> ref = y.d;
            if (ref != null) {
                store = ref.get();
            }
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new y(sharedPreferences, executor);
                // The queue is loaded under the store's own lock so readers that lock the store
                // never see it half filled.
                synchronized (store) {
                    store.b = w.a(store.a, "topic_operation_queue", ",", store.c_4);
                }
                // Held weakly, so an unused store can be collected and a later call rebuilds it
                // from preferences.
                y.d = new WeakReference<>(store);
            }
        }
        return new a0(instanceId, registrar, store, syncer, context, executor);
    }
}
