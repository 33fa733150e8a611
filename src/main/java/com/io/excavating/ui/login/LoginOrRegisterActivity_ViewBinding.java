/*
 * Connects LoginOrRegisterActivity's annotated fields to views in its layout and wires nine click
 * listeners that all forward to onViewClicked. The two-argument constructor does the lookups
 * against a root view, and the one-argument form passes the window's decor view. Views that also
 * back a field are cast and assigned to the activity; click-only views are kept just in this
 * class's view fields. unbind reverses all of it by clearing the activity's fields and detaching
 * every listener, and it can succeed only once.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

/**
 * findRequiredView fails at once if an id is absent from the layout, and the description string
 * names the field or method that needed it.
 */
public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; nulling it there also marks the binding as
     * released.
     */
    private LoginOrRegisterActivity target;

    /**
     * Each clickable view is remembered here, including the six that have no field on the
     * activity, because unbind must remove their listeners.
     */
    private View viewLogin;
    private View viewRegister;
    private View viewConfirm;
    private View viewUserAgreement;
    private View viewForgetPassword;
    private View viewVerificationCode;
    private View viewChildAccountLogin;
    private View viewPrivacyPolicy;
    private View viewAgreement;

    @UiThread
    public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
        // Binds against the whole window, so this must run after the content view is set, or the
        // ids will not be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
        this.target = target;

        View view;
        // A view that serves both a field and the click handler is looked up once, cast to the
        // field's type, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewLogin = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted
        // re-enable runs, which damps rapid repeat taps; doClick forwards the clicked view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding use findRequiredViewAsType, which looks up and casts in one
        // step.
        target.edtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", EditText.class);
        target.vLoginPhoneLine = Utils.findRequiredView(source, R.id.v_login_phone_line, "field 'vLoginPhoneLine'");
        target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", EditText.class);
        target.vLoginPasswordLine = Utils.findRequiredView(source, R.id.v_login_password_line, "field 'vLoginPasswordLine'");
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
        target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        viewVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vRegisterPhoneLine = Utils.findRequiredView(source, R.id.v_register_phone_line, "field 'vRegisterPhoneLine'");
        target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
        target.vVerificationCodeLine = Utils.findRequiredView(source, R.id.v_verification_code_line, "field 'vVerificationCodeLine'");
        target.edtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtRegisterPassword'", EditText.class);
        target.vRegisterPasswordLine = Utils.findRequiredView(source, R.id.v_register_password_line, "field 'vRegisterPasswordLine'");
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        // From here on the views are bound for clicks only: the activity has no field for them, so
        // each is stored only in its matching view field.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        viewForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_child_account_login, "method 'onViewClicked'");
        viewChildAccountLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginOrRegisterActivity target = this.target;
        // A second call finds target null and throws, since everything was already released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the rest so that the guard above trips on any later call.
        this.target = null;

        // Clearing the fields means the activity no longer holds these views after unbind; any
        // later use of them sees null.
        target.tvLogin = null;
        target.tvRegister = null;
        target.edtLoginPhone = null;
        target.vLoginPhoneLine = null;
        target.edtLoginPassword = null;
        target.vLoginPasswordLine = null;
        target.llLogin = null;
        target.edtRegisterPhone = null;
        target.tvVerificationCode = null;
        target.vRegisterPhoneLine = null;
        target.edtVerificationCode = null;
        target.vVerificationCodeLine = null;
        target.edtRegisterPassword = null;
        target.vRegisterPasswordLine = null;
        target.llRegister = null;
        target.cbAgreement = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the stored view is released.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewVerificationCode.setOnClickListener(null);
        viewVerificationCode = null;
        viewChildAccountLogin.setOnClickListener(null);
        viewChildAccountLogin = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
    }
}
