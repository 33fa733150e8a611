/*
 * Drives the vehicle owner's screens from start to finish and checks both what they show and the
 * rows they leave in the server's machines table. Each test seeds machines for owner and opens
 * either the vehicle tab or the upload form. For every child screen it catches the Intent the
 * parent started, starts the child on a copy, acts in it, and hands the child's result back with
 * receiveResult. chooseCrane and nameVehicle wrap that round trip for the type and name screens.
 * The field main is set only by vehicleTab, so started(main) and receiveResult on main need
 * vehicleTab to have run first.
 */
package com.io.excavating.owner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.ui.jobseeker.activity.JobPositionSelectActivity;
import com.io.excavating.ui.vehicleowner.activity.LeasePriceActivity;
import com.io.excavating.ui.vehicleowner.activity.LocatorInformationActivity;
import com.io.excavating.ui.vehicleowner.activity.UploadVehicleMessageActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleRemarksActivity;
import com.io.excavating.ui.vehicleowner.fragment.VOVehicleFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My vehicles, adding (and re-certifying), editing, deleting, prices, the GPS locator. */
public class VehicleJobsTest extends OwnerTestBase {

    private VehicleOwnerMainActivity main;

    /** Picks the crane type at index crane (汽车吊, 履带吊, …) and confirms its first model. */
    private void chooseCrane(UploadVehicleMessageActivity form, int crane) {
        click(form, R.id.ll_vehicle_type);
        // The launched Intent is kept because receiveResult later uses it to find the request the
        // form made.
        Intent typeIntent = started(form);
        // The child gets a copy, so the original Intent stays untouched for the later
        // receiveResult.
        JobPositionSelectActivity types = start(JobPositionSelectActivity.class, new Intent(typeIntent));
        // Row 1 of the first list is the group whose children are the crane types. The index crane
        // then picks among them: 0 for 汽车吊 and 1 for 履带吊, as the tests assert.
        row(types.findViewById(R.id.rv_select_one), 1).performClick();
        RecyclerView children = types.findViewById(R.id.rv_select_two);
        // The second list fills only after the group click, so the crane row is not clicked until
        // all three children are there.
        waitUntil("cranes shown", () -> children.getAdapter().getItemCount() == 3);
        row(children, crane).performClick();
        // Passing the type screen's own result Intent back runs the form's result handling as if
        // that screen had closed with OK.
        shadowOf(form).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // The model click is repeated until the tonnage grid appears, since the grid can be
        // missing right after the type is set.
        waitUntil("the models", () -> {
            click(form, R.id.ll_vehicle_model);
            return layer(form).findViewById(R.id.gv_tonnage_list) != null;
        });
        // Confirming without touching the grid takes the first model, which for 汽车吊 ends up as
        // 汽车吊(20吨) in the vehicle list.
        click(layer(form), R.id.tv_confirm);
    }

    /** Gives the vehicle its remark name through the name screen. */
    private void nameVehicle(UploadVehicleMessageActivity form, String remark) {
        click(form, R.id.ll_name);
        Intent nameIntent = started(form);
        VehicleRemarksActivity name = start(VehicleRemarksActivity.class, new Intent(nameIntent));
        type(name, R.id.edt_name, remark);
        // The title bar's right action saves the name, and its result Intent carries the name back
        // to the form.
        tapTitleRight(name);
        shadowOf(form).receiveResult(nameIntent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
    }

    private View vehicleTab() {
        // Starts a fresh main screen on each call and stores it in main, replacing any earlier
        // one.
        main = start(VehicleOwnerMainActivity.class);
        click(main, R.id.rb_vehicle);
        // The returned view is the vehicle fragment's root, which holds rv_data and the title bar
        // the add test taps.
        return fragment(main, VOVehicleFragment.class).getView();
    }

    @Test
    public void listChangePricesAndLocator() {
        Map<String, Object> passed = machine(owner, 1);
        Map<String, Object> inReview = machine(owner, 3);
        // Only this machine gets locator fields, with its locator data marked incomplete, so its
        // row offers the locator entry used further down.
        inReview.put("is_locator", 1);
        inReview.put("locator_perfect", 0);
        machine(owner, 2);
        // The rows come back newest first. Row 0 is the status 2 machine (未通过), row 1 the status 3
        // one (认证中), and row 2 the status 1 one (空闲中, 200 an hour).
        RecyclerView list = vehicleTab().findViewById(R.id.rv_data);
        assertEquals("未通过", text(row(list, 0), R.id.tv_status));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rl_recertification).getVisibility());
        assertEquals("认证中", text(row(list, 1), R.id.tv_status));
        assertEquals("空闲中", text(row(list, 2), R.id.tv_state));
        assertEquals("200", text(row(list, 2), R.id.tv_hour_price));

        // Re-certifying a rejected vehicle reopens the upload form in the same "new" mode as
        // adding one.
        row(list, 0).findViewById(R.id.tv_recertification).performClick();
        Intent again = started(main);
        assertEquals(UploadVehicleMessageActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("new", again.getStringExtra("sourceFrom"));

        row(list, 2).findViewById(R.id.tv_modify_price).performClick();
        Intent priceIntent = started(main);
        LeasePriceActivity price = start(LeasePriceActivity.class, new Intent(priceIntent));
        type(price, R.id.edt_hour, "250");
        type(price, R.id.edt_day, "1800");
        tapTitleRight(price);
        // The price is written while the price screen closes, so the test waits for it to finish
        // before reading the row. The list itself does not change until main receives the result.
        waitUntil("prices kept", price::isFinishing);
        assertEquals(250, passed.get("price_hour"));
        // main gets no data back, only RESULT_OK, and still reloads the list so that row 2 shows
        // 250.
        shadowOf(main).receiveResult(priceIntent, Activity.RESULT_OK, null);
        waitUntil("list shows the price", () -> "250".equals(text(row(list, 2), R.id.tv_hour_price)));

        row(list, 1).findViewById(R.id.tv_locator_message).performClick();
        LocatorInformationActivity locator = start(LocatorInformationActivity.class, new Intent(started(main)));
        // With the installed option chosen the IMEI becomes required, so the first submit only
        // raises a toast.
        click(locator, R.id.rb_installed);
        tapTitleRight(locator);
        assertEquals("请填写IMEI编码", toast());
        type(locator, R.id.edt_code, "864000011112222");
        type(locator, R.id.edt_card_number, "1440012345678");
        tapTitleRight(locator);
        waitUntil("locator kept", locator::isFinishing);
        // After the save the row holds the IMEI, locator_status 2 and locator_perfect 1, up from
        // the 0 seeded above.
        assertEquals("864000011112222", inReview.get("locator_imei"));
        assertEquals(2, inReview.get("locator_status"));
        assertEquals(1, inReview.get("locator_perfect"));
    }

    @Test
    public void addVehicleWithPhotosTypePriceAndName() {
        // Storage permission is granted up front so that picking photos is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View tab = vehicleTab();
        tapTitleRight(tab);
        Intent addIntent = started(main);
        UploadVehicleMessageActivity form = start(UploadVehicleMessageActivity.class, new Intent(addIntent));
        // An empty form fails on its first check, the front photo, and nothing is sent.
        tapTitleRight(form);
        assertEquals("请上传设备正面照", toast());
        // Each slot gets a file named after its view id, so the three uploads land under different
        // names and the count below is 3.
        for (int slot : new int[]{R.id.iv_mechanics_positive, R.id.iv_mechanics_back, R.id.iv_mechanics_side}) {
            pickPhoto(form, slot, 1, jpeg("machine" + slot + ".jpg"));
        }
        assertEquals(3, server.uploads.size());
        tapTitleRight(form);
        // With the photos in place, the next check is the location.
        assertEquals("请选择车辆所在地", toast());

        // The area list must have been fetched before the address picker is opened.
        waitUntil("areas loaded", () -> server.calls.contains("/general/Area/linkage"));
        click(form, R.id.ll_address);
        // Confirming the dialog as it opens takes its first choice, 湖北省 武汉市 江岸区, which is saved as
        // county 420102.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("湖北省 武汉市  江岸区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());

        chooseCrane(form, 0);

        click(form, R.id.ll_price);
        Intent priceIntent = started(form);
        LeasePriceActivity price = start(LeasePriceActivity.class, new Intent(priceIntent));
        tapTitleRight(price);
        // The price screen refuses an empty hourly price before any value is typed.
        assertEquals("请输入每个小时价格", toast());
        type(price, R.id.edt_hour, "180");
        type(price, R.id.edt_day, "1400");
        tapTitleRight(price);
        shadowOf(form).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(price).getResultIntent());

        tapTitleRight(form);
        assertEquals("请输入机械备注名", toast());
        nameVehicle(form, "二号吊车");
        // No machine row exists yet, because every failed submit so far stopped on the client.
        assertTrue(server.table("machines").isEmpty());

        tapTitleRight(form);
        waitUntil("vehicle added", form::isFinishing);
        Map<String, Object> machine = server.table("machines").get(0);
        assertEquals("汽车吊", machine.get("cate_name"));
        assertEquals(180, machine.get("price_hour"));
        // 420102 is the county of the address confirmed above.
        assertEquals(420102, machine.get("county"));
        assertTrue(server.uploads.containsKey(machine.get("front_image")));
        // The front image field holds the key of one of the three uploads, under upload/machine/.
        assertTrue(String.valueOf(machine.get("front_image")).startsWith("upload/machine/"));

        // The list shows the new machine only after main receives the add screen's result. It
        // appears on row 0, still 认证中.
        shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, null);
        RecyclerView list = tab.findViewById(R.id.rv_data);
        assertEquals("认证中", text(row(list, 0), R.id.tv_status));
        // trim drops the padding around the name text, which is the type followed by its tonnage
        // in brackets.
        assertEquals("汽车吊(20吨)", text(row(list, 0), R.id.tv_name).trim());
    }

    /** The prices typed for a type chosen first are not sent once another type is chosen. */
    @Test
    public void addVehicleSendsOnlyThePricesOfTheLastType() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The form is started on its own with sourceFrom "new", the same extra the
        // re-certification button passes, so no main screen is needed.
        UploadVehicleMessageActivity form = start(UploadVehicleMessageActivity.class, new Intent().putExtra("sourceFrom", "new"));
        for (int slot : new int[]{R.id.iv_mechanics_positive, R.id.iv_mechanics_back, R.id.iv_mechanics_side}) {
            pickPhoto(form, slot, 1, jpeg("machine" + slot + ".jpg"));
        }
        waitUntil("areas loaded", () -> server.calls.contains("/general/Area/linkage"));
        click(form, R.id.ll_address);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // 汽车吊 is priced by the hour and the day, 履带吊 by the day and the month.
        for (int crane = 0; crane < 2; crane++) {
            chooseCrane(form, crane);

            click(form, R.id.ll_price);
            Intent priceIntent = started(form);
            LeasePriceActivity price = start(LeasePriceActivity.class, new Intent(priceIntent));
            // The first pass fills the hourly price 180 and the second the monthly 30000; both
            // passes fill the daily 1400.
            type(price, crane == 0 ? R.id.edt_hour : R.id.edt_month, crane == 0 ? "180" : "30000");
            type(price, R.id.edt_day, "1400");
            tapTitleRight(price);
            shadowOf(form).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(price).getResultIntent());
        }
        nameVehicle(form, "三号吊车");

        tapTitleRight(form);
        waitUntil("vehicle added", form::isFinishing);
        Map<String, Object> machine = server.table("machines").get(0);
        // The row keeps only the last type's prices: month 30000 from 履带吊, and price_hour 0 even
        // though 180 was typed for 汽车吊.
        assertEquals("履带吊", machine.get("cate_name"));
        assertEquals(30000, machine.get("price_month"));
        assertEquals(0, machine.get("price_hour"));
    }

    @Test
    public void editThenDelete() {
        Map<String, Object> machine = machine(owner, 1);
        // With is_locator set, the edit form asks for the locator's IMEI before it saves.
        machine.put("is_locator", 1);
        RecyclerView list = vehicleTab().findViewById(R.id.rv_data);
        row(list, 0).findViewById(R.id.iv_edit).performClick();
        Intent editIntent = started(main);
        UploadVehicleMessageActivity edit = start(UploadVehicleMessageActivity.class, new Intent(editIntent));
        // The form opens filled from the machine, showing its 200 hourly price as 200元/小时.
        assertEquals("200元/小时", ((TextView) edit.findViewById(R.id.tv_price)).getText().toString());
        nameVehicle(edit, "老挖");
        tapTitleRight(edit);
        // Renaming alone is not enough, because the locator IMEI is still required.
        assertEquals("请输入定位器IMEI编码", toast());
        type(edit, R.id.edt_code, "864000011113333");
        type(edit, R.id.edt_card_number, "1440099998888");
        type(edit, R.id.edt_contact_number, "QQ 12345");
        tapTitleRight(edit);
        waitUntil("vehicle saved", edit::isFinishing);
        assertEquals("老挖", machine.get("name_remark"));
        assertEquals("QQ 12345", machine.get("other_contact"));
        assertEquals("864000011113333", machine.get("locator_imei"));
        // Fields left untouched in the form, such as the hourly price, keep their values.
        assertEquals(200, machine.get("price_hour"));

        // A second form is started from the same edit Intent to delete the machine that was just
        // saved.
        UploadVehicleMessageActivity again = start(UploadVehicleMessageActivity.class, new Intent(editIntent));
        click(again, R.id.tv_delete);
        // Delete asks for confirmation in a layer, and only tv_confirm there removes the row.
        click(layer(again), R.id.tv_confirm);
        waitUntil("vehicle deleted", again::isFinishing);
        assertTrue(server.table("machines").isEmpty());
    }
}
