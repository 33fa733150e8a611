/*
 * Covers what the signed-in owner does with orders after the grab. This means reporting on duty
 * from the to-begin tab, and viewing fellow owners and the details screen with its chat action. It
 * also covers an order that vanished, the finished tab, my orders and deletion. Each step clicks a
 * view in a main-screen fragment, captures the Intent the main activity started and starts that
 * screen itself. Assertions read the seeded server maps, the toast or the server's logged calls.
 */
package com.io.excavating.owner;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.ui.vehicleowner.activity.MyOrderActivity;
import com.io.excavating.ui.vehicleowner.activity.VOFinishedOrderDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.VOOrderDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.VOReceiveOrderOwnerActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.ui.vehicleowner.fragment.VOFinishedOrderFragment;
import com.io.excavating.ui.vehicleowner.fragment.VOGrabbingOrderFragment;
import com.io.excavating.ui.vehicleowner.fragment.VOToBeginToOrderFragment;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order details and chat, reporting on duty, fellow owners, finished orders, my orders, deleting one. */
public class OrderWorkJobsTest extends OwnerTestBase {

    @Test
    public void onDutyDetailsAndFellowOwners() {
        Map<String, Object> order = order(2);
        // The grab is chosen but not yet on duty (goToWork 0), which places the order on the
        // to-begin tab with its 上岗 button.
        Map<String, Object> grab = grab(order, machine(owner, 1), 1, 0);
        VehicleOwnerMainActivity main = start(VehicleOwnerMainActivity.class);
        RecyclerView orders = fragment(main, VOToBeginToOrderFragment.class).getView().findViewById(R.id.rv_order);
        View row = row(orders, 0);
        // 2台 comes from the number 2 that order(int) puts on the order.
        assertEquals("2台", text(row, R.id.tv_vehicle_number));

        row.findViewById(R.id.tv_on_duty).performClick();
        click(layer(main), R.id.tv_confirm);
        // Confirming the dialog must set is_go_to_work to 1 on the grab row and switch the row to
        // the waiting text.
        waitUntil("on duty kept", () -> Integer.valueOf(1).equals(grab.get("is_go_to_work")));
        waitUntil("row waits for the employer", () -> "您已提交上岗申请，待对方确认".equals(text(row(orders, 0), R.id.tv_extra)));

        row(orders, 0).findViewById(R.id.ll_more).performClick();
        Intent owners = shadowOf(main).getNextStartedActivity();
        VOReceiveOrderOwnerActivity fellows = start(VOReceiveOrderOwnerActivity.class, new Intent(owners));
        // The only owner on this order is the signed-in 王师傅, so he is listed first among fellow
        // owners.
        assertEquals("王师傅", text(row(fellows.findViewById(R.id.rv_data), 0), R.id.tv_name));

        row(orders, 0).performClick();
        Intent detailsIntent = shadowOf(main).getNextStartedActivity();
        VOOrderDetailsActivity details = start(VOOrderDetailsActivity.class, new Intent(detailsIntent));
        waitUntil("details shown", () -> "中建三局".equals(text(details.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("2台", ((TextView) details.findViewById(R.id.tv_vehicle_number)).getText().toString());
        // The details screen's title action starts chat; its URI carries the employer's id
        // followed by _2 as targetId.
        tapTitleRight(details);
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(employer.id + "_2", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void chatWithoutOrderDetails() {
        Map<String, Object> order = order(1);
        VehicleOwnerMainActivity main = start(VehicleOwnerMainActivity.class);
        row(fragment(main, VOGrabbingOrderFragment.class).getView().findViewById(R.id.rv_data), 0).performClick();
        Intent detailsIntent = shadowOf(main).getNextStartedActivity();
        // The order is deleted after its row is tapped but before the details load, so details
        // must toast 订单不存在 and the chat action must then start nothing.
        server.table("orders").remove(order);
        VOOrderDetailsActivity details = start(VOOrderDetailsActivity.class, new Intent(detailsIntent));
        assertEquals("订单不存在", toast());
        tapTitleRight(details);
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void finishedOrdersAndMyOrders() {
        Map<String, Object> finished = order(4);
        // Only the status-4 order with a chosen, finished-duty grab belongs on the finished tab;
        // the unchosen grab of a new order must not add a row.
        grab(finished, machine(owner, 1), 1, 2);
        grab(order(1), machine(owner, 1), 0, 0);
        VehicleOwnerMainActivity main = start(VehicleOwnerMainActivity.class);
        RecyclerView orders = fragment(main, VOFinishedOrderFragment.class).getView().findViewById(R.id.rv_order);
        View row = row(orders, 0);
        assertEquals(1, orders.getAdapter().getItemCount());
        row.performClick();
        Intent detailsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(String.valueOf(finished.get("id")), detailsIntent.getStringExtra("orderId"));
        VOFinishedOrderDetailsActivity details = start(VOFinishedOrderDetailsActivity.class, new Intent(detailsIntent));
        waitUntil("status shown", () -> "待付款".equals(text(details.getWindow().getDecorView(), R.id.tv_status)));
        assertEquals("中建三局", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());

        // My orders must show a single row, and the client must have called getMyOrder on the
        // server.
        MyOrderActivity mine = start(MyOrderActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_data);
        assertEquals("挖掘机(20吨)", text(row(list, 0), R.id.tv_vehicle_name));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(server.calls.contains("/lease/OwnerOrder/getMyOrder"));

        // Deletion is exercised only after new_order_status is set to 3. After the dialog is
        // confirmed, both the finished tab and a fresh my-orders screen must show their empty
        // view.
        finished.put("new_order_status", 3);
        VehicleOwnerMainActivity settled = start(VehicleOwnerMainActivity.class);
        View tab = fragment(settled, VOFinishedOrderFragment.class).getView();
        row((RecyclerView) tab.findViewById(R.id.rv_order), 0).findViewById(R.id.tv_delete_order).performClick();
        click(layer(settled), R.id.tv_confirm);
        waitUntil("deleted", () -> tab.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
        MyOrderActivity gone = start(MyOrderActivity.class);
        waitUntil("gone from my orders", () -> gone.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
    }
}
