/*
 * Tests the protocol step of certification. The sign helper drives one protocol page from the
 * protocols screen: a hand-drawn stroke on SignNameActivity, then the signed page's upload. Each
 * screen is started by hand from the intent recorded for it, and its result is passed back with
 * receiveResult. The tests check three things. The submit is held until every protocol the
 * identity needs is signed. One userVerify call then leaves the new review status, type and
 * uploaded paths on the server's user. A page submitted unsigned is refused, and no request is
 * sent.
 */
package com.io.excavating.certify;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.login.ElectronicProtocolActivity;
import com.io.excavating.ui.login.PayProtocolActivity;
import com.io.excavating.ui.login.SubmitSuccessActivity;
import com.io.excavating.ui.login.UserRegisterProtocolActivity;
import com.io.excavating.ui.order.activity.SignNameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-signing the registration and pay protocols, then the submit (userVerify POST). */
public class CertifyESignTest extends JobTestBase {

    /**
     * Taps a protocol row, signs by hand on SignNameActivity, submits the signed page and hands
     * its result back to the protocols screen. Returns the path the screen got back.
     */
    private static String sign(ElectronicProtocolActivity protocols, int rowId, Class<? extends Activity> page) {
        click(protocols, rowId);
        // The recorded intent is both what starts the page and the key receiveResult matches when
        // the page's result is handed back.
        ShadowActivity.IntentForResult opened = shadowOf(protocols).getNextStartedActivityForResult();
        assertEquals(page.getName(), opened.intent.getComponent().getClassName());
        // launch() calls setClass on the intent it gets, so a copy is passed and opened.intent
        // stays as recorded for receiveResult.
        Activity screen = start(page, new Intent(opened.intent));
        click(screen, R.id.tv_sign);
        ShadowActivity.IntentForResult toPad = shadowOf(screen).getNextStartedActivityForResult();
        SignNameActivity pad = start(SignNameActivity.class, new Intent(toPad.intent));
        View sp = pad.findViewById(R.id.sp_sign);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share the down time t and come 20 ms apart, drawing one stroke from
        // (10,10) through (60,40) to (90,20) on the pad.
        sp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sp.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sp.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 20, 0));
        click(pad, R.id.btn_confirm);
        // The pad's own result code and intent go to the page; iv_name turning visible shows the
        // page accepted the signature.
        shadowOf(screen).receiveResult(toPad.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_name).getVisibility());

        click(screen, R.id.tv_submit);
        // The page finishes only once its upload is answered, so the wait polls isFinishing
        // instead of sleeping a fixed time.
        waitUntil("the signed protocol's upload", screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(protocols).receiveResult(opened.intent, shadowOf(screen).getResultCode(), result);
        // The extra "protocol" carries the server path of the uploaded page, and server.uploads
        // must hold a file under that path.
        String path = result.getStringExtra("protocol");
        assertNotNull("no signed page kept for " + path, server.uploads.get(path));
        return path;
    }

    /** Job seeker: sign the registration protocol, then submit; the account is under review. */
    @Test
    public void signRegisterProtocolThenSubmit() {
        BackendServer.User user = CertifySubmitTest.certifying(3);
        ElectronicProtocolActivity protocols = start(ElectronicProtocolActivity.class,
                CertifySubmitTest.withIdPhotos("register"));
        click(protocols, R.id.btn_submit);
        // Submitting before any protocol is signed starts no screen.
        assertNull(nextScreen(protocols));

        String protocol = sign(protocols, R.id.ll_register_protocol, UserRegisterProtocolActivity.class);
        assertTrue(protocol, protocol.startsWith("upload/verify_protocol/"));
        assertEquals("已签署", text(protocols, R.id.tv_register_protocol_status));
        click(protocols, R.id.btn_submit);
        waitUntil("the submit", () -> SubmitSuccessActivity.class.getName().equals(nextScreen(protocols)));
        assertEquals(4, user.review_status);
        assertEquals(4, user.type);
        // The server's user keeps the path as a one-element JSON array, for example
        // ["upload/verify_protocol/…"].
        assertEquals("[\"" + protocol + "\"]", user.extra.get("protocol_pics"));
        assertEquals("11010119900307123X", user.extra.get("id_card_number"));
        // Exactly one userVerify call shows that the earlier, unsigned submit sent nothing.
        assertEquals(1, java.util.Collections.frequency(server.calls, "/lease/User/userVerify"));
    }

    /** Personal owner: the submit waits for the pay protocol too, then sends both. */
    @Test
    public void ownerSignsBothProtocols() {
        BackendServer.User user = CertifySubmitTest.certifying(2);
        ElectronicProtocolActivity protocols = start(ElectronicProtocolActivity.class,
                CertifySubmitTest.withIdPhotos("register").putExtra("identityTag", 1));
        // With identityTag 1 the pay protocol row is shown, and the submit then needs both
        // signatures.
        assertEquals(View.VISIBLE, protocols.findViewById(R.id.ll_pay_protocol).getVisibility());
        sign(protocols, R.id.ll_register_protocol, UserRegisterProtocolActivity.class);
        click(protocols, R.id.btn_submit);
        // With only the registration protocol signed, the submit sends no userVerify request.
        assertFalse(server.calls.contains("/lease/User/userVerify"));

        String pay = sign(protocols, R.id.ll_pay_protocol, PayProtocolActivity.class);
        assertTrue(pay, pay.startsWith("upload/verify_pay/"));
        assertEquals("已签署", text(protocols, R.id.tv_pay_protocol_status));
        click(protocols, R.id.btn_submit);
        waitUntil("the submit", () -> SubmitSuccessActivity.class.getName().equals(nextScreen(protocols)));
        assertEquals("[\"" + pay + "\"]", user.extra.get("pay_pics"));
        assertEquals("1", user.extra.get("owner_type"));
        assertEquals(3, user.type);
        assertEquals(1, java.util.Collections.frequency(server.calls, "/lease/User/userVerify"));
    }

    /** Check: submitting a protocol page without a signature is refused and nothing is uploaded. */
    @Test
    public void unsignedProtocolRefused() {
        CertifySubmitTest.certifying(2);
        // Each page is started on its own, with no protocols screen behind it and no signature
        // drawn.
        for (Class<? extends Activity> page : java.util.Arrays.asList(UserRegisterProtocolActivity.class, PayProtocolActivity.class)) {
            Activity screen = start(page);
            click(screen, R.id.tv_submit);
            assertEquals("请签名后重试", toast());
            assertFalse(screen.isFinishing());
        }
        // Neither refused page reached the server with any call, so nothing was uploaded.
        assertTrue(server.calls.isEmpty());
    }
}
