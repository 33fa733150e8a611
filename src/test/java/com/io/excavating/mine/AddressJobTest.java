/*
 * Covers a certified company's address book through its screens and the server's addresses table.
 * The first test creates an address from the settings screen and checks both the stored row and
 * the refreshed list. The second seeds two rows with address, then moves the default, edits,
 * deletes, and finally picks a row. The @Before sign-in sets verify_company_id "77", which is why
 * stored and seeded rows carry owner "company:77". The form screens are started as separate
 * instances, so their RESULT_OK is handed back to the manage screen with receiveResult to make it
 * reload.
 */
package com.io.excavating.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.mine.activity.AddAddressActivity;
import com.io.excavating.ui.mine.activity.AddressManageActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's booking / receiving addresses: add, edit, make default, delete, pick. */
public class AddressJobTest extends JobTestBase {

    /**
     * The signed-in company, whose verify_company_id decides the owner of the address rows.
     */
    private BackendServer.User company;

    @Before
    public void signInCertifiedCompany() {
        company = account("13900000000", "abc12345", 2);
        company.review_status = 1;
        company.verify_company_id = "77";
        signIn(company, 1);
    }

    @Test
    public void addAnAddressFromTheSettings() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_reservation_address);
        Intent open = shadowOf(setting).getNextStartedActivity();
        AddressManageActivity manage = start(AddressManageActivity.class, open);
        // There are no rows yet, so the container ll_have_address is hidden.
        waitUntil("empty list", () -> manage.findViewById(R.id.ll_have_address).getVisibility() == View.GONE);

        tapText(manage.findViewById(R.id.ctb_title), "添加新地址");
        Intent add = shadowOf(manage).getNextStartedActivity();
        AddAddressActivity form = start(AddAddressActivity.class, add);
        // The form opens with a region-loading dialog, and the test waits for it to close before
        // using the form.
        waitUntil("regions", () -> !ShadowDialog.getLatestDialog().isShowing());
        type(form, R.id.edt_name, "王");
        // A one-character name falls below the 2–25 range the toast states, so saving is refused
        // before the region is even checked.
        tapText(form.findViewById(R.id.ctb_title), "保存");
        assertEquals("负责人姓名长度需要在2-25个字符之间", toast());
        type(form, R.id.edt_name, "王工");
        type(form, R.id.edt_phone, "13900000009");
        type(form, R.id.edt_details_address, "沿江大道188号");
        tapText(form.findViewById(R.id.ctb_title), "保存");
        assertEquals("请选择所在地区", toast());
        click(form, R.id.rl_address);
        // Confirms the picker's initial selection without scrolling. The asserted label below is
        // that default region.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("湖北省 武汉市  江岸区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        tapText(form.findViewById(R.id.ctb_title), "保存");
        waitUntil("saved", form::isFinishing);

        Map<String, Object> kept = server.table("addresses").get(0);
        assertEquals("company:77", kept.get("owner"));
        assertEquals("江岸区", kept.get("county_name"));
        // The only address is stored as the default, with the county taken from the picker.
        assertEquals(1, kept.get("is_default"));
        shadowOf(manage).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil("listed", () -> rows(manage).getAdapter().getItemCount() == 1);
        // In the list the region names and street are joined with no spaces, unlike the picker's
        // label.
        assertEquals("湖北省武汉市江岸区沿江大道188号", text(row(rows(manage), 0), R.id.tv_address));
    }

    @Test
    public void editMakeDefaultDeleteAndPick() {
        address("李工", 1);
        address("赵工", 0);
        // Passing sourceFrom makes the screen a picker: tapping a row returns it instead of
        // opening it, as the end of this test checks.
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent().putExtra("sourceFrom", "收件地址"));
        waitUntil("list", () -> rows(manage).getAdapter().getItemCount() == 2);

        // Tapping the second row's default icon must move is_default on the server from the first
        // row to the second.
        row(rows(manage), 1).findViewById(R.id.iv_default).performClick();
        waitUntil("default moved", () -> server.table("addresses").get(1).get("is_default").equals(1));
        assertEquals(0, server.table("addresses").get(0).get("is_default"));

        AddAddressActivity edit = start(AddAddressActivity.class, editRow(manage, 0));
        type(edit, R.id.edt_details_address, "解放大道1号");
        tapText(edit.findViewById(R.id.ctb_title), "保存");
        waitUntil("modified", edit::isFinishing);
        assertEquals("解放大道1号", server.table("addresses").get(0).get("street"));
        // Saving the edited street leaves is_default at 0, so the form does not reset the flag it
        // was not asked to change.
        assertEquals(0, server.table("addresses").get(0).get("is_default"));

        Intent open = editRow(manage, 0);
        AddAddressActivity delete = start(AddAddressActivity.class, open);
        click(delete, R.id.tv_delete_address);
        click(delete, R.id.tv_confirm);
        waitUntil("deleted", delete::isFinishing);
        assertEquals(1, server.table("addresses").size());
        // The result is delivered with the same Intent that opened the deleted row.
        shadowOf(manage).receiveResult(open, Activity.RESULT_OK, null);
        waitUntil("reloaded", () -> rows(manage).getAdapter().getItemCount() == 1);

        // The one row left is the second seeded address. Tapping it sets the result and finishes
        // the screen.
        row(rows(manage), 0).performClick();
        idle();
        Intent picked = shadowOf(manage).getResultIntent();
        assertEquals(server.table("addresses").get(0).get("id") + "", picked.getStringExtra("addressId"));
        // The result carries the name and phone separated by two spaces, and the address as region
        // names and street separated by single spaces.
        assertEquals("赵工  13900000009", picked.getStringExtra("name"));
        assertEquals("湖北省 武汉市 洪山区 珞喻路1号", picked.getStringExtra("address"));
        assertTrue(manage.isFinishing());
    }

    /**
     * Clicks the row's edit icon and returns the Intent it started, which carries that row to the
     * form.
     */
    private static Intent editRow(AddressManageActivity manage, int position) {
        row(rows(manage), position).findViewById(R.id.iv_edit).performClick();
        idle();
        return shadowOf(manage).getNextStartedActivity();
    }

    /**
     * Seeds a row shaped like a stored address, with region codes and names filled in. The owner
     * matches the signed-in company's verify_company_id.
     */
    private void address(String name, int isDefault) {
        List<Map<String, Object>> table = server.table("addresses");
        Map<String, Object> row = new java.util.LinkedHashMap<>();
        row.put("id", server.nextId());
        row.put("owner", "company:77");
        row.put("is_default", isDefault);
        row.put("name", name);
        row.put("mobile", "13900000009");
        row.put("street", "珞喻路1号");
        row.put("province", 420000);
        row.put("city", 420100);
        row.put("county", 420111);
        row.put("province_name", "湖北省");
        row.put("city_name", "武汉市");
        row.put("county_name", "洪山区");
        table.add(row);
    }

    private static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.rv_address);
    }
}
