/*
 * Runs the owner's grab flow on the main screen's grabbing tab. The order row starts
 * ConfirmModelActivity, and the ticked machine is sent to the server as a grab row. The row then
 * shows the waiting state until the grab is cancelled through VOCancelOrderActivity. Each Intent
 * is captured from the main activity and started as its own screen. It is later handed back with
 * RESULT_OK so the tab reloads from the server.
 */
package com.io.excavating.owner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.R;
import com.io.excavating.ui.vehicleowner.activity.ConfirmModelActivity;
import com.io.excavating.ui.vehicleowner.activity.VOCancelOrderActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.ui.vehicleowner.fragment.VOGrabbingOrderFragment;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders open for grabbing, grabbing one with chosen machines, cancelling the grab. */
public class GrabOrderJobsTest extends OwnerTestBase {

    @Test
    public void grabWithMachinesThenCancel() {
        Map<String, Object> order = order(1);
        // Two machines exist, review status 1 (passed) and 3 (in review); only the passed one may
        // appear on the confirm screen, hence one item.
        Map<String, Object> passed = machine(owner, 1);
        machine(owner, 3);
        VehicleOwnerMainActivity main = start(VehicleOwnerMainActivity.class);
        RecyclerView orders = fragment(main, VOGrabbingOrderFragment.class).getView().findViewById(R.id.rv_data);
        View row = row(orders, 0);
        assertEquals("中建三局", text(row, R.id.tv_name));
        assertEquals("挖掘机(20吨)", text(row, R.id.tv_vehicle_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_grab_order).getVisibility());

        row.findViewById(R.id.tv_grab_order).performClick();
        Intent grabIntent = shadowOf(main).getNextStartedActivity();
        // A copy is started, so grabIntent stays as captured for the receiveResult call below.
        ConfirmModelActivity confirm = start(ConfirmModelActivity.class, new Intent(grabIntent));
        RecyclerView machines = confirm.findViewById(R.id.rv_data);
        View machineRow = row(machines, 0);
        assertEquals(1, machines.getAdapter().getItemCount());
        // Confirming with nothing ticked must toast and leave the grabs table empty.
        tapTitleRight(confirm);
        assertEquals("请选择施工机械", toast());
        assertTrue(server.table("grabs").isEmpty());

        machineRow.findViewById(R.id.cb_select).performClick();
        tapTitleRight(confirm);
        waitUntil("grab sent", confirm::isFinishing);
        Map<String, Object> grab = server.table("grabs").get(0);
        assertEquals(order.get("id"), grab.get("order_id"));
        // machine_ids holds only the passed machine's id, as a string.
        assertEquals(String.valueOf(passed.get("id")), grab.get("machine_ids"));
        assertEquals(owner.id, grab.get("uid"));

        shadowOf(main).receiveResult(grabIntent, Activity.RESULT_OK, null);
        waitUntil("row shows the grab", () -> row(orders, 0).findViewById(R.id.tv_extra).getVisibility() == View.VISIBLE);
        row = row(orders, 0);
        assertEquals("您已提交抢单申请，待对方确认", text(row, R.id.tv_extra));
        assertEquals(View.GONE, row.findViewById(R.id.tv_grab_order).getVisibility());

        // Cancelling from the waiting row sends type 1. Confirming deletes the grab row, and the
        // grab button comes back once the result is fed back.
        row.findViewById(R.id.tv_cancel_order_no_selected).performClick();
        Intent cancelIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", cancelIntent.getStringExtra("type"));
        VOCancelOrderActivity cancel = start(VOCancelOrderActivity.class, new Intent(cancelIntent));
        click(cancel, R.id.btn_confirm);
        waitUntil("grab cancelled", cancel::isFinishing);
        assertTrue(server.table("grabs").isEmpty());
        shadowOf(main).receiveResult(cancelIntent, Activity.RESULT_OK, null);
        waitUntil("grab button back", () -> row(orders, 0).findViewById(R.id.tv_grab_order).getVisibility() == View.VISIBLE);
    }
}
