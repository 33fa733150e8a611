/*
 * Exercises the owner's daily statements for a working order. openCalendar seeds an order in
 * progress that began last month and opens the clock-in calendar from the in-progress tab. It
 * leaves the machine, the main screen and its order list in fields for the tests. The tests fill
 * in a day's statement and resubmit it after the server sends it back. They check that the owner's
 * amount reaches the employer's statement, and mark a day without work before asking for
 * completion, after which signing is refused.
 */
package com.io.excavating.owner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.R;
import com.io.excavating.ui.order.activity.ClockRecordActivity;
import com.io.excavating.ui.order.activity.DayStatementActivity;
import com.io.excavating.ui.vehicleowner.activity.SelectVehicleActivity;
import com.io.excavating.ui.vehicleowner.activity.VOClockRecordActivity;
import com.io.excavating.ui.vehicleowner.activity.VOConfirmCompletionReasonActivity;
import com.io.excavating.ui.vehicleowner.activity.VOEditDayStatementActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.ui.vehicleowner.fragment.VOInProgressOrderFragment;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The clock-in calendar, a day's statement, a day without work, 补签, applying for completion. */
public class StatementJobsTest extends OwnerTestBase {

    /**
     * Set by openCalendar and read by the tests after it returns, so each test calls openCalendar
     * first.
     */
    private Map<String, Object> machine;
    private VehicleOwnerMainActivity main;
    private RecyclerView working;

    /** The working order (no fuel, priced per the work_model) in 进行中, its calendar opened from 打卡; first day of this month on top. */
    private VOClockRecordActivity openCalendar(int workModel, String price) {
        Map<String, Object> order = order(3);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Starting the work a month back makes the calendar's first row the 1st of last month, as
        // the check below expects; %tF formats the date as year-month-day.
        order.put("work_start_time", String.format("%tF", lastMonth));
        order.put("work_model", workModel);
        order.put("oil_model", 2);
        order.put("rental_price", price);
        machine = machine(owner, 1);
        grab(order, machine, 1, 2);
        main = start(VehicleOwnerMainActivity.class);
        working = fragment(main, VOInProgressOrderFragment.class).getView().findViewById(R.id.rv_order);
        // The 打卡 button on the single in-progress row starts the calendar; the captured Intent is
        // then started as its own screen.
        row(working, 0).findViewById(R.id.tv_clock).performClick();
        VOClockRecordActivity calendar = start(VOClockRecordActivity.class, new Intent(shadowOf(main).getNextStartedActivity()));
        assertEquals("1号", text(row(calendar.findViewById(R.id.rv_data), 0), R.id.tv_day));
        return calendar;
    }

    @Test
    public void submitStatementThenResubmitWhenSentBack() {
        VOClockRecordActivity calendar = openCalendar(4, "30");
        RecyclerView days = calendar.findViewById(R.id.rv_data);
        assertEquals(View.VISIBLE, row(days, 0).findViewById(R.id.ll_edit).getVisibility());

        row(days, 0).findViewById(R.id.tv_edit).performClick();
        Intent editIntent = started(calendar);
        VOEditDayStatementActivity edit = start(VOEditDayStatementActivity.class, new Intent(editIntent));
        // Submitting without a construction number is refused with a toast before anything reaches
        // the server.
        tapTitleRight(edit);
        assertEquals("请输入施工数量", toast());
        type(edit, R.id.edt_construction_number, "12");
        tapTitleRight(edit);
        waitUntil("statement sent", edit::isFinishing);
        // The statement becomes one signings row: the typed 12 as work_number, the order's
        // rental_price 30 as work_price, and is_valid 1 for a worked day.
        Map<String, Object> signing = server.table("signings").get(0);
        assertEquals("12", signing.get("work_number"));
        assertEquals("30", signing.get("work_price"));
        assertEquals(1, signing.get("is_valid"));

        // Feeding RESULT_OK back makes the calendar reload its days, so the first row picks up the
        // statement as 12根.
        shadowOf(calendar).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitUntil("day shows the statement", () -> "12根".equals(text(row(days, 0), R.id.tv_black_content)));

        // review_status 2 on the server is the sent-back state. After another reload the day shows
        // its tip and the 补签 button, whose Intent carries the tag 补签.
        signing.put("review_status", 2);
        shadowOf(calendar).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitUntil("sent back", () -> row(days, 0).findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
        row(days, 0).findViewById(R.id.tv_patch_sign).performClick();
        Intent patchIntent = started(calendar);
        assertEquals("补签", patchIntent.getStringExtra("tag"));
        VOEditDayStatementActivity patch = start(VOEditDayStatementActivity.class, new Intent(patchIntent));
        type(patch, R.id.edt_construction_number, "15");
        tapTitleRight(patch);
        waitUntil("re-submitted", patch::isFinishing);
        // Resubmitting updates the same signings row, resets review_status to 0 and adds no second
        // row.
        assertEquals("15", signing.get("work_number"));
        assertEquals(0, signing.get("review_status"));
        assertEquals(1, server.table("signings").size());
    }

    /** By the shift, 2 shifts + 3 hours at 650 a shift: the employer's statement shows the amount the owner's form showed. */
    @Test
    public void shiftStatementAmountAsTheOwnerSawIt() {
        // Two shifts at 650 give 1300, and the remaining 243.75 is three hours at 81.25, which is
        // 650 / 8, for 1543.75 in all. The loading count and price are typed as 0 so they add
        // nothing.
        VOClockRecordActivity calendar = openCalendar(2, "650");
        row(calendar.findViewById(R.id.rv_data), 0).findViewById(R.id.tv_edit).performClick();
        VOEditDayStatementActivity edit = start(VOEditDayStatementActivity.class, new Intent(started(calendar)));
        click(edit, R.id.ll_work_time);
        pickWheels(1, 3);
        type(edit, R.id.edt_entruck_number, "0");
        type(edit, R.id.edt_entruck_price, "0");
        assertEquals("1543.75", text(edit, R.id.tv_total_price));
        tapTitleRight(edit);
        waitUntil("statement sent", edit::isFinishing);

        // The same order is then opened by the employer, signed in with role 1, on
        // ClockRecordActivity.
        signIn(employer, 1);
        ClockRecordActivity clock = start(ClockRecordActivity.class, new Intent().putExtra("orderId", "" + server.table("orders").get(0).get("id"))
                .putExtra("startTime", "2024-01-01").putExtra("oilModel", "2").putExtra("constructionName", "李经理"));
        waitUntil("owner", () -> "王师傅".equals(text(clock, R.id.tv_name)));
        // Tapping the day's unsigned bill opens the employer's day statement, which must show the
        // owner's amount both as construction price and as total.
        tap(row(clock.findViewById(R.id.rv_data), 0).findViewById(R.id.tv_unsigned_bill));
        DayStatementActivity sheet = start(DayStatementActivity.class, started(clock));
        assertEquals("1543.75", text(sheet, R.id.tv_construction_price));
        assertEquals("1543.75", text(sheet, R.id.tv_total_price));
    }

    @Test
    public void dayWithoutWorkThenCompletionStopsSigning() {
        VOClockRecordActivity calendar = openCalendar(4, "30");
        RecyclerView days = calendar.findViewById(R.id.rv_data);
        // Marking the day without work stores a signings row with is_valid 0 and shows the no-sign
        // block; editing that day afterwards is refused with 该日已签单.
        row(days, 0).findViewById(R.id.tv_no_sign_bill).performClick();
        waitUntil("no-work day shown", () -> row(days, 0).findViewById(R.id.ll_no_sign).getVisibility() == View.VISIBLE);
        assertEquals(0, server.table("signings").get(0).get("is_valid"));
        row(days, 0).findViewById(R.id.tv_edit).performClick();
        waitUntil("refused twice", () -> "该日已签单".equals(toast()));

        // 完工 asks for confirmation and opens machine selection. That screen refuses an empty
        // choice with a toast, and asks for another confirmation before the reason screen opens.
        row(working, 0).findViewById(R.id.tv_finish).performClick();
        click(layer(main), R.id.tv_confirm);
        SelectVehicleActivity select = start(SelectVehicleActivity.class, new Intent(shadowOf(main).getNextStartedActivity()));
        RecyclerView machines = select.findViewById(R.id.rv_data);
        View machineRow = row(machines, 0);
        tapTitleRight(select);
        assertEquals("请选择完工机械", toast());
        machineRow.findViewById(R.id.iv_select).performClick();
        tapTitleRight(select);
        click(layer(select), R.id.tv_confirm);
        VOConfirmCompletionReasonActivity reason = start(VOConfirmCompletionReasonActivity.class,
                new Intent(shadowOf(select).getNextStartedActivity()));
        RecyclerView reasons = reason.findViewById(R.id.rv_data);
        // Position 3 is the reason that needs text: submitting it empty is refused and leaves
        // is_status at 0.
        row(reasons, 3).performClick();
        click(reason, R.id.btn_submit);
        assertEquals("请输入其他原因内容", toast());
        assertEquals(0, server.table("order_machines").get(0).get("is_status"));
        type(reason, R.id.edt_input, "雇主另有安排");
        click(reason, R.id.btn_submit);
        waitUntil("completion asked", reason::isFinishing);
        // The request lands on the order_machines row with the machine's id as a string and
        // is_status 1. It also holds finish_reason_id 4 for the fourth reason and the typed text.
        Map<String, Object> finish = server.table("order_machines").get(0);
        assertEquals(String.valueOf(machine.get("id")), finish.get("machine_id"));
        assertEquals(1, finish.get("is_status"));
        assertEquals(4, finish.get("finish_reason_id"));
        assertEquals("雇主另有安排", finish.get("finish_content"));

        // Reopening the calendar with its original Intent, 补签 is now refused because the machine
        // has a pending completion request.
        VOClockRecordActivity again = start(VOClockRecordActivity.class, calendar.getIntent());
        row(again.findViewById(R.id.rv_data), 0).findViewById(R.id.tv_patch_sign).performClick();
        assertEquals("该机械您已提交确认完工申请，无法再进行签单操作", toast());
    }
}
