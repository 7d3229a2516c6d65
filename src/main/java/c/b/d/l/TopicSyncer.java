package c.b.d.l;

/**
 * The topic syncer that the topic-sync object is given.
 */
public class TopicSyncer {
}
