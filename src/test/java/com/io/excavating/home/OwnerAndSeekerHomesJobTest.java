/*
 * Checks the vehicle-owner and job-seeker homes. Each test signs a member in and starts the home
 * activity. It then checks the fragment shown first and the fragment behind each tab button, and
 * waits for the profile card to load before checking it. Both tests then run the shared approval,
 * share and customer-service checks with the link and hotline that home is expected to use. The
 * job seeker also opens the resume form from the card.
 */
package com.io.excavating.home;

import android.view.View;

import com.io.excavating.R;
import com.io.excavating.ui.jobseeker.activity.EditResumeActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.jobseeker.fragment.JSJobSeekerFragment;
import com.io.excavating.ui.jobseeker.fragment.JSMessageFragment;
import com.io.excavating.ui.jobseeker.fragment.JSMineFragment;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.ui.vehicleowner.fragment.VOMineFragment;
import com.io.excavating.ui.vehicleowner.fragment.VOOrderFragment;
import com.io.excavating.ui.vehicleowner.fragment.VORecruitFragment;
import com.io.excavating.ui.vehicleowner.fragment.VOVehicleFragment;

import org.junit.Test;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The vehicle owner's and the job seeker's homes (connecting to IM: MessageJobsTest). */
public class OwnerAndSeekerHomesJobTest extends HomeTestBase {

    @Test
    public void vehicleOwnerHome() {
        BackendServer.User user = member("13900000003", 1, 2);
        VehicleOwnerMainActivity home = start(VehicleOwnerMainActivity.class);
        // The order fragment is the one shown before any tab is tapped; the other three are
        // reached through their radio buttons.
        assertTrue(shown(home) instanceof VOOrderFragment);
        assertTrue(tab(home, R.id.rb_vehicle) instanceof VOVehicleFragment);
        assertTrue(tab(home, R.id.rb_recruit) instanceof VORecruitFragment);
        assertTrue(tab(home, R.id.rb_mine) instanceof VOMineFragment);

        // The card is read after the tab checks end on rb_mine. Its ID text fills in only once the
        // user info arrives, hence the wait.
        View mine = shown(home).getView();
        waitUntil("the profile card", () -> text(mine, R.id.tv_id).equals("ID:" + user.id));
        // The expected name is 小 followed by the phone's last four digits: 13900000003 gives
        // 小0003.
        assertEquals("小0003", text(mine, R.id.tv_name));
        approvalRefreshesTheCard(home, mine, user);

        // Each home carries its own share link and hotline, so the two tests pass different
        // values.
        shareIsCancelledAndTheLinkCopied(home, "http://api.lease-app.example/general/Share/index");
        customerServiceDials(home, "400-000-0000");
    }

    @Test
    public void jobSeekerHome() {
        BackendServer.User user = member("13900000004", 1, 3);
        JobSeekerMainActivity home = start(JobSeekerMainActivity.class);
        // The job-seeker home has three tabs; the job list fragment is the one shown first.
        assertTrue(shown(home) instanceof JSJobSeekerFragment);
        assertTrue(tab(home, R.id.rb_message) instanceof JSMessageFragment);
        assertTrue(tab(home, R.id.rb_mine) instanceof JSMineFragment);

        View mine = shown(home).getView();
        waitUntil("the profile card", () -> text(mine, R.id.tv_id).equals("ID:" + user.id));
        // Same rule as the owner's card: 13900000004 gives 小0004.
        assertEquals("小0004", text(mine, R.id.tv_name));
        approvalRefreshesTheCard(home, mine, user);
        // The new-resume entry: with no resume yet, 我的简历 opens the new-resume form.
        mine.findViewById(R.id.tv_my_resume).performClick();
        // Polled rather than asserted once, so the check holds even if the form opens only after
        // the click's work has run.
        waitUntil("the resume form", () -> EditResumeActivity.class.getName().equals(nextScreen(home)));

        shareIsCancelledAndTheLinkCopied(home, "http://api.app.example/general/Share/index");
        customerServiceDials(home, "400-555-0100");
    }
}
