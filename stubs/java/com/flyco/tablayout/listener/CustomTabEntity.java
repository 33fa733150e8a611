/* Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout), not served on Maven Central: only the members this app calls. */
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its icons for the selected and unselected state.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    /**
     * Not in FlycoTabLayout 2.1.2: the app's TabEntity overrides it.
     * An image URL for the selected state; when set, CommonTabLayout loads it over the resource icon.
     */
    default String getSelectedIcon() {
        return null;
    }

    /**
     * Not in FlycoTabLayout 2.1.2: the app's TabEntity overrides it.
     * An image URL for the unselected state; when set, CommonTabLayout loads it over the resource icon.
     */
    default String getUnSelectedIcon() {
        return null;
    }
}
