/*
 * Drives the three photo screens of certification: the personal ID photos, the company papers, and
 * an owner company's enterprise and bank details. Each picked picture is uploaded to the test
 * server when it is picked, and the screen then passes on the path it got back as an extra. kept
 * checks such a path by looking up the bytes stored under it and comparing them with the file
 * sent. Each test also walks the screen's checks in order, expecting a toast and no started screen
 * while something is missing, and ends by reading the extras of the next screen's Intent.
 */
package com.io.excavating.certify;

import android.content.Intent;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.login.AgreementActivity;
import com.io.excavating.ui.login.CompanyCertificatesActivity;
import com.io.excavating.ui.login.CompanyMessageActivity;
import com.io.excavating.ui.login.ElectronicProtocolActivity;
import com.io.excavating.ui.login.PersonalCertificatesActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ID-card photos, company papers, an owner company's enterprise and bank info. */
public class CertifyPhotosTest extends JobTestBase {

    /** The extras ConfirmInformationActivity passes on. */
    private static Intent fromForm(int identityTag) {
        // Uses the same keys ConfirmInformationActivity sends. identityTag is a parameter so each
        // test can choose the owner type.
        return new Intent().putExtra("sourceFrom", "register").putExtra("realName", "张三")
                .putExtra("idCardNumber", "11010119900307123X").putExtra("companyName", "鲁工机械有限公司")
                .putExtra("legalPerson", "李四").putExtra("taxpayerIdentificationNumber", "91370100MA3C00000X")
                .putExtra("identityTag", identityTag);
    }

    /** The path the screen passes on: the key the stand-in stored the picture under, with its bytes. */
    private static String kept(Intent next, String extra, File sent) throws IOException {
        // A missing prefix fails with the path as the message; a null extra throws before the
        // prefix is checked.
        String path = next.getStringExtra(extra);
        assertTrue(path, path.startsWith("upload/verify/"));
        // server.uploads is keyed by stored path, so a path that was never uploaded gives null and
        // the array comparison fails.
        assertArrayEquals(Files.readAllBytes(sent.toPath()), server.uploads.get(path));
        return path;
    }

    /** Personal: the three ID photos, by camera and album, are uploaded and passed on to the protocols. */
    @Test
    public void idPhotosUploadedThenProtocols() throws IOException {
        signIn(account("13800000014", "abc12345", 0), 0);
        PersonalCertificatesActivity screen = start(PersonalCertificatesActivity.class, fromForm(2));
        File front = jpeg("front.jpg");
        File back = jpeg("back.jpg");
        File hand = jpeg("hand.jpg");
        // The front is picked with mode 0 and the other two with mode 1, so both pick routes named
        // above are used.
        pickPhoto(screen, R.id.iv_card_positive, 0, front);
        pickPhoto(screen, R.id.iv_card_reverse_side, 1, back);
        pickPhoto(screen, R.id.iv_hand_card, 1, hand);
        // There is one upload per pick, and all of them happen before Next is pressed.
        assertEquals(3, server.uploads.size());

        click(screen, R.id.btn_next);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ElectronicProtocolActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("realName"));
        // Each path must point at the bytes of its own file, so swapped keys would fail here.
        kept(next, "idCardFrontUrl", front);
        kept(next, "idCardBackUrl", back);
        kept(next, "handIdCardUrl", hand);
    }

    /** Checks: each missing ID photo is named in turn and nothing opens. */
    @Test
    public void missingIdPhotoOpensNothing() {
        signIn(account("13800000014", "abc12345", 0), 0);
        PersonalCertificatesActivity screen = start(PersonalCertificatesActivity.class, fromForm(2));
        // The checks run front, then back, then hand photo. Each pick clears one check, and the
        // next click names the following missing photo.
        click(screen, R.id.btn_next);
        assertEquals("请上传身份证人像面", toast());
        pickPhoto(screen, R.id.iv_card_positive, 1, jpeg("front.jpg"));
        click(screen, R.id.btn_next);
        assertEquals("请上传身份证国徽面", toast());
        pickPhoto(screen, R.id.iv_card_reverse_side, 1, jpeg("back.jpg"));
        click(screen, R.id.btn_next);
        assertEquals("请上传手持身份证照片", toast());
        // After the three failed clicks, no next screen is found.
        assertNull(nextScreen(screen));
    }

    /** Company: licence and power of attorney are uploaded; everything goes on to the agreements. */
    @Test
    public void companyPapersThenAgreements() throws IOException {
        signIn(account("13800000015", "abc12345", 0), 1);
        // The ID photo paths arrive as extras and are not uploaded in this test; the screen only
        // forwards them, as the handIdCardUrl check at the end shows.
        Intent extras = fromForm(2).putExtra("idCardFrontUrl", "upload/verify/f.jpg")
                .putExtra("idCardBackUrl", "upload/verify/b.jpg").putExtra("handIdCardUrl", "upload/verify/h.jpg");
        CompanyCertificatesActivity screen = start(CompanyCertificatesActivity.class, extras);
        // The licence is checked before the power of attorney, so picking the licence alone moves
        // the toast on to the second paper.
        click(screen, R.id.btn_submit);
        assertEquals("请上传营业执照", toast());
        File licence = jpeg("licence.jpg");
        File attorney = jpeg("attorney.jpg");
        pickPhoto(screen, R.id.iv_business_license, 0, licence);
        click(screen, R.id.btn_submit);
        assertEquals("请上传委托授权书", toast());
        assertNull(nextScreen(screen));
        pickPhoto(screen, R.id.iv_power_of_attorney, 1, attorney);

        click(screen, R.id.btn_submit);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        // Both papers are uploaded at pick time and forwarded alongside the earlier extras.
        kept(next, "businessLicenseUrl", licence);
        kept(next, "powerOfAttorneyUrl", attorney);
        assertEquals("鲁工机械有限公司", next.getStringExtra("companyName"));
        assertEquals("upload/verify/h.jpg", next.getStringExtra("handIdCardUrl"));
    }

    /** Owner company: licence, then account name, taxpayer no., bank no., bank name, bank code in that order. */
    @Test
    public void ownerEnterpriseInfoThenAgreements() throws IOException {
        signIn(account("13800000016", "abc12345", 0), 2);
        // Identity 2 with identityTag 2 reaches the owner-company screen.
        CompanyMessageActivity screen = start(CompanyMessageActivity.class, fromForm(2));
        // The licence is checked before any of the text fields.
        click(screen, R.id.btn_next);
        assertEquals("请上传营业执照", toast());
        File licence = jpeg("owner_licence.jpg");
        pickPhoto(screen, R.id.iv_business_license, 1, licence);
        String[] toasts = {"请填写企业账户名称", "请填写纳税人识别号", "请填写银行账号", "请填写开户银行名称", "请填写开户行号"};
        int[] fields = {R.id.edt_account_name, R.id.edt_taxpayer_number, R.id.edt_bank_number,
                R.id.edt_open_bank_name, R.id.edt_open_bank_number};
        String[] values = {"鲁工机械有限公司", "91370100MA3C00000X", "6222020000000000", "工商银行济南分行", "102451000000"};
        // Same pattern as the form checks: click, expect toast i and no screen, then fill field i.
        // The array order must match the screen's check order.
        for (int i = 0; i < fields.length; i++) {
            click(screen, R.id.btn_next);
            assertEquals(toasts[i], toast());
            assertNull(nextScreen(screen));
            type(screen, fields[i], values[i]);
        }

        click(screen, R.id.btn_next);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        kept(next, "businessLicenseUrl", licence);
        // identityTag comes through unchanged. bankNumber comes from edt_bank_number and bankCode
        // from edt_open_bank_number.
        assertEquals(2, next.getIntExtra("identityTag", 0));
        assertEquals("6222020000000000", next.getStringExtra("bankNumber"));
        assertEquals("102451000000", next.getStringExtra("bankCode"));
    }
}
