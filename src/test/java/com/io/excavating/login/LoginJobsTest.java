/*
 * Exercises the login screen's login and registration modes, and the temporary sub-account login,
 * against the test server. Each test types into the fields and taps confirm, then either waits for
 * the success or refusal toast or checks a toast straight away. It then checks the next started
 * screen, the stored identity, token and user info, and the server's state. The input-check tests
 * assert that server.calls stays empty, showing the checks run before any request. Registration
 * uses the code the server logged as sent by SMS.
 */
package com.io.excavating.login;

import android.content.Intent;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.login.ChildAccountLoginActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.login.SelectLoginIdentityActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.PrefsUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, get a registration code, register, a temporary sub-account's quick login. */
public class LoginJobsTest extends JobTestBase {

    @Test
    public void logInGoesToTheHomeOfTheAccountsType() {
        BackendServer.User owner = account("13800000001", "abc12345", 3);
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        type(screen, R.id.edt_login_phone, "13800000001");
        type(screen, R.id.edt_login_password, "abc12345");
        click(screen, R.id.btn_confirm);
        // Waited for, since the login answer arrives after the click returns.
        waitUntil("login", () -> "登录成功".equals(toast()));

        assertEquals(VehicleOwnerMainActivity.class.getName(), nextScreen(screen));
        // This account lands on the vehicle-owner home and stores identity 2.
        assertEquals(2, PrefsUtils.getInt("userIdentity", -1));
        assertEquals(owner.token, PrefsUtils.getString("userToken", ""));
        UserInfoBean info = (UserInfoBean) PrefsUtils.getObject("userInfo");
        assertEquals("13800000001", info.getMobile());
        // The messaging token in the user info is rc:, the user's id and _3; an id of 7 would give
        // rc:7_3.
        assertEquals("rc:" + owner.id + "_3", info.getRongcloud_carowner_token());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersInfo() {
        account("13800000001", "abc12345", 1);
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        type(screen, R.id.edt_login_phone, "13800000001");
        type(screen, R.id.edt_login_password, "abc99999");
        click(screen, R.id.btn_confirm);
        // The refusal text is the server's own message, shown as is.
        waitUntil("refusal", () -> "密码错误".equals(toast()));

        assertNull(nextScreen(screen));
        // On refusal no token is stored, so the empty default is read back.
        assertEquals("", PrefsUtils.getString("userToken", ""));
    }

    @Test
    public void registerWithTheSmsCodeOpensTheIdentityChoice() {
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        // Switches the screen to its registration fields.
        click(screen, R.id.tv_register);
        type(screen, R.id.edt_register_phone, "13800000002");
        click(screen, R.id.tv_verification_code);
        waitUntil("code sent", () -> "验证码已发送".equals(toast()));
        // The real code is taken from the server's SMS log for that phone.
        String code = server.lastSms("13800000002");

        type(screen, R.id.edt_register_password, "abc12345");
        // The wrong code is picked to differ from the real one, whatever the server sent.
        type(screen, R.id.edt_verification_code, code.equals("000000") ? "111111" : "000000");
        // The agreement box must be ticked, or confirm stops on the device, as the next test
        // shows.
        click(screen, R.id.cb_agreement);
        click(screen, R.id.btn_confirm);
        waitUntil("wrong code refused", () -> "验证码错误".equals(toast()));
        type(screen, R.id.edt_verification_code, code);
        click(screen, R.id.btn_confirm);
        waitUntil("registered", () -> "注册成功".equals(toast()));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectLoginIdentityActivity.class.getName(), next.getComponent().getClassName());
        // status 1 tells the chooser that it follows a registration.
        assertEquals(1, next.getIntExtra("status", 0));
        BackendServer.User user = server.userByPhone("13800000002");
        // The new account is stored with type 0 and the typed password.
        assertEquals(0, user.type);
        assertEquals("abc12345", user.password);
        assertEquals(user.token, PrefsUtils.getString("userToken", ""));
    }

    @Test
    public void registeringWithTheAgreementUntickedSendsNothing() {
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        click(screen, R.id.tv_register);
        type(screen, R.id.edt_register_phone, "13800000002");
        type(screen, R.id.edt_verification_code, "123456");
        type(screen, R.id.edt_register_password, "abc12345");
        click(screen, R.id.btn_confirm);
        // With the box unticked, confirm stops before sending anything, though every field is
        // filled.
        assertEquals("请阅读并同意用户协议", toast());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void inputChecksSendNothing() {
        LoginOrRegisterActivity screen = start(LoginOrRegisterActivity.class);
        click(screen, R.id.btn_confirm);
        assertEquals("请输入有效手机号", toast());
        // Seven digits fail the same check as an empty field.
        type(screen, R.id.edt_login_phone, "1380000");
        click(screen, R.id.btn_confirm);
        assertEquals("请输入有效手机号", toast());
        type(screen, R.id.edt_login_phone, "13800000001");
        click(screen, R.id.btn_confirm);
        assertEquals("请输入密码", toast());

        click(screen, R.id.tv_register);
        // Ten digits starting with 2 fail the registration form's phone check, whose wording
        // differs from the login form's.
        type(screen, R.id.edt_register_phone, "2380000000");
        click(screen, R.id.tv_verification_code);
        assertEquals("请输入有效的手机号码", toast());
        type(screen, R.id.edt_register_phone, "13800000001");
        click(screen, R.id.btn_confirm);
        assertEquals("请输入验证码", toast());
        type(screen, R.id.edt_verification_code, "123456");
        // Seven characters are one short of the eight the password rule asks for.
        type(screen, R.id.edt_register_password, "abc1234");
        click(screen, R.id.btn_confirm);
        assertEquals("请输入8-12位数字字母组合密码", toast());
        // None of these checks reached the server.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void aCompanysTemporarySubAccountLogsInByPhone() {
        BackendServer.User company = account("13900000000", "abc12345", 2);
        company.company_name = "远山工程有限公司";
        company.verify_company_id = "77";
        // The temporary child is a server row that links a phone to the company's uid; no password
        // is set.
        Map<String, Object> child = new HashMap<>();
        child.put("id", server.nextId());
        child.put("mobile", "13900000001");
        child.put("company_uid", company.id);
        server.table("tempChildUsers").add(child);

        ChildAccountLoginActivity screen = start(ChildAccountLoginActivity.class);
        // A seven-digit phone is refused, and no request is sent.
        type(screen, R.id.edt_phone, "1390000");
        click(screen, R.id.tv_confirm);
        assertEquals("请输入有效的手机号码", toast());
        assertTrue(server.calls.isEmpty());

        type(screen, R.id.edt_phone, "13900000001");
        click(screen, R.id.tv_confirm);
        waitUntil("quick login", () -> "登录成功".equals(toast()));
        // The child lands on the company home under identity 1, and its user info carries the
        // company's name and verification id.
        assertEquals(CompanyMainActivity.class.getName(), nextScreen(screen));
        assertEquals(1, PrefsUtils.getInt("userIdentity", -1));
        UserInfoBean info = (UserInfoBean) PrefsUtils.getObject("userInfo");
        assertEquals("远山工程有限公司", info.getCompany_name());
        assertEquals("77", info.getVerify_company_id());
        assertNull("the company's own session is kept", company.token);
    }
}
