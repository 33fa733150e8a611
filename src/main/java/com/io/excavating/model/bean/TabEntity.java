/*
 * Supplies a tab's icon both as an int resource and as an image URL string, returning the same
 * value for the selected and unselected states, and gives no title.
 */
package com.io.excavating.model.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    public int picture;
    public String imgUrl;

    public TabEntity(int picture, String imgUrl) {
        this.picture = picture;
        this.imgUrl = imgUrl;
    }

    @Override
    public String getTabTitle() {
        // Always null, so this entity provides no title text for its tab.
        return null;
    }

    @Override
    public int getTabSelectedIcon() {
        return picture;
    }

    @Override
    public int getTabUnselectedIcon() {
        return picture;
    }

    @Override
    public String getSelectedIcon() {
        return imgUrl;
    }

    @Override
    public String getUnSelectedIcon() {
        return imgUrl;
    }
}
