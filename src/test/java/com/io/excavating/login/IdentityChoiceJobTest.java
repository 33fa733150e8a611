/*
 * Drives the identity chooser directly. chooser() starts it with a status extra, and the tests tap
 * an identity row, confirm, and check the next screen and the stored userIdentity. Status 0, after
 * login, leads to the chosen home; status 1, after registration, leads to the information form. An
 * identity the account's kind rules out is refused with a toast, and confirm then starts nothing.
 * For a company sub-account, choosing company opens the company picker, whose choice stores the
 * role and position.
 */
package com.io.excavating.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;
import com.io.excavating.ui.login.ConfirmInformationActivity;
import com.io.excavating.ui.login.SelectLoginIdentityActivity;
import com.io.excavating.ui.mine.activity.ChooseBelongCompanyActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;

import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the login identity; a sub-account chooses the company it works for. */
public class IdentityChoiceJobTest extends JobTestBase {

    private static SelectLoginIdentityActivity chooser(int status) {
        return start(SelectLoginIdentityActivity.class, new Intent().putExtra("status", status));
    }

    @Test
    public void chosenIdentityOpensItsHomeAfterLoginOrCertificationAfterRegistration() {
        signIn(account("13800000003", "abc12345", 0), -1);
        SelectLoginIdentityActivity afterLogin = chooser(0);
        click(afterLogin, R.id.rl_company);
        // The row tap marks the company label selected; confirm then acts on that choice.
        assertTrue(afterLogin.findViewById(R.id.tv_company).isSelected());
        click(afterLogin, R.id.btn_confirm);
        assertEquals(CompanyMainActivity.class.getName(), nextScreen(afterLogin));
        // The company choice is stored as identity 1, and the car owner below as 2.
        assertEquals(1, PrefsUtils.getInt("userIdentity", -1));

        SelectLoginIdentityActivity afterRegistration = chooser(1);
        click(afterRegistration, R.id.rl_car_owner);
        click(afterRegistration, R.id.btn_confirm);
        Intent next = shadowOf(afterRegistration).getNextStartedActivity();
        assertEquals(ConfirmInformationActivity.class.getName(), next.getComponent().getClassName());
        // The extra sourceFrom=register goes to the information form with the car-owner choice.
        assertEquals("register", next.getStringExtra("sourceFrom"));
        assertEquals(2, PrefsUtils.getInt("userIdentity", -1));
    }

    @Test
    public void anIdentityTheAccountCannotTakeIsRefused() {
        signIn(account("13800000004", "abc12345", 2), -1);
        SelectLoginIdentityActivity company = chooser(0);
        click(company, R.id.rl_person);
        // The company account is refused the person row when it taps it.
        assertEquals("您已是公司用户，无法切换至该身份", toast());
        click(company, R.id.btn_confirm);
        assertNull(nextScreen(company));
        // Read with default 0, so -1 shows the refused choice stored nothing in its place.
        assertEquals(-1, PrefsUtils.getInt("userIdentity", 0));

        signIn(account("13800000005", "abc12345", 1), -1);
        click(chooser(0), R.id.rl_company);
        // A personal account is likewise refused the company row.
        assertEquals("您已是个人用户，无法切换至该身份", toast());
    }

    @Test
    public void aSubAccountChoosesItsCompanyAndRole() {
        BackendServer.User user = account("13800000006", "abc12345", 1);
        user.is_company_child = 1;
        user.company_list.add(membership(51, "远山工程有限公司", 2));
        user.company_list.add(membership(52, "近水建设有限公司", 3));
        signIn(user, 0);
        SelectLoginIdentityActivity identity = chooser(0);
        // For a company child, the company row leads to the picker of companies the account
        // belongs to, not to a home.
        click(identity, R.id.rl_company);
        click(identity, R.id.btn_confirm);
        assertEquals(ChooseBelongCompanyActivity.class.getName(), nextScreen(identity));

        ChooseBelongCompanyActivity screen = start(ChooseBelongCompanyActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_data);
        assertEquals(2, list.getAdapter().getItemCount());
        // Picks position 1, the second membership, whose role is 3.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its 确定 text inside the title bar rather than by id.
        screen.findViewById(R.id.ctb_title).findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // idle() runs the work the confirm posted before the next screen is read.
        idle();

        // Role 3 leads to the finance home, and the picked role and position are kept under the
        // two preference keys.
        assertEquals(FinanceMainActivity.class.getName(), nextScreen(screen));
        assertEquals(3, PrefsUtils.getInt("childAccountIdentity", 0));
        assertEquals(1, PrefsUtils.getInt("childAccountCompanySelectPosition", 0));
    }
}
