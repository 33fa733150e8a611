/*
 * Signature capture screen: the user draws on a SignaturePad, and Clear and Confirm are enabled
 * only while the pad holds a signature. Confirm returns the compressed signature bitmap to the
 * caller with RESULT_OK. Cancel closes the screen without setting any result.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.williamww.silkysignature.views.SignaturePad;

/**
 * <pre>
 *     desc   : 签名界面
 * </pre>
 */
public class SignNameActivity extends BaseActivity {

    @BindView(R.id.sp_sign)
    SignaturePad spSign;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_name;
    }

    @Override
    protected void initEvents() {
        // The pad's callbacks set the button state: onSigned enables Clear and Confirm, and
        // onClear disables both again.
        spSign.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                btnClear.setEnabled(true);
                btnConfirm.setEnabled(true);
            }

            @Override
            public void onClear() {
                btnClear.setEnabled(false);
                btnConfirm.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_clear, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.btn_clear:
                // Clearing the pad goes through its onClear callback, which disables the Clear and
                // Confirm buttons.
                spSign.clear();
                break;
            case R.id.btn_confirm:
                // The bitmap is put in the result Intent under the key signName and returned with
                // RESULT_OK before the screen closes.
                Bitmap signName = spSign.getCompressedSignatureBitmap(20);
                Bundle bundle = new Bundle();
                bundle.putParcelable("signName", signName);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                CommonUtils.finishActivityWithAnim(this);
                break;
            default:
                break;
        }
    }
}
