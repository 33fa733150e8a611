/*
 * Drives the in-charge user's sub-account screens end to end against the in-process BackendServer.
 * It seeds a company with two projects and two plain accounts, signs in a member of that company,
 * then adds, edits and unbinds sub-accounts through the real activities. Robolectric only records
 * the intents an activity starts, so each step starts the followed screen by hand and feeds its
 * result code back to the list with receiveResult. withProjects and confirm wrap the add flow this
 * way. The list RecyclerView is looked up once and read again after each reload.
 */
package com.io.excavating.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.AddChildAccountActivity;
import com.io.excavating.ui.company.activity.ChildAccountEditActivity;
import com.io.excavating.ui.company.activity.ProjectNameActivity;
import com.io.excavating.ui.incharge.activity.InChargeAccountManagementActivity;
import com.io.excavating.ui.incharge.activity.InChargeChildAccountManagementActivity;
import com.io.excavating.ui.incharge.activity.InChargeMainActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-charge adds sub-accounts of his company with projects, removes a project, unbinds one. */
public class InChargeChildAccountJobTest extends JobTestBase {

    @Test
    public void addListEditAndUnbindSubAccounts() {
        // The company's verify_company_id "77" matches the projects' company_id and the membership
        // id 77 below, so the project picker lists exactly these two rows.
        BackendServer.User company = account("13900000000", "abc12345", 2);
        company.verify_company_id = "77";
        // Inserted in this order, so this project is picker row 0 and the next is row 1;
        // withProjects picks them by those indexes.
        server.table("projects").add(BackendServer.row("id", 501, "company_id", "77", "name", "滨江大道项目"));
        server.table("projects").add(BackendServer.row("id", 502, "company_id", "77", "name", "江滩工程"));
        // These plain accounts let the phones typed in confirm resolve to existing users, and
        // their nick names are what the list rows show.
        account("13800000011", "abc12345", 1).nick_name = "小王";
        account("13800000012", "abc12345", 1).nick_name = "小赵";
        BackendServer.User inCharge = account("13800000005", "abc12345", 1);
        // is_company_child and the membership tie the signed-in user to company 77.
        inCharge.is_company_child = 1;
        inCharge.company_list.add(membership(77, "远山工程有限公司", 2));
        signIn(inCharge, 1);
        // Written before the first activity is started.
        PrefsUtils.putInt("childAccountIdentity", 2);

        InChargeMainActivity home = start(InChargeMainActivity.class);
        click(home, R.id.rb_mine);
        click(home, R.id.tv_account_management);
        InChargeAccountManagementActivity account = follow(home, InChargeAccountManagementActivity.class);
        click(account, R.id.tv_child_account_management);
        InChargeChildAccountManagementActivity children = follow(account, InChargeChildAccountManagementActivity.class);
        // waitUntil polls until the backend's empty reply has shown the no-data view.
        waitUntil("no sub-accounts", () -> children.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        AddChildAccountActivity first = withProjects(children, 0, 1);
        // A seven-digit number: the add screen rejects it with a toast and stays open, so the same
        // screen is reused by confirm below.
        type(first, R.id.edt_phone, "1380000");
        click(first, R.id.btn_confirm);
        assertEquals("请输入有效手机号码", toast());
        // The first sub-account gets both projects (rows 0 and 1); the second, below, gets only
        // row 1.
        confirm(children, first, "13800000011");
        confirm(children, withProjects(children, 1), "13800000012");
        RecyclerView list = children.findViewById(R.id.rv_data);
        // The label holds non-breaking spaces; replacing them lets the text be compared with two
        // ordinary spaces. Row 0 is the first sub-account, its two project names joined by a
        // comma.
        assertEquals("项目名称:  滨江大道项目,江滩工程", text(row(list, 0), R.id.tv_project_name).replace('\u00a0', ' '));
        assertEquals("小赵", text(row(list, 1), R.id.tv_name));
        assertEquals("负责人", text(row(list, 1), R.id.tv_identity));

        row(list, 0).findViewById(R.id.iv_edit).performClick();
        // started(children) yields the edit intent; the same object is passed to receiveResult
        // later so the pending request matches.
        Intent open = started(children);
        ChildAccountEditActivity edit = start(ChildAccountEditActivity.class, open);
        // Deletes the first project row of the sub-account, so only the second project remains
        // after confirming.
        row(edit.findViewById(R.id.rv_data), 0).findViewById(R.id.iv_delete).performClick();
        idle();
        click(edit, R.id.tv_confirm);
        waitUntil("one project left", () -> ((RecyclerView) edit.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        // Only the result code is returned, with no data; the list reacts by reloading from the
        // backend.
        shadowOf(children).receiveResult(open, shadowOf(edit).getResultCode(), null);
        waitUntil("the list reloaded", () -> "项目名称:  江滩工程".equals(text(row(list, 0), R.id.tv_project_name).replace('\u00a0', ' ')));

        row(list, 1).findViewById(R.id.iv_edit).performClick();
        open = started(children);
        ChildAccountEditActivity unbind = start(ChildAccountEditActivity.class, open);
        // Unbinding takes two taps, the unbind action and then confirm; the edit screen finishes
        // only once the backend call succeeds.
        click(unbind, R.id.tv_untying);
        click(unbind, R.id.tv_confirm);
        waitUntil("unbound", unbind::isFinishing);
        shadowOf(children).receiveResult(open, shadowOf(unbind).getResultCode(), null);
        // Row 1 was the second sub-account, so after unbinding only the first one, with nick name
        // 小王, is left.
        waitUntil("one sub-account left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("小王", text(row(list, 0), R.id.tv_name));
    }

    /** 添加, then picks the projects at those rows of 项目名称. */
    private static AddChildAccountActivity withProjects(Activity children, int... projects) {
        // The add action is a text inside the custom title bar, found and tapped by its label.
        tapText(children.findViewById(R.id.ctb_title), "添加");
        AddChildAccountActivity add = follow(children, AddChildAccountActivity.class);
        click(add, R.id.ll_select_project);
        // The picker's intent is kept so its result can be delivered against the same request.
        Intent pick = started(add);
        ProjectNameActivity names = start(ProjectNameActivity.class, pick);
        for (int each : projects) {
            // Each index is an adapter row of the picker; its checkbox is clicked, so an index
            // past the last row fails here.
            row(names.findViewById(R.id.rv_data), each).findViewById(R.id.cb_select).performClick();
        }
        tapText(names.findViewById(R.id.ctb_title), "确定");
        // The picker's result intent carries the ticked projects back to the add screen.
        shadowOf(add).receiveResult(pick, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        return add;
    }

    /** Types the phone and confirms; the add screen's result goes back to the list. */
    private static void confirm(Activity children, AddChildAccountActivity add, String phone) {
        type(add, R.id.edt_phone, phone);
        click(add, R.id.btn_confirm);
        waitUntil("added", add::isFinishing);
        // Robolectric matches the pending request by comparing intents, so a fresh intent aimed at
        // the add screen answers the request the list made.
        shadowOf(children).receiveResult(new Intent(children, AddChildAccountActivity.class), shadowOf(add).getResultCode(), null);
    }
}
