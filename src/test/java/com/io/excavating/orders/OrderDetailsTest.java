/*
 * Tests order screens against the BackendServer fake, whose tables are plain maps. Each test
 * builds an order with order(company(), status), may attach an owner with grab, starts the screen
 * with forOrder, waits for the data to load, and then checks the shown text, the next started
 * activity, or values written back into the same maps. The test reads the same map objects after a
 * screen acts, so those checks see what the server call stored. The tests cover details,
 * cancelling inside and past the four-hour window, owed compensation, signing daily statements,
 * and a settled order with an invoice.
 */
package com.io.excavating.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.ui.login.PayProtocolActivity;
import com.io.excavating.ui.order.activity.CancelOrderActivity;
import com.io.excavating.ui.order.activity.CancelOrderReasonActivity;
import com.io.excavating.ui.order.activity.ClockRecordActivity;
import com.io.excavating.ui.order.activity.CompensateDetailsActivity;
import com.io.excavating.ui.order.activity.DayStatementActivity;
import com.io.excavating.ui.order.activity.FinishedOrderDetailsActivity;
import com.io.excavating.ui.order.activity.OpenInvoiceInformationActivity;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
import com.io.excavating.ui.order.activity.ReceiveOrderOwnerActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Details, cancelling with compensation, clock records and statements, the finished order. */
public class OrderDetailsTest extends OrderTestBase {

    /** An opened order shows its machine, count and open time. */
    @Test
    public void orderDetailsShown() {
        Map<String, Object> waiting = order(company(), 2);
        waiting.put("open_time", "2024-03-01 09:30:00");
        OrderDetailsActivity details = start(OrderDetailsActivity.class, forOrder(waiting));
        // The scroll view becoming visible is the signal to wait for before any field is read.
        waitUntil("details", () -> details.findViewById(R.id.sv_scroll).getVisibility() == View.VISIBLE);
        assertEquals("挖掘机", text(details, R.id.tv_vehicle_name));
        assertEquals("1台", text(details, R.id.tv_vehicle_number));
        assertEquals("开启时间", text(details, R.id.tv_time_name));
        assertEquals("2024-03-01 09:30:00", text(details, R.id.tv_time));
    }

    /** Within 4 hours and no owner on his way, the order is cancelled with a chosen reason. */
    @Test
    public void cancelWaitingOrderWithReason() {
        Map<String, Object> waiting = order(company(), 2);
        // Opening the order now keeps it inside the four-hour window, so the notice starts with
        // the under-4-hours text. The fixed past time in compensationOwedBlocksCancel takes the
        // other branch.
        waiting.put("open_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // The last argument is 0 here and 1 in compensationOwedBlocksCancel, where compensation is
        // owed. With 0 the cancel goes through.
        grab(waiting, "李师傅", true, 0);
        CancelOrderActivity notice = start(CancelOrderActivity.class, forOrder(waiting));
        waitUntil("notice", () -> text(notice, R.id.tv_remind).startsWith("此订单开启时间未超过4小时"));
        click(notice, R.id.btn_confirm);
        // nextScreen only checks the started intent, so the reason screen is started separately
        // below with the same order.
        assertEquals(CancelOrderReasonActivity.class.getName(), nextScreen(notice));

        CancelOrderReasonActivity reason = start(CancelOrderReasonActivity.class, forOrder(waiting));
        RecyclerView reasons = reason.findViewById(R.id.rv_data);
        waitUntil("reasons", () -> reasons.getAdapter().getItemCount() == 4);
        // Submitting before any reason is chosen must not reach the cancel endpoint, as the next
        // line checks.
        click(reason, R.id.btn_submit);
        assertFalse(server.calls.contains("/lease/Order/cancelOrder"));
        // Tapping row 1, the second reason, is what leads to cancel_reason_id "2" being stored as
        // a string.
        tap(item(reasons, 1, 0));
        click(reason, R.id.btn_submit);
        waitUntil("cancelled", () -> reason.isFinishing());
        assertEquals(4, waiting.get("new_order_status"));
        assertEquals("2", waiting.get("cancel_reason_id"));
    }

    /** An owner who reported for duty is owed transport both ways; until it is paid the order can't be cancelled. */
    @Test
    public void compensationOwedBlocksCancel() {
        Map<String, Object> waiting = order(company(), 2);
        // A fixed past open time puts the order beyond four hours, which selects the other notice
        // text.
        waiting.put("open_time", "2024-01-01 08:00:00");
        grab(waiting, "李师傅", true, 1);
        CancelOrderActivity notice = start(CancelOrderActivity.class, forOrder(waiting));
        waitUntil("notice", () -> text(notice, R.id.tv_remind).startsWith("此订单开启时间已超过4小时"));
        click(notice, R.id.ll_compensate_details);
        assertEquals(CompensateDetailsActivity.class.getName(), nextScreen(notice));
        CompensateDetailsActivity owed = start(CompensateDetailsActivity.class, forOrder(waiting));
        TextView money = item(owed.findViewById(R.id.rv_data), 0, R.id.tv_money);
        assertEquals("1000元", money.getText().toString());

        CancelOrderReasonActivity reason = start(CancelOrderReasonActivity.class, forOrder(waiting));
        RecyclerView reasons = reason.findViewById(R.id.rv_data);
        tap(item(reasons, 0, 0));
        click(reason, R.id.btn_submit);
        // The server refuses the cancel while compensation is unpaid, so order_status keeps its
        // starting value of 2.
        waitUntil("refusal", () -> "请先支付赔偿金后再取消订单".equals(toast()));
        assertEquals(2, waiting.get("order_status"));
    }

    /** Today's statement filed by the owner shows unsigned; signing it marks it signed on return. */
    @Test
    public void signTodaysStatement() {
        Map<String, Object> working = order(company(), 3);
        // The returned owner's id links the order_machines row to the statement built below.
        BackendServer.User li = grab(working, "李师傅", true, 2);
        Object machineId = row("order_machines", "uid", li.id).get("machine_id");
        LocalDate today = LocalDate.now();
        Map<String, Object> statement = new LinkedHashMap<>();
        statement.put("id", server.nextId());
        statement.put("uid", li.id);
        statement.put("order_id", working.get("id"));
        statement.put("machine_id", machineId);
        // Month and day are joined without zero padding, so for example day 5 ends in "-5" rather
        // than "-05".
        statement.put("work_time", today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth());
        statement.put("work_model", 2);
        // With work_model 2, 19 hours show as "2个台班 + 3小时", since 19 = 2 × 8 + 3, the same 8-hour
        // shift rule shown by shiftDayShowsWholeShifts.
        statement.put("work_number", "19");
        statement.put("work_price", "800");
        statement.put("ship_number", "3");
        statement.put("ship_price", "50");
        statement.put("total_price", "1750");
        server.table("signings").add(statement);

        // The clock screen is given these extras besides the order; shiftDayShowsWholeShifts
        // passes the same set.
        Intent intent = forOrder(working).putExtra("startTime", "2024-01-01").putExtra("oilModel", "1").putExtra("constructionName", "王总");
        ClockRecordActivity clock = start(ClockRecordActivity.class, intent);
        waitUntil("owner", () -> "李师傅".equals(text(clock, R.id.tv_name)));
        RecyclerView days = clock.findViewById(R.id.rv_data);
        // The list has one row per day of the month, and day 1 is row 0, so today's row is the day
        // of the month minus one.
        int index = today.getDayOfMonth() - 1;
        waitUntil("days", () -> days.getAdapter().getItemCount() == today.lengthOfMonth());
        View unsigned = item(days, index, R.id.tv_unsigned_bill);
        assertEquals(View.VISIBLE, unsigned.getVisibility());
        tap(unsigned);
        // The intent is taken from the clock screen so the statement sheet starts with whatever
        // extras the clock screen put on it.
        Intent next = shadowOf(clock).getNextStartedActivity();
        assertEquals(DayStatementActivity.class.getName(), next.getComponent().getClassName());

        DayStatementActivity sheet = start(DayStatementActivity.class, next);
        assertEquals("2个台班  +  3小时", text(sheet, R.id.tv_work_time));
        type(sheet, R.id.edt_remark, "核对无误");
        click(sheet, R.id.tv_confirm_sign);
        // Signing asks for confirmation first; the sheet finishes only after this dialog is
        // accepted.
        confirmDialog(sheet);
        waitUntil("signed", () -> sheet.isFinishing());
        // The sign call writes review_status and the typed remark into the same statement map that
        // was added to signings.
        assertEquals(1, statement.get("review_status"));
        assertEquals("核对无误", statement.get("remark"));
        // The sheet was started by the test, not by the clock screen, so RESULT_OK for that intent
        // is delivered to the clock screen by hand. Only after that does the signed mark appear.
        shadowOf(clock).receiveResult(next, android.app.Activity.RESULT_OK, null);
        waitUntil("signed mark", () -> item(days, index, R.id.iv_signed_bill).getVisibility() == View.VISIBLE);
    }

    /** A day of 23 hours by the shift shows 2 whole shifts and 7 hours, not 23 / 8 rounded up to 3 shifts. */
    @Test
    public void shiftDayShowsWholeShifts() {
        Map<String, Object> working = order(company(), 3);
        BackendServer.User li = grab(working, "李师傅", true, 2);
        LocalDate today = LocalDate.now();
        server.table("signings").add(BackendServer.row("id", server.nextId(), "uid", li.id, "order_id", working.get("id"),
                "machine_id", row("order_machines", "uid", li.id).get("machine_id"),
                "work_time", today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), "work_model", 2,
                "work_number", "23", "work_price", "800", "ship_number", "0", "ship_price", "0", "total_price", "2300"));
        ClockRecordActivity clock = start(ClockRecordActivity.class, forOrder(working).putExtra("startTime", "2024-01-01")
                .putExtra("oilModel", "1").putExtra("constructionName", "王总"));
        RecyclerView days = clock.findViewById(R.id.rv_data);
        waitUntil("days", () -> days.getAdapter().getItemCount() == today.lengthOfMonth());
        // 23 hours split into 8-hour shifts give 2 whole shifts plus 7 hours (23 = 2 × 8 + 7), not
        // 3 shifts.
        assertEquals("2个台班7小时，装车0车", text(row(days, today.getDayOfMonth() - 1), R.id.tv_black_content));
    }

    /** A settled order's details, its paper invoice, the contract and the owners who worked on it. */
    @Test
    public void finishedOrderDetails() {
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("id", server.nextId());
        invoice.put("kind", 1);
        invoice.put("type", 2);
        invoice.put("style", 2);
        invoice.put("address_id", 9);
        // Id 9 matches the invoice's address_id. Its name and mobile come back joined by two
        // spaces on the invoice screen.
        server.table("addresses").add(BackendServer.row("id", 9, "name", "张三", "mobile", "13800000009", "province_name", "湖北省",
                "city_name", "武汉市", "county_name", "江岸区", "street", "沿江大道1号"));
        invoice.put("title", "武汉某建设有限公司");
        invoice.put("taxes_number", "91420100MA4K");
        server.table("invoices").add(invoice);
        Map<String, Object> done = order(company(), 4);
        // Status 4 together with new_order_status 3 is the settled state, shown as 已结算.
        done.put("new_order_status", 3);
        done.put("invoice_id", invoice.get("id"));

        FinishedOrderDetailsActivity details = start(FinishedOrderDetailsActivity.class, forOrder(done));
        waitUntil("details", () -> "已结算".equals(text(details, R.id.tv_status)));
        assertEquals("此订单需开发票", text(details, R.id.tv_invoice_message));
        click(details, R.id.ll_more);
        assertEquals(ReceiveOrderOwnerActivity.class.getName(), nextScreen(details));
        click(details, R.id.ll_electronic_contract);
        assertEquals(PayProtocolActivity.class.getName(), nextScreen(details));
        click(details, R.id.ll_invoice_message);
        // The intent is kept so the invoice screen is started with the extras the details screen
        // chose.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(OpenInvoiceInformationActivity.class.getName(), next.getComponent().getClassName());

        OpenInvoiceInformationActivity info = start(OpenInvoiceInformationActivity.class, next);
        assertEquals("武汉某建设有限公司", text(info, R.id.tv_invoice_head));
        // The check uses contains because the field may hold more text around the tax number.
        assertTrue(text(info, R.id.tv_taxpayer_number).contains("91420100MA4K"));
        assertEquals("张三  13800000009", text(info, R.id.tv_person_name));
    }
}
