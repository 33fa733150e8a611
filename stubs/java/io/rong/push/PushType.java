/* Stand-in for RongCloud Push 2.9.x (io.rong.push.PushType), not served on Maven Central: only the members this app calls. */
package io.rong.push;

/** The channel a push notification came through; this stand-in only has its own in-process channel, RONG. */
public enum PushType {
    RONG
}
