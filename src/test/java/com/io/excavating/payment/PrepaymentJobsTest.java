/*
 * Drives the prepayment flow: paying the deposit from the order confirmation sheet, and from the
 * finance screen's list of unpaid prepayments. The local order helper shapes each order with an
 * id, a company, a 500.00 deposit and a close time ten minutes ahead. Payments go through choose,
 * which switches the pay sheet's method. Each gateway is driven until it answers. The tests check
 * that the order's status stays 0, that no pay result screen opens, and that the list's countdown
 * keeps running when rows are bound again.
 */
package com.io.excavating.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import java.time.Duration;
import java.util.Map;

import backend.BackendServer;
import cn.iwgang.countdownview.CountdownView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a prepayment; every gateway answers unpaid, so the order stays unpaid. */
public class PrepaymentJobsTest extends JobTestBase {

    /** After submitting, the pay sheet: PC transfer opens the instructions, Alipay pays nothing, cancel goes home. */
    @Test
    public void paySheetAfterSubmit() {
        BackendServer.User user = account("13800000044", "pw123456", 2);
        user.verify_company_id = "77";
        signIn(user, 1);
        // Status -1 is an order not yet submitted; submitting it leads to the pay sheet for that
        // order.
        Map<String, Object> order = order(601, user, "77", -1);
        // The order row goes through JSON into the bean that the confirm screen reads from its
        // extra.
        Intent intent = new Intent().putExtra("sourceFrom", "homepage").putExtra("tag", 1)
                .putExtra("orderData", server.gson.fromJson(server.gson.toJson(order), ImmediateAppointmentBean.OrderDataBean.class));
        ConfirmOrderActivity screen = start(ConfirmOrderActivity.class, intent);
        click(screen, R.id.btn_submit_order);
        waitUntil("the pay sheet", () -> layer(screen).findViewById(R.id.tv_confirm_pay) != null);
        View sheet = layer(screen);

        // Confirming before any way is chosen opens the transfer instructions.
        click(sheet, R.id.tv_confirm_pay);
        assertEquals(BankTransferActivity.class.getName(), nextScreen(screen));

        choose(screen, sheet, R.id.ll_alipay);
        click(sheet, R.id.tv_confirm_pay);
        waitUntil("Alipay's answer", () -> "".equals(toast()));
        // The prepayment pay call was made, yet no screen follows and order_status stays 0.
        assertTrue(server.calls.contains("/lease/Order/payPrepaymentOrder"));
        assertEquals(null, nextScreen(screen));
        assertEquals(0, order.get("order_status"));

        // Cancelling the sheet returns to the company home screen.
        click(sheet, R.id.tv_cancel);
        assertEquals(CompanyMainActivity.class.getName(), nextScreen(screen));
    }

    /** The company's unpaid prepayments are listed; UnionPay and WeChat pay nothing, a paid order is refused. */
    @Test
    public void listAndPayPrepayment() {
        BackendServer.User user = financeMember();
        // Only order 701 belongs to company 77, the member's company, so the list holds one item
        // even though two orders are unpaid.
        Map<String, Object> order = order(701, user, "77", 0);
        order(702, user, "88", 0);
        // launch keeps the controller so the screen can be paused and resumed around the plug-in.
        ActivityController<FinanceMainActivity> controller = launch(FinanceMainActivity.class, new Intent());
        FinanceMainActivity screen = controller.get();
        RecyclerView list = (RecyclerView) fragment(screen, AdvanceChargeFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the prepayment list", () -> list.getChildCount() > 0);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());

        click(list.getChildAt(0), R.id.tv_pay);
        View sheet = layer(screen);
        choose(screen, sheet, R.id.ll_union_pay);
        click(sheet, R.id.tv_confirm_pay);
        waitUntil("the UnionPay plug-in", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent plugin = shadowOf(screen).getNextStartedActivity();
        // The plug-in gets the order id and the 500.00 deposit in its orderInfo.
        assertEquals("merOrderNo=701&orderAmt=500.00", plugin.getStringExtra("orderInfo"));
        // The plug-in screen is run, and then the finance screen is paused and resumed so it
        // handles the plug-in's answer.
        Robolectric.buildActivity(com.valbedor.mobilepayment.activity.MainActivity.class, plugin).setup();
        controller.pause().resume();
        idle();
        assertEquals("", toast());
        assertNotEquals(PayResultActivity.class.getName(), nextScreen(screen));

        click(list.getChildAt(0), R.id.tv_pay);
        sheet = layer(screen);
        choose(screen, sheet, R.id.ll_wx_pay);
        // calls is cleared so that the wait sees only this WeChat request.
        server.calls.clear();
        click(sheet, R.id.tv_confirm_pay);
        waitUntil("the WeChat order", () -> server.calls.contains("/lease/Order/payPrepaymentOrder"));
        idle();
        assertEquals(null, nextScreen(screen));
        assertEquals(0, order.get("order_status"));

        // Once the order reads as paid, the next attempt is refused with a toast.
        order.put("order_status", 1);
        click(list.getChildAt(0), R.id.tv_pay);
        sheet = layer(screen);
        choose(screen, sheet, R.id.ll_alipay);
        click(sheet, R.id.tv_confirm_pay);
        waitUntil("the refusal", () -> "该订单已支付".equals(toast()));
    }

    /** A row bound again later counts down from the time left then, not from when the list came. */
    @Test
    public void countdownGoesOnWhenTheRowIsBoundAgain() {
        BackendServer.User user = financeMember();
        order(701, user, "77", 0);
        FinanceMainActivity screen = launch(FinanceMainActivity.class, new Intent()).get();
        RecyclerView list = (RecyclerView) fragment(screen, AdvanceChargeFragment.class).getView().findViewById(R.id.rv_data);
        waitUntil("the prepayment list", () -> list.getChildCount() > 0);
        // The first row's remaining time in milliseconds, read before the clock moves.
        long left = ((CountdownView) list.getChildAt(0).findViewById(R.id.cv_remaining_time)).getRemainTime();
        // Advances the main looper's clock by two minutes, 120000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        list.getAdapter().notifyDataSetChanged();
        idle();
        // Rebinding must leave less than left - 110000 ms, so at least 110 of the 120 seconds have
        // come off.
        assertTrue(((CountdownView) list.getChildAt(0).findViewById(R.id.cv_remaining_time)).getRemainTime() < left - 110_000);
    }

    /** A member of company 77 with the finance role, signed in. */
    private static BackendServer.User financeMember() {
        BackendServer.User user = account("13800000045", "pw123456", 2);
        user.verify_company_id = "77";
        user.company_list.add(membership(77, "武汉示例建设有限公司", 3));
        signIn(user, 1);
        return user;
    }

    /** The company's order as drafting (-1) or submitting (0: its deposit of 500.00 due in ten minutes) leaves it. */
    private static Map<String, Object> order(int id, BackendServer.User user, String companyId, int status) {
        Map<String, Object> order = order(user, status);
        order.put("id", String.valueOf(id));
        order.put("company_id", companyId);
        order.put("pay_price", "500.00");
        // The close time is in seconds since the epoch, 600 seconds (ten minutes) from now.
        order.put("order_close_time", System.currentTimeMillis() / 1000 + 600);
        return order;
    }

    /** Opens the pay-way sheet from the pay sheet and picks a way. */
    private static void choose(Activity activity, View sheet, int way) {
        // The way list opens as a new layer over the sheet, so the way is clicked there.
        click(sheet, R.id.ll_pay_way);
        click(layer(activity), way);
    }
}
