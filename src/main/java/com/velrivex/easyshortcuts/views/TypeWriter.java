package com.velrivex.easyshortcuts.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text one character at a time.
 */
public final class TypeWriter extends TextView {
    public static final long CHARACTER_DELAY = 100;

    /**
     * Bound to the main looper, so setText always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CharSequence typedText = "";
    public int index;

    public final Runnable characterAdder = new Runnable() {
        public final void run() {
            // index is raised before slicing, so the first run shows one character; after 300 ms,
            // three are shown.
            index++;
            setText(typedText.subSequence(0, index));
            if (index < typedText.length()) {
                handler.postDelayed(this, CHARACTER_DELAY);
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the view and types the text, starting over if it was typing another.
     */
    public void animateText(CharSequence text) {
        typedText = text;
        index = 0;
        setText("");
        // Cancels any pending step so an earlier animation cannot continue into the new text.
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, CHARACTER_DELAY);
    }
}
