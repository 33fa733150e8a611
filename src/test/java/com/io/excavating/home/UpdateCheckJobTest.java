/*
 * Checks the in-app update offer against releases kept on the test server. publish() stores a
 * release row and its APK bytes. opened() starts a home and waits until its loading dialogs are
 * hidden, and the tests then read the update dialog or find none. A newer release is offered on
 * the company, personal, vehicle-owner and job-seeker homes, and can be closed unless it is
 * forced. A release matching the installed version offers nothing until a newer one is published
 * and found by the manual check in Settings. confirmAndDownload counts the download as started
 * once the server logs a request for the APK's path.
 */
package com.io.excavating.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;
import com.io.excavating.ui.mine.activity.VersionExplainActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The update check on opening a home and in Settings › Version; the APK comes from the server. */
public class UpdateCheckJobTest extends HomeTestBase {

    /** Keeps a release on the server as the back office publishes it, its APK among the uploads. */
    private static Map<String, Object> publish(int versionCode, String versionName) {
        // The APK is stored under the same path that version_url points at, so the download
        // request can be served from the uploads.
        server.uploads.put("app/excavating-" + versionName + ".apk", new byte[]{'P', 'K', 3, 4});
        Map<String, Object> release = new HashMap<>();
        release.put("version_code", versionCode);
        release.put("version_name", versionName);
        release.put("version_desc", "修复已知问题");
        release.put("version_url", BackendServer.UPLOAD_PREFIX + "app/excavating-" + versionName + ".apk");
        release.put("forced_update", 0);
        // The same map is added to the table and returned, so a test can change the release later,
        // as the forced-update switch does.
        server.table("versions").add(release);
        return release;
    }

    /** Confirms the update with storage granted; the app hands the release's URL to the download, which asks the server. */
    private static void confirmAndDownload(Activity screen, String versionName) {
        // Storage is granted before the tap, so the confirm is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog(screen).findViewById(R.id.tv_confirm).performClick();
        // The proof of the download is the server's call log, which must contain the APK's path
        // under /upload/.
        waitUntil("the APK asked for", () -> server.calls.contains("/upload/app/excavating-" + versionName + ".apk"));
    }

    /** The home with its answers in: no loading dialog left. */
    private static Activity opened(Class<? extends Activity> home) {
        Activity screen = start(home);
        // Waits until every dialog Robolectric has seen shown is hidden again, so the home's
        // requests have answered before the update dialog is read.
        waitUntil("the answers", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return screen;
    }

    @Test
    public void aNewerReleaseIsOfferedOnEachHomeAndDownloaded() {
        // Version code 2, named 1.1, is newer than the installed app, which the second test shows
        // as V1.0, so every home below should offer it.
        Map<String, Object> release = publish(2, "1.1");
        member("13900000011", 2, 1);
        Activity company = opened(CompanyMainActivity.class);
        assertEquals("V1.1", text(dialog(company), R.id.tv_version_code));
        assertEquals("修复已知问题", text(dialog(company), R.id.tv_content));
        // With forced_update 0 the close icon stays visible, so the offer can be dismissed.
        assertEquals(View.VISIBLE, dialog(company).findViewById(R.id.iv_close).getVisibility());
        confirmAndDownload(company, "1.1");

        // Changes the published release in place; from here on every home must hide the close
        // icon.
        release.put("forced_update", 1);
        // A new member is signed in before each home, so each home opens under its own account.
        member("13900000012", 0, 0);
        Activity personal = opened(PersonalMainActivity.class);
        assertEquals("V1.1", text(dialog(personal), R.id.tv_version_code));
        assertEquals(View.GONE, dialog(personal).findViewById(R.id.iv_close).getVisibility());
        member("13900000013", 1, 2);
        assertEquals("V1.1", text(dialog(opened(VehicleOwnerMainActivity.class)), R.id.tv_version_code));
        member("13900000015", 1, 3);
        assertEquals("V1.1", text(dialog(opened(JobSeekerMainActivity.class)), R.id.tv_version_code));
    }

    @Test
    public void theSameVersionOffersNothingAndSettingsChecksByHand() {
        publish(1, "1.0");
        member("13900000014", 2, 1);
        // Code 1 equals the installed version, so opening the home shows no update dialog.
        assertNull(dialog(opened(CompanyMainActivity.class)));

        Activity settings = start(SettingActivity.class);
        click(settings, R.id.tv_version_specification);
        assertEquals(VersionExplainActivity.class.getName(), nextScreen(settings));
        VersionExplainActivity version = start(VersionExplainActivity.class);
        assertEquals("V1.0", text(version.getWindow().getDecorView(), R.id.tv_version_code));
        click(version, R.id.ll_version_update);
        // The manual check answers with the already-latest toast and opens no dialog.
        waitUntil("the answer", () -> "已是最新版本".equals(toast()));
        assertNull(dialog(version));

        // A second, higher release is added beside the first; the next manual check must pick 1.2.
        publish(3, "1.2");
        click(version, R.id.ll_version_update);
        waitUntil("the update dialog", () -> dialog(version) != null);
        assertEquals("V1.2", text(dialog(version), R.id.tv_version_code));
        confirmAndDownload(version, "1.2");
        // The dialog is gone once the confirm has started the download.
        assertNull(dialog(version));
    }
}
