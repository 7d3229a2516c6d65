/*
 * Robolectric tests of the messaging service, the topic-sync factory and the library-version
 * value. The message test sends three incomplete messages and one full one, then opens the posted
 * notification's intent in MainActivity to check that the link is what gets started. The topic
 * test seeds the preferences the factory reads. The version test checks equality against any
 * LibraryVersion that has the same fields.
 */
package com.velrivex.easyshortcuts.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import c.b.d.p.TopicSync;
import c.b.d.p.TopicSyncFactory;
import c.b.d.q.LibraryVersion;
import c.b.d.q.LibraryVersionValue;

import com.google.firebase.messaging.RemoteMessage;
import com.velrivex.easyshortcuts.MainActivity;
import com.velrivex.easyshortcuts.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

  @Test
  public void messageWithLinkAndBodyPostsANotificationThatOpensTheLink() {
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));
    Map<String, String> link = Collections.singletonMap("url_link", "https://example.org/promo");
    // A notification appears only when both a url_link and a body are present: a null body, no
    // notification part, or no link each post nothing, as the size check below confirms.
    service.onMessageReceived(new RemoteMessage(link, new RemoteMessage.Notification("Title", null)));
    service.onMessageReceived(new RemoteMessage(link, null));
    service.onMessageReceived(new RemoteMessage(Collections.emptyMap(), new RemoteMessage.Notification("Title", "Body")));
    assertEquals(0, notifications.size());

    service.onMessageReceived(new RemoteMessage(link, new RemoteMessage.Notification("Title", "Body")));
    // The notification is fetched by id 100, and its channel General Notification must have been
    // created by the service.
    Notification notification = notifications.getNotification(100);
    assertEquals("General Notification", notification.getChannelId());
    assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel("General Notification"));
    assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));
    assertEquals(R.drawable.ic_add_to_home_screen, notification.getSmallIcon().getResId());
    assertNotNull(notification.getLargeIcon());

    // The pending intent's saved intent is fed back to MainActivity, which turns its url_link
    // extra into the data of the activity it starts.
    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
    assertEquals("https://example.org/promo", shadowOf(activity).getNextStartedActivity().getDataString());

    service.onNewToken("token-1");
    assertEquals("Refreshed token: token-1", ShadowLog.getLogsForTag("notification token").get(0).msg);
  }

  @Test
  public void topicSyncLoadsTheSavedQueueAndSharesTheStore() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // load skips empty pieces, so the trailing comma after the second entry adds no third item.
    app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
        .putString("topic_operation_queue", "S!news,U!sports,").commit();
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    TopicSync first = (TopicSync) new TopicSyncFactory(app, executor, null, null, null).call();
    assertEquals(Arrays.asList("S!news", "U!sports"), Arrays.asList(first.store.queue.items.toArray()));
    // A second factory call on the same app returns the very same store object, so the store is
    // reused rather than rebuilt.
    assertSame(first.store, ((TopicSync) new TopicSyncFactory(app, executor, null, null, null).call()).store);
    // Shutting the executor down keeps its thread from outliving the test.
    executor.shutdown();
  }

  @Test
  public void libraryVersionComparesHashesAndPrints() {
    LibraryVersionValue version = new LibraryVersionValue("core", "1.2");
    LibraryVersion same = new LibraryVersion() {
      public String libraryName() { return "core"; }
      public String version() { return "1.2"; }
    };
    // Equality holds across different LibraryVersion implementations with equal fields, not only
    // between two LibraryVersionValue objects.
    assertEquals(version, same);
    assertNotEquals(version, new LibraryVersionValue("core", "1.3"));
    assertEquals(version.hashCode(), new LibraryVersionValue("core", "1.2").hashCode());
    // Swapped fields must hash differently, so the hash has to depend on which field holds which
    // value.
    assertNotEquals(new LibraryVersionValue("1", "2").hashCode(), new LibraryVersionValue("2", "1").hashCode());
    assertEquals("LibraryVersion{libraryName=core, version=1.2}", version.toString());
    // The constructor rejects null fields with a message that names the field.
    assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersionValue(null, "1")).getMessage());
    assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersionValue("core", null)).getMessage());
  }
}
