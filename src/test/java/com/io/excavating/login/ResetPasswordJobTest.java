/*
 * Drives the forgot-password screens end to end against the in-process BackendServer. The first
 * test requests an SMS code, reads it back from the server, resets the password, and then proves
 * at the login screen that the old password is refused and the new one accepted. The second test
 * runs the client-side checks in order, confirms through server.calls that none of them sent a
 * request, and shows that a code the server never issued leaves the stored password unchanged.
 * Steps that reach the server wait on their toast with waitUntil. Validation refusals are asserted
 * at once.
 */
package com.io.excavating.login;

import android.content.Intent;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.login.ForgetPasswordActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.login.ResetPasswordActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;

import org.junit.Test;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password, verify the phone by SMS, reset it. */
public class ResetPasswordJobTest extends JobTestBase {

    @Test
    public void resetByTheSmsCodeThenOnlyTheNewPasswordLogsIn() {
        account("13800000005", "old12345", 1);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.edt_phone, "13800000005");
        click(forget, R.id.tv_get_verification_code);
        waitUntil("code sent", () -> "验证码已发送".equals(toast()));
        // The code typed is whatever the server recorded as the last SMS to this phone, so no code
        // is hard-coded.
        type(forget, R.id.edt_verification_code, server.lastSms("13800000005"));
        click(forget, R.id.btn_next);
        // btn_next starts the reset screen itself. The captured Intent is reused below so that the
        // phone and code extras it carries reach ResetPasswordActivity.
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = start(ResetPasswordActivity.class, next);
        type(reset, R.id.edt_password, "new12345");
        type(reset, R.id.edt_password_repeat, "new12345");
        click(reset, R.id.btn_finish);
        waitUntil("reset", () -> "密码已重置".equals(toast()));
        assertEquals(LoginOrRegisterActivity.class.getName(), nextScreen(reset));

        // A fresh login screen is started here, separate from the navigation the reset screen
        // triggered.
        LoginOrRegisterActivity login = start(LoginOrRegisterActivity.class);
        type(login, R.id.edt_login_phone, "13800000005");
        type(login, R.id.edt_login_password, "old12345");
        click(login, R.id.btn_confirm);
        // The old password is tried first, so a reset that silently changed nothing would be
        // caught before the new password is tried.
        waitUntil("old password refused", () -> "密码错误".equals(toast()));
        type(login, R.id.edt_login_password, "new12345");
        click(login, R.id.btn_confirm);
        waitUntil("login", () -> "登录成功".equals(toast()));
        assertEquals(PersonalMainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void checksSendNothingAndAWrongCodeIsRefused() {
        BackendServer.User user = account("13800000005", "old12345", 1);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        // The phone field is still empty, so getting a code must fail validation before any
        // request is made.
        click(forget, R.id.tv_get_verification_code);
        assertEquals("请输入有效的手机号码", toast());
        type(forget, R.id.edt_phone, "13800000005");
        click(forget, R.id.btn_next);
        assertEquals("请输入验证码", toast());

        // The Intent is built by hand with a code the server never sent. The final valid submit
        // therefore reaches the server and is refused there rather than on the client.
        Intent intent = new Intent().putExtra("phone", "13800000005").putExtra("verificationCode", "000000");
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, intent);
        // Seven characters, one short of the 8–12 range the refusal toast states.
        type(reset, R.id.edt_password, "new1234");
        click(reset, R.id.btn_finish);
        assertEquals("请输入8-12位数字+字母组合的新密码", toast());
        type(reset, R.id.edt_password, "new12345");
        click(reset, R.id.btn_finish);
        assertEquals("请确认新密码", toast());
        // All four refusals so far were client-side, so the server has logged no call at this
        // point.
        assertTrue(server.calls.isEmpty());

        type(reset, R.id.edt_password_repeat, "new12345");
        click(reset, R.id.btn_finish);
        waitUntil("wrong code refused", () -> "验证码错误".equals(toast()));
        // user is the record account returned. Its password still being the old one shows the
        // rejected code changed nothing.
        assertEquals("old12345", user.password);
    }
}
