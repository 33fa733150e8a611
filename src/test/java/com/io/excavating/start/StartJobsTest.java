/*
 * Tests the first-launch agreement dialog, the routing on later launches, the guide pages and the
 * agreement page, all under Robolectric. The first-launch outcome is read back from PrefsUtils.
 * Routing is driven by writing identity values into PrefsUtils and starting a new splash each time
 * through routeAfterSplash. That helper advances the main looper by three seconds and returns
 * whichever screen the splash recorded. findDialogText locates the agreement text by searching the
 * disagree button's siblings.
 */
package com.io.excavating.start;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;
import com.io.excavating.ui.login.GuideActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.login.PrivacyPolicyActivity;
import com.io.excavating.ui.login.SplashActivity;
import com.io.excavating.ui.login.UserAgreementActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The agreement on first launch, the routing on launch, the guide, the agreement pages. */
public class StartJobsTest extends JobTestBase {

    /** The dialog's two links open the agreement pages; agreeing goes on to the guide. */
    @Test
    public void firstLaunchAgreeOpensGuide() {
        // With nothing stored yet, the splash shows the agreement dialog, which is why tv_disagree
        // is shown.
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(splash.findViewById(R.id.tv_disagree).isShown());
        Spanned text = (Spanned) findDialogText(splash).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The links are fired directly. The first opens the user agreement and the second the
        // privacy policy, each checked through nextScreen.
        links[0].onClick(null);
        assertEquals(UserAgreementActivity.class.getName(), nextScreen(splash));
        links[1].onClick(null);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextScreen(splash));

        click(splash, R.id.btn_agree);
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
        // Agreeing stores agreeAgreement as true and firstLaunch as false. These are the two
        // values laterLaunchRoutesByStoredIdentity sets to skip the dialog.
        assertTrue(PrefsUtils.getBoolean3("agreeAgreement", false));
        assertFalse(PrefsUtils.getBoolean3("firstLaunch", true));

        UserAgreementActivity agreement = start(UserAgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        click(agreement, R.id.iv_close);
        assertTrue(agreement.isFinishing());
    }

    /** Disagreeing leaves the app and starts nothing. */
    @Test
    public void firstLaunchDisagreeLeaves() {
        SplashActivity splash = start(SplashActivity.class);
        click(splash, R.id.tv_disagree);
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash));
        // Disagreeing leaves agreeAgreement at its default, so the next launch shows the dialog
        // again.
        assertFalse(PrefsUtils.getBoolean3("agreeAgreement", false));
    }

    /** Later launches route by what is stored: no user, a main identity, a sub-account. */
    @Test
    public void laterLaunchRoutesByStoredIdentity() {
        PrefsUtils.putBoolean2("agreeAgreement", true);
        PrefsUtils.putBoolean2("firstLaunch", false);
        assertEquals(LoginOrRegisterActivity.class.getName(), routeAfterSplash());
        // userIdentity 1 routes to the company home.
        PrefsUtils.putInt("userIdentity", 1);
        assertEquals(CompanyMainActivity.class.getName(), routeAfterSplash());
        // userIdentity is still 1 here, yet a stored childAccountIdentity of 3 routes to the
        // finance home, so the sub-account value is checked first.
        PrefsUtils.putInt("childAccountIdentity", 3);
        assertEquals(FinanceMainActivity.class.getName(), routeAfterSplash());
    }

    /** The three guide pages each show their own button; the last one enters the app. */
    @Test
    public void guidePagesEndInLogin() {
        GuideActivity guide = start(GuideActivity.class);
        assertTrue(guide.findViewById(R.id.tv_next_one).isShown());
        assertFalse(guide.findViewById(R.id.tv_next_two).isShown() || guide.findViewById(R.id.tv_use).isShown());
        click(guide, R.id.tv_next_one);
        // The page change runs on the main looper, so a second of idling lets it settle before the
        // next button's visibility is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_next_two).getVisibility());
        click(guide, R.id.tv_next_two);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_use).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_next_one).getVisibility());
        click(guide, R.id.tv_use);
        assertEquals(LoginOrRegisterActivity.class.getName(), nextScreen(guide));
    }

    private static String routeAfterSplash() {
        SplashActivity splash = start(SplashActivity.class);
        // Three seconds of looper time must cover the splash's delay before it routes, or
        // nextScreen finds nothing.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextScreen(splash);
    }

    private static TextView findDialogText(SplashActivity splash) {
        View disagree = splash.findViewById(R.id.tv_disagree);
        android.view.ViewGroup dialog = (android.view.ViewGroup) disagree.getParent();
        for (int i = 0; i < dialog.getChildCount(); i++) {
            View child = dialog.getChildAt(i);
            if (child.getId() == R.id.tv_content) {
                return (TextView) child;
            }
        }
        // Only the direct children of tv_disagree's parent are searched; a missing tv_content
        // fails the test.
        throw new AssertionError("no agreement text in the dialog");
    }
}
