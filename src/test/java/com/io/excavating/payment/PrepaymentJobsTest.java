package com.io.excavating.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.model.bean.ImmediateAppointmentBean;
import com.io.excavating.ui.company.activity.BankTransferActivity;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.company.activity.ConfirmOrderActivity;
import com.io.excavating.ui.company.activity.PayResultActivity;
import com.io.excavating.ui.company.fragment.AdvanceChargeFragment;
import com.io.excavating.ui.finance.activity.FinanceMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44, J45: paying a prepayment; every gateway answers unpaid, so the order stays unpaid. */
public class PrepaymentJobsTest extends JobTestBase {

    /** J44: after submitting, the pay sheet: PC transfer opens the instructions, Alipay pays nothing, cancel goes home. */
    @Test
    public void paySheetAfterSubmit() {
        BackendServer.User user = account("13800000044", "pw123456", 2);
        user.verify_company_id = "77";
        signIn(user, 1);
        Map<String, Object> order = order(601, user, "77", 600);
        Intent intent = new Intent().putExtra("sourceFrom", "homepage").putExtra("tag", 1)
                .putExtra("orderData", server.gson.fromJson(server.gson.toJson(order), ImmediateAppointmentBean.OrderDataBean.class));
        ConfirmOrderActivity screen = start(ConfirmOrderActivity.class, intent);
        click(screen, R.id.btn_submit_order);
        waitUntil("the pay sheet", () -> topLayer(screen).findViewById(R.id.tv_confirm_pay) != null);
        View sheet = topLayer(screen);

        tap(sheet, R.id.tv_confirm_pay);
        assertEquals(BankTransferActivity.class.getName(), nextScreen(screen));

        choose(screen, sheet, R.id.ll_alipay);
        tap(sheet, R.id.tv_confirm_pay);
        waitUntil("Alipay's answer", () -> "".equals(toast()));
        assertTrue(server.calls.contains("/lease/Order/payPrepaymentOrder"));
        assertEquals(null, nextScreen(screen));
        assertEquals(0, order.get("pay_status"));

        tap(sheet, R.id.tv_cancel);
        assertEquals(CompanyMainActivity.class.getName(), nextScreen(screen));
    }

    /** J45: the company's unpaid prepayments are listed; UnionPay and WeChat pay nothing, a paid order is refused. */
    @Test
    public void listAndPayPrepayment() {
        BackendServer.User user = account("13800000045", "pw123456", 2);
        user.verify_company_id = "77";
        signIn(user, 1);
        Map<String, Object> order = order(701, user, "77", 600);
        order(702, user, "88", 600);
        ActivityController<FinanceMainActivity> controller = Robolectric.buildActivity(FinanceMainActivity.class).setup();
        FinanceMainActivity screen = controller.get();
        RecyclerView list = (RecyclerView) fragment(screen, AdvanceChargeFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the prepayment list", () -> list.getChildCount() > 0);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());

        tap(list.getChildAt(0), R.id.tv_pay);
        View sheet = topLayer(screen);
        choose(screen, sheet, R.id.ll_union_pay);
        tap(sheet, R.id.tv_confirm_pay);
        waitUntil("the UnionPay plug-in", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent plugin = shadowOf(screen).getNextStartedActivity();
        assertEquals("merOrderNo=701&orderAmt=500.00", plugin.getStringExtra("orderInfo"));
        Robolectric.buildActivity(com.valbedor.mobilepayment.activity.MainActivity.class, plugin).setup();
        controller.pause().resume();
        idle();
        assertEquals("", toast());
        assertNotEquals(PayResultActivity.class.getName(), nextScreen(screen));

        tap(list.getChildAt(0), R.id.tv_pay);
        sheet = topLayer(screen);
        choose(screen, sheet, R.id.ll_wx_pay);
        server.calls.clear();
        tap(sheet, R.id.tv_confirm_pay);
        waitUntil("the WeChat order", () -> server.calls.contains("/lease/Order/payPrepaymentOrder"));
        idle();
        assertEquals(null, nextScreen(screen));
        assertEquals(0, order.get("pay_status"));

        order.put("pay_status", 1);
        tap(list.getChildAt(0), R.id.tv_pay);
        sheet = topLayer(screen);
        choose(screen, sheet, R.id.ll_alipay);
        tap(sheet, R.id.tv_confirm_pay);
        waitUntil("the refusal", () -> "该订单已支付".equals(toast()));
    }

    /** An unpaid order of the employer, as submitting leaves it, closing in the given seconds. */
    private static Map<String, Object> order(int id, BackendServer.User user, String companyId, int closesIn) {
        Map<String, Object> order = new HashMap<>();
        order.put("id", String.valueOf(id));
        order.put("uid", user.id);
        order.put("type", "2");
        order.put("company_id", companyId);
        order.put("pay_status", 0);
        order.put("pay_price", "500.00");
        order.put("earnest_money", "500.00");
        order.put("total_price", "12000.00");
        order.put("order_close_time", System.currentTimeMillis() / 1000 + closesIn);
        order.put("cate_name", "挖掘机");
        order.put("number", "1");
        order.put("work_start_time", "2019-06-01");
        order.put("work_end_time", "2019-06-10");
        order.put("pay_model", 1);
        order.put("payment_model", 1);
        server.table("orders").add(order);
        return order;
    }

    private static Fragment fragment(FinanceMainActivity screen, Class<?> type) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The layer shown last over the screen. */
    private static View topLayer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Opens the pay-way sheet from the pay sheet and picks a way. */
    private static void choose(Activity activity, View sheet, int way) {
        tap(sheet, R.id.ll_pay_way);
        tap(topLayer(activity), way);
    }
}
