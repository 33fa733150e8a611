/*
 * Covers the settings screens, each in its own test: the cache size and clearing with a real file
 * in the app's cache directory, the FAQ and about pages opened from settings, feedback validation
 * and storage in the fake backend, and the do-not-disturb list with its period check. Each test
 * starts its first activity directly and follows later screens through the next intent recorded by
 * the Robolectric shadow.
 */
package com.io.excavating.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.mine.activity.AboutUsActivity;
import com.io.excavating.ui.mine.activity.AddDisturbActivity;
import com.io.excavating.ui.mine.activity.CommonProblemActivity;
import com.io.excavating.ui.mine.activity.FeedbackActivity;
import com.io.excavating.ui.mine.activity.NoDisturbSetActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clear the cache, the FAQ, feedback, do-not-disturb, about us. */
public class SettingJobsTest extends JobTestBase {

    @Test
    public void clearTheCache() throws IOException {
        // The file sits in the application's cache directory so the settings screen counts it.
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 3 × 1024 = 3072 bytes, which the screen must show as exactly 3.00KB.
            out.write(new byte[3 * 1024]);
        }
        SettingActivity setting = start(SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_cache_size);
        assertEquals("3.00KB", size.getText().toString());
        click(setting, R.id.ll_clear_cache);
        // Clearing deletes the file itself, and the label drops to "0KB" with no decimals.
        assertFalse(cached.exists());
        assertEquals("0KB", size.getText().toString());
    }

    @Test
    public void readTheFaqAndAboutUs() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_common_problem);
        CommonProblemActivity faq = start(CommonProblemActivity.class, shadowOf(setting).getNextStartedActivity());
        RecyclerView categories = faq.findViewById(R.id.rv_data);
        // The FAQ loads asynchronously; two categories arrive, and the first has two questions in
        // its nested list.
        waitUntil("faq", () -> categories.getAdapter().getItemCount() == 2);
        View first = categories.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("下单相关", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rv_child_data)).getAdapter().getItemCount());

        // Second launch from the same settings screen; the FAQ intent was already taken, so
        // getNextStartedActivity returns the about-us intent.
        click(setting, R.id.tv_about_us);
        AboutUsActivity about = start(AboutUsActivity.class, shadowOf(setting).getNextStartedActivity());
        assertFalse(((TextView) about.findViewById(R.id.tv_app_name)).getText().toString().isEmpty());
        assertTrue(((TextView) about.findViewById(R.id.tv_version_code)).getText().toString().startsWith("V"));
    }

    @Test
    public void sendFeedback() {
        BackendServer.User user = account("13800000001", "abc12345", 3);
        signIn(user, 2);
        FeedbackActivity screen = start(FeedbackActivity.class);
        click(screen, R.id.btn_confirm);
        assertEquals("请填写反馈内容", toast());
        // An empty feedback is rejected before any request, proven by the backend having recorded
        // no call at all.
        assertTrue(server.calls.isEmpty());

        type(screen, R.id.edit_feedback, "派单太慢");
        click(screen, R.id.btn_confirm);
        waitUntil("sent", screen::isFinishing);
        assertEquals("派单太慢", server.table("feedback").get(0).get("content"));
        // The stored row carries the signed-in user's id as uid.
        assertEquals(user.id, server.table("feedback").get(0).get("uid"));
    }

    @Test
    public void doNotDisturbListsDaysAndChecksThePeriod() {
        NoDisturbSetActivity list = start(NoDisturbSetActivity.class);
        // The list opens with four rows without anything seeded in this test.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.srv_data)).getAdapter().getItemCount());
        tapText(list.findViewById(R.id.ctb_title), "新增");
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddDisturbActivity.class.getName(), add.getComponent().getClassName());

        AddDisturbActivity period = start(AddDisturbActivity.class, add);
        click(period, R.id.btn_end_time);
        // The end time is set first, then a start with later wheel values, so the start-before-end
        // check fires when the start is chosen.
        pickWheels(0, 8, 0);
        click(period, R.id.btn_start_time);
        pickWheels(1, 2, 0);
        assertEquals("开始时间必须小于或等于结束时间", toast());
    }
}
