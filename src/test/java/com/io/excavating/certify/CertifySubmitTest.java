/*
 * Drives the last certification steps: the agreement screen that sends the userVerify request, and
 * the submitted screen that waits and then opens a home. certifying prepares a signed-in account
 * whose three ID photo paths already hold bytes on the test server. withIdPhotos builds extras
 * that point at those paths, so the agreement screen can be started directly. The submit test then
 * reads the changes the request made to the server-side user, and follows the submitted screen
 * into the identity centre to check the status it now shows.
 */
package com.io.excavating.certify;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.login.AgreementActivity;
import com.io.excavating.ui.login.SubmitSuccessActivity;
import com.io.excavating.ui.mine.activity.IdentityManagementActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreement photos and the submit (userVerify); the submitted screen. */
public class CertifySubmitTest extends JobTestBase {

    /** An account whose ID photos are on the server, signed in as the identity. */
    static BackendServer.User certifying(int userIdentity) {
        // review_status is set to 2 before signing in, so the session starts from that value; the
        // submit test expects it to become 4.
        BackendServer.User user = account("13800000017", "abc12345", 0);
        user.review_status = 2;
        signIn(user, userIdentity);
        // Stores a short byte array under each of the three keys withIdPhotos refers to, so those
        // paths exist on the server.
        for (String side : new String[]{"f", "b", "h"}) {
            server.uploads.put("upload/verify/2024-05-06/" + side + ".jpg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        }
        return user;
    }

    /** The extras the ID-photo screen passes on. */
    static Intent withIdPhotos(String sourceFrom) {
        // identityTag is left out here; the tests that need an owner type add it themselves.
        return new Intent().putExtra("sourceFrom", sourceFrom).putExtra("realName", "张三")
                .putExtra("idCardNumber", "11010119900307123X")
                .putExtra("idCardFrontUrl", "upload/verify/2024-05-06/f.jpg")
                .putExtra("idCardBackUrl", "upload/verify/2024-05-06/b.jpg")
                .putExtra("handIdCardUrl", "upload/verify/2024-05-06/h.jpg");
    }

    /** Company, from the management centre: the signed agreement, photographed, is sent; the centre then shows "认证中". */
    @Test
    public void companyAgreementSubmittedUnderReview() throws IOException {
        BackendServer.User user = certifying(1);
        Intent extras = withIdPhotos("management").putExtra("companyName", "鲁工机械有限公司")
                .putExtra("legalPerson", "李四").putExtra("taxpayerIdentificationNumber", "91370100MA3C00000X")
                .putExtra("businessLicenseUrl", "upload/verify/2024-05-06/l.jpg")
                .putExtra("powerOfAttorneyUrl", "upload/verify/2024-05-06/a.jpg");
        AgreementActivity screen = start(AgreementActivity.class, extras);
        File agreement = jpeg("agreement.jpg");
        // Only the user agreement is picked; for identity 1 this is enough for the submit to go
        // through.
        pickPhoto(screen, R.id.iv_user_agreement, 0, agreement);
        click(screen, R.id.btn_submit);
        // The submit goes through a server request, so the test polls until the submitted screen
        // has been started instead of asserting at once.
        waitUntil("the submit", () -> SubmitSuccessActivity.class.getName().equals(nextScreen(screen)));

        // After the submit, the server user has review_status 4 and type 2, and holds the name and
        // company from the extras. The power of attorney path is stored under authorize_book.
        assertEquals(4, user.review_status);
        assertEquals(2, user.type);
        assertEquals("张三", user.real_name);
        assertEquals("鲁工机械有限公司", user.company_name);
        assertEquals("upload/verify/2024-05-06/a.jpg", user.extra.get("authorize_book"));
        // protocol_pics holds an array written as text. Stripping brackets and quotes turns
        // ["upload/verify_protocol/x.jpg"] into upload/verify_protocol/x.jpg; this only gives a
        // single path while one picture is sent.
        String protocol = user.extra.get("protocol_pics").replaceAll("[\\[\\]\"]", "");
        assertTrue(protocol, protocol.startsWith("upload/verify_protocol/"));
        assertArrayEquals(Files.readAllBytes(agreement.toPath()), server.uploads.get(protocol));

        // Started fresh with sourceFrom set to management, so its wording and exit route are
        // checked apart from the submit.
        SubmitSuccessActivity done = start(SubmitSuccessActivity.class, new Intent().putExtra("sourceFrom", "management"));
        assertEquals("我们会在2~3天内完成审核结果将会发送到你的手机，请注意查收",
                ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // The screen moves on after a delay; idling the main looper for two seconds lets that
        // delay run out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(IdentityManagementActivity.class.getName(), nextScreen(done));
        IdentityManagementActivity centre = start(IdentityManagementActivity.class);
        TextView status = centre.findViewById(R.id.tv_status);
        // The centre loads the user's details, so the test waits until review_status 4 appears as
        // the in-review label.
        waitUntil("the user's details", () -> "认证中".equals(status.getText().toString()));
    }

    /** Checks: no user agreement; an owner company without the promise letter, an owner without the pay agreement. */
    @Test
    public void missingAgreementSendsNothing() {
        // Identity 1 with no agreement picture: the user-agreement toast comes first.
        certifying(1);
        AgreementActivity company = start(AgreementActivity.class, withIdPhotos("register"));
        click(company, R.id.btn_submit);
        assertEquals("请上传用户协议", toast());

        // Changing the stored identity to 2 without signing in again makes the next screens treat
        // the user as an owner.
        PrefsUtils.putInt("userIdentity", 2);
        // With identityTag 2, the promise letter is required after the user agreement.
        AgreementActivity ownerCompany = start(AgreementActivity.class, withIdPhotos("register").putExtra("identityTag", 2));
        pickPhoto(ownerCompany, R.id.iv_user_agreement, 1, jpeg("agreement.jpg"));
        click(ownerCompany, R.id.btn_submit);
        assertEquals("请上传承诺函", toast());
        // With identityTag 1, the platform pay agreement is required instead.
        AgreementActivity owner = start(AgreementActivity.class, withIdPhotos("register").putExtra("identityTag", 1));
        pickPhoto(owner, R.id.iv_user_agreement, 1, jpeg("agreement2.jpg"));
        click(owner, R.id.btn_submit);
        assertEquals("请上传平台支付协议", toast());

        // server.calls records request paths; none of the three failed submits sent userVerify.
        assertFalse(server.calls.contains("/lease/User/userVerify"));
        assertNull(nextScreen(owner));
    }

    /** Owner, from registration: the 5–7 day notice; Back is ignored; after 2 s the owner home opens. */
    @Test
    public void submittedNoticeReturnsHome() {
        certifying(2);
        SubmitSuccessActivity done = start(SubmitSuccessActivity.class, new Intent().putExtra("sourceFrom", "register"));
        assertEquals("我们会在5~7天内完成审核结果将会发送到你的手机，请注意查收",
                ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // onKeyDown returning true means Back was consumed, and no screen is started by it.
        assertTrue(done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(nextScreen(done));
        // After two seconds the owner home opens (identity 2, sourceFrom register), and the screen
        // finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VehicleOwnerMainActivity.class.getName(), nextScreen(done));
        assertTrue(done.isFinishing());
    }
}
