/*
 * Tests the machine-finding tab and the quick order from a machine's details. machine(owner, cate,
 * city, years) seeds a machine through JobTestBase's machine(owner) and overrides its category,
 * type, age and daily price, and owner() seeds the owning account. The browse test filters the
 * first category's list by city and by age bracket and searches by the owner's phone. The city
 * test repeats a city change on both the company and personal homes. The quick-order test checks
 * the certification gate, the shift rule, the price input and the total before submitting.
 */
package com.io.excavating.ordering;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.company.activity.ConfirmOrderActivity;
import com.io.excavating.ui.company.activity.FindDetailsActivity;
import com.io.excavating.ui.company.activity.FindSearchActivity;
import com.io.excavating.ui.company.activity.QuickPlaceOrderActivity;
import com.io.excavating.ui.company.fragment.CompanyFindFragment;
import com.io.excavating.ui.company.fragment.FindChildFragment;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import backend.BackendServer;

import static com.io.excavating.ordering.HomepageOrderTest.chooseSite;
import static com.io.excavating.ordering.HomepageOrderTest.pickDate;
import static com.io.excavating.ordering.HomepageOrderTest.pickToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Machines owners offer, found by category, city, years or owner phone; details; quick order. */
@Config(qualifiers = "h1600dp")
public class FindTest extends JobTestBase {

    /** An approved machine of the owner's in the category, city and age bracket, let at 800 a day. */
    private static Map<String, Object> machine(BackendServer.User owner, int cate, int city, int years) {
        Map<String, Object> m = machine(owner);
        m.put("cate_id", cate);
        m.put("cate_name", cate == 1 ? "挖掘机" : "装载机");
        // Type id follows the category: category 1 gives 120, category 2 gives 220.
        m.put("type_id", cate * 100 + 20);
        // The list shows a bracket label rather than this number: use_year 1 shows as "0-3年" and 2
        // as "3-6年".
        m.put("use_year", years);
        m.put("price_day", 800);
        // Any city id other than 420100 is stored as given but always gets the same city and
        // county names and county id; 420100 keeps what machine(owner) set.
        if (city != 420100) {
            m.put("city", city);
            m.put("city_name", "宜昌市");
            m.put("county", 420502);
            m.put("county_name", "西陵区");
        }
        return m;
    }

    private static BackendServer.User owner() {
        BackendServer.User owner = account("13700000003", "pw123456", 3);
        owner.real_name = "李四";
        return owner;
    }

    private static RecyclerView rowsOf(Fragment fragment) {
        // Reads the fragment's own view, so the fragment must already be created; getView is null
        // before that.
        return fragment.getView().findViewById(R.id.rv_data);
    }

    /** The first category's machines in 武汉, then 宜昌, then 3-6 years only; by owner phone. */
    @Test
    public void browseByCategoryCityYearsAndSearchByPhone() {
        BackendServer.User owner = owner();
        // Four machines: in 420100 one of category 1 and one of category 2; in 420500 two of
        // category 1, aged 2 and 1.
        machine(owner, 1, 420100, 1);
        Map<String, Object> yichangOld = machine(owner, 1, 420500, 2);
        machine(owner, 1, 420500, 1);
        machine(owner, 2, 420100, 1);
        BackendServer.User user = HomepageOrderTest.company();
        signIn(user, 1);
        CompanyMainActivity main = start(CompanyMainActivity.class);
        click(main, R.id.rb_find);
        waitUntil("find tabs", () -> server.calls.contains("/lease/Discover/getMachineList"));
        // The find fragment is picked from the home's fragments, and the first FindChildFragment
        // of its child manager is the first category's list.
        CompanyFindFragment find = (CompanyFindFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompanyFindFragment).findFirst().get();
        Fragment first = find.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindChildFragment).findFirst().get();
        // Only the category 1 machine in 420100 matches the first list at the start.
        waitUntil("武汉 machines", () -> rowsOf(first).getChildCount() == 1);
        assertEquals("0-3年", ((TextView) rowsOf(first).getChildAt(0).findViewById(R.id.tv_user_year)).getText().toString());

        click(main, R.id.ll_location);
        ListView cities = layer(main).findViewById(R.id.rv_area_two);
        // Item 1 of the city list is the second city; its two category 1 machines replace the
        // list.
        shadowOf(cities).performItemClick(1);
        waitUntil("宜昌 machines", () -> rowsOf(first).getChildCount() == 2);
        assertEquals("宜昌市", text(main, R.id.tv_location));

        click(main, R.id.ll_require);
        GridView years = layer(main).findViewById(R.id.gv_tag);
        // Grid cell 1 is the second age bracket; the filter applies only after the layer's
        // confirm.
        years.getChildAt(1).findViewById(R.id.tv_name).performClick();
        layer(main).findViewById(R.id.tv_confirm).performClick();
        waitUntil("3-6 years only", () -> rowsOf(first).getChildCount() == 1);
        assertEquals("3-6年", ((TextView) rowsOf(first).getChildAt(0).findViewById(R.id.tv_user_year)).getText().toString());
        rowsOf(first).getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        // The details screen gets the machine's id as a string extra, here the age-2 machine in
        // 420500.
        assertEquals(String.valueOf(yichangOld.get("id")), details.getStringExtra("machineId"));

        click(main, R.id.iv_search);
        FindSearchActivity search = start(FindSearchActivity.class, shadowOf(main).getNextStartedActivity());
        // One digit short of a full phone number, so the IME search action is refused with a toast
        // and sends nothing.
        type(search, R.id.edt_search, "1370000000");
        ((TextView) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入完整的有效手机号码", toast());
        type(search, R.id.edt_search, "13700000003");
        ((TextView) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_data);
        // A phone search returns all four of the owner's machines, whatever their city or
        // category.
        waitUntil("owner's machines", () -> found.getChildCount() == 4);
    }

    /** On either home's find tab, a city picked from the full city list shows that city's machines. */
    @Test
    public void cityFromTheCityList() {
        BackendServer.User owner = owner();
        machine(owner, 1, 420100, 1);
        machine(owner, 1, 420500, 1);
        machine(owner, 1, 420500, 2);
        signIn(HomepageOrderTest.company(), 1);
        FragmentActivity company = start(CompanyMainActivity.class);
        // The company home is created under the first sign-in before the second one is made.
        signIn(account("13900000002", "pw123456", 1), 0);
        FragmentActivity personal = start(PersonalMainActivity.class);
        for (FragmentActivity main : new FragmentActivity[]{company, personal}) {
            click(main, R.id.rb_find);
            // Each home nests its FindChildFragment inside an added fragment's child manager; the
            // supplier searches again on every poll because the tabs appear only after the find
            // tab loads.
            Supplier<Optional<Fragment>> firstList = () -> main.getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::isAdded).flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .filter(f -> f instanceof FindChildFragment).findFirst();
            waitUntil("find tabs", () -> firstList.get().isPresent());
            Fragment first = firstList.get().get();
            waitUntil("武汉 machines", () -> rowsOf(first).getChildCount() == 1);
            click(main, R.id.ll_location);
            // The change-city link starts the city list for a result; the test answers with a city
            // name and the id 420500 as that list would.
            layer(main).findViewById(R.id.ll_change_city).performClick();
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("selectCity", "宜昌").putExtra("selectCityId", "420500"));
            waitUntil("宜昌 machines", () -> rowsOf(first).getChildCount() == 2);
            // The location label shows the returned name as given.
            assertEquals("宜昌", text(main, R.id.tv_location));
        }
    }

    /** Personal: the machine's details, then ordering it: addOrder, confirm, Discover/submitOrder; dates picked by the hour set the shifts. */
    @Test
    public void detailsThenQuickOrder() {
        BackendServer.User owner = owner();
        Map<String, Object> excavator = machine(owner, 1, 420100, 1);
        BackendServer.User user = account("13900000002", "pw123456", 1);
        signIn(user, 0);
        Intent open = new Intent().putExtra("machineId", String.valueOf(excavator.get("id"))).putExtra("priceIds", "1,2,3");
        FindDetailsActivity details = start(FindDetailsActivity.class, open);
        waitUntil("details", () -> details.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals("李四", text(details, R.id.tv_name));
        // The day price shows the seeded 800.
        assertEquals("800", text(details, R.id.tv_day_price));
        click(details, R.id.ll_place_order);
        assertEquals("请实名认证通过后重试", toast());
        // An uncertified user gets the toast and no screen is started.
        assertNull(shadowOf(details).getNextStartedActivity());

        // The changed review status takes effect through a new sign-in and a fresh details screen
        // on the same intent.
        user.review_status = 1;
        signIn(user, 0);
        FindDetailsActivity certified = start(FindDetailsActivity.class, open);
        waitUntil("details", () -> certified.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        click(certified, R.id.ll_place_order);
        Intent quickOrder = shadowOf(certified).getNextStartedActivity();
        QuickPlaceOrderActivity hourly = start(QuickPlaceOrderActivity.class, quickOrder);
        // Dates are picked in hourly mode, the end one wheel step after the start; switching to
        // day mode then derives the shifts from that range, and reducing them is refused with a
        // toast.
        click(hourly, R.id.tv_hour);
        pickToday(hourly, R.id.tv_start_time);
        pickDate(hourly, R.id.tv_end_time, 1);
        click(hourly, R.id.tv_day);
        click(hourly, R.id.iv_reduce_construction_period);
        assertEquals("单日施工工期不能低于1个台班", toast());
        // A fresh quick-order screen on the same intent starts from default state for the real
        // order.
        QuickPlaceOrderActivity quick = start(QuickPlaceOrderActivity.class, quickOrder);
        pickToday(quick, R.id.tv_start_time);
        pickToday(quick, R.id.tv_end_time);
        click(quick, R.id.tv_day);
        // Day mode prefills the rental price with the machine's day price.
        assertEquals("800", text(quick, R.id.edt_rental_price));
        // A lone "." is not a number yet, so the price details screen does not open.
        type(quick, R.id.edt_transportation_cost, ".");
        click(quick, R.id.tv_price_details);
        assertNull(shadowOf(quick).getNextStartedActivity());
        type(quick, R.id.edt_transportation_cost, "50");
        click(quick, R.id.ll_select_address);
        chooseSite(quick);
        click(quick, R.id.btn_immediate_appointment);
        // Without the agreement ticked, booking is refused; the pattern only fixes the start and
        // end of the message.
        assertTrue(toast().matches("请阅读并同意《.+下单说明》"));
        click(quick, R.id.cb_explain_order);
        click(quick, R.id.btn_immediate_appointment);
        // peekNextStartedActivity checks without taking, so the intent is still there for the next
        // line.
        waitUntil("confirm screen", () -> shadowOf(quick).peekNextStartedActivity() != null);
        Intent toConfirm = shadowOf(quick).getNextStartedActivity();
        // The confirm screen is told the machine owner's id as a string.
        assertEquals(String.valueOf(owner.id), toConfirm.getStringExtra("ownerId"));
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, toConfirm);
        assertEquals("¥900.00", text(confirm, R.id.tv_total_price));
        click(confirm, R.id.btn_submit_order);
        waitUntil("pay sheet", () -> layer(confirm).findViewById(R.id.tv_confirm_pay) != null);
        Map<String, Object> order = server.table("orders").get(0);
        assertEquals(0, order.get("order_status"));
        // The order keeps the machine id as a string, as the details intent carried it.
        assertEquals(String.valueOf(excavator.get("id")), order.get("machine_id"));
    }
}
