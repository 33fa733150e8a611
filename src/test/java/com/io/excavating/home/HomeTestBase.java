package com.io.excavating.home;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.receiver.MessageNumChangeReceiver;
import com.io.excavating.utils.PrefsUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;


import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the role-home tests share: a signed-in member, the tab shown, the dialog on top, the Mine tab's rows. */
abstract class HomeTestBase extends JobTestBase {

    /** A signed-in account. */
    static BackendServer.User member(String phone, int type, int userIdentity) {
        BackendServer.User user = account(phone, "abc12345", type);
        user.nick_name = "小" + phone.substring(7);
        signIn(user, userIdentity);
        return user;
    }

    /** Taps the tab and answers the fragment the user then sees: not hidden, and the pager's current page. */
    static Fragment tab(FragmentActivity activity, int id) {
        click(activity, id);
        return shown(activity);
    }

    static Fragment shown(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                shown = fragment;
            }
        }
        return shown;
    }

    /** The AnyLayer dialog on top of the screen, or null. */
    static View dialog(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount() > 1 ? content.getChildAt(content.getChildCount() - 1) : null;
    }

    /** The app's approval broadcast while the home is open shows the real name on the card; only senders holding the app's permission are heard. */
    static void approvalRefreshesTheCard(Activity home, View mine, BackendServer.User user) {
        user.review_status = 1;
        user.real_name = "王建国";
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.intentFilter.matchAction("realNameAuthenticationSucceeded")) {
                assertEquals(MessageNumChangeReceiver.PERMISSION, receiver.broadcastPermission);
            }
        }
        home.sendBroadcast(new Intent("realNameAuthenticationSucceeded"), MessageNumChangeReceiver.PERMISSION);
        waitUntil("the certified card", () -> "王建国".equals(text(mine, R.id.tv_name)));
        assertEquals(1, ((UserInfoBean) PrefsUtils.getObject("userInfo")).getReview_status());
    }

    /** Sharing to WeChat answers cancelled, copying puts the link on the clipboard. */
    static void shareIsCancelledAndTheLinkCopied(Activity home, String link) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home, R.id.tv_share_app);
        dialog(home).findViewById(R.id.tv_wetchat).performClick();
        idle();
        assertEquals("分享取消", toast());
        click(home, R.id.tv_share_app);
        dialog(home).findViewById(R.id.tv_copy).performClick();
        idle();
        assertEquals("复制链接成功", toast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The customer-service row shows the number and dials it. */
    static void customerServiceDials(Activity home, String number) {
        click(home, R.id.tv_customer_service);
        assertEquals(number, text(dialog(home), R.id.tv_title));
        dialog(home).findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }
}
