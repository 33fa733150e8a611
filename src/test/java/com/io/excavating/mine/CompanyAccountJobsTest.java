/*
 * Walks a company account's management screens against BackendServer and the app's preferences.
 * company creates, certifies and signs in a company with verify_company_id "77", and open taps a
 * view and follows the screen it starts. After each action the tests check server tables
 * (projects, tempChildUsers), server.calls, or PrefsUtils keys such as userToken and userIdentity.
 * Some tests sign in a second account mid-test. logOutOfEachKindOfAccount resets the server
 * between passes because every pass creates the same account again.
 */
package com.io.excavating.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.AddProjectActivity;
import com.io.excavating.ui.company.activity.CompanyAccountManagementActivity;
import com.io.excavating.ui.company.activity.CompanyProjectManagementActivity;
import com.io.excavating.ui.company.activity.NewAddChildAccountActivity;
import com.io.excavating.ui.company.activity.NewChildAccountManagementActivity;
import com.io.excavating.ui.finance.activity.FinanceAccountManagementActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.mine.activity.AccountManagementActivity;
import com.io.excavating.ui.mine.activity.CancellationAccountActivity;
import com.io.excavating.ui.mine.activity.ChildAccountActivity;
import com.io.excavating.ui.mine.activity.ChooseBelongCompanyActivity;
import com.io.excavating.ui.mine.activity.ChoseIdentityActivity;
import com.io.excavating.ui.mine.activity.CreateChildAccountActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;

import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switch identity, company projects, temporary sub-accounts, cancellation, log out. */
public class CompanyAccountJobsTest extends JobTestBase {

    /**
     * reviewStatus goes onto the server record: the project test shows that 1 lets project
     * management open, while 2 gets a refusal toast.
     */
    private static BackendServer.User company(int reviewStatus) {
        BackendServer.User company = account("13900000000", "abc12345", 2);
        company.review_status = reviewStatus;
        company.verify_company_id = "77";
        signIn(company, 1);
        return company;
    }

    /**
     * row is a view id to click, not a list position.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        click(from, row);
        return follow(from, screen);
    }

    @Test
    public void switchIdentity() {
        company(1);
        CompanyAccountManagementActivity account = start(CompanyAccountManagementActivity.class);
        ChoseIdentityActivity identity = open(account, R.id.tv_change_account, ChoseIdentityActivity.class);
        // For a company account the company identity is shown preselected.
        assertTrue(identity.findViewById(R.id.tv_company).isSelected());
        click(identity, R.id.rl_car_owner);
        tapText(identity.findViewById(R.id.ctb_title), "确定");
        assertEquals(VehicleOwnerMainActivity.class.getName(), nextScreen(identity));
        // Choosing the car-owner row stores userIdentity 2 and childAccountIdentity -1. The read's
        // default of 0 shows that -1 was actually written and the key is not just missing.
        assertEquals(2, PrefsUtils.getInt("userIdentity", -1));
        assertEquals(-1, PrefsUtils.getInt("childAccountIdentity", 0));

        // is_company_child 1 marks a sub-account. Choosing company for it leads to picking the
        // company it belongs to rather than a home, and it stores userIdentity 1.
        BackendServer.User child = account("13800000006", "abc12345", 3);
        child.is_company_child = 1;
        signIn(child, 2);
        ChoseIdentityActivity owner = start(ChoseIdentityActivity.class);
        click(owner, R.id.rl_company);
        tapText(owner.findViewById(R.id.ctb_title), "确定");
        assertEquals(ChooseBelongCompanyActivity.class.getName(), nextScreen(owner));
        assertEquals(1, PrefsUtils.getInt("userIdentity", -1));
    }

    @Test
    public void manageTheCompanysProjects() {
        company(1);
        CompanyAccountManagementActivity account = start(CompanyAccountManagementActivity.class);
        CompanyProjectManagementActivity projects = open(account, R.id.tv_project_management, CompanyProjectManagementActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_data);
        // Waits on the list request having been made rather than on rows, since the list starts
        // empty.
        waitUntil("list", () -> server.calls.contains("/lease/Project/getProjectList"));

        AddProjectActivity add = open(projects, R.id.tv_add_project, AddProjectActivity.class);
        click(add, R.id.tv_add);
        assertEquals("请输入项目名称", toast());
        type(add, R.id.edt_name, "滨江大道项目");
        click(add, R.id.tv_add);
        waitUntil("added", add::isFinishing);
        // The new project is stored under the company's verify_company_id.
        assertEquals("77", server.table("projects").get(0).get("company_id"));
        // Robolectric matches the pending result by this Intent's target, AddProjectActivity.
        shadowOf(projects).receiveResult(new Intent(projects, AddProjectActivity.class), Activity.RESULT_OK, null);
        waitUntil("listed", () -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tap on a row must not finish this screen, unlike in a picker.
        assertTrue("rows are not picked here", !projects.isFinishing());

        // Delete asks for confirmation. idle lets the dialog appear before its tv_confirm is
        // clicked.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        idle();
        click(projects, R.id.tv_confirm);
        waitUntil("deleted", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.table("projects").isEmpty());

        // Signing in again with review_status 2 makes project management refuse with a toast and
        // open nothing.
        company(2);
        click(start(CompanyAccountManagementActivity.class), R.id.tv_project_management);
        assertEquals("请实名认证通过后重试", toast());
    }

    @Test
    public void addListAndUnbindTemporarySubAccounts() {
        BackendServer.User company = company(1);
        CompanyAccountManagementActivity account = start(CompanyAccountManagementActivity.class);
        NewChildAccountManagementActivity children = open(account, R.id.tv_sub_account, NewChildAccountManagementActivity.class);
        waitUntil("empty", () -> children.findViewById(R.id.rv_data).getVisibility() == View.GONE);

        tapText(children.findViewById(R.id.ctb_title), "添加");
        Intent open = shadowOf(children).getNextStartedActivity();
        NewAddChildAccountActivity add = start(NewAddChildAccountActivity.class, open);
        // Seven digits, refused before any request is made.
        type(add, R.id.edt_phone, "1390000");
        click(add, R.id.tv_add);
        assertEquals("请输入有效的手机号码", toast());
        type(add, R.id.edt_phone, "13900000001");
        click(add, R.id.tv_add);
        waitUntil("added", add::isFinishing);
        // Sub-accounts are tied to the company's user id, unlike projects, which use
        // verify_company_id.
        assertEquals(company.id, server.table("tempChildUsers").get(0).get("company_uid"));

        // A second form is opened from the same Intent. Adding the same phone again is refused by
        // the server, hence the wait for the toast.
        NewAddChildAccountActivity again = start(NewAddChildAccountActivity.class, open);
        type(again, R.id.edt_phone, "13900000001");
        click(again, R.id.tv_add);
        waitUntil("refused", () -> "该手机号已是子账号".equals(toast()));

        shadowOf(children).receiveResult(open, Activity.RESULT_OK, null);
        RecyclerView list = children.findViewById(R.id.rv_data);
        // The list only becomes visible once it has rows, so visibility stands for "at least one
        // row".
        waitUntil("listed", () -> list.getVisibility() == View.VISIBLE);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("13900000001", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        row.findViewById(R.id.iv_delete).performClick();
        idle();
        click(children, R.id.tv_confirm);
        waitUntil("unbound", () -> list.getVisibility() == View.GONE);
        assertTrue(server.table("tempChildUsers").isEmpty());
    }

    @Test
    public void applyToCancelTheAccount() {
        BackendServer.User company = company(1);
        CompanyAccountManagementActivity account = start(CompanyAccountManagementActivity.class);
        CancellationAccountActivity cancel = open(account, R.id.tv_cancellation_account, CancellationAccountActivity.class);
        click(cancel, R.id.btn_cancellation);
        // Applying marks the server's user record with a cancellation_applied key. The wait covers
        // the asynchronous request.
        waitUntil("applied", () -> company.extra.containsKey("cancellation_applied"));
        // The notice and its confirm button appear only after the server has answered.
        waitUntil("notice", () -> cancel.findViewById(R.id.tv_confirm) != null);
        ArrayList<View> notice = new ArrayList<>();
        cancel.getWindow().getDecorView().findViewsWithText(notice, "您的注销申请已提交，请耐心等待！", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, notice.size());
        click(cancel, R.id.tv_confirm);
        assertTrue(cancel.isFinishing());
        // Applying does not log the user out: the stored token still equals the one the server
        // issued.
        assertEquals(company.token, PrefsUtils.getString("userToken", ""));
    }

    /** The fixed sub-account list's 添加 opens the create form; 获取验证码 counts down, 提交 does nothing. */
    @Test
    public void subAccountListOpensTheCreateForm() {
        ChildAccountActivity list = start(ChildAccountActivity.class);
        tapText(list, "添加");
        CreateChildAccountActivity create = follow(list, CreateChildAccountActivity.class);
        click(create, R.id.tv_get_verification_code);
        // The button turns into the countdown text as soon as it is clicked.
        assertEquals("（59s）", text(create, R.id.tv_get_verification_code));
        click(create, R.id.btn_submit);
        // nextScreen gives null here, since submitting started nothing.
        assertEquals(null, nextScreen(create));
    }

    @Test
    public void logOutOfEachKindOfAccount() {
        // Each of these account screens has btn_logout with a confirm step, and every one must log
        // out the same way.
        Class<?>[] screens = {CompanyAccountManagementActivity.class, FinanceAccountManagementActivity.class,
                AccountManagementActivity.class};
        for (Class<?> each : screens) {
            company(1);
            Activity screen = start(each.asSubclass(Activity.class));
            click(screen, R.id.btn_logout);
            click(screen, R.id.tv_confirm);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(LoginOrRegisterActivity.class.getName(), next.getComponent().getClassName());
            // NEW_TASK together with CLEAR_TASK makes the login screen replace the whole back
            // stack, so Back cannot return to the account screen.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
            // The defaults read here differ from the expected values, so a missing key fails. The
            // token must be stored as "" and userIdentity as -1.
            assertEquals("", PrefsUtils.getString("userToken", "x"));
            assertEquals(-1, PrefsUtils.getInt("userIdentity", 0));
            // Clears the server so the next pass's company(1) can create the same phone again.
            server.reset();
        }
    }
}
