/*
 * Binds one machine listing for each item of a discovery list. bindFindItem loads the front image,
 * labels the usage years and builds the title and specification. It formats all six prices as
 * whole numbers, then shows only the price rows whose type codes appear in the bean's
 * comma-separated price field. The priceTypes list is scratch space shared by every bind and
 * cleared at the start of each, so it holds nothing between rows.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.FindBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现列表适配器
 */

public class FindAdapter extends BaseQuickAdapter {
    /**
     * Reused by each bind instead of allocating a new list; its contents only matter during one
     * bindFindItem call.
     */
    private List<String> priceTypes;

    public FindAdapter(int layoutResId) {
        super(layoutResId);
        priceTypes = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFindItem(helper,(FindBean.MachineListBean)item);
    }

    protected void bindFindItem(BaseViewHolder holder, FindBean.MachineListBean bean) {
        Glide.with(mContext)
                .load(bean.getShow_front_image())
                .into((ImageView) holder.getView(R.id.iv_picture));

        // Codes other than 1 to 3 leave the text from the holder's previous bind.
        switch (bean.getUse_year()) {
            case 1:
                holder.setText(R.id.tv_user_year,"0-3年");
                break;
            case 2:
                holder.setText(R.id.tv_user_year,"3-6年");
                break;
            case 3:
                holder.setText(R.id.tv_user_year,"6年以上");
                break;
        }

        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_title, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_title, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }

        // An empty or null format name shows the word for none instead of a blank.
        if (TextUtils.isEmpty(bean.getFormat_name())) {
            holder.setText(R.id.tv_specifications,"无");
        } else {
            holder.setText(R.id.tv_specifications, bean.getFormat_name());
        }

        // The pattern # keeps no decimals and rounds half-even, so 120.5 shows as 120 and 121.5 as
        // 122.
        DecimalFormat decimalFormat = new DecimalFormat("#");

        // Every price string must parse as a double. A null throws NullPointerException and
        // non-numeric text throws NumberFormatException, which stops the bind.
        holder.setText(R.id.tv_hour_price, decimalFormat.format(Double.parseDouble(bean.getPrice_hour())))
                .setText(R.id.tv_day_price, decimalFormat.format(Double.parseDouble(bean.getPrice_day())))
                .setText(R.id.tv_month_price, decimalFormat.format(Double.parseDouble(bean.getPrice_month())))
                .setText(R.id.tv_root_price, decimalFormat.format(Double.parseDouble(bean.getPrice_root())))
                .setText(R.id.tv_square_price, decimalFormat.format(Double.parseDouble(bean.getPrice_square())))
                .setText(R.id.tv_cube_price,decimalFormat.format(Double.parseDouble(bean.getPrice_cube())));

        //默认清空所有类型价格
        holder.setGone(R.id.ll_hour_price, false)
                .setGone(R.id.ll_day_price, false)
                .setGone(R.id.ll_month_price, false)
                .setGone(R.id.ll_root_price, false)
                .setGone(R.id.ll_cube_price, false)
                .setGone(R.id.ll_square_price, false);

        // The rows shown come from the codes, not from the price values: a price field of 1,3
        // shows only the hour and month rows. Hiding all six first keeps a recycled holder from
        // showing rows of an earlier item.
        priceTypes.clear();
        priceTypes.addAll(Arrays.asList(bean.getPrice().split(",")));
        for (int i = 0; i < priceTypes.size(); i++) {
            // Each piece must be a plain integer, and a space or an empty piece makes parseInt
            // throw NumberFormatException. Code 5 maps to the cube row and 6 to the square row.
            switch (Integer.parseInt(priceTypes.get(i))) {
                case 1:
                    holder.setGone(R.id.ll_hour_price, true);
                    break;
                case 2:
                    holder.setGone(R.id.ll_day_price, true);
                    break;
                case 3:
                    holder.setGone(R.id.ll_month_price, true);
                    break;
                case 4:
                    holder.setGone(R.id.ll_root_price, true);
                    break;
                case 5:
                    holder.setGone(R.id.ll_cube_price, true);
                    break;
                case 6:
                    holder.setGone(R.id.ll_square_price, true);
                    break;
            }

        }
    }
}
