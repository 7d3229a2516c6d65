package c.b.d.l;

/**
 * The topic registrar that the topic-sync object is given.
 */
public class TopicRegistrar {
}
