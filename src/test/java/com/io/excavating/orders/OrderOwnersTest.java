/*
 * Drives the employer's order screens against the in-process BackendServer. Each test seeds an
 * order and owners' grabs through OrderTestBase, then starts one screen with the order id as an
 * extra. It taps list rows and buttons and checks the server rows the screen changed, the toast it
 * showed or the activity it started. Lists load asynchronously, so tests use waitUntil before
 * reading rows. Where one screen hands off to another, the captured Intent is started next, so one
 * flow spans several screens.
 */
package com.io.excavating.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.ui.order.activity.ConfirmCompletionActivity;
import com.io.excavating.ui.order.activity.ConfirmCompletionReasonActivity;
import com.io.excavating.ui.order.activity.ConfirmVehicleActivity;
import com.io.excavating.ui.order.activity.MoreGrabSheetOwnerActivity;
import com.io.excavating.ui.order.activity.PublishCommentsActivity;
import com.io.excavating.ui.order.activity.ReceiveOrderOwnerActivity;
import com.io.excavating.ui.order.activity.SelectedVehicleOwnerActivity;
import com.io.excavating.ui.order.activity.VehicleInformationActivity;

import org.junit.Test;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing owners and opening the order, completion, owners and rating. */
public class OrderOwnersTest extends OrderTestBase {

    /** All owners still grabbing are listed; "选择" opens the machine choice for that owner. */
    @Test
    public void grabbingOwnersListed() {
        // Three owners grab and the first is already chosen (taken true), so only the two still
        // grabbing are expected in the list, 李师傅 first.
        Map<String, Object> calling = order(company(), 1);
        calling.put("number", 2);
        grab(calling, "已选师傅", true, 0);
        BackendServer.User li = grab(calling, "李师傅", false, 0);
        grab(calling, "赵师傅", false, 0);
        MoreGrabSheetOwnerActivity more = start(MoreGrabSheetOwnerActivity.class, forOrder(calling));
        RecyclerView rv = more.findViewById(R.id.rv_owner);
        waitUntil("owners", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("李师傅", ((TextView) item(rv, 0, R.id.tv_name)).getText().toString());
        tap(item(rv, 0, R.id.tv_choose));
        // Tapping 选择 on 李师傅's row must start ConfirmVehicleActivity with his uid as a string and
        // exactly the machine_ids string stored on his grab row; the next test builds these same
        // extras by hand.
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(ConfirmVehicleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + li.id, next.getStringExtra("ownerUid"));
        assertEquals(row("grabs", "uid", li.id).get("machine_ids"), next.getStringExtra("machineIds"));
    }

    /** Ticking the owner's machine and confirming makes him a chosen owner; nothing ticked is refused. */
    @Test
    public void chooseOwnersMachine() {
        Map<String, Object> calling = order(company(), 1);
        BackendServer.User li = grab(calling, "李师傅", false, 0);
        Map<String, Object> g = row("grabs", "uid", li.id);
        // Builds the extras the owners list sends, so the screen opens as if reached from there.
        Intent intent = forOrder(calling).putExtra("ownerUid", "" + li.id).putExtra("machineIds", (String) g.get("machine_ids"));
        ConfirmVehicleActivity choose = start(ConfirmVehicleActivity.class, intent);
        View confirm = withText(choose.findViewById(R.id.ctb_title), "确认");
        tap(confirm);
        // Confirming before any machine is ticked must stop at the refusal toast; the tick below
        // is what lets the second confirm go through.
        waitUntil("refusal", () -> "请选择机械".equals(toast()));
        RecyclerView rv = choose.findViewById(R.id.rv_data);
        tap(item(rv, 0, R.id.cb_select));
        tap(confirm);
        // Success shows as the screen finishing with RESULT_OK and the grab row marked chosen,
        // is_choose 1.
        waitUntil("chosen", () -> choose.isFinishing());
        assertEquals(1, g.get("is_choose"));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
    }

    /** A chosen owner is removed by the swipe menu; the order opens (→ 待开始) only with all machines chosen. */
    @Test
    public void removeOwnerThenOpenOrder() {
        Map<String, Object> calling = order(company(), 1);
        // The order needs two machines and both owners start chosen, so removing one leaves it one
        // machine short.
        calling.put("number", 2);
        grab(calling, "李师傅", true, 0);
        BackendServer.User zhao = grab(calling, "赵师傅", true, 0);
        SelectedVehicleOwnerActivity chosen = start(SelectedVehicleOwnerActivity.class, forOrder(calling).putExtra("needNumber", 0));
        RecyclerView rv = chosen.findViewById(R.id.srv_data);
        waitUntil("owners", () -> rv.getAdapter().getItemCount() == 2);
        ((com.yanzhenjie.recyclerview.SwipeRecyclerView) rv).smoothOpenRightMenu(1);
        // Lets the pending menu-opening work run before the menu views are searched.
        idle();
        // Position 1 is 赵师傅's row; id 0 makes item return the whole row view, and the first button
        // of its swipe menu removes him.
        tap(swipeMenuItem(item(rv, 1, 0)));
        waitUntil("removed", () -> row("grabs", "uid", zhao.id).get("is_choose").equals(0));
        // With only one of two machines now chosen, the start button must leave order_status at 1.
        click(chosen, R.id.btn_start_order);
        assertEquals(1, calling.get("order_status"));

        // A fresh screen re-reads the chosen owners. Its first start is refused with one machine
        // missing. Only after 孙师傅 is seeded as chosen does the same button finish the screen and
        // move order_status to 2.
        SelectedVehicleOwnerActivity again = start(SelectedVehicleOwnerActivity.class, forOrder(calling).putExtra("needNumber", 0));
        click(again, R.id.btn_start_order);
        waitUntil("refused", () -> "还需选择1台机械".equals(toast()));
        grab(calling, "孙师傅", true, 0);
        click(again, R.id.btn_start_order);
        waitUntil("opened", () -> again.isFinishing());
        assertEquals(2, calling.get("order_status"));
    }

    /**
     * Depth-first search for the first view whose class is named SwipeMenuView and has children,
     * returning its first child; gives null when none exists, and a leaf view skips the loop
     * because the instanceof check sits in its condition.
     */
    private static View swipeMenuItem(View view) {
        if (view.getClass().getSimpleName().equals("SwipeMenuView") && ((ViewGroup) view).getChildCount() > 0) {
            return ((ViewGroup) view).getChildAt(0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = swipeMenuItem(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The owner's completion request is agreed in the list, another's (who never set an avatar) refused on his vehicle page. */
    @Test
    public void reviewOwnersCompletion() {
        // Order status 3 with both owners on duty (is_go_to_work 2); is_status 1 on their
        // order_machines rows is the completion request the employer reviews.
        Map<String, Object> working = order(company(), 3);
        BackendServer.User li = grab(working, "李师傅", true, 2);
        BackendServer.User zhao = grab(working, "赵师傅", true, 2);
        row("order_machines", "uid", li.id).put("is_status", 1);
        row("order_machines", "uid", zhao.id).put("is_status", 1);

        ConfirmCompletionActivity list = start(ConfirmCompletionActivity.class, forOrder(working));
        // The machines sit in a nested list inside the first row of the outer list, so the agree
        // button is looked up two levels down.
        RecyclerView machines = item(list.findViewById(R.id.rv_data), 0, R.id.rv_confirm_completion_child);
        tap(item(machines, 0, R.id.tv_agree));
        waitUntil("agreed", () -> row("order_machines", "uid", li.id).get("is_status").equals(2));

        zhao.avatar = "";
        VehicleInformationActivity vehicle = start(VehicleInformationActivity.class, forOrder(working).putExtra("ownerUid", "" + zhao.id));
        // Refusing on the vehicle page puts 赵师傅's machine back to is_status 0, after which that
        // row's status text must read 施工中.
        tap(item(vehicle.findViewById(R.id.rv_data), 0, R.id.tv_refuse));
        waitUntil("refused", () -> row("order_machines", "uid", zhao.id).get("is_status").equals(0));
        waitUntil("shown", () -> "施工中".equals(((TextView) item(vehicle.findViewById(R.id.rv_data), 0, R.id.tv_content)).getText().toString()));
    }

    /** The employer declares a machine finished with a reason; "other" needs text first. */
    @Test
    public void declareCompletionWithReason() {
        Map<String, Object> working = order(company(), 3);
        BackendServer.User li = grab(working, "李师傅", true, 2);
        Map<String, Object> machine = row("order_machines", "uid", li.id);
        ConfirmCompletionActivity list = start(ConfirmCompletionActivity.class, forOrder(working));
        // With no machine ticked the completion button only toasts. Tapping the first machine row
        // (id 0 is the row itself) selects it, and the next tap passes that machine's machine_id
        // as selectedId.
        click(list, R.id.tv_confirm_completion);
        assertEquals("请选择确认完工机械", toast());
        RecyclerView machines = item(list.findViewById(R.id.rv_data), 0, R.id.rv_confirm_completion_child);
        tap(item(machines, 0, 0));
        click(list, R.id.tv_confirm_completion);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(machine.get("machine_id"), next.getStringExtra("selectedId"));

        ConfirmCompletionReasonActivity reason = start(ConfirmCompletionReasonActivity.class, next);
        RecyclerView reasons = reason.findViewById(R.id.rv_data);
        // Four reasons are expected. The fourth, at position 3, needs typed text, so submitting it
        // empty is refused, while the first reason goes through without text.
        waitUntil("reasons", () -> reasons.getAdapter().getItemCount() == 4);
        tap(item(reasons, 3, 0));
        click(reason, R.id.btn_submit);
        assertEquals("请输入其他原因内容", toast());
        tap(item(reasons, 0, 0));
        click(reason, R.id.btn_submit);
        waitUntil("declared", () -> reason.isFinishing());
        // The declared machine ends at is_status 2, and its finish_time is stored with a midnight
        // time part.
        assertEquals(2, machine.get("is_status"));
        assertTrue(machine.get("finish_time").toString().endsWith("00:00:00"));
    }

    /** The owners of a settled order are listed, one is rated, and the list shows him rated. */
    @Test
    public void rateOwnerOfSettledOrder() {
        // order_status 4 with new_order_status 3 is the settled state in which the owners list
        // offers 评价他.
        Map<String, Object> done = order(company(), 4);
        done.put("new_order_status", 3);
        BackendServer.User li = grab(done, "李师傅", true, 2);
        ReceiveOrderOwnerActivity owners = start(ReceiveOrderOwnerActivity.class, forOrder(done));
        RecyclerView rv = owners.findViewById(R.id.rv_data);
        tap(item(rv, 0, R.id.tv_evaluate_him));
        Intent next = shadowOf(owners).getNextStartedActivity();
        assertEquals(PublishCommentsActivity.class.getName(), next.getComponent().getClassName());

        PublishCommentsActivity rate = start(PublishCommentsActivity.class, next);
        ((RatingBar) rate.findViewById(R.id.rb_rating)).setRating(4);
        // The click ticks the anonymous box, which the comment row must record as is_anonymous 1.
        click(rate, R.id.cb_anonymous);
        type(rate, R.id.edt_input, "准时到场");
        tap(withText(rate.findViewById(R.id.ctb_title), "发表"));
        waitUntil("published", () -> rate.isFinishing());
        Map<String, Object> comment = row("comments", "to_uid", li.id);
        // The rating bar's float value 4 is stored as the string 4.0.
        assertEquals("4.0", comment.get("star"));
        assertEquals(1, comment.get("is_anonymous"));

        // A freshly opened owners list must show 李师傅 as already rated.
        ReceiveOrderOwnerActivity again = start(ReceiveOrderOwnerActivity.class, forOrder(done));
        View rated = item(again.findViewById(R.id.rv_data), 0, R.id.tv_evaluated);
        assertEquals(View.VISIBLE, rated.getVisibility());
    }
}
