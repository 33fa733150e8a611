/*
 * Shows a list of strings as invoice rows, marks the first row as the default and gives each row
 * an edit icon; the string itself is never displayed. Tapping edit reads the stored userIdentity.
 * Identity 0 opens the personal invoice editor and identity 1 opens the other invoice editor, and
 * both get sourceFrom set to edit.
 */
package com.io.excavating.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.ui.mine.activity.NewInvoiceActivity;
import com.io.excavating.ui.mine.activity.NewPersonalInvoiceActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

import java.util.List;

public class InvoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InvoiceAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvDefault = helper.getView(R.id.tv_default);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        // Only adapter position 0 shows the default label; every other row hides it, which also
        // resets a recycled row that used to be first.
        if (helper.getAdapterPosition() == 0) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind and replaces the one left from the row's
        // previous use.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The identity is read at click time, so a changed preference takes effect without
                // rebinding; the fallback of -1 when nothing is stored goes to default and opens
                // nothing.
                switch (PrefsUtils.getInt2("userIdentity", -1)) {
                    case 0:
                        Intent intent = new Intent(mContext, NewPersonalInvoiceActivity.class);
                        intent.putExtra("sourceFrom", "edit");
                        CommonUtils.startActivityWithAnim((Activity) mContext, intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(mContext, NewInvoiceActivity.class);
                        intent1.putExtra("sourceFrom", "edit");
                        CommonUtils.startActivityWithAnim((Activity) mContext, intent1);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
