package com.io.excavating.owner;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;

import org.junit.Before;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in vehicle owner, the employer's order and the owner's machines as the server keeps them. */
abstract class OwnerTestBase extends JobTestBase {

    protected BackendServer.User owner;

    @Before
    public void signInOwner() {
        owner = account("13900000002", "secret1", 3);
        owner.real_name = "王师傅";
        owner.review_status = 1;
        signIn(owner, 2);
    }

    /** An employer's order (status 1 calling, 2 opened, 3 working, 4 finished), as the ordering side keeps it. */
    protected static Map<String, Object> order(int status) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", server.nextId());
        order.put("uid", 77);
        order.put("type", 2);
        order.put("company_name", "中建三局");
        order.put("real_name", "李经理");
        order.put("cate_id", 1);
        order.put("cate_name", "小型挖掘机");
        order.put("type_name", "6吨");
        order.put("number", 2);
        order.put("project_id", 7);
        order.put("project_name", "光谷项目");
        order.put("detail_address", "武汉市洪山区光谷大道");
        order.put("latitude", "30.5");
        order.put("longitude", "114.4");
        order.put("total_price", "12000");
        order.put("earnest_money", "1200");
        order.put("rental_price", "30");
        order.put("order_time", "2024-04-20 10:00");
        order.put("work_start_time", "2024-05-01");
        order.put("work_end_time", "2024-06-30");
        order.put("work_model", 4);
        order.put("oil_model", 2);
        order.put("pay_model", 1);
        order.put("payment_model", 2);
        order.put("invoice_id", 0);
        order.put("status", status);
        server.table("orders").add(order);
        return order;
    }

    /** A machine of the user's in category 1, with the review status given (1 passed, 2 refused, 3 in review). */
    protected static Map<String, Object> machine(BackendServer.User user, int reviewStatus) {
        Map<String, Object> machine = new LinkedHashMap<>();
        machine.put("id", server.nextId());
        machine.put("uid", user.id);
        machine.put("system_number_plate", "JX" + machine.get("id"));
        machine.put("cate_id", 1);
        machine.put("cate_name", "小型挖掘机");
        machine.put("type_name", "6吨");
        machine.put("format_name", "");
        machine.put("name_remark", "一号机");
        machine.put("price", "1,2,3");
        for (String price : new String[]{"price_hour", "price_day", "price_month", "price_root", "price_square", "price_cube"}) {
            machine.put(price, 0);
        }
        machine.put("price_hour", 200);
        machine.put("use_year", 1);
        machine.put("work_status", 1);
        machine.put("is_locator", 2);
        machine.put("locator_status", 1);
        machine.put("review_status", reviewStatus);
        server.table("machines").add(machine);
        return machine;
    }

    /** The owner's grab of the order with the machine, chosen by the employer or not. */
    protected Map<String, Object> grab(Map<String, Object> order, Map<String, Object> machine, int chosen, int goToWork) {
        Map<String, Object> grab = new LinkedHashMap<>();
        grab.put("id", server.nextId());
        grab.put("order_id", order.get("id"));
        grab.put("uid", owner.id);
        grab.put("machine_ids", String.valueOf(machine.get("id")));
        grab.put("join_grab_number", 1);
        grab.put("real_name", owner.real_name);
        grab.put("avatar", "");
        grab.put("is_choose", chosen);
        grab.put("is_go_to_work", goToWork);
        server.table("grabs").add(grab);
        return grab;
    }

    /** The fragment of that class anywhere in the activity. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The list's row at the position, once the server's answer has filled it. */
    protected static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the title bar's right-hand text or image ("确认", "提交", the chat icon…). */
    protected static void tapTitleRight(Activity activity) {
        tapTitleRight(activity.getWindow().getDecorView());
    }

    protected static void tapTitleRight(View screen) {
        ViewGroup bar = screen.findViewById(R.id.ctb_title);
        for (int i = bar.getChildCount() - 1; i >= 2; i--) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE && bar.getChildAt(i).hasOnClickListeners()) {
                bar.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap on the right of the title");
    }

    /** The screen the activity starts next, once the server's answer has led there. */
    protected static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a view of the dialog layer shown last over the activity. */
    protected static void tapDialog(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).findViewById(id).performClick();
        idle();
    }
}
