package com.io.excavating;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in (api.host points at it), a fresh store per test,
 * and the taps, typing and waiting a user's session needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.get();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, and what the next 100 ms bring. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main thread run until the condition holds, as answers come from the server. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps the view, then lets what it started run. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view to tap", view != null);
        view.performClick();
        idle();
    }

    /** Taps the first view under root that shows the text (a title bar's action, a picker's 确定). */
    protected static void tapText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + text, !found.isEmpty());
        found.get(0).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started last, or null. */
    protected static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the screen the activity starts next, checks which it is, and starts it with its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        waitUntil("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("next screen: " + next, next.getComponent() != null
                && screen.getName().equals(next.getComponent().getClassName()));
        return start(screen, next);
    }

    /** An account on the server, as registration leaves it. */
    protected static BackendServer.User account(String phone, String password, int type) {
        BackendServer.User user = new BackendServer.User();
        user.id = server.nextId();
        user.mobile = phone;
        user.password = password;
        user.type = type;
        server.users.put(String.valueOf(user.id), user);
        return user;
    }

    /** Stores the signed-in identity as the login screen does. */
    protected static void signIn(BackendServer.User user, int userIdentity) {
        PrefsUtils.putString("userId", String.valueOf(user.id));
        PrefsUtils.putString("userToken", server.signIn(user));
        PrefsUtils.putInt("userIdentity", userIdentity);
        PrefsUtils.putObject("userInfo", server.gson.fromJson(server.gson.toJson(user), UserInfoBean.class));
    }

    /** A small real JPEG in the app's cache dir, as the camera or the gallery leaves a picture. */
    protected static File jpeg(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * Taps a photo slot, picks camera (row 0) or album (row 1) in the photo-way sheet, hands the
     * picture back as CameraActivity (extra imagePath) or the gallery (data uri) does, and waits
     * until the screen has its upload answered (loading gone).
     */
    protected static void pickPhoto(Activity activity, int slotId, int row, File picture) {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, slotId);
        ListView ways = activity.findViewById(R.id.lv_company);
        ways.performItemClick(null, row, row);
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("no camera or gallery opened", asked != null);
        shadowOf(activity).getNextStartedActivity();
        Intent picked = row == 0 ? new Intent().putExtra("imagePath", picture.getPath())
                : new Intent().setData(Uri.fromFile(picture));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        waitUntil("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
