/*
 * Binds one cart entry per row: picture, name with an optional type, optional specification block,
 * work period, construction mode, address, machine count and a checkbox. The checkbox and the
 * minus and plus icons are child-click targets, so their handling lives in the host's child-click
 * listener. The adapter itself only reflects isSelect() and getNumber() from the bean.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ShoppingCartBean;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean.ShopListBean, BaseViewHolder> {

    public ShoppingCartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.ShopListBean item) {
        bindCartItem(helper, item);
    }

    protected void bindCartItem(BaseViewHolder helper, ShoppingCartBean.ShopListBean item) {
        // The checkbox reference is taken first because its checked state is applied last,
        // straight from the bean.
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        Glide.with(mContext).load(item.getCate_pic()).into((ImageView) helper.getView(R.id.iv_picture));

        // A null or empty type name shows the category alone; otherwise category "A" and type "B"
        // give "A(B)".
        if (TextUtils.isEmpty(item.getType_name()))
            helper.setText(R.id.tv_name, item.getCate_name());
        else
            helper.setText(R.id.tv_name, item.getCate_name() + "(" + item.getType_name() + ")");

        // The specification container is hidden when the special type name is null or empty, and
        // its text is only set when the container is shown.
        if (TextUtils.isEmpty(item.getSpecial_type_name())) {
            helper.setGone(R.id.ll_specifications, false);
        } else {
            helper.setGone(R.id.ll_specifications, true)
                    .setText(R.id.tv_specifications, item.getSpecial_type_name());
        }
        helper.setText(R.id.tv_time, item.getWork_start_time() + " 至 " + item.getWork_end_time());
        // Codes 1–6 pick one of six pricing-mode labels, from per hour through per square metre;
        // any other code sets no text.
        switch (item.getWork_model()) {
            case 1:
                helper.setText(R.id.tv_construction_method, "小时");
                break;
            case 2:
                helper.setText(R.id.tv_construction_method, "台班");
                break;
            case 3:
                helper.setText(R.id.tv_construction_method, "包月");
                break;
            case 4:
                helper.setText(R.id.tv_construction_method, "包根");
                break;
            case 5:
                helper.setText(R.id.tv_construction_method, "包立方");
                break;
            case 6:
                helper.setText(R.id.tv_construction_method, "包平方");
                break;
        }
        helper.setText(R.id.tv_address, item.getDetail_address())
                .setText(R.id.tv_number, item.getNumber() + "台")
                .addOnClickListener(R.id.cb_select)
                .addOnClickListener(R.id.iv_reduce_number)
                .addOnClickListener(R.id.iv_add_number);

        // The checked state is taken from the bean on every bind, so a toggle must be written back
        // to the bean, or the next rebind resets the box.
        cbSelect.setChecked(item.isSelect());
    }

}
