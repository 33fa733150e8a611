/*
 * Renders invoice detail rows from a list of strings whose contents are not displayed. Every row
 * gets a preview link to the electronic invoice preview screen. The stored userIdentity decides
 * whether the taxpayer-number and tax-ID rows appear: hidden for 0 and shown for 1.
 */
package com.io.excavating.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.ui.order.activity.ElectronicInvoicePreviewActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

import java.util.List;

public class InvoiceDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InvoiceDetailsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvNumber = helper.getView(R.id.tv_number);//纳税人识别号
        LinearLayout llDutyParagraph = helper.getView(R.id.ll_duty_paragraph);//税号
        View vDutyParagraph = helper.getView(R.id.v_duty_paragraph);//税号横线
        TextView tvPreview = helper.getView(R.id.tv_preview);//预览发票
        // The preview opens the same screen for every row, whatever the item holds.
        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startActivityWithAnim((Activity) mContext, ElectronicInvoicePreviewActivity.class);
            }
        });
        // All three views share one visibility, so the tax-ID block and its separator line appear
        // or vanish together.
        switch (PrefsUtils.getInt2("userIdentity", -1)) {
            case 0:
                tvNumber.setVisibility(View.GONE);
                llDutyParagraph.setVisibility(View.GONE);
                vDutyParagraph.setVisibility(View.GONE);
                break;
            case 1:
                tvNumber.setVisibility(View.VISIBLE);
                llDutyParagraph.setVisibility(View.VISIBLE);
                vDutyParagraph.setVisibility(View.VISIBLE);
                break;
            // Any other identity, including the -1 returned when none is stored, leaves the three
            // views as they already were.
            default:
                break;
        }
    }
}
