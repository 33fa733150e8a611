package com.io.excavating;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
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
    private static final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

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
        return launch(screen, intent).get();
    }

    /** Starts the screen and keeps its controller, so the screen is closed after the test. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        idle();
        return controller;
    }

    /** Closes the screens the test opened, so none keeps listening (EventBus, broadcasts) into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Runs what is due on the main thread, and what the next 100 ms bring. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Requests the app sent are answered before the test looks, however loaded the machine is.
        long end = System.currentTimeMillis() + 10000;
        while (requestsInFlight() && System.currentTimeMillis() < end) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean requestsInFlight() {
        okhttp3.OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        return client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
    }

    /** Lets the main thread run until the condition holds, as answers come from the server. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view, then lets what it started run. */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view under root (a dialog layer, a list row) with that id. */
    protected static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    protected static void tap(View view) {
        assertTrue("no view to tap", view != null);
        view.performClick();
        idle();
    }

    /** Taps the first shown view under root that shows the text (a title bar's action, a picker's 确定). */
    protected static void tapText(View root, String text) {
        View found = withText(root, text);
        assertTrue("no view shows " + text, found != null);
        tap(found);
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the TextView with that id in the screen (an Activity) or under the view. */
    protected static String text(Object screenOrView, int id) {
        View view = screenOrView instanceof Activity ? ((Activity) screenOrView).findViewById(id) : ((View) screenOrView).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Turns the wheels of the picker dialog shown last to the values (first wheel first), then taps its 确定. */
    protected static void pickWheels(int... values) {
        turnWheels(values);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Turns the wheels of the picker dialog shown last to the values (first wheel first). */
    protected static void turnWheels(int... values) {
        Deque<View> all = new ArrayDeque<>();
        all.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        while (!all.isEmpty()) {
            View view = all.removeFirst();
            if (view instanceof NumberPicker) {
                wheels.add((NumberPicker) view);
            }
            for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
                all.addFirst(((ViewGroup) view).getChildAt(i));
            }
        }
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
    }

    /** The content of the dialog layer shown last over the activity. */
    protected static View layer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The fragment of that class anywhere in the activity (a tab, or a page inside a tab). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Deque<Fragment> all = new ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!all.isEmpty()) {
            Fragment fragment = all.pop();
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            all.addAll(fragment.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list's row at the position, once the server's answer has filled it (laid out here if the screen has not). */
    protected static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
                if (list.findViewHolderForAdapterPosition(position) == null) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 480, 4000);
                }
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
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

    /** The screen the activity starts next, once the server's answer has led there. */
    protected static Intent started(Activity activity) {
        waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the screen the activity starts next, checks which it is, and starts it with its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = started(from);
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

    /**
     * An order of the employer (his company's when he has one) in the given order_status, as ordering,
     * payment and the later steps leave it: one 挖掘机 (20吨) by the shift, opened for work since 2024.
     */
    protected static Map<String, Object> order(BackendServer.User employer, int orderStatus) {
        Map<String, Object> o = BackendServer.row("id", server.nextId(), "uid", employer.id, "type", employer.verify_company_id.isEmpty() ? 1 : 2,
                "company_id", employer.verify_company_id, "real_name", employer.real_name, "company_name", employer.company_name,
                "cate_id", 1, "cate_name", "挖掘机", "type_id", 120, "type_name", "20吨", "number", 1, "work_model", 2,
                "work_duration", "10", "oil_model", 1, "project_id", 5, "project_name", "江滩工程", "detail_address", "武汉市江岸区",
                "latitude", "30.59", "longitude", "114.30", "work_start_time", "2024-01-01", "work_end_time", "2099-12-31",
                "rental_price", "800", "transport_price", "500", "total_price", "9000", "earnest_money", "900",
                "pay_price", "900", "invoice_id", 0, "pay_model", 1, "payment_model", 1, "order_time", "2024-01-01 08:00:00",
                "order_status", orderStatus);
        if (orderStatus == 4) {
            o.put("new_order_status", 1);
        }
        server.table("orders").add(o);
        return o;
    }

    /** An approved machine of the owner (挖掘机 20吨 in 武汉, 200 an hour), as the vehicle form and its review leave it. */
    protected static Map<String, Object> machine(BackendServer.User owner) {
        Map<String, Object> m = BackendServer.row("id", server.nextId(), "uid", owner.id, "cate_id", 1, "cate_name", "挖掘机", "price", "1,2,3",
                "cate_pic", "", "type_id", 120, "type_name", "20吨", "special_type", "", "format_name", "",
                "name_remark", "一号机", "use_year", 1, "work_status", 1, "is_locator", 2, "locator_status", 1,
                "locator_perfect", 0, "review_status", 1, "province", 420000, "city", 420100, "county", 420102,
                "province_name", "湖北省", "city_name", "武汉市", "county_name", "江岸区", "price_hour", 200, "price_day", 0,
                "price_month", 0, "price_root", 0, "price_square", 0, "price_cube", 0);
        m.put("system_number_plate", "JX" + m.get("id"));
        server.table("machines").add(m);
        return m;
    }

    /** The owner's grab of the order with the machine; taken: the employer chose it (onDuty: is_go_to_work). */
    protected static Map<String, Object> grab(Map<String, Object> order, BackendServer.User owner, Map<String, Object> machine,
                                              boolean taken, int onDuty) {
        Map<String, Object> g = BackendServer.row("id", server.nextId(), "order_id", order.get("id"), "uid", owner.id, "machine_ids", "" + machine.get("id"),
                "is_choose", taken ? 1 : 0, "work_machine_ids", taken ? "" + machine.get("id") : "", "is_go_to_work", onDuty,
                "work_time", "");
        server.table("grabs").add(g);
        if (taken) {
            server.table("order_machines").add(BackendServer.row("order_id", "" + order.get("id"), "uid", "" + owner.id,
                    "machine_id", "" + machine.get("id"), "is_status", 0, "finish_time", ""));
        }
        return g;
    }

    /** An entry of a sub-account's company_list: the company and the user's role in it. */
    protected static Map<String, Object> membership(int companyId, String name, int role) {
        return BackendServer.row("company_id", companyId, "company_name", name, "role_id", role);
    }

    /** Stores the signed-in identity as the login screen does. */
    protected static void signIn(BackendServer.User user, int userIdentity) {
        PrefsUtils.putString("userId", String.valueOf(user.id));
        PrefsUtils.putString("userToken", server.signIn(user));
        PrefsUtils.putInt("userIdentity", userIdentity);
        PrefsUtils.putObject("userInfo", server.gson.fromJson(server.gson.toJson(user), UserInfoBean.class));
    }

    /**
     * Puts the device at the point, as its GPS reports it through Robolectric's LocationManager, with
     * location on and allowed; the fix goes to whoever listens now (AMap's location client).
     */
    public static void locate(double latitude, double longitude) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            shadowOf(manager).setLocationEnabled(true);
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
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
     * picture back as CameraActivity (extra imagePath), the system camera (into EXTRA_OUTPUT) or the
     * gallery (data uri) does, and waits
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
        Uri output = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(picture.toPath(), out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Intent picked = output != null ? null : row == 0 ? new Intent().putExtra("imagePath", picture.getPath())
                : new Intent().setData(Uri.fromFile(picture));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        waitUntil("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
