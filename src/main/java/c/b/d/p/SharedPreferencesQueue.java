package c.b.d.p;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * A queue of string items kept in preferences under one key, joined by a separator.
 */
public final class SharedPreferencesQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();

    /**
     * Loads the items saved under the key; empty pieces are skipped.
     */
    public static SharedPreferencesQueue load(SharedPreferences sharedPreferences, String key, String separator, Executor executor) {
        SharedPreferencesQueue queue = new SharedPreferencesQueue();
        String saved = sharedPreferences.getString(key, "");
        // Pattern.quote makes the separator literal, and the -1 limit keeps trailing pieces, so
        // "a,b," splits into a, b and an empty piece that is dropped.
        for (String item : saved.split(Pattern.quote(separator), -1)) {
            if (!item.isEmpty()) {
                queue.items.add(item);
            }
        }
        return queue;
    }
}
