/*
 * Builds a send-to intent with an empty mailto address and a subject from resources, starts it,
 * and finishes at once, so the activity never shows a screen of its own.
 */
package com.velrivex.easyshortcuts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens an email draft asking for a new shortcut, then closes.
 */
public final class RequestShortcutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_shortcut_subject));
        startActivity(intent);
        finish();
    }
}
