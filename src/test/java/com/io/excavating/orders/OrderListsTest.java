/*
 * Checks the order tabs of the employer main screens against the BackendServer fake. companyOrders
 * opens the company main screen on its orders tab, and list takes the rv_order list from a tab's
 * fragment. Each test seeds orders in chosen states, acts on a row, confirms the dialog, and waits
 * for a row count or the tab's empty view. It then checks the order map or grab row that the
 * server changed. The last test signs the company in again on the server after the tab has loaded,
 * so the token the app holds is replaced.
 */
package com.io.excavating.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.order.activity.CancelOrderWithoutReasonActivity;
import com.io.excavating.ui.order.fragment.CallInOrderFragment;
import com.io.excavating.ui.order.fragment.FinishedOrderFragment;
import com.io.excavating.ui.order.fragment.InProgressOrderFragment;
import com.io.excavating.ui.order.fragment.ToBeginToOrderFragment;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The four lists, cancelling while calling, confirming on duty, deleting a finished order; token expiry on a tab. */
public class OrderListsTest extends OrderTestBase {

    private CompanyMainActivity companyOrders() {
        CompanyMainActivity main = start(CompanyMainActivity.class);
        // The order tab must be selected before any order fragment is looked up.
        click(main, R.id.rb_order);
        return main;
    }

    private static RecyclerView list(android.support.v4.app.Fragment page) {
        // The fragment's view must already exist; this is read only after fragment(...) has
        // returned the page.
        return page.getView().findViewById(R.id.rv_order);
    }

    /** Each tab lists the company's orders in that state only, the calling one with its grabbing owner. */
    @Test
    public void companyListsByStatus() {
        BackendServer.User boss = company();
        Map<String, Object> calling = order(boss, 1);
        grab(calling, "李师傅", false, 0);
        order(boss, 2);
        order(boss, 3);
        // Status 4 with new_order_status 3 is the settled state, so this order belongs in the
        // FinishedOrderFragment list.
        order(boss, 4).put("new_order_status", 3);
        // A second account's calling order is seeded so that a count of exactly 1 in the calling
        // tab shows that the lists filter by company.
        BackendServer.User other = account("13800000009", "x", 1);
        other.verify_company_id = "8";
        order(other, 1);

        CompanyMainActivity main = companyOrders();
        RecyclerView rv = list(fragment(main, CallInOrderFragment.class));
        waitUntil("calling orders", () -> rv.getAdapter().getItemCount() == 1);
        RecyclerView owners = item(rv, 0, R.id.rv_car_owner_info);
        assertEquals("李师傅", ((TextView) item(owners, 0, R.id.tv_name)).getText().toString());
        // Each remaining tab holds exactly one of the seeded orders: status 2, status 3 and the
        // settled one.
        for (Class<? extends android.support.v4.app.Fragment> tab : java.util.Arrays.asList(
                ToBeginToOrderFragment.class, InProgressOrderFragment.class, FinishedOrderFragment.class)) {
            RecyclerView other1 = list(fragment(main, tab));
            waitUntil(tab.getSimpleName(), () -> other1.getAdapter().getItemCount() == 1);
        }
    }

    /** A personal employer cancels a calling order; it leaves 呼叫中 and is kept as cancelled. */
    @Test
    public void personalCancelsCallingOrder() {
        BackendServer.User me = account("13800000002", "secret1", 1);
        signIn(me, 0);
        Map<String, Object> calling = order(me, 1);
        PersonalMainActivity main = start(PersonalMainActivity.class);
        click(main, R.id.rb_order);
        CallInOrderFragment tab = fragment(main, CallInOrderFragment.class);
        RecyclerView rv = list(tab);
        tap(item(rv, 0, R.id.tv_cancel_order));
        // Only the intent is checked; the cancel screen is then started by hand with the order id
        // as a string extra.
        assertEquals(CancelOrderWithoutReasonActivity.class.getName(), nextScreen(main));

        CancelOrderWithoutReasonActivity cancel = start(CancelOrderWithoutReasonActivity.class,
                new android.content.Intent().putExtra("orderId", "" + calling.get("id")));
        click(cancel, R.id.btn_confirm);
        waitUntil("cancelled", () -> cancel.isFinishing());
        // Cancelling without a reason sets both status fields to 4. The calling tab then refreshes
        // to its empty view.
        assertEquals(4, calling.get("order_status"));
        assertEquals(4, calling.get("new_order_status"));
        waitUntil("list emptied", () -> tab.getView().findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
    }

    /** Confirming the last reported owner moves the order from 待开始 to 进行中. */
    @Test
    public void confirmOnDutyStartsWork() {
        BackendServer.User boss = company();
        Map<String, Object> waiting = order(boss, 2);
        // With 1 as the last argument the owner counts as reported, so the to-begin row shows the
        // on-duty button tapped below.
        BackendServer.User owner = grab(waiting, "张师傅", true, 1);
        CompanyMainActivity main = companyOrders();
        ToBeginToOrderFragment tab = fragment(main, ToBeginToOrderFragment.class);
        // Each order row holds its own nested list with one row per grabbing owner.
        RecyclerView child = item(list(tab), 0, R.id.rv_to_begin_child);
        tap(item(child, 0, R.id.tv_mount_guard_blue));
        confirmDialog(main);
        waitUntil("moved on", () -> tab.getView().findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
        // Confirming the owner sets is_go_to_work to 2, and the order moves to status 3, leaving
        // the to-begin tab empty.
        assertEquals(2, row("grabs", "uid", owner.id).get("is_go_to_work"));
        assertEquals(3, waiting.get("order_status"));
    }

    /** A settled order is deleted from the employer's 已完成 list, not from the store. */
    @Test
    public void deleteFinishedOrder() {
        BackendServer.User boss = company();
        Map<String, Object> done = order(boss, 4);
        done.put("new_order_status", 3);
        CompanyMainActivity main = companyOrders();
        FinishedOrderFragment tab = fragment(main, FinishedOrderFragment.class);
        tap(item(list(tab), 0, R.id.tv_delete));
        confirmDialog(main);
        waitUntil("list emptied", () -> tab.getView().findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
        // Deleting only adds the employer's id, as a string, to deleted_by; the order map itself
        // stays in the table.
        assertTrue(((List<?>) done.get("deleted_by")).contains(String.valueOf(boss.id)));
    }

    /** Rule, on a tab: the token replaced by a later login, a delete answers 102; the tab's re-login dialog leads to the login screen. */
    @Test
    public void expiredTokenAsksToLogIn() {
        BackendServer.User boss = company();
        order(boss, 4).put("new_order_status", 3);
        CompanyMainActivity main = companyOrders();
        // The delete button is taken while the list was loaded with the original token, before the
        // server issues a new one.
        View delete = item(list(fragment(main, FinishedOrderFragment.class)), 0, R.id.tv_delete);
        // Signing in again on the server replaces the token the app holds, so the next request
        // answers 102.
        server.signIn(boss);
        tap(delete);
        confirmDialog(main);
        // The first confirm accepted the delete; the next one accepts this re-login dialog.
        waitUntil("re-login dialog", () -> withText(layer(main), "您的登录身份已过期,请重新登录") != null);
        confirmDialog(main);
        assertEquals(LoginOrRegisterActivity.class.getName(), nextScreen(main));
        // The default "x" makes the check meaningful: an empty result shows the stored token was
        // cleared to an empty string.
        assertEquals("", PrefsUtils.getString("userToken", "x"));
    }
}
