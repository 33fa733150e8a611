/*
 * Binds vehicle entries into rows showing name, specifications, service life, three photos, a
 * review status block and up to six price fields. The review status code decides which action
 * areas are visible, and a comma-separated code list in the item's price field decides which price
 * rows appear. Each visibility is set from the item on every bind because rows are recycled, and a
 * shared scratch list holds the parsed price codes during one bind.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VehicleListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VehicleManagementAdapter extends BaseQuickAdapter {

    /**
     * Scratch list reused by every bind; it is cleared before each use so price codes from an
     * earlier row never carry over.
     */
    private List<String> priceTypes = new ArrayList<>();

    public VehicleManagementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be VehicleListBean.MachineListBean objects, or this cast throws
        // ClassCastException.
        bindVehicle(helper, (VehicleListBean.MachineListBean) item);
    }

    protected void bindVehicle(BaseViewHolder helper, VehicleListBean.MachineListBean item) {
        // The type name is optional: when it is null or empty the category shows alone, otherwise
        // it is appended in parentheses, e.g. category X and type Y give "X(Y) ".
        if (TextUtils.isEmpty(item.getType_name())) {
            helper.setText(R.id.tv_name, item.getCate_name());
        } else {
            helper.setText(R.id.tv_name, item.getCate_name() + "(" + item.getType_name() + ") ");
        }

        // Four click listeners forward taps to the adapter's child-click listener; the three label
        // lines are HTML with a grey label and a darker value, and &nbsp; keeps the gap after the
        // colon.
        helper.addOnClickListener(R.id.iv_edit).
                addOnClickListener(R.id.tv_locator_message).
                addOnClickListener(R.id.tv_recertification).
                addOnClickListener(R.id.tv_modify_price).
                setText(R.id.tv_specifications, Html.fromHtml("<font color=\"#999999\">特殊规格:&nbsp;&nbsp;</font><font color=\"#666666\">" + item.getFormat_name() + "</font>")).
                setText(R.id.tv_serial_number, Html.fromHtml("<font color=\"#999999\">系统编号:&nbsp;&nbsp;</font><font color=\"#666666\">" + item.getSystem_number_plate() + "</font>")).
                setText(R.id.tv_remark, Html.fromHtml("<font color=\"#999999\">特别备注名:&nbsp;&nbsp;</font><font color=\"#666666\">" + item.getName_remark() + "</font>"));

        // use_year codes 1, 2 and 3 each map to a fixed range label; any other value sets nothing,
        // so a recycled row keeps its previous text.
        switch (item.getUse_year()) {
            case 1:
                helper.setText(R.id.tv_service_life, Html.fromHtml("<font color=\"#999999\">使用年限:&nbsp;&nbsp;</font><font color=\"#666666\">0-3年</font>"));
                break;
            case 2:
                helper.setText(R.id.tv_service_life, Html.fromHtml("<font color=\"#999999\">使用年限:&nbsp;&nbsp;</font><font color=\"#666666\">3-6年</font>"));
                break;
            case 3:
                helper.setText(R.id.tv_service_life, Html.fromHtml("<font color=\"#999999\">使用年限:&nbsp;&nbsp;</font><font color=\"#666666\">6年以上</font>"));
                break;
        }

        // Placeholder and error drawables show the default picture while an image loads or when
        // loading fails, for each of the three photo slots.
        Glide.with(mContext).load(item.getShow_front_image()).error(R.drawable.img_default_small_picture).placeholder(R.drawable.img_default_small_picture).into((RoundedImageView) helper.getView(R.id.riv_one));
        Glide.with(mContext).load(item.getShow_back_image()).error(R.drawable.img_default_small_picture).placeholder(R.drawable.img_default_small_picture).into((RoundedImageView) helper.getView(R.id.riv_two));
        Glide.with(mContext).load(item.getShow_side_image()).error(R.drawable.img_default_small_picture).placeholder(R.drawable.img_default_small_picture).into((RoundedImageView) helper.getView(R.id.riv_three));

        // setGone(id, true) shows a view here. Review status 1 hides the status, locator and
        // recertification areas and shows edit and modify price; 2 shows the status block in
        // orange with recertification, hiding edit and price; 3 shows the status block in blue
        // without recertification. Other codes change nothing.
        switch (item.getReview_status()) {
            case 1:
                helper.setGone(R.id.rl_status, false).
                        setGone(R.id.rl_locator_message, false).
                        setGone(R.id.rl_recertification, false).
                        setGone(R.id.iv_edit, true).
                        setGone(R.id.tv_modify_price, true);
                // Work status codes 1 to 4 each set a fixed state label; any other value leaves
                // the recycled row's earlier text.
                switch (item.getWork_status()) {
                    case 1:
                        helper.setText(R.id.tv_state, "空闲中");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state, "工作中");
                        break;
                    case 3:
                        helper.setText(R.id.tv_state, "休息中");
                        break;
                    case 4:
                        helper.setText(R.id.tv_state, "维护中");
                        break;
                }
                break;
            case 2:
                helper.setGone(R.id.rl_status, true).
                        setGone(R.id.rl_locator_message, false).
                        setGone(R.id.rl_recertification, true).
                        setText(R.id.tv_status, "未通过").
                        setGone(R.id.iv_edit, false).
                        setGone(R.id.tv_modify_price, false).
                        setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorDarkOrange));
                break;
            case 3:
                helper.setGone(R.id.rl_status, true).
                        setGone(R.id.rl_recertification, false).
                        setText(R.id.tv_status, "认证中").
                        setGone(R.id.iv_edit, false).
                        setGone(R.id.tv_modify_price, false).
                        setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorLightBlue));
                // The locator area shows only when is_locator is 1 and locator_perfect is 0; for
                // example 1 and 1, or 0 and 0, both hide it.
                if (item.getIs_locator() == 1 && item.getLocator_perfect() == 0) {
                    helper.setGone(R.id.rl_locator_message, true);
                } else {
                    helper.setGone(R.id.rl_locator_message, false);
                }
                break;
        }

        // Pattern "#" prints no fraction digits and rounds HALF_EVEN by default: 120.4 gives
        // "120", 120.5 gives "120", 121.5 gives "122". Appending "" turns each getter's value into
        // text for parseDouble, and text that is not a number throws NumberFormatException, ending
        // the bind.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        helper.setText(R.id.tv_hour_price, decimalFormat.format(Double.parseDouble(item.getPrice_hour() + ""))).
                setText(R.id.tv_day_price, decimalFormat.format(Double.parseDouble(item.getPrice_day() + ""))).
                setText(R.id.tv_month_price, decimalFormat.format(Double.parseDouble(item.getPrice_month() + ""))).
                setText(R.id.tv_root_price, decimalFormat.format(Double.parseDouble(item.getPrice_root() + ""))).
                setText(R.id.tv_square_price, decimalFormat.format(Double.parseDouble(item.getPrice_square() + ""))).
                setText(R.id.tv_cube_price, decimalFormat.format(Double.parseDouble(item.getPrice_cube() + "")));

        // All six price rows are hidden first so only the codes in this item's list are shown;
        // otherwise a recycled row could keep price rows from another vehicle.
        helper.setGone(R.id.ll_hour_price, false).
                setGone(R.id.ll_day_price, false).
                setGone(R.id.ll_month_price, false).
                setGone(R.id.ll_root_price, false).
                setGone(R.id.ll_cube_price, false).
                setGone(R.id.ll_square_price, false);

        priceTypes.clear();
        // Example: a price field of "1,3" splits into "1" and "3" and shows the hour and month
        // rows. Each piece must be plain integer text, since a space or any non-digit text makes
        // parseInt throw.
        priceTypes.addAll(Arrays.asList(item.getPrice().split(",")));
        for (int i = 0; i < priceTypes.size(); i++) {
            // Codes map 1 to hour, 2 to day, 3 to month, 4 to root, 5 to cube and 6 to square;
            // unknown codes are skipped and a repeated code just shows the same row again.
            switch (Integer.parseInt(priceTypes.get(i))) {
                case 1:
                    helper.setGone(R.id.ll_hour_price, true);
                    break;
                case 2:
                    helper.setGone(R.id.ll_day_price, true);
                    break;
                case 3:
                    helper.setGone(R.id.ll_month_price, true);
                    break;
                case 4:
                    helper.setGone(R.id.ll_root_price, true);
                    break;
                case 5:
                    helper.setGone(R.id.ll_cube_price, true);
                    break;
                case 6:
                    helper.setGone(R.id.ll_square_price, true);
                    break;
            }
        }
    }
}
