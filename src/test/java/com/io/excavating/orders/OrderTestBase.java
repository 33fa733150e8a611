package com.io.excavating.orders;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;

import java.util.LinkedHashMap;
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

    /** An order of the employer in the given state, as ordering and payment leave it. */
    protected static Map<String, Object> order(BackendServer.User employer, int status) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", server.nextId());
        o.put("uid", employer.id);
        o.put("type", employer.verify_company_id.isEmpty() ? 1 : 2);
        o.put("company_id", employer.verify_company_id);
        o.put("cate_name", "挖掘机");
        o.put("type_name", "20吨");
        o.put("number", 1);
        o.put("work_model", 2);
        o.put("work_duration", "10");
        o.put("oil_model", 1);
        o.put("project_name", "江滩工程");
        o.put("detail_address", "武汉市江岸区");
        o.put("latitude", "30.59");
        o.put("longitude", "114.30");
        o.put("work_start_time", "2024-01-01");
        o.put("work_end_time", "2099-12-31");
        o.put("rental_price", "800");
        o.put("transport_price", "500");
        o.put("total_price", "9000");
        o.put("actual_price", "9000");
        o.put("earnest_money", "900");
        o.put("order_time", "2024-01-01 08:00:00");
        o.put("order_status", status);
        server.table("orders").add(o);
        return o;
    }

    /** An owner who grabbed the order with one machine (chosen: the employer took it; onDuty: is_go_to_work). */
    protected static BackendServer.User grab(Map<String, Object> order, String name, boolean chosen, int onDuty) {
        BackendServer.User owner = account("139" + server.nextId() + "000", "secret2", 3);
        owner.real_name = name;
        owner.avatar = "http://data.app.example/upload/" + owner.id + ".png";
        Map<String, Object> machine = new LinkedHashMap<>();
        machine.put("id", server.nextId());
        machine.put("uid", owner.id);
        machine.put("cate_name", "挖掘机");
        machine.put("type_name", "20吨");
        machine.put("name_remark", name + "的车");
        server.table("machines").add(machine);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("order_id", order.get("id"));
        g.put("uid", owner.id);
        g.put("machine_ids", "" + machine.get("id"));
        g.put("is_go_to_work", onDuty);
        server.table("grabs").add(g);
        if (chosen) {
            g.put("chosen", 1);
            g.put("work_machine_ids", "" + machine.get("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order_id", "" + order.get("id"));
            m.put("uid", "" + owner.id);
            m.put("machine_id", "" + machine.get("id"));
            m.put("is_status", 0);
            server.table("order_machines").add(m);
        }
        return owner;
    }

    protected static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : server.table(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        throw new AssertionError("no " + table + " row with " + key + "=" + value);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return (T) child;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view id of row position in the list, once the list has laid it out. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V item(RecyclerView list, int position, int id) {
        waitUntil("row " + position, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        return (V) (id == 0 ? view : view.findViewById(id));
    }

    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The first TextView under root that shows text (views without an id, like the title bar's right text). */
    protected static View byText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the confirm button of the dialog layer shown last over the screen. */
    protected static void confirmDialog(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        tap(content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tv_confirm));
    }
}
