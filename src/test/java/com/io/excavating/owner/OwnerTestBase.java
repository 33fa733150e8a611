package com.io.excavating.owner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;

import org.junit.Before;

import java.util.Map;

import backend.BackendServer;

/** A signed-in vehicle owner, a company's order and the owner's machines as the server keeps them. */
abstract class OwnerTestBase extends JobTestBase {

    protected BackendServer.User owner;
    protected BackendServer.User employer;

    @Before
    public void signInOwner() {
        employer = account("13800000077", "secret9", 2);
        employer.real_name = "李经理";
        employer.company_name = "中建三局";
        employer.verify_company_id = "7";
        owner = account("13900000002", "secret1", 3);
        owner.real_name = "王师傅";
        owner.review_status = 1;
        signIn(owner, 2);
    }

    /** The company's order for two machines, in the order_status given. */
    protected Map<String, Object> order(int status) {
        Map<String, Object> order = order(employer, status);
        order.put("number", 2);
        return order;
    }

    /** A machine of the user's, with the review status given (1 passed, 2 refused, 3 in review). */
    protected static Map<String, Object> machine(BackendServer.User user, int reviewStatus) {
        Map<String, Object> machine = machine(user);
        machine.put("review_status", reviewStatus);
        return machine;
    }

    /** The signed-in owner's grab of the order with the machine, taken by the employer (1) or not. */
    protected Map<String, Object> grab(Map<String, Object> order, Map<String, Object> machine, int chosen, int goToWork) {
        return grab(order, owner, machine, chosen == 1, goToWork);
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
}
