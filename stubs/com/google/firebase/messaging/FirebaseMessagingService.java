// Stand-in for Firebase's messaging service, which is not served here: a plain Service whose
// callbacks a subclass overrides; a caller delivers messages and tokens by calling them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here; the SDK's service returns a binder.
        return null;
    }
}
