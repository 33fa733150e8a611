/*
 * Drives the certification form screen under Robolectric for a company (identity 1) and a vehicle
 * owner (identity 2). Each test signs in through openForm, types into the fields and clicks. It
 * then reads the Intent the screen started: its target class and the extras for the next step, or,
 * after a failed check, no Intent at all and a toast instead. The input-check test relies on the
 * screen checking fields in a fixed order and stopping at the first one that is empty or invalid.
 */
package com.io.excavating.certify;

import android.content.Intent;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.login.ConfirmInformationActivity;
import com.io.excavating.ui.login.PersonalCertificatesActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The certification form (name, ID number, company fields or owner type), its checks, skip. */
public class CertifyInfoTest extends JobTestBase {

    /**
     * Signs in before the activity starts, so the form is built for the given identity. sourceFrom
     * is the only extra the form receives, and the tests show it decides whether the skip link is
     * offered.
     */
    private static ConfirmInformationActivity openForm(int userIdentity, String sourceFrom) {
        signIn(account("13800000013", "abc12345", 0), userIdentity);
        return start(ConfirmInformationActivity.class, new Intent().putExtra("sourceFrom", sourceFrom));
    }

    /** Company, from registration: the filled form goes on to the ID photos with every field. */
    @Test
    public void companyFormGoesOnToPhotos() {
        ConfirmInformationActivity form = openForm(1, "register");
        // Identity 1 shows the company block and hides the owner-type choice; identity 2 in
        // ownerChoosesTypeOrSkips shows the choice.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_company_information).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_select_identity).getVisibility());
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_id_card_number, "11010119900307123X");
        type(form, R.id.edt_company_name, "鲁工机械有限公司");
        type(form, R.id.edt_legal_person_name, "李四");
        type(form, R.id.edt_taxpayer_identification_number, "91370100MA3C00000X");
        click(form, R.id.btn_next);

        // Every typed value must arrive as an extra under the key checked below, along with
        // sourceFrom unchanged, because the photo screens forward these extras.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(PersonalCertificatesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("sourceFrom"));
        assertEquals("张三", next.getStringExtra("realName"));
        assertEquals("11010119900307123X", next.getStringExtra("idCardNumber"));
        assertEquals("鲁工机械有限公司", next.getStringExtra("companyName"));
        assertEquals("李四", next.getStringExtra("legalPerson"));
        assertEquals("91370100MA3C00000X", next.getStringExtra("taxpayerIdentificationNumber"));
    }

    /** Checks: empty name, an ID number not 18 long, each missing company field: toast, nothing opens. */
    @Test
    public void inputChecksOpenNothing() {
        ConfirmInformationActivity form = openForm(1, "register");
        String[] toasts = {"请填写真实姓名", "请填写有效身份证号码", "请填写企业名称", "请填写法人姓名", "请填写纳税人识别号"};
        int[] fields = {R.id.edt_name, R.id.edt_id_card_number, R.id.edt_company_name, R.id.edt_legal_person_name,
                R.id.edt_taxpayer_identification_number};
        String[] values = {"张三", "11010119900307123X", "鲁工机械有限公司", "李四", "91370100MA3C00000X"};
        // This 16-character number fails the 18-character rule, so the loop's second round gets
        // the ID toast. That round then types over it with an 18-character value.
        type(form, R.id.edt_id_card_number, "1101011990030712");
        // Each round clicks with fields 0..i-1 filled, expects the i-th toast and no started
        // screen, then fills field i. The three arrays must stay in the same order as the screen's
        // checks.
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.btn_next);
            assertEquals(toasts[i], toast());
            assertNull(nextScreen(form));
            type(form, fields[i], values[i]);
        }
        // No request reached the server while any check was failing.
        assertTrue(server.calls.isEmpty());
    }

    /** Vehicle owner: the personal/company choice travels on as identityTag; skip opens the owner home. */
    @Test
    public void ownerChoosesTypeOrSkips() {
        ConfirmInformationActivity form = openForm(2, "register");
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_select_identity).getVisibility());
        click(form, R.id.rb_personal);
        type(form, R.id.edt_name, "王五");
        type(form, R.id.edt_id_card_number, "370102198801011234");
        click(form, R.id.btn_next);
        // rb_personal gives identityTag 1; getIntExtra's default of 0 makes a missing extra fail
        // here.
        assertEquals(1, shadowOf(form).getNextStartedActivity().getIntExtra("identityTag", 0));

        // The same form is reused: skipping opens the owner home and finishes the form.
        click(form, R.id.tv_jump);
        assertEquals(VehicleOwnerMainActivity.class.getName(), nextScreen(form));
        assertTrue(form.isFinishing());

        // The user is still signed in as identity 2; with sourceFrom set to management, the skip
        // link is hidden.
        ConfirmInformationActivity fromManagement = start(ConfirmInformationActivity.class,
                new Intent().putExtra("sourceFrom", "management"));
        assertEquals(View.GONE, fromManagement.findViewById(R.id.tv_jump).getVisibility());
    }
}
