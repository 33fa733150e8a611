/*
 * Shows one machine listing: a banner of three photos, its category, location, age range,
 * specification and plate, up to six price rows, and the owner's avatar and name. initEvents reads
 * the cached user, starts loadMachineDetail and makes banner taps open a full-screen preview. When
 * the request succeeds, the callback fills every view, keeps the response in detailBean and
 * decides which price rows and whether the order button are shown. onViewClicked then uses
 * detailBean and userInfo to start a chat or move to QuickPlaceOrderActivity. The two intent
 * extras machineId and priceIds are required.
 */
package com.io.excavating.ui.company.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.FindDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindDetailsActivity extends BaseActivity
{
    @BindView(R.id.b_banner)
    Banner         bBanner;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.tv_hour_price)
    TextView       tvHourPrice;
    @BindView(R.id.ll_hour_price)
    LinearLayout   llHourPrice;
    @BindView(R.id.tv_day_price)
    TextView       tvDayPrice;
    @BindView(R.id.ll_day_price)
    LinearLayout   llDayPrice;
    @BindView(R.id.tv_month_price)
    TextView       tvMonthPrice;
    @BindView(R.id.ll_month_price)
    LinearLayout   llMonthPrice;
    @BindView(R.id.tv_root_price)
    TextView       tvRootPrice;
    @BindView(R.id.ll_root_price)
    LinearLayout   llRootPrice;
    @BindView(R.id.tv_square_price)
    TextView       tvSquarePrice;
    @BindView(R.id.ll_square_price)
    LinearLayout   llSquarePrice;
    @BindView(R.id.tv_cube_price)
    TextView       tvCubePrice;
    @BindView(R.id.ll_cube_price)
    LinearLayout   llCubePrice;
    @BindView(R.id.tv_address)
    TextView       tvAddress;
    @BindView(R.id.tv_vehicle_name)
    TextView       tvVehicleName;
    @BindView(R.id.tv_type)
    TextView       tvType;
    @BindView(R.id.tv_specifications)
    TextView       tvSpecifications;
    @BindView(R.id.tv_use_year)
    TextView       tvUseYear;
    @BindView(R.id.tv_system_number)
    TextView       tvSystemNumber;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_loading)
    View           vLoading;
    @BindView(R.id.sv_scroll)
    ScrollView     svScroll;
    @BindView(R.id.ll_bottom)
    LinearLayout   llBottom;
    @BindView(R.id.ll_place_order)
    LinearLayout llPlaceOrder;

    /**
     * Filled only by the detail response, in front, back, side order. The banner and the preview
     * both use this same list, so a tap at position 1 previews the back image.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * The rate codes parsed from the priceIds extra. Each code switches on one price row.
     */
    private List<String> priceIds  = new ArrayList<>();
    /**
     * Stays null until the detail request succeeds. The chat and place-order clicks read it, so
     * they rely on the load having finished.
     */
    private FindDetailsBean detailBean;
    /**
     * Read once from preferences in initEvents. Its review status gates placing an order.
     */
    private UserInfoBean userInfo;

    @Override
    protected boolean isImmersionEnabled() {
        // Returns false so BaseActivity skips its own immersion setup. initEvents applies a
        // transparent status bar itself instead.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_details;
    }

    @Override
    protected void initEvents() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .init();
        // Cached before the request starts, so the review check in onViewClicked uses the user
        // state as it was when the screen opened.
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        loadMachineDetail();

        bBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The preview starts at the tapped index over imageUrls, so it always matches the
                // banner's order. Either drag direction closes it.
                ImagePreview.getInstance().setContext(FindDetailsActivity.this)
                        .setIndex(position)
                        .setImageList(imageUrls)
                        .setErrorPlaceHolder(R.drawable.img_default_large_picture)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            }
        });
    }

    private void loadMachineDetail() {
        Map<String, String> map = new HashMap<>();
        // Missing credentials are sent as empty strings, not left out. The machine id comes
        // unchanged from the machineId extra.
        map.put("uid", PrefsUtils.getString2("userId",""));
        map.put("token", PrefsUtils.getString2("userToken",""));
        map.put("machine_id", getIntent().getStringExtra("machineId"));

        HttpHelper.post("https://api.app.example/lease/Machine/getMachineDetail", this, map , new DialogCallback<ResponseBean<FindDetailsBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<FindDetailsBean>> response) {
                // The loading view is replaced by the content and bottom bar only on success.
                // After a failed request the loading view stays visible.
                vLoading.setVisibility(View.GONE);
                svScroll.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                detailBean = response.body().data;
                FindDetailsBean.MachineDetailBean machine_detail = detailBean.getMachine_detail();
                imageUrls.add(machine_detail.getShow_front_image());
                imageUrls.add(machine_detail.getShow_back_image());
                imageUrls.add(machine_detail.getShow_side_image());

                // The number indicator sits on the right. Glide loads each item, and the banner
                // advances every 3000 ms.
                bBanner.setImages(imageUrls)
                        .setBannerStyle(BannerConfig.NUM_INDICATOR)
                        .setIndicatorGravity(BannerConfig.RIGHT)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                Glide.with(context).load(path).into(imageView);
                            }
                        })
                        .setBannerAnimation(Transformer.Default)
                        .setDelayTime(3000)
                        .start();

                tvTitle.setText(machine_detail.getCate_name());
                // Province, city and county are joined with no separator.
                tvAddress.setText(machine_detail.getProvince_name() + machine_detail.getCity_name() + machine_detail.getCounty_name());
                tvVehicleName.setText(machine_detail.getCate_name());

                // Use-year codes 1, 2 and 3 map to three fixed range labels. Any other code leaves
                // the text view as the layout set it.
                switch (machine_detail.getUse_year()) {
                    case 1:
                        tvUseYear.setText("0-3年");
                        break;
                    case 2:
                        tvUseYear.setText("3-6年");
                        break;
                    case 3:
                        tvUseYear.setText("6年以上");
                        break;
                }
                tvSpecifications.setText(machine_detail.getFormat_name());
                tvSystemNumber.setText(machine_detail.getSystem_number_plate());

                // The pattern "#" rounds every price to a whole number using DecimalFormat's
                // default half-even mode. For example, "120.6" shows as "121", "120.5" as "120"
                // and "121.5" as "122". Each price string must parse as a double.
                DecimalFormat df = new DecimalFormat("#");
                tvHourPrice.setText(df.format(Double.parseDouble(machine_detail.getPrice_hour())));
                tvDayPrice.setText(df.format(Double.parseDouble(machine_detail.getPrice_day())));
                tvMonthPrice.setText(df.format(Double.parseDouble(machine_detail.getPrice_month())));
                tvRootPrice.setText(df.format(Double.parseDouble(machine_detail.getPrice_root())));
                tvSquarePrice.setText(df.format(Double.parseDouble(machine_detail.getPrice_square())));
                tvCubePrice.setText(df.format(Double.parseDouble(machine_detail.getPrice_cube())));

                // Clearing before addAll keeps the list holding exactly the codes from this
                // intent, for example "1,5" becomes ["1","5"].
                priceIds.clear();
                priceIds.addAll(Arrays.asList(getIntent().getStringExtra("priceIds").split(",")));
                for (int i = 0; i < priceIds.size(); i++) {
                    // The codes are 1 for hour, 2 for day, 3 for month, 4 for root, 5 for cube and
                    // 6 for square. Note that 5 and 6 are not in the order the rows are declared.
                    // With "2,5" only the day and cube rows become visible. Every entry must parse
                    // as an int, and unknown codes are ignored.
                    switch (Integer.parseInt(priceIds.get(i))) {
                        case 1:
                            llHourPrice.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            llDayPrice.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            llMonthPrice.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            llRootPrice.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            llCubePrice.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            llSquarePrice.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // The avatar value from the response is added to a fixed upload base path to build
                // the image address.
                Glide.with(FindDetailsActivity.this)
                        .load("http://data.app.example/upload/" + detailBean.getUser_info().getAvatar())
                        .into(civHead);
                tvName.setText(detailBean.getUser_info().getReal_name());

                // The order button is shown only when work_status equals 1. It is explicitly
                // hidden otherwise.
                if (detailBean.getMachine_detail().getWork_status() == 1) {
                    llPlaceOrder.setVisibility(View.VISIBLE);
                } else {
                    llPlaceOrder.setVisibility(View.GONE);
                }
            }
        });

    }
    @OnClick({R.id.iv_back, R.id.ll_chat, R.id.ll_place_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back finishes the activity with the shared transition animation, not a plain
                // finish.
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.ll_chat:
                // The chat target id is the owner's uid with "_3" appended, for example uid 42
                // becomes "42_3". The owner's real name is the chat title.
                RongIM.getInstance().startPrivateChat(this, detailBean.getUser_info().getUid() + "_3", detailBean.getUser_info().getReal_name());
                break;
            case R.id.ll_place_order:
                // Any review status other than 1 only shows a toast. Status 1 opens the order
                // screen and passes the whole detail bean and the original priceIds string, so
                // that screen can offer the same rate types.
                if (userInfo.getReview_status()!=1){
                    toastUtil.show("请实名认证通过后重试");
                }else {
                    Intent intent = new Intent(this, QuickPlaceOrderActivity.class);
                    intent.putExtra("findDetails", detailBean);
                    intent.putExtra("priceIds", getIntent().getStringExtra("priceIds"));
                    CommonUtils.startActivityWithAnim(this,intent);
                }
                break;
        }
    }
}
