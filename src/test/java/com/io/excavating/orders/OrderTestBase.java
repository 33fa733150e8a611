package com.io.excavating.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;

/** What the order tests share: rows seeded as the other roles' screens leave them, rows and dialogs tapped. */
abstract class OrderTestBase extends JobTestBase {

    /** A company employer (userIdentity 1, company 7), signed in. */
    protected BackendServer.User company() {
        BackendServer.User user = account("13800000001", "secret1", 1);
        user.real_name = "王总";
        user.verify_company_id = "7";
        signIn(user, 1);
        return user;
    }

    /** An owner who grabbed the order with a machine of his (taken: the employer chose it; onDuty: is_go_to_work). */
    protected static BackendServer.User grab(Map<String, Object> order, String name, boolean taken, int onDuty) {
        BackendServer.User owner = account("139" + server.nextId() + "000", "secret2", 3);
        owner.real_name = name;
        owner.avatar = "http://data.app.example/upload/" + owner.id + ".png";
        Map<String, Object> machine = machine(owner);
        machine.put("name_remark", name + "的车");
        grab(order, owner, machine, taken, onDuty);
        return owner;
    }

    protected static Map<String, Object> row(String table, String key, Object value) {
        Map<String, Object> r = server.find(table, key, value);
        assertNotNull("no " + table + " row with " + key + "=" + value, r);
        return r;
    }

    /** The view id of row position in the list, once the list has laid it out. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V item(RecyclerView list, int position, int id) {
        View view = row(list, position);
        return (V) (id == 0 ? view : view.findViewById(id));
    }

    protected static Intent forOrder(Map<String, Object> order) {
        return new Intent().putExtra("orderId", "" + order.get("id"));
    }

    /** Taps the confirm button of the dialog layer shown last over the screen. */
    protected static void confirmDialog(Activity activity) {
        click(layer(activity), R.id.tv_confirm);
    }
}
