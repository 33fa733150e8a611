package com.io.excavating.home;

import com.io.excavating.R;
import com.io.excavating.utils.PrefsUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import android.support.v4.app.FragmentActivity;
import java.util.*;
import backend.BackendServer;

public class ScratchProbeTest extends HomeTestBase {
    private void probe(Class<? extends FragmentActivity> c, int identity, int child, int... tabs) throws Exception {
        server.reset();
        BackendServer.User user = member("13900000009", 2, identity);
        user.is_company_child = child > 0 ? 1 : 0; user.verify_company_id = "5";
        Map<String, Object> co = new HashMap<>(); co.put("company_id", 5); co.put("company_name", "远山"); co.put("role_id", child);
        user.company_list.add(co);
        signIn(user, identity);
        if (child > 0) PrefsUtils.putInt("childAccountIdentity", child);
        FragmentActivity a = start(c);
        for (int t : tabs) { click(a, t); System.out.println("TAB " + shown(a)); }
        for (int i = 0; i < 30; i++) { idle(); Thread.sleep(30); }
        System.out.println("PROBE " + c.getSimpleName() + " calls=" + new TreeSet<>(server.calls));
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) System.out.println("  TOAST " + org.robolectric.Shadows.shadowOf(t).isCancelled() + " " + ((android.widget.TextView) t.getView().findViewById(android.R.id.message)).getText());
    }
    @Test public void all() throws Exception {
        probe(com.io.excavating.ui.company.activity.CompanyMainActivity.class, 1, 0, R.id.rb_order, R.id.rb_pay, R.id.rb_find, R.id.rb_mine);
        probe(com.io.excavating.ui.personal.activity.PersonalMainActivity.class, 0, 0, R.id.rb_order, R.id.rb_pay, R.id.rb_find, R.id.rb_mine);
        probe(com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity.class, 2, 0, R.id.rb_vehicle, R.id.rb_recruit, R.id.rb_mine);
        probe(com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity.class, 3, 0, R.id.rb_message, R.id.rb_mine);
        probe(com.io.excavating.ui.incharge.activity.InChargeMainActivity.class, 1, 2, R.id.rb_order, R.id.rb_pay, R.id.rb_message, R.id.rb_mine);
        probe(com.io.excavating.ui.finance.activity.FinanceMainActivity.class, 1, 3, R.id.rb_paid, R.id.rb_mine);
        probe(com.io.excavating.ui.constructor.activity.ConstructorMainActivity.class, 1, 4, R.id.rb_message, R.id.rb_mine, R.id.rb_order);
    }
}
