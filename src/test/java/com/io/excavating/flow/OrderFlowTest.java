/*
 * Runs one order through both roles on the same test server, switching the signed-in account
 * between the company and the owner. The company fills the homepage request, picks a seeded
 * project and a site, and submits, after which the test marks the order paid in the orders table.
 * grabFirst and chooseFirst each sign in, open their home and act on the first row of the relevant
 * list, so they rely on this order being the first listed. The owner then cancels from his
 * grabbing list and is grabbed and chosen again, and the company's calling list shows how many
 * places remain.
 */
package com.io.excavating.flow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ordering.HomepageOrderTest;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.company.activity.CompanyProjectManagementActivity;
import com.io.excavating.ui.company.activity.ConfirmOrderActivity;
import com.io.excavating.ui.order.activity.ConfirmVehicleActivity;
import com.io.excavating.ui.order.fragment.CallInOrderFragment;
import com.io.excavating.ui.vehicleowner.activity.ConfirmModelActivity;
import com.io.excavating.ui.vehicleowner.activity.VOCancelOrderActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.ui.vehicleowner.fragment.VOGrabbingOrderFragment;

import org.junit.Test;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** One order across the roles: the company submits it, an owner grabs it, the company chooses him; he cancels, and his place is free again. */
public class OrderFlowTest extends JobTestBase {

    @Test
    public void submittedOrderIsGrabbedAndTheOwnerChosen() {
        BackendServer.User boss = HomepageOrderTest.company();
        signIn(boss, 1);
        CompanyMainActivity home = start(CompanyMainActivity.class);
        // Waits for the category request, then idles, so the category data is on screen before the
        // request form is filled.
        waitUntil("categories", () -> server.calls.contains("/lease/shopping/getShopNumber"));
        idle();
        HomepageOrderTest.fillRequest(home);
        // The project row carries the company's verify_company_id, so it appears in this company's
        // project list, which the next click opens.
        server.table("projects").add(BackendServer.row("id", 5, "name", "光谷一期", "company_id", boss.verify_company_id));
        click(home, R.id.ll_project_name);
        // Answers the project picker by tapping the first row of its list.
        HomepageOrderTest.answer(home, CompanyProjectManagementActivity.class, projects -> tap(row(projects.findViewById(R.id.rv_data), 0)));
        click(home, R.id.ll_select_address);
        HomepageOrderTest.chooseSite(home);
        click(home, R.id.cb_explain_order);
        click(home, R.id.tv_immediate_appointment);
        ConfirmOrderActivity confirm = follow(home, ConfirmOrderActivity.class);
        click(confirm, R.id.btn_submit_order);
        // The pay sheet appearing shows the order was created; the order is the first row of the
        // orders table, with status 0.
        waitUntil("the pay sheet", () -> layer(confirm).findViewById(R.id.tv_confirm_pay) != null);
        Map<String, Object> order = server.table("orders").get(0);
        assertEquals(0, order.get("order_status"));
        // Online payments never succeed here: the deposit is paid by bank transfer, which the platform confirms.
        order.put("order_status", 1);

        // real_name is the name chooseFirst expects on the grabber row, and machine gives him the
        // machine that grabFirst selects.
        BackendServer.User owner = account("13900000009", "secret1", 3);
        owner.real_name = "王师傅";
        owner.review_status = 1;
        Map<String, Object> excavator = machine(owner);
        grabFirst(owner);
        chooseFirst(boss);
        // The chosen machine is recorded in order_machines with its id as a string, hence
        // String.valueOf.
        assertEquals(String.valueOf(excavator.get("id")), server.table("order_machines").get(0).get("machine_id"));

        signIn(owner, 2);
        VehicleOwnerMainActivity again = start(VehicleOwnerMainActivity.class);
        RecyclerView list = fragment(again, VOGrabbingOrderFragment.class).getView().findViewById(R.id.rv_data);
        // Once chosen, his first grabbing row shows the chosen-and-waiting label, and that row
        // holds the cancel control tapped next.
        waitUntil("the owner sees he is chosen", () -> "抢单成功，待雇主开启订单".equals(text(row(list, 0), R.id.tv_extra)));
        tap(row(list, 0).findViewById(R.id.tv_cancel_order_selected));
        VOCancelOrderActivity cancel = follow(again, VOCancelOrderActivity.class);
        click(cancel, R.id.btn_confirm);
        // The cancel screen finishing marks the cancellation as done.
        waitUntil("grab cancelled", cancel::isFinishing);
        // His machine left the order with his grab: chosen anew, he holds one of the two places.
        grabFirst(owner);
        // chooseFirst returns the company home, so the refreshed calling list is read from that
        // same activity.
        RecyclerView calling = fragment(chooseFirst(boss), CallInOrderFragment.class).getView().findViewById(R.id.rv_order);
        // After he is chosen again, the calling row shows one machine still needed.
        waitUntil("one place left", () -> "还需1台".equals(text(row(calling, 0), R.id.tv_need_number)));
    }

    /** The owner grabs the first order open for grabbing with his first machine. */
    private static void grabFirst(BackendServer.User owner) {
        // Signs in as the owner (identity 2) on every call, so the owner home is built for him;
        // then grabs the first order with his first machine and waits for the screen to finish.
        signIn(owner, 2);
        VehicleOwnerMainActivity ownerHome = start(VehicleOwnerMainActivity.class);
        RecyclerView grabbing = fragment(ownerHome, VOGrabbingOrderFragment.class).getView().findViewById(R.id.rv_data);
        tap(row(grabbing, 0).findViewById(R.id.tv_grab_order));
        ConfirmModelActivity grab = follow(ownerHome, ConfirmModelActivity.class);
        tap(row(grab.findViewById(R.id.rv_data), 0).findViewById(R.id.cb_select));
        tapText(grab, "确认");
        waitUntil("grabbed", grab::isFinishing);
    }

    /** The company chooses the first owner grabbing its calling order, with his first machine; returns its home. */
    private static CompanyMainActivity chooseFirst(BackendServer.User boss) {
        // Signs in as the company, opens the order tab and picks the first grabber of the first
        // calling order, checking his name before choosing his first machine.
        signIn(boss, 1);
        CompanyMainActivity orders = start(CompanyMainActivity.class);
        click(orders, R.id.rb_order);
        RecyclerView calling = fragment(orders, CallInOrderFragment.class).getView().findViewById(R.id.rv_order);
        // The grabbers are a list nested inside the calling order's row.
        View grabber = row(row(calling, 0).findViewById(R.id.rv_car_owner_info), 0);
        assertEquals("王师傅", text(grabber, R.id.tv_name));
        tap(grabber.findViewById(R.id.tv_choose));
        ConfirmVehicleActivity choose = follow(orders, ConfirmVehicleActivity.class);
        tap(row(choose.findViewById(R.id.rv_data), 0).findViewById(R.id.cb_select));
        tapText(choose, "确认");
        waitUntil("chosen", choose::isFinishing);
        return orders;
    }
}
