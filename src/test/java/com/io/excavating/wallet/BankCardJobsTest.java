/*
 * Drives the wallet's bank-card and pay-password screens end to end against the base class's
 * BackendServer. Each test first calls signedIn to create and sign in a user, optionally with a
 * stored pay password and bound cards. It then starts a screen, follows each screen that one
 * opens, and types into them. It checks both what the UI shows and what the server stored: card
 * rows in its "bankCards" table, and the pay password in the user's extra map. fillCard is the
 * form-filling step shared by the two card-binding tests.
 */
package com.io.excavating.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.ui.mine.activity.AddBankCardActivity;
import com.io.excavating.ui.mine.activity.DeleteBankCardActivity;
import com.io.excavating.ui.mine.activity.MyBankCardActivity;
import com.io.excavating.ui.mine.activity.ResetPayPasswordActivity;
import com.io.excavating.ui.mine.activity.SelectBankNameActivity;
import com.io.excavating.ui.mine.activity.SetUpPayPasswordActivity;
import com.io.excavating.ui.mine.activity.VerifyPayPasswordActivity;
import com.io.excavating.ui.mine.activity.VerifyPhoneNumberActivity;
import com.io.excavating.ui.mine.activity.WalletActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards and the pay password. */
public class BankCardJobsTest extends JobTestBase {

    /**
     * The user created by the latest signedIn; tests read its extra map to see which pay password
     * the server holds.
     */
    private BackendServer.User me;

    /**
     * Seeds the server for one test: a fixed-phone account, signed in, an optional pay password,
     * and one card row per number, all owned by me and with the same bank name. A null payPassword
     * stores none, which the app answers with the set-password and bind-a-card-first paths.
     */
    private void signedIn(String payPassword, String... cardNumbers) {
        me = account("13800000011", "abc12345", 1);
        signIn(me, 0);
        if (payPassword != null) {
            me.extra.put("pay_password", payPassword);
        }
        for (String number : cardNumbers) {
            Map<String, Object> card = new HashMap<>();
            card.put("id", server.nextId());
            card.put("uid", me.id);
            card.put("bank_name", "招商银行");
            card.put("card_number", number);
            server.table("bankCards").add(card);
        }
    }

    /**
     * The server's card rows, read through the same table call signedIn adds to, so asserts see
     * what the app bound or unbound.
     */
    private List<Map<String, Object>> cards() {
        return server.table("bankCards");
    }

    /**
     * The pay-password widget is a ViewGroup whose first child is the EditText that takes the
     * digits; the whole code is set in one setText, not typed key by key.
     */
    private static void pay(Activity screen, int id, String digits) {
        ((EditText) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).setText(digits);
        idle();
    }

    /** The row of the screen's list (rv_data) at the position, once the server's answer has filled it. */
    private static View row(Activity screen, int position) {
        // Finds the list by its rv_data id and hands it to the base class's RecyclerView overload.
        return row((RecyclerView) screen.findViewById(R.id.rv_data), position);
    }

    /** Fills the add-card form, picking the second bank on its screen and getting an SMS code. */
    private static void fillCard(AddBankCardActivity add, String number) {
        type(add, R.id.edt_name, "李四");
        type(add, R.id.edt_bank_card_number, number);
        click(add, R.id.ll_bank_card_name);
        // Clicking the bank-name row opens the picker, and row 1 is the second bank in its list.
        SelectBankNameActivity banks = follow(add, SelectBankNameActivity.class);
        row(banks, 1).performClick();
        idle();
        // Robolectric does not route the picker's setResult back to the form by itself, so its
        // result code and intent are delivered to the form through its shadow.
        shadowOf(add).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国农业银行", ((TextView) add.findViewById(R.id.tv_bank_card_name)).getText().toString());
        type(add, R.id.edt_id_number, "110101199001011234");
        type(add, R.id.edt_phone, "13900000022");
        click(add, R.id.tv_get_verification_code);
        // The code exists only after the server has sent it, so the test waits for the success
        // toast before reading lastSms for that phone.
        waitUntil("code sent", () -> "验证码已发送".equals(toast()));
        type(add, R.id.edt_verification_code, server.lastSms("13900000022"));
        ((CheckBox) add.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** No cards yet → "+" opens the form, then the pay password is set twice and the card bound. */
    @Test
    public void bindTheFirstCardSettingThePayPassword() {
        signedIn(null);
        MyBankCardActivity list = start(MyBankCardActivity.class);
        waitUntil("empty list", () -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        ((ViewGroup) list.findViewById(R.id.ctb_title)).getChildAt(3).performClick();
        AddBankCardActivity add = follow(list, AddBankCardActivity.class);
        fillCard(add, "6222020200112233");
        click(add, R.id.btn_next);
        // With no pay password stored, "next" leads to setting one rather than binding at once.
        SetUpPayPasswordActivity set = follow(add, SetUpPayPasswordActivity.class);

        pay(set, R.id.ppet_pay_password, "123456");
        assertEquals("请再次输入支付密码", ((TextView) set.findViewById(R.id.tv_content)).getText().toString());
        // A mismatched repeat only shows a toast and binds nothing; the card is stored only once
        // both entries agree.
        pay(set, R.id.ppet_repeat_pay_password, "654321");
        assertEquals("密码不一致，请重新输入", toast());
        assertTrue(cards().isEmpty());
        pay(set, R.id.ppet_repeat_pay_password, "123456");
        MyBankCardActivity after = follow(set, MyBankCardActivity.class);

        assertEquals("123456", me.extra.get("pay_password"));
        assertEquals("中国农业银行", cards().get(0).get("bank_name"));
        // The row shows only the last four digits: 6222020200112233 ends in 2233.
        assertEquals("2233", ((TextView) row(after, 0).findViewById(R.id.tv_bank_number)).getText().toString());
    }

    /** With a pay password, "+" asks for it first; a wrong one goes no further. */
    @Test
    public void bindAnotherCardAfterTheRightPayPassword() {
        signedIn("123456", "6222020200110000");
        MyBankCardActivity list = start(MyBankCardActivity.class);
        ((ViewGroup) list.findViewById(R.id.ctb_title)).getChildAt(3).performClick();
        VerifyPayPasswordActivity verify = follow(list, VerifyPayPasswordActivity.class);
        pay(verify, R.id.ppet_pay_password, "111111");
        // A wrong password shows no toast to wait for, so the test waits for the verify request to
        // reach the server, idles, and then checks that no new screen was started.
        waitUntil("answer", () -> server.calls.contains("/lease/Wallet/verifyPayPassword"));
        idle();
        assertNull(nextScreen(verify));
        pay(verify, R.id.ppet_pay_password, "123456");
        AddBankCardActivity add = follow(verify, AddBankCardActivity.class);
        fillCard(add, "6228480011223344");
        click(add, R.id.btn_next);
        // When a pay password already exists, binding finishes the form directly, with no
        // set-password screen in between.
        waitUntil("bound", add::isFinishing);

        assertEquals(2, cards().size());
        assertEquals("6228480011223344", cards().get(1).get("card_number"));
        // The list screen is still open underneath, and it reloads to show the new card.
        waitUntil("list reloaded", () -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() == 2);
    }

    /** The row's delete icon → confirm → pay password; a wrong one is refused with the server's info. */
    @Test
    public void unbindACardWithThePayPassword() {
        signedIn("123456", "6222020200110000");
        MyBankCardActivity list = start(MyBankCardActivity.class);
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        idle();
        // The confirm dialog is looked up through layer(list) rather than the activity's own
        // views.
        assertEquals("是否确定解绑此银行卡", text(layer(list), R.id.tv_title));
        click(list, R.id.tv_confirm);
        DeleteBankCardActivity delete = follow(list, DeleteBankCardActivity.class);
        pay(delete, R.id.ppet_pay_password, "654321");
        // A wrong password is checked on the server, which answers with this info as a toast, and
        // the card row stays.
        waitUntil("refused", () -> "支付密码错误".equals(toast()));
        assertEquals(1, cards().size());
        pay(delete, R.id.ppet_pay_password, "123456");
        waitUntil("unbound", delete::isFinishing);

        assertTrue(cards().isEmpty());
        waitUntil("list emptied", () -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    /** Wallet → SMS to the bound phone → new pay password entered twice. */
    @Test
    public void resetThePayPasswordBySms() {
        signedIn("123456");
        WalletActivity wallet = start(WalletActivity.class);
        click(wallet, R.id.ll_reset_pay_password);
        VerifyPhoneNumberActivity phone = follow(wallet, VerifyPhoneNumberActivity.class);
        // The bound phone 13800000011 is shown with its middle four digits masked: 138****0011.
        assertEquals("接收验证码： 138****0011", ((TextView) phone.findViewById(R.id.tv_content)).getText().toString());
        click(phone, R.id.btn_next);
        // "next" with an empty code stops at a toast before any request is sent.
        assertEquals("请输入验证码", toast());
        click(phone, R.id.tv_get_verification_code);
        waitUntil("code sent", () -> "验证码已发送".equals(toast()));
        type(phone, R.id.edt_verification_code, server.lastSms("13800000011"));
        click(phone, R.id.btn_next);
        ResetPayPasswordActivity reset = follow(phone, ResetPayPasswordActivity.class);
        pay(reset, R.id.ppet_pay_password, "222222");
        pay(reset, R.id.ppet_repeat_pay_password, "222222");
        waitUntil("reset", () -> "支付密码重置成功".equals(toast()));

        // After a successful reset the next screen is the wallet, which nextScreen reports by
        // class name.
        assertEquals(WalletActivity.class.getName(), nextScreen(reset));
        assertEquals("222222", me.extra.get("pay_password"));
    }

    /** Rule: without a pay password, reset and withdraw ask to bind a card first. */
    @Test
    public void withoutAPayPasswordTheWalletAsksToBindACard() {
        signedIn(null);
        WalletActivity wallet = start(WalletActivity.class);
        click(wallet, R.id.tv_withdraw);
        waitUntil("dialog", () -> "请先绑定银行卡".equals(text(layer(wallet), R.id.tv_title)));
        click(wallet, R.id.tv_confirm);
        AddBankCardActivity add = follow(wallet, AddBankCardActivity.class);
        // The dialog opens the form with sourceFrom "add".
        assertEquals("add", add.getIntent().getStringExtra("sourceFrom"));

        // The form checks its fields in order: holder name first, then bank name, then the phone.
        // The seven-digit phone 2390000 is refused before any code is requested.
        click(add, R.id.btn_next);
        assertEquals("请输入持卡人姓名", toast());
        type(add, R.id.edt_name, "李四");
        type(add, R.id.edt_bank_card_number, "6222020200112233");
        click(add, R.id.btn_next);
        assertEquals("请选择银行名称", toast());
        type(add, R.id.edt_phone, "2390000");
        click(add, R.id.tv_get_verification_code);
        assertEquals("请输入有效的手机号码", toast());
        // Every refusal above happened in the app: no SMS or bind request reached the server.
        assertTrue(server.calls.stream().noneMatch(p -> p.contains("Sms") || p.contains("bindBankCard")));
    }
}
