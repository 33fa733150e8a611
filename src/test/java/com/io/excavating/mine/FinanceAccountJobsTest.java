/*
 * Signs in a finance sub-account of a certified company before each test and checks what it can
 * see: the main account's details, the company's projects and the paid-orders tab. The @Before
 * builds the company on the server and gives the finance user a single company_list membership
 * with company_id 77 and role_id 3. It then writes childAccountIdentity 3 and
 * childAccountCompanySelectPosition 0, which selects that one membership, to preferences before
 * any screen starts. The first test reads server data back; the second uses fixed rows and needs
 * no server data.
 */
package com.io.excavating.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.finance.activity.FinanceAccountManagementActivity;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;
import com.io.excavating.ui.finance.activity.FinanceProjectManagementActivity;
import com.io.excavating.ui.finance.activity.MainAccountManagementActivity;
import com.io.excavating.ui.finance.fragment.FinancePaidFragment;
import com.io.excavating.ui.order.activity.FinishedOrderDetailsActivity;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A finance sub-account sees its main account, the company's projects, paid orders. */
public class FinanceAccountJobsTest extends JobTestBase {

    @Before
    public void signInFinanceOfACertifiedCompany() {
        BackendServer.User company = account("13900000000", "abc12345", 2);
        company.review_status = 1;
        company.verify_company_id = "77";
        company.company_name = "远山工程有限公司";
        company.organization_code = "91420100MA4K";
        company.nick_name = "远山";
        company.real_name = "张三";
        BackendServer.User finance = account("13800000006", "abc12345", 1);
        finance.is_company_child = 1;
        Map<String, Object> membership = new HashMap<>();
        membership.put("company_id", 77);
        membership.put("company_name", company.company_name);
        membership.put("role_id", 3);
        finance.company_list.add(membership);
        signIn(finance, 1);
        // The identity matches the membership's role_id, and position 0 is the only entry in
        // company_list.
        PrefsUtils.putInt("childAccountIdentity", 3);
        PrefsUtils.putInt("childAccountCompanySelectPosition", 0);
    }

    @Test
    public void viewTheMainAccountAndTheCompanysProjects() {
        Map<String, Object> project = new HashMap<>();
        project.put("id", server.nextId());
        // Stored as the string "77" to match verify_company_id, while the membership holds the
        // number 77.
        project.put("company_id", "77");
        project.put("name", "滨江大道项目");
        server.table("projects").add(project);
        FinanceAccountManagementActivity account = start(FinanceAccountManagementActivity.class);

        click(account, R.id.tv_main_account);
        // Started from the captured Intent so any extras the account screen attached reach the
        // main-account screen.
        MainAccountManagementActivity main = start(MainAccountManagementActivity.class, shadowOf(account).getNextStartedActivity());
        TextView name = main.findViewById(R.id.tv_company);
        waitUntil("main account", () -> "远山工程有限公司".equals(name.getText().toString()));
        // The labels contain non-breaking spaces, which are replaced so the expected text can use
        // plain ones. The number comes from organization_code and the authorizer is shown as
        // nick_name(real_name).
        assertEquals("纳税人识别号:  91420100MA4K", text(main, R.id.tv_number).replace('\u00a0', ' '));
        assertEquals("授权人:  远山(张三)", text(main, R.id.tv_name).replace('\u00a0', ' '));

        click(account, R.id.tv_project_management);
        // The same account screen opens a second screen, again from the Intent it started.
        FinanceProjectManagementActivity projects = start(FinanceProjectManagementActivity.class, shadowOf(account).getNextStartedActivity());
        RecyclerView list = projects.findViewById(R.id.rv_data);
        waitUntil("projects", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("滨江大道项目", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The 已付款 tab of the finance home: three placeholder rows; one opens the finished, one the running order's details. */
    @Test
    public void paidOrdersAreThreePlaceholderRows() {
        FinanceMainActivity home = start(FinanceMainActivity.class);
        click(home, R.id.rb_paid);
        RecyclerView list = fragment(home, FinancePaidFragment.class).getView().findViewById(R.id.rv_data);
        // The rows are fixed, so nothing is awaited: the first opens finished-order details and
        // the third the running order's details.
        row(list, 0).performClick();
        assertEquals(FinishedOrderDetailsActivity.class.getName(), nextScreen(home));
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 2).performClick();
        assertEquals(OrderDetailsActivity.class.getName(), nextScreen(home));
    }
}
