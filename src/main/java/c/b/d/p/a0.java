package c.b.d.p;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The topic-sync object: holds the instance id, the registrar, the store, the syncer, the context
 * and the executor that it works with.
 */
public final class a0 {
    public final FirebaseInstanceId a;
    public final c.b.d.l.q b;
    public final y c;
    public final c.b.d.l.n d;
    public final Context e;
    public final ScheduledExecutorService f;

    public a0(FirebaseInstanceId firebaseInstanceId, c.b.d.l.q topicRegistrar, y store,
            c.b.d.l.n topicSyncer, Context context, ScheduledExecutorService scheduledExecutorService) {
        this.a = firebaseInstanceId;
        this.b = topicRegistrar;
        this.c = store;
        this.d = topicSyncer;
        this.e = context;
        this.f = scheduledExecutorService;
    }
}
