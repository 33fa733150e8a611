/* Stand-in for RongCloud IMKit 2.9.x (io.rong.imkit.manager.IUnReadMessageObserver), not served on Maven Central: only the members this app calls. */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
