package c.b.d.p;

import android.content.Context;

import c.b.d.l.TopicRegistrar;
import c.b.d.l.TopicSyncer;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The topic-sync object: holds the instance id, the registrar, the store, the syncer, the context
 * and the executor that it works with.
 */
public final class TopicSync {
    public final FirebaseInstanceId instanceId;
    public final TopicRegistrar registrar;
    public final TopicSyncStore store;
    public final TopicSyncer syncer;
    public final Context context;
    public final ScheduledExecutorService executor;

    /**
     * Stores the given collaborators as they are and checks none for null; the tests pass null for
     * the instance id, registrar and syncer.
     */
    public TopicSync(FirebaseInstanceId firebaseInstanceId, TopicRegistrar topicRegistrar, TopicSyncStore store,
            TopicSyncer topicSyncer, Context context, ScheduledExecutorService scheduledExecutorService) {
        this.instanceId = firebaseInstanceId;
        this.registrar = topicRegistrar;
        this.store = store;
        this.syncer = topicSyncer;
        this.context = context;
        this.executor = scheduledExecutorService;
    }
}
