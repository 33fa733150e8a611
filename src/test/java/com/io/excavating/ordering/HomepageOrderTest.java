/*
 * Tests the lease request form on the company and personal home screens, and holds helpers that
 * CartTest and FindTest import. pickDate taps a date field, turns the picker's wheels and presses
 * the picker's confirm by its position in the dialog; fillRequest uses it to enter a fixed
 * request. chooseSite and answer play the part of screens launched for a result: they take the
 * pending request intent, deliver a result and clear the started-activity queue. openHome counts
 * cart-count calls before starting, so a second home can be opened after a first. The tests cover
 * the estimate, cart validation, booking with payment and invoice, decimal-point input, category
 * reload, shifts from dates and category limits.
 */
package com.io.excavating.ordering;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.company.activity.AboutExplainOrderActivity;
import com.io.excavating.ui.company.activity.AccountingMethodSelectActivity;
import com.io.excavating.ui.company.activity.OrderPriceDetailsActivity;
import com.io.excavating.ui.company.activity.AddProjectActivity;
import com.io.excavating.ui.company.activity.OpenInvoiceActivity;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.company.activity.CompanyProjectManagementActivity;
import com.io.excavating.ui.company.activity.ConfirmOrderActivity;
import com.io.excavating.ui.company.activity.HomepagePriceDetailsActivity;
import com.io.excavating.ui.company.activity.MoreVehicleTypeActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The company homepage's lease request, its estimate, the cart, booking now, site and project. */
public class HomepageOrderTest extends JobTestBase {

    /** Taps the date field and confirms the picker's first offer (today). */
    static void pickToday(Activity activity, int id) {
        // With no wheel values nothing is turned, so the picker confirms the value it opened with.
        pickDate(activity, id);
    }

    /** Taps the date field, turns the picker's wheels to the values and confirms. */
    static void pickDate(Activity activity, int id, int... wheels) {
        click(activity, id);
        // The wheels are turned before the dialog is looked up; getLatestDialog is the picker the
        // click just opened.
        turnWheels(wheels);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.getWindow().getDecorView().findViewById(android.R.id.content);
        // Descends three first-child levels from the dialog's content root to the top bar, whose
        // third child is pressed as confirm; a change in the picker's layout breaks this helper.
        ViewGroup topBar = (ViewGroup) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
        topBar.getChildAt(2).performClick();
        // Lets work the confirm posted run before the caller reads the field.
        idle();
    }

    public static BackendServer.User company() {
        BackendServer.User user = account("13800000001", "pw123456", 2);
        // review_status 1 is the certified state, and company id "77" matches the company_id of
        // the projects and invoices the tests seed.
        user.review_status = 1;
        user.verify_company_id = "77";
        user.real_name = "张三";
        return user;
    }

    /** Opens the home of the one signed in, once it has asked for its cart count after its categories. */
    static <T extends Activity> T openHome(Class<T> home) {
        java.util.function.LongSupplier cartCounts = () -> server.calls.stream().filter("/lease/shopping/getShopNumber"::equals).count();
        // The count is taken before starting, so calls from an earlier home do not satisfy the
        // wait: with one call already recorded, asked is 1 and the wait needs a second.
        long asked = cartCounts.getAsLong();
        T opened = start(home);
        waitUntil("categories", () -> cartCounts.getAsLong() > asked);
        idle();
        return opened;
    }

    /** Fills the form: 挖掘机 20吨 加长臂, today, by the day (2 shifts), 2 machines, 500/shift, transport 100. */
    public static void fillRequest(Activity main) {
        click(main, R.id.tv_tonnage);
        // Each chooser opens a layer whose content arrives from the backend; the test waits for it
        // and confirms the default selection.
        waitUntil("models", () -> layer(main).findViewById(R.id.gv_tonnage_list) != null);
        layer(main).findViewById(R.id.tv_confirm).performClick();
        click(main, R.id.tv_specification);
        waitUntil("formats", () -> layer(main).findViewById(R.id.rv_data) != null);
        layer(main).findViewById(R.id.tv_confirm).performClick();
        pickToday(main, R.id.tv_start_time);
        pickToday(main, R.id.tv_end_time);
        // Day mode, then one tap each on the shift and machine plus buttons, giving the two shifts
        // and two machines the estimate is built on.
        click(main, R.id.tv_day);
        click(main, R.id.iv_add_construction_period);
        click(main, R.id.iv_add_number);
        type(main, R.id.edt_rental_price, "500");
        // With 500 per shift and 100 transport, the company home shows a total of ¥2400.00.
        type(main, R.id.edt_transportation_cost, "100");
    }

    /** The site as SelectAddressActivity hands it back. */
    public static void chooseSite(Activity main) {
        // Takes the request the address row started; it must exist, or .intent throws.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent site = new Intent().putExtra("address", "武汉站").putExtra("detailsAddress", "湖北省武汉市洪山区武汉站")
                .putExtra("longitude", "114.42").putExtra("latitude", "30.61").putExtra("province", "湖北省")
                .putExtra("city", "武汉市").putExtra("area", "洪山区");
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, site);
        // Clearing the queue keeps this request from answering a later getNextStartedActivity
        // call.
        shadowOf(main).clearNextStartedActivities();
        idle();
    }

    /** Configure, see the estimate and its breakdown, pick project and site, add to the cart. */
    @Test
    public void configureEstimateAndAddToCart() {
        BackendServer.User user = company();
        signIn(user, 1);
        CompanyMainActivity main = openHome(CompanyMainActivity.class);
        fillRequest(main);
        assertEquals("20吨", text(main, R.id.tv_tonnage));
        assertEquals("¥2400.00", text(main, R.id.tv_total_price));

        click(main, R.id.tv_price_details);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(HomepagePriceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The breakdown screen receives the figure as a string extra.
        assertEquals("2", details.getStringExtra("priceNumber"));
        HomepagePriceDetailsActivity breakdown = start(HomepagePriceDetailsActivity.class, details);
        assertEquals("挖掘机(20吨)", text(breakdown, R.id.tv_vehicle_name));
        assertEquals("¥2400.00", text(breakdown, R.id.tv_total_price));
        click(main, R.id.tv_explain_order);
        assertEquals(AboutExplainOrderActivity.class.getName(), nextScreen(main));

        click(main, R.id.tv_add_appointment);
        // The first add, before a project is chosen, leaves the toast text empty.
        assertEquals("", toast());
        click(main, R.id.ll_project_name);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        CompanyProjectManagementActivity projects = start(CompanyProjectManagementActivity.class, pick);
        click(projects, R.id.tv_add_project);
        // The add-project screen is started for a result from the project list.
        Intent add = shadowOf(projects).getNextStartedActivityForResult().intent;
        AddProjectActivity adding = start(AddProjectActivity.class, add);
        click(adding, R.id.tv_add);
        // An empty name is refused with a toast and the screen stays open.
        assertEquals("请输入项目名称", toast());
        type(adding, R.id.edt_name, "光谷一期");
        click(adding, R.id.tv_add);
        waitUntil("project added", adding::isFinishing);
        // RESULT_OK with no data makes the project list reload, after which it holds the new
        // project.
        shadowOf(projects).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil("projects", () -> ((android.support.v7.widget.RecyclerView) projects.findViewById(R.id.rv_data)).getChildCount() == 1);
        ((android.support.v7.widget.RecyclerView) projects.findViewById(R.id.rv_data)).getChildAt(0).performClick();
        // The project list's result intent carries the tapped project back to the home under the
        // original request.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(projects).getResultIntent());
        idle();
        assertEquals("光谷一期", text(main, R.id.tv_project_name));

        click(main, R.id.tv_add_appointment);
        // With a project chosen, the next missing field checked is the site, then the agreement.
        assertEquals("请选择施工地点", toast());
        click(main, R.id.ll_select_address);
        chooseSite(main);
        click(main, R.id.tv_add_appointment);
        assertEquals("请阅读并同意《示例租赁下单说明》", toast());
        click(main, R.id.cb_explain_order);
        click(main, R.id.tv_add_appointment);
        waitUntil("cart badge", () -> "1".equals(text(main, R.id.tv_shopping_cart_num)));
        Map<String, Object> item = server.table("cart").get(0);
        // The cart row keeps the estimate's total, the chosen project and the site's city.
        assertEquals("2400.00", item.get("total_price"));
        assertEquals("光谷一期", item.get("project_name"));
        assertEquals("武汉市", item.get("city"));
    }

    /** Starts the screen the activity asked a result of, lets the user act in it, hands its result back. */
    public static <T extends Activity> T answer(Activity from, Class<T> screen, java.util.function.Consumer<T> act) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        // Fails early if the activity launched another screen than expected.
        assertEquals(screen.getName(), request.getComponent().getClassName());
        // A copy of the request is given to the new screen so the original stays intact for
        // receiveResult.
        T opened = start(screen, new Intent(request));
        act.accept(opened);
        // Whatever code and intent the screen set are passed back, including none.
        shadowOf(from).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Clearing the queue stops this request from answering a later lookup.
        shadowOf(from).clearNextStartedActivities();
        idle();
        return opened;
    }

    /** Book now, then choose pay way, accounting period, invoice, remark and submit. */
    @Test
    public void bookNowThenConfirmAndSubmit() {
        BackendServer.User user = company();
        signIn(user, 1);
        java.util.Map<String, Object> invoice = new java.util.HashMap<>();
        invoice.put("id", 31);
        invoice.put("user_type", 2);
        // company_id "77" and is_default 1 make this the invoice the invoice screen shows for the
        // company.
        invoice.put("company_id", "77");
        invoice.put("type", 2);
        invoice.put("title", "武汉示例建设有限公司");
        invoice.put("taxes_number", "91420100MA4K0000X1");
        invoice.put("is_default", 1);
        server.table("invoices").add(invoice);
        CompanyMainActivity main = openHome(CompanyMainActivity.class);
        fillRequest(main);
        // Seeded after openHome; the project list fetches it when opened.
        java.util.Map<String, Object> project = new java.util.HashMap<>();
        project.put("id", 5);
        project.put("name", "光谷一期");
        project.put("company_id", "77");
        server.table("projects").add(project);
        click(main, R.id.ll_project_name);
        answer(main, CompanyProjectManagementActivity.class, projects -> {
            android.support.v7.widget.RecyclerView rows = projects.findViewById(R.id.rv_data);
            waitUntil("projects", () -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
        });
        click(main, R.id.ll_select_address);
        chooseSite(main);
        click(main, R.id.cb_explain_order);
        click(main, R.id.tv_immediate_appointment);
        // Booking now calls the backend before starting the confirm screen, so the test waits with
        // a peek that leaves the intent in place.
        waitUntil("confirm screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toConfirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), toConfirm.getComponent().getClassName());
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, toConfirm);
        assertEquals("¥2400.00", text(confirm, R.id.tv_total_price));
        // The deposit is one tenth of the total: 240.00 of 2400.00.
        assertEquals("¥240.00", text(confirm, R.id.tv_bond_price));
        click(confirm, R.id.tv_price_details);
        OrderPriceDetailsActivity prices = start(OrderPriceDetailsActivity.class, shadowOf(confirm).getNextStartedActivity());
        assertEquals("¥2400.00", text(prices, R.id.tv_price));

        click(confirm, R.id.ll_pay_way);
        android.support.v7.widget.RecyclerView ways = layer(confirm).findViewById(R.id.rv_pay_way);
        // The second pay way row is the one stored as pay_model 2 in the order.
        ways.getChildAt(1).performClick();
        layer(confirm).findViewById(R.id.tv_confirm).performClick();
        click(confirm, R.id.ll_payment_method);
        answer(confirm, AccountingMethodSelectActivity.class, period -> {
            // ll_three is stored as payment_model 3 and labeled as the three-month period.
            click(period, R.id.ll_three);
            // The confirm button is found by its text in the screen's decor view.
            withText(period.getWindow().getDecorView(), "确定").performClick();
        });
        assertEquals("季度结(3个月)", text(confirm, R.id.tv_payment_method));
        click(confirm, R.id.tv_invoice);
        answer(confirm, OpenInvoiceActivity.class, invoices -> {
            waitUntil("invoices", () -> invoices.findViewById(R.id.ll_have_invoice).getVisibility() == View.VISIBLE);
            assertEquals("武汉示例建设有限公司", text(invoices, R.id.tv_invoice_head));
            click(invoices, R.id.btn_confirm);
        });
        type(confirm, R.id.edt_remarks, "早八点进场");
        click(confirm, R.id.btn_submit_order);
        waitUntil("pay sheet", () -> layer(confirm).findViewById(R.id.tv_confirm_pay) != null);
        // The payment sheet asks for the deposit, not the full total.
        assertEquals("¥240.00", ((TextView) layer(confirm).findViewById(R.id.tv_price)).getText().toString());
        java.util.Map<String, Object> order = server.table("orders").get(0);
        assertEquals(0, order.get("order_status"));
        assertEquals(2, order.get("pay_model"));
        assertEquals(3, order.get("payment_model"));
        // The order refers to the seeded default invoice, id 31.
        assertEquals(31, order.get("invoice_id"));
        assertEquals("早八点进场", order.get("remark"));
    }

    /** A lone decimal point in a price or a quantity is no number yet: no estimate and no breakdown from it. */
    @Test
    public void loneDecimalPointIsNoNumberYet() {
        signIn(company(), 1);
        CompanyMainActivity main = openHome(CompanyMainActivity.class);
        fillRequest(main);
        type(main, R.id.edt_rental_price, ".");
        click(main, R.id.tv_price_details);
        // A "." price blocks the breakdown screen; nextScreen returns null when nothing was
        // started.
        assertEquals(null, nextScreen(main));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_tab)).getChildAt(0)).getChildAt(3).performClick();
        idle();
        click(main, R.id.tv_root);
        type(main, R.id.edt_rental_price, "80");
        type(main, R.id.edt_transportation_cost, "100");
        type(main, R.id.edt_construction_number, ".");
        // A "." quantity leaves the total as the currency sign with no amount.
        assertEquals("¥", text(main, R.id.tv_total_price));
        click(main, R.id.tv_price_details);
        assertEquals(null, nextScreen(main));

        // The personal home is checked too, with the "." in the transport cost.
        signIn(account("13900000002", "pw123456", 1), 0);
        PersonalMainActivity personal = openHome(PersonalMainActivity.class);
        fillRequest(personal);
        type(personal, R.id.edt_transportation_cost, ".");
        click(personal, R.id.tv_price_details);
        assertEquals(null, nextScreen(personal));
    }

    /** Back from "more" the categories reload at the first tab, and the model and formats chosen before are gone. */
    @Test
    public void categoriesReloadedDropTheChosenModel() {
        signIn(company(), 1);
        CompanyMainActivity main = openHome(CompanyMainActivity.class);
        signIn(account("13900000002", "pw123456", 1), 0);
        PersonalMainActivity personal = openHome(PersonalMainActivity.class);
        for (Activity home : new Activity[]{main, personal}) {
            fillRequest(home);
            assertEquals("20吨", text(home, R.id.tv_tonnage));
            click(home, R.id.iv_more_type);
            // Returning RESULT_OK with no data from the more screen reloads the categories and
            // clears the chosen tonnage.
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            idle();
            assertEquals("", text(home, R.id.tv_tonnage));
        }
    }

    /** Dates picked while by the hour count as shifts when the day is chosen after, and no fewer can be asked. */
    @Test
    public void datesPickedByTheHourSetTheShifts() {
        signIn(company(), 1);
        CompanyMainActivity main = openHome(CompanyMainActivity.class);
        click(main, R.id.tv_hour);
        pickToday(main, R.id.tv_start_time);
        pickDate(main, R.id.tv_end_time, 1);
        // Counts both ends: a start and end one day apart give 2. The labels must be ISO dates for
        // LocalDate.parse.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(text(main, R.id.tv_start_time)),
                java.time.LocalDate.parse(text(main, R.id.tv_end_time))) + 1;
        click(main, R.id.tv_day);
        // Switching to day mode sets the shift count to that number of days.
        assertEquals(String.valueOf(days), text(main, R.id.tv_construction_period));
        click(main, R.id.iv_reduce_construction_period);
        // Going below the shifts the dates set is refused with a toast.
        assertEquals("单日施工工期不能低于1个台班", toast());
    }

    /** From the homepage's "more", add a category up to eight, remove one, keep at least one; tabs reload. */
    @Test
    public void chooseMyCategories() {
        BackendServer.User user = company();
        signIn(user, 1);
        for (int cate = 1; cate <= 7; cate++) {
            java.util.Map<String, Object> chosen = new java.util.HashMap<>();
            // Seven chosen categories with ids "1" to "7" as strings, one short of the limit.
            chosen.put("uid", user.id);
            chosen.put("cate_id", String.valueOf(cate));
            server.table("chosen_cates").add(chosen);
        }
        CompanyMainActivity main = start(CompanyMainActivity.class);
        // Started directly rather than through openHome, since no home was opened before in this
        // test.
        waitUntil("categories", () -> server.calls.contains("/lease/shopping/getShopNumber"));
        click(main, R.id.iv_more_type);
        answer(main, MoreVehicleTypeActivity.class, more -> {
            android.widget.GridView chosen = more.findViewById(R.id.gv_select);
            android.support.v7.widget.RecyclerView fathers = more.findViewById(R.id.rv_parent);
            android.support.v7.widget.RecyclerView children = more.findViewById(R.id.rv_child);
            // Waits for the seven chosen and all four parent rows to be laid out.
            waitUntil("tree", () -> chosen.getCount() == 7 && fathers.getChildCount() == 4);
            // The third parent's second child is added, reaching eight.
            fathers.getChildAt(2).performClick();
            idle();
            children.getChildAt(1).findViewById(R.id.iv_add).performClick();
            waitUntil("eight chosen", () -> chosen.getCount() == 8);
            children.getChildAt(2).findViewById(R.id.iv_add).performClick();
            // A ninth is refused with a toast and nothing is added.
            assertEquals("已选机型不能超过8个", toast());
            click(more, R.id.tv_edit);
            // In edit mode, tapping chosen item 0 removes it from the grid and from the backend
            // table.
            shadowOf(chosen).performItemClick(0);
            waitUntil("seven chosen", () -> chosen.getCount() == 7 && server.table("chosen_cates").size() == 7);
        });
        // Item 0 ("1") was removed and "8" was appended, so the table reads "2" to "8" and index 6
        // holds "8".
        assertEquals("8", server.table("chosen_cates").get(6).get("cate_id"));
        waitUntil("tabs reloaded", () -> server.calls.stream().filter("/lease/MachineCategory/getChooseMachineCate"::equals).count() == 4);

        // Keeps only the "8" row, leaving a single chosen category.
        server.table("chosen_cates").removeIf(r -> !"8".equals(r.get("cate_id")));
        // Started directly to check the lower limit on its own.
        MoreVehicleTypeActivity last = start(MoreVehicleTypeActivity.class);
        waitUntil("one chosen", () -> ((android.widget.GridView) last.findViewById(R.id.gv_select)).getCount() == 1);
        click(last, R.id.tv_edit);
        shadowOf((android.widget.GridView) last.findViewById(R.id.gv_select)).performItemClick(0);
        // Removing the last chosen category is refused with a toast.
        assertEquals("已选机型不能少于1个", toast());
    }
}
