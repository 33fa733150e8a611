/* Stand-in for RongCloud Push 2.9.x (io.rong.push.notification.PushNotificationMessage), not served on Maven Central: only the members this app calls (none: the app's receiver only takes it as an argument). */
package io.rong.push.notification;

/** The content of one push notification; this app reads none of its fields. */
public class PushNotificationMessage {

    public PushNotificationMessage() {
    }
}
