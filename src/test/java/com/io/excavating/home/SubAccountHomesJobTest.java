/*
 * Checks the homes of a company sub-account in three roles. Each test builds the same two-company
 * sub-account, changing only the role it holds in the second company. It starts the home that role
 * leads to and checks the first fragment and each tab. cardAndShareStub then reads the profile
 * card, which must name the second company because the stored selection points at it, and taps
 * WeChat share. customerServiceDials ends each test with that home's hotline.
 */
package com.io.excavating.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.io.excavating.R;
import com.io.excavating.ui.constructor.activity.ConstructorMainActivity;
import com.io.excavating.ui.constructor.fragment.ConstructorMessageFragment;
import com.io.excavating.ui.constructor.fragment.ConstructorMineFragment;
import com.io.excavating.ui.constructor.fragment.ConstructorOrderFragment;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;
import com.io.excavating.ui.finance.fragment.FinanceMineFragment;
import com.io.excavating.ui.finance.fragment.FinancePaidFragment;
import com.io.excavating.ui.finance.fragment.FinanceWaitPayFragment;
import com.io.excavating.ui.incharge.activity.InChargeMainActivity;
import com.io.excavating.ui.incharge.fragment.InChargeHomepageFragment;
import com.io.excavating.ui.incharge.fragment.InChargeMessageFragment;
import com.io.excavating.ui.incharge.fragment.InChargeMineFragment;
import com.io.excavating.ui.incharge.fragment.InChargeOrderFragment;
import com.io.excavating.ui.incharge.fragment.InChargePayFragment;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;


import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sub-accounts' homes (in charge, finance, constructor): tabs, profile card, share stub, customer service. */
public class SubAccountHomesJobTest extends HomeTestBase {

    /** A sub-account of two companies working for the second one in the given role, as SplashActivity reads it. */
    private static void subAccount(String phone, int role) {
        // Only the phone and the role of the second membership change between tests; the password
        // and the last argument are the same each time.
        BackendServer.User user = account(phone, "abc12345", 1);
        user.is_company_child = 1;
        user.real_name = "李四";
        // The first membership always has role 2. A home that ignored the stored position and took
        // the first company would show 远山工程有限公司 and fail the card check.
        user.company_list.add(membership(51, "远山工程有限公司", 2));
        user.company_list.add(membership(52, "近水建设有限公司", role));
        signIn(user, 1);
        // IdentityChoiceJobTest shows the company picker storing a sub-account's choice under
        // these two keys. Writing them here skips that screen.
        PrefsUtils.putInt("childAccountIdentity", role);
        // Position 1 is zero-based, so it selects the second membership, 近水建设有限公司.
        PrefsUtils.putInt("childAccountCompanySelectPosition", 1);
    }

    /** The card shows the real name and the chosen company; WeChat share only names the platform. */
    private static void cardAndShareStub(FragmentActivity home) {
        View mine = shown(home).getView();
        // Waits on the company text because the card fills in only after the user info answer; the
        // name is checked after that.
        waitUntil("the profile card", () -> "近水建设有限公司".equals(text(mine, R.id.tv_company)));
        assertEquals("李四", text(mine, R.id.tv_name));
        click(home, R.id.tv_share_app);
        // The share dialog's WeChat item (tv_wetchat) only toasts the platform name; no share is
        // made.
        dialog(home).findViewById(R.id.tv_wetchat).performClick();
        assertEquals("微信", toast());
    }

    @Test
    public void inChargeHome() {
        // Roles 2, 3 and 4 on the second company lead to the in-charge, finance and constructor
        // homes in these three tests.
        subAccount("13900000005", 2);
        InChargeMainActivity home = start(InChargeMainActivity.class);
        // The in-charge home has five tabs, the most of the three; its homepage fragment is shown
        // first.
        assertTrue(shown(home) instanceof InChargeHomepageFragment);
        assertTrue(tab(home, R.id.rb_order) instanceof InChargeOrderFragment);
        assertTrue(tab(home, R.id.rb_pay) instanceof InChargePayFragment);
        assertTrue(tab(home, R.id.rb_message) instanceof InChargeMessageFragment);
        assertTrue(tab(home, R.id.rb_mine) instanceof InChargeMineFragment);
        cardAndShareStub(home);
        customerServiceDials(home, "400-000-0000");
    }

    @Test
    public void financeHome() {
        subAccount("13900000006", 3);
        FinanceMainActivity home = start(FinanceMainActivity.class);
        // The finance home opens on the awaiting-payment list, with the paid list and mine behind
        // tabs.
        assertTrue(shown(home) instanceof FinanceWaitPayFragment);
        assertTrue(tab(home, R.id.rb_paid) instanceof FinancePaidFragment);
        assertTrue(tab(home, R.id.rb_mine) instanceof FinanceMineFragment);
        cardAndShareStub(home);
        customerServiceDials(home, "400-555-0100");
    }

    @Test
    public void constructorHome() {
        subAccount("13900000007", 4);
        ConstructorMainActivity home = start(ConstructorMainActivity.class);
        assertTrue(shown(home) instanceof ConstructorOrderFragment);
        assertTrue(tab(home, R.id.rb_message) instanceof ConstructorMessageFragment);
        assertTrue(tab(home, R.id.rb_mine) instanceof ConstructorMineFragment);
        cardAndShareStub(home);
        // The hotline differs for each home, so each test passes its own number.
        customerServiceDials(home, "400-123-4567");
    }
}
