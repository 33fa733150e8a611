/*
 * Walks from the first launch to the company home under a 360 x 740 dp configuration with native
 * graphics, using real touch events instead of performClick. Before each touch, checkControls goes
 * over the whole decor view. It fails on any shown control that has no size, or that lies outside
 * the window without a scrolling ancestor found by scrolls. touch then sends a down event at the
 * view's centre, waits past the tap timeout, and requires that exact view to be pressed, so a view
 * lying on top of it fails the test. follow moves the walk to each next screen.
 */
package com.io.excavating.start;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.login.GuideActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.login.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in on a 360 x 740 dp phone, by touch from the first screen: the first-launch agreement,
 * the guide, signing in, each tab of the home and its tonnage dialog. On every screen each control is shown with a
 * size, on the screen (or in something that scrolls), and a touch at its middle reaches it.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends JobTestBase {

    /**
     * Creates one account, then reaches each screen only through touch, so every control of each
     * screen is checked before each step.
     */
    @Test
    public void walkFromTheStartByTouch() {
        // The password given here is the one typed on the login form below.
        account("13800000009", "abc12345", 2);
        SplashActivity splash = start(SplashActivity.class);
        touch(splash, splash.findViewById(R.id.btn_agree));
        GuideActivity guide = follow(splash, GuideActivity.class);
        touch(guide, guide.findViewById(R.id.tv_next_one));
        touch(guide, guide.findViewById(R.id.tv_next_two));
        touch(guide, guide.findViewById(R.id.tv_use));

        LoginOrRegisterActivity login = follow(guide, LoginOrRegisterActivity.class);
        // Touching the register control and then the login control checks that both are reachable,
        // and leaves the login form showing before typing.
        touch(login, login.findViewById(R.id.tv_register));
        touch(login, login.findViewById(R.id.tv_login));
        type(login, R.id.edt_login_phone, "13800000009");
        type(login, R.id.edt_login_password, "abc12345");
        touch(login, login.findViewById(R.id.btn_confirm));

        CompanyMainActivity home = follow(login, CompanyMainActivity.class);
        // The tabs are touched in this order so the walk ends on rb_home, where the tonnage
        // control is tapped next.
        for (int tab : new int[]{R.id.rb_order, R.id.rb_pay, R.id.rb_find, R.id.rb_mine, R.id.rb_home}) {
            touch(home, home.findViewById(tab));
        }
        touch(home, home.findViewById(R.id.tv_tonnage));
        View tonnage = layer(home);
        assertTrue("no tonnage dialog", tonnage.findViewById(R.id.gv_tonnage_list).isShown());
        touch(home, tonnage.findViewById(R.id.tv_confirm));
    }

    /** Checks the screen, then touches the view at its middle as a finger would, and checks the touch reached it. */
    private static void touch(Activity screen, View view) {
        View root = screen.getWindow().getDecorView();
        // The whole screen is checked before every touch, not only the view being touched.
        checkControls(root, root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates. For example, a 320 x 48 view at (20, 600) is
        // touched at (180, 624).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Inside a scrolling container Android delays the pressed state by the tap timeout.
        // Advancing 10 ms past it makes the pressed check below meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        // Only the view that received the down event becomes pressed, so a view lying over the
        // target makes this fail.
        assertTrue(name(view) + " is not reached by a touch at its middle", view.isPressed());
        // The up event keeps the same down time, 150 ms later, which completes the tap and fires
        // the click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The extra second lets delayed posts and transitions run before the next screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Every shown control (tappable, typed into or checked) has a size and lies on the screen unless it can be scrolled to. */
    private static void checkControls(View root, View view) {
        // isShown is false if the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        // A control is anything with a click listener, a text field or a checkable button.
        if (view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            if (!scrolls(view)) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                // The bounds are compared with the decor view's size, which is the window under
                // this configuration.
                assertTrue(name(view) + " is off the screen", at[0] >= 0 && at[1] >= 0
                        && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
            }
        }
        // The instanceof test inside the loop condition stops the recursion at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkControls(root, ((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean scrolls(View view) {
        // The walk ends when getParent returns the view root, which is not a View.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView
                    || parent instanceof RecyclerView || parent instanceof ViewPager
                    || parent instanceof android.support.v4.widget.NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        try {
            // A view without an id makes getResourceEntryName throw Resources.NotFoundException, a
            // RuntimeException. The message then falls back to toString.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.toString();
        }
    }
}
