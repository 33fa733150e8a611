/*
 * Binds each order that has no invoice yet as a selectable row. The checkbox mirrors the item's
 * isCheck flag, and the avatar and name depend on whether the order is personal or company. Clicks
 * on the checkbox and price row go to the adapter's item-child click listener.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.UnopenInvoiceOrderBean;

public class UnopenInvoiceOrderAdapter extends BaseQuickAdapter<UnopenInvoiceOrderBean.OrderListBean, BaseViewHolder> {

    public UnopenInvoiceOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnopenInvoiceOrderBean.OrderListBean item) {
        bindOrder(helper, item);
    }


    protected void bindOrder(BaseViewHolder helper, UnopenInvoiceOrderBean.OrderListBean item) {
        // The checkbox is set from isCheck on every bind because rows are recycled. A click
        // handler that does not update isCheck loses the tick the next time the row is bound.
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        if (item.isCheck()) {
            cbSelect.setChecked(true);
        } else {
            cbSelect.setChecked(false);
        }
        // Type 1 shows the personal avatar and real name and hides the project-name row. Every
        // other type shows the company avatar, company name and project row.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.civ_head, R.drawable.icon_personal_avatar)
                    .setText(R.id.tv_name, item.getReal_name())
                    .setGone(R.id.ll_project_name, false);
        } else {
            helper.setImageResource(R.id.civ_head, R.drawable.icon_company_avatar)
                    .setText(R.id.tv_name, item.getCompany_name())
                    .setGone(R.id.ll_project_name, true);

        }
        // The type name is added in brackets only when it is not empty.
        if (TextUtils.isEmpty(item.getType_name())) {
            helper.setText(R.id.tv_vehicle_name, item.getCate_name());
        } else {
            helper.setText(R.id.tv_vehicle_name, item.getCate_name() + "(" + item.getType_name() + ")");
        }
        // The fee is appended to "" so it is always passed to setText as a string.
        helper.setText(R.id.tv_project_name, item.getProject_name())
                .setText(R.id.tv_vehicle_number, item.getNumber() + "台")
                .setText(R.id.tv_time, item.getWork_start_time() + " 至 " + item.getWork_end_time())
                .setText(R.id.tv_address, item.getDetail_address())
                .setText(R.id.tv_money, item.getService_fee() + "")
                .addOnClickListener(R.id.ll_unopen_invoice_price)
                .addOnClickListener(R.id.cb_select);
    }

}
