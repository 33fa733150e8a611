/*
 * Checks the company and personal homes using the shared steps from HomeTestBase. Each test signs
 * in a member, starts the home, taps every tab and checks which fragment becomes visible, then
 * waits for the Mine card to load the user's id and nickname. It then sends the approval broadcast
 * and checks the card again, and finally runs the share and customer-service checks with that
 * home's link and number.
 */
package com.io.excavating.home;

import android.view.View;

import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.company.fragment.CompanyFindFragment;
import com.io.excavating.ui.company.fragment.CompanyHomepageFragment;
import com.io.excavating.ui.company.fragment.CompanyMineFragment;
import com.io.excavating.ui.company.fragment.CompanyOrderFragment;
import com.io.excavating.ui.company.fragment.CompanyPayFragment;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.personal.fragment.PersonalFindFragment;
import com.io.excavating.ui.personal.fragment.PersonalHomepageFragment;
import com.io.excavating.ui.personal.fragment.PersonalMineFragment;
import com.io.excavating.ui.personal.fragment.PersonalOrderFragment;
import com.io.excavating.ui.personal.fragment.PersonalPayFragment;

import org.junit.Test;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The company and personal homes: tabs, profile card, approval refresh, share, customer service (connecting to IM: MessageJobsTest). */
public class EmployerHomesJobTest extends HomeTestBase {

    @Test
    public void companyHome() {
        // member signs in with type 2 and identity 1. The nickname is 小 plus phone.substring(7),
        // the last four digits, which gives 小0001.
        BackendServer.User user = member("13900000001", 2, 1);
        user.company_name = "远山工程有限公司";
        CompanyMainActivity home = start(CompanyMainActivity.class);
        assertTrue(shown(home) instanceof CompanyHomepageFragment);
        assertTrue(tab(home, R.id.rb_order) instanceof CompanyOrderFragment);
        assertTrue(tab(home, R.id.rb_pay) instanceof CompanyPayFragment);
        assertTrue(tab(home, R.id.rb_find) instanceof CompanyFindFragment);
        assertTrue(tab(home, R.id.rb_mine) instanceof CompanyMineFragment);

        // The Mine tab is still shown after the tab checks, so its view holds the profile card.
        View mine = shown(home).getView();
        waitUntil("the profile card", () -> text(mine, R.id.tv_id).equals("ID:" + user.id));
        assertEquals("小0001", text(mine, R.id.tv_name));
        // The company line stays hidden before approval even though company_name is already set on
        // the server user.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_company).getVisibility());
        approvalRefreshesTheCard(home, mine, user);
        // After the approval refresh, the company line shows the name and becomes visible.
        assertEquals("远山工程有限公司", text(mine, R.id.tv_company));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_company).getVisibility());

        // Each home shares its own link; the company and personal links differ only in host.
        shareIsCancelledAndTheLinkCopied(home, "http://api.app.example/general/Share/index");
        customerServiceDials(home, "400-000-0000");
    }

    @Test
    public void personalHome() {
        // Type 0 and identity 0 give the personal home, whose card has no company line to check.
        BackendServer.User user = member("13900000002", 0, 0);
        PersonalMainActivity home = start(PersonalMainActivity.class);
        assertTrue(shown(home) instanceof PersonalHomepageFragment);
        assertTrue(tab(home, R.id.rb_order) instanceof PersonalOrderFragment);
        assertTrue(tab(home, R.id.rb_pay) instanceof PersonalPayFragment);
        assertTrue(tab(home, R.id.rb_find) instanceof PersonalFindFragment);
        assertTrue(tab(home, R.id.rb_mine) instanceof PersonalMineFragment);

        View mine = shown(home).getView();
        waitUntil("the profile card", () -> text(mine, R.id.tv_id).equals("ID:" + user.id));
        assertEquals("小0002", text(mine, R.id.tv_name));
        approvalRefreshesTheCard(home, mine, user);

        shareIsCancelledAndTheLinkCopied(home, "http://api.service.example/general/Share/index");
        customerServiceDials(home, "400-000-0000");
    }
}
