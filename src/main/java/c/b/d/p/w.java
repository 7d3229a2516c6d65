package c.b.d.p;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * A queue of string items kept in preferences under one key, joined by a separator.
 */
public final class w {
    public final ArrayDeque<String> a = new ArrayDeque<>();

    /**
     * Loads the items saved under the key; empty pieces are skipped.
     */
    public static w a(SharedPreferences sharedPreferences, String key, String separator, Executor executor) {
        w queue = new w();
        String saved = sharedPreferences.getString(key, "");
        for (String item : saved.split(Pattern.quote(separator), -1)) {
            if (!item.isEmpty()) {
                queue.a.add(item);
            }
        }
        return queue;
    }
}
