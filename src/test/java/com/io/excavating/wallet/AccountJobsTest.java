/*
 * Tests the account screens under Robolectric against the shared BackendServer: avatar change,
 * certification status, wallet, expired token, login password and bound phone. Each test creates
 * its users with account, signs in with signIn, and then changes fields on the server-side user or
 * adds table rows directly to shape what the screens load. Outcomes are checked in three places:
 * on the screen, in the server's user, uploads and calls, and in what PrefsUtils keeps for the
 * session. Screens started for a result, such as the gallery and crop steps, get their answers
 * through the activity shadow's receiveResult. Chains of screens are followed with follow.
 */
package com.io.excavating.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.company.activity.CompanyAccountManagementActivity;
import com.io.excavating.ui.login.ConfirmInformationActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.mine.activity.BillDetailsActivity;
import com.io.excavating.ui.mine.activity.ChangePasswordActivity;
import com.io.excavating.ui.mine.activity.ChangePhoneNumberActivity;
import com.io.excavating.ui.mine.activity.IdentityManagementActivity;
import com.io.excavating.ui.mine.activity.PaySettingActivity;
import com.io.excavating.ui.mine.activity.RechargeActivity;
import com.io.excavating.ui.mine.activity.SettingActivity;
import com.io.excavating.ui.mine.activity.WalletActivity;
import com.io.excavating.ui.mine.activity.WithdrawActivity;
import com.io.excavating.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Avatar, certification status, wallet, login password and phone. */
public class AccountJobsTest extends JobTestBase {

    /** Gallery → crop → upload → updateUserInfo; the new avatar is what getUserDetail answers. */
    @Test
    public void changeTheAvatarFromTheGallery() {
        BackendServer.User me = account("13800000011", "abc12345", 2);
        signIn(me, 1);
        IdentityManagementActivity screen = start(IdentityManagementActivity.class);
        // The ID label is only filled once the server's user details arrive, so the test waits for
        // it before tapping.
        waitUntil("details", () -> text(screen, R.id.tv_id).equals("(ID:" + me.id + ")"));
        // Granting storage access up front keeps the avatar flow from stopping at a permission
        // request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.ll_head);
        ListView ways = screen.findViewById(R.id.lv_company);
        // Item 1 of the chooser is the gallery option, which the ACTION_PICK check below confirms.
        ways.performItemClick(ways.getChildAt(1), 1, 1);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A picked image is answered with a content URI, after which the screen starts a crop
        // request.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        waitUntil("avatar saved", () -> !((UserInfoBean) PrefsUtils.getObject("userInfo")).getAvatar().isEmpty());

        // The first upload key is read, so this test expects the avatar to be the only upload.
        String key = server.uploads.keySet().iterator().next();
        assertTrue(key, key.startsWith("upload/avatar/"));
        // The server stores the avatar as UPLOAD_PREFIX plus the upload key, and the session's
        // cached userInfo gets that same value.
        assertEquals(BackendServer.UPLOAD_PREFIX + key, me.avatar);
        assertEquals(me.avatar, ((UserInfoBean) PrefsUtils.getObject("userInfo")).getAvatar());
    }

    /** Status shown from getUserDetail; only an unfinished one restarts certification; reloads on refreshAuthentication. */
    @Test
    public void certificationStatusAndRestart() {
        BackendServer.User me = account("13800000011", "abc12345", 1);
        // review_status 2 is shown as 未完善 and keeps the arrow icon visible.
        me.review_status = 2;
        me.nick_name = "小王";
        signIn(me, 0);
        IdentityManagementActivity screen = start(IdentityManagementActivity.class);
        waitUntil("status", () -> text(screen, R.id.tv_status).equals("未完善"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_status).getVisibility());
        click(screen, R.id.ll_status);
        ConfirmInformationActivity confirm = follow(screen, ConfirmInformationActivity.class);
        assertEquals("management", confirm.getIntent().getStringExtra("sourceFrom"));

        // The screen is not told about these server changes until the refreshAuthentication event
        // below makes it reload.
        me.review_status = 1;
        me.real_name = "王五";
        EventBus.getDefault().post(new EventBusBean("refreshAuthentication"));
        // After the reload, review_status 1 is shown as 已认证.
        waitUntil("reloaded", () -> text(screen, R.id.tv_status).equals("已认证"));
        assertEquals("王五", text(screen, R.id.tv_name));
        click(screen, R.id.ll_status);
        // Once certified, tapping the status row starts no screen.
        assertNull(nextScreen(screen));
    }

    /** The balance; each row opens its screen; withdrawing is not there yet. */
    @Test
    public void walletShowsTheBalanceAndOpensItsRows() {
        BackendServer.User me = account("13800000011", "abc12345", 3);
        signIn(me, 2);
        Map<String, Object> wallet = new HashMap<>();
        wallet.put("uid", me.id);
        // The balance is stored as a string and shown exactly as stored.
        wallet.put("balance", "1280.50");
        server.table("wallets").add(wallet);
        Map<String, Object> card = new HashMap<>();
        card.put("id", 5);
        card.put("uid", me.id);
        card.put("bank_name", "招商银行");
        card.put("card_number", "6225880011227788");
        server.table("bankCards").add(card);

        WalletActivity screen = start(WalletActivity.class);
        waitUntil("balance", () -> text(screen, R.id.tv_balance).equals("1280.50"));
        // Each row is tapped on the same wallet screen, and follow takes each recorded intent in
        // turn.
        click(screen, R.id.ll_bill_details);
        assertEquals("账户明细", text(follow(screen, BillDetailsActivity.class), R.id.tv_title));
        click(screen, R.id.tv_recharge);
        follow(screen, RechargeActivity.class);
        click(screen, R.id.ll_payment_settings);
        follow(screen, PaySettingActivity.class);
        click(screen, R.id.tv_withdraw);
        WithdrawActivity withdraw = follow(screen, WithdrawActivity.class);
        // The bank label shows the bank name and the last four digits of card_number, here 7788.
        waitUntil("card", () -> text(withdraw, R.id.tv_bank).equals("招商银行  (7788)"));
        click(withdraw, R.id.btn_confirm);
        assertEquals("该功能正在开发中", toast());
    }

    /** Rule: a token replaced by a later login → 102 → the re-login dialog clears the session. */
    @Test
    public void anExpiredTokenAsksToLogInAgain() {
        BackendServer.User me = account("13800000011", "abc12345", 1);
        signIn(me, 0);
        // Signing in again on the server issues a newer token, so the one the app stored through
        // signIn is out of date.
        server.signIn(me);
        WalletActivity screen = start(WalletActivity.class);
        waitUntil("dialog", () -> layer(screen).findViewById(R.id.tv_title) != null
                && text(layer(screen), R.id.tv_title).equals("您的登录身份已过期,请重新登录"));
        click(screen, R.id.tv_confirm);
        assertEquals(LoginOrRegisterActivity.class.getName(), nextScreen(screen));
        // Confirming the dialog clears the stored token and opens the login screen.
        assertEquals("", PrefsUtils.getString("userToken", ""));
    }

    /** From the company's account management; a wrong old password is refused; then the new one logs in. */
    @Test
    public void changeTheLoginPassword() {
        BackendServer.User me = account("13800000011", "abc12345", 2);
        signIn(me, 1);
        CompanyAccountManagementActivity manage = start(CompanyAccountManagementActivity.class);
        click(manage, R.id.tv_change_password);
        ChangePasswordActivity screen = follow(manage, ChangePasswordActivity.class);
        // With every field blank, the first refusal is about the original password.
        click(screen, R.id.btn_confirm);
        assertEquals("请输入原密码", toast());
        type(screen, R.id.edit_original_pwd, "abc99999");
        // A new password of digits only is refused; new12345 mixes letters and digits and passes
        // the local check.
        type(screen, R.id.edit_new_pwd, "12345678");
        click(screen, R.id.btn_confirm);
        assertEquals("请输入8-12位数字字母组合的新密码", toast());
        type(screen, R.id.edit_new_pwd, "new12345");
        click(screen, R.id.btn_confirm);
        assertEquals("请确认新密码", toast());
        // No modifyPassword request has been sent yet, so all three refusals so far are local
        // checks.
        assertTrue(!server.calls.contains("/lease/Login/modifyPassword"));
        type(screen, R.id.edit_confirm_pwd, "new12345");
        click(screen, R.id.btn_confirm);
        // The wrong original password passes the local checks and is refused by the server
        // instead.
        waitUntil("refused", () -> "原密码错误".equals(toast()));
        type(screen, R.id.edit_original_pwd, "abc12345");
        click(screen, R.id.btn_confirm);
        waitUntil("changed", () -> "密码修改成功".equals(toast()));
        assertTrue(screen.isFinishing());

        // Logging in with the new password against the same server shows the change was stored.
        LoginOrRegisterActivity login = start(LoginOrRegisterActivity.class);
        type(login, R.id.edt_login_phone, "13800000011");
        type(login, R.id.edt_login_password, "new12345");
        click(login, R.id.btn_confirm);
        waitUntil("login", () -> "登录成功".equals(toast()));
    }

    /** Settings → new phone with its SMS code → signed out; the new phone logs in. */
    @Test
    public void changeTheBoundPhone() {
        BackendServer.User me = account("13800000011", "abc12345", 3);
        // A second account already uses the target number, so the first change attempt ends with
        // the number reported as taken.
        account("13800000099", "abc12345", 1);
        signIn(me, 2);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.tv_replace_mobile_phone);
        ChangePhoneNumberActivity screen = follow(settings, ChangePhoneNumberActivity.class);
        assertTrue(text(screen, R.id.tv_extra).endsWith("当前手机号：13800000011"));
        // Entering the current number is refused before any code is sent.
        type(screen, R.id.edt_phone, "13800000011");
        click(screen, R.id.tv_get_verification_code);
        assertEquals("该手机号与当前绑定手机号相同", toast());
        type(screen, R.id.edt_phone, "13800000099");
        click(screen, R.id.tv_get_verification_code);
        waitUntil("code sent", () -> "验证码已发送".equals(toast()));
        // server.lastSms returns the code sent to that number, which is what the form needs to
        // submit.
        type(screen, R.id.edt_verification_code, server.lastSms("13800000099"));
        click(screen, R.id.btn_confirm);
        waitUntil("taken", () -> "该手机号已注册".equals(toast()));

        // A fresh screen is started for the second attempt instead of reusing the first one.
        ChangePhoneNumberActivity again = start(ChangePhoneNumberActivity.class);
        type(again, R.id.edt_phone, "13800000022");
        click(again, R.id.tv_get_verification_code);
        waitUntil("code sent", () -> server.lastSms("13800000022") != null);
        type(again, R.id.edt_verification_code, server.lastSms("13800000022"));
        click(again, R.id.btn_confirm);
        waitUntil("changed", () -> "修改成功".equals(toast()));
        assertEquals(LoginOrRegisterActivity.class.getName(), nextScreen(again));
        // The server user's mobile changes, and the stored userId is cleared, so the session ends
        // and the login screen opens.
        assertEquals("13800000022", me.mobile);
        assertEquals("", PrefsUtils.getString("userId", ""));
    }
}
