/*
 * Shows a form that adds a new address or edits and deletes an existing one, picked by the "tag"
 * intent extra (2 means edit, otherwise add). initEvents sets up the title bar, requests the
 * region tree, builds the region picker and, in edit mode, fills the form and the three region ids
 * from the Serializable "address" extra. The region tree is flattened into three parallel name
 * lists for the picker, and a pick writes the province, city and county ids that saving posts with
 * the form text. The add, modify and delete requests each send uid and token from prefs and handle
 * replies the same way: status 1 sets RESULT_OK and finishes, 102 shows the token dialog, anything
 * else toasts the server's info. The activity is also the data binder for the delete confirmation
 * layer.
 */
package com.io.excavating.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.LocationBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserAddressListBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class AddAddressActivity extends BaseActivity implements LayerManager.IDataBinder {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_details_address)
    EditText edtDetailsAddress;
    @BindView(R.id.tv_delete_address)
    TextView tvDeleteAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OptionsPickerView pickerView;

    /**
     * Region tree as returned by the server; picker indices are looked up in it again to get ids.
     */
    private List<LocationBean> locations;

    /**
     * provinceNames[i], cityNames[i][j] and areaNames[i][j][k] name the same entries as province i
     * of locations, its city j and that city's area k, so one index triple from the picker selects
     * both names and ids.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> areaNames = new ArrayList<>();

    /**
     * Set only in edit mode; modifyAddress and deleteAddress read its id.
     */
    private UserAddressListBean.AddressListBean address;

    /**
     * Posted as province, city and county; null until a region is picked or an edited address is
     * loaded, and the save check tests only provinceId.
     */
    private String provinceId = null;
    private String cityId = null;
    private String countyId = null;
    /**
     * Set to true once this instance has handed the region data to the picker.
     */
    private boolean locationLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        loadAreaLinkage();
        initPicker();
        // Edit mode needs the "address" extra, because the lines below use it without a null
        // check.
        int tag = getIntent().getIntExtra("tag", 1);
        if (tag == 2) {
            address = (UserAddressListBean.AddressListBean) getIntent().getSerializableExtra("address");
            edtName.setText(address.getName());
            edtPhone.setText(address.getMobile());
            tvAddress.setText(address.getProvince_name() + " " + address.getCity_name() + " " + address.getCounty_name());
            edtDetailsAddress.setText(address.getStreet());

            // Appending "" turns the numeric ids into strings, e.g. a province of 12 becomes "12",
            // so saving without reopening the picker resends the stored region.
            provinceId = address.getProvince() + "";
            cityId = address.getCity() + "";
            countyId = address.getCounty() + "";
        }
    }

    private void initTitleBar() {
        // Values other than 1 and 2 leave the title text and delete button as the layout sets
        // them.
        int tag = getIntent().getIntExtra("tag", 1);
        switch (tag) {
            case 1:
                ctbTitle.setTitleText("添加地址");
                tvDeleteAddress.setVisibility(View.GONE);
                break;
            case 2:
                ctbTitle.setTitleText("编辑地址");
                tvDeleteAddress.setVisibility(View.VISIBLE);
                break;
        }

        // Back arrow: finishes at once when tvTitle shows the add-mode title; otherwise only the
        // confirm button of a dialog finishes, while tv_cancel just dismisses it through
        // onClickToDismiss.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("添加地址".equals(tvTitle.getText().toString())) {
                    CommonUtils.finishActivityWithAnim(AddAddressActivity.this);
                } else {
                    AnyLayer.with(AddAddressActivity.this)
                            .contentView(R.layout.layout_confirm_or_cancel)
                            .backgroundColorRes(R.color.colorDialogBg)
                            .onClickToDismiss(R.id.tv_cancel)
                            .bindData(new LayerManager.IDataBinder() {
                                @Override
                                public void bind(AnyLayer anyLayer) {
                                    TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                    TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                                    TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);

                                    tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                                    tvCancel.setText("取消");
                                    tvConfirm.setText("放弃编辑");
                                    tvConfirm.setTextColor(Color.parseColor("#00458E"));
                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CommonUtils.finishActivityWithAnim(AddAddressActivity.this);
                                        }
                                    });

                                }
                            }).show();

                }
            }
        });

        // Checks run in order and stop at the first failure with a toast, e.g. a one-character
        // name fails before the phone is read; the name must be 2 to 25 characters and the street
        // 5 to 120, both inclusive.
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtName.getText().length() < 2 || edtName.getText().length() > 25) {
                    toastUtil.showToast("负责人姓名长度需要在2-25个字符之间");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    toastUtil.showToast("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(provinceId)) {
                    toastUtil.showToast("请选择所在地区");
                    return;
                }
                if (edtDetailsAddress.getText().length() < 5 || edtDetailsAddress.getText().length() > 120) {
                    toastUtil.showToast("详细街道地址长度需要在5-120个字符之间");
                    return;
                }
                // Same tvTitle comparison as the back arrow, choosing between creating and
                // modifying.
                if ("添加地址".equals(tvTitle.getText().toString())) {
                    addAddress();
                } else {
                    modifyAddress();
                }

            }
        }, "保存", Color.parseColor("#004581"));

    }


    /**
     * 加载省市区联动数据
     */
    private void loadAreaLinkage() {
        // Posts with no parameters; onSuccess fills the name lists and hands them to the picker.
        HttpHelper.post("https://api.service.example/general/Area/linkage", this, null, new DialogCallback<ResponseBean<List<LocationBean>>>(AddAddressActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<List<LocationBean>>> response) {
                ResponseBean<List<LocationBean>> body = response.body();
                locations = body.data;

                // Each province adds one entry to provinceNames, cityNames and areaNames, keeping
                // all three indexed like locations.
                for (int i = 0; i < locations.size(); i++) {
                    //【省名】
                    provinceNames.add(locations.get(i).getName());

                    List<String> options2Items_01 = new ArrayList<>();
                    List<List<String>> options3Items_01 = new ArrayList<>();

                    for (int j = 0; j < locations.get(i).getCity().size(); j++) {
                        //【某省的市】
                        options2Items_01.add(locations.get(i).getCity().get(j).getName());

                        // One area list per city, so areaNames[i] lines up with cityNames[i].
                        List<String> options3Items_01_01 = new ArrayList<>();

                        for (int k = 0; k < locations.get(i).getCity().get(j).getArea().size(); k++) {
                            //【某市的县】
                            options3Items_01_01.add(locations.get(i).getCity().get(j).getArea().get(k).getName());
                        }

                        options3Items_01.add(options3Items_01_01);

                    }

                    cityNames.add(options2Items_01);

                    areaNames.add(options3Items_01);
                }
                // Set before setPicker so the address row opens the picker only once data exists;
                // this callback relies on initPicker having already built pickerView.
                locationLoaded = true;
                pickerView.setPicker(provinceNames, cityNames, areaNames);
            }
        });
    }

    private void addAddress() {
        // Read only for the company id in the branches below.
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");

        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        //如果是企业子账户增加企业id
        if (PrefsUtils.getInt2("childAccountIdentity", -1) == -1) {
            if (PrefsUtils.getInt2("userIdentity", -1) == 1) {
                map.put("type", "2");
                map.put("company_id", userInfoBean.getVerify_company_id());
            } else {
                map.put("type", "1");
            }
        } else {
            map.put("type", "2");
            map.put("company_id", userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_id() + "");
        }
        map.put("name", edtName.getText().toString());
        map.put("mobile", edtPhone.getText().toString());
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("county", countyId);
        map.put("street", edtDetailsAddress.getText().toString());
        HttpHelper.post("https://api.service.example/lease/UserAddress/addAddress", this, map, new DialogCallback<BaseResponseBean>(AddAddressActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Success returns RESULT_OK to the caller before the animated finish.
                int status = response.body().status;
                switch (status) {
                    case 1:
                        setResult(Activity.RESULT_OK);
                        CommonUtils.finishActivityWithAnim(AddAddressActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Sends the same fields as addAddress without type or company_id, plus the edited address's id
     * and its unchanged is_default flag.
     */
    private void modifyAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("id", address.getId() + "");
        map.put("name", edtName.getText().toString());
        map.put("mobile", edtPhone.getText().toString());
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("county", countyId);
        map.put("street", edtDetailsAddress.getText().toString());
        map.put("is_default", address.getIs_default() + "");
        HttpHelper.post("https://api.service.example/lease/UserAddress/modifyAddress", this, map, new DialogCallback<BaseResponseBean>(AddAddressActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                int status = response.body().status;
                switch (status) {
                    case 1:
                        setResult(Activity.RESULT_OK);
                        CommonUtils.finishActivityWithAnim(AddAddressActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Reached only from the confirm button that bind sets up; deletes by the id of the edited
     * address.
     */
    private void deleteAddress() {

        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("id", address.getId() + "");
        HttpHelper.post("https://api.service.example/lease/UserAddress/deleteAddress", this, map, new DialogCallback<BaseResponseBean>(AddAddressActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                int status = response.body().status;
                switch (status) {
                    case 1:
                        setResult(Activity.RESULT_OK);
                        CommonUtils.finishActivityWithAnim(AddAddressActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_address, R.id.tv_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Taps before the region data arrives do nothing.
                if (locationLoaded) {
                    pickerView.show();
                }
                break;
            case R.id.tv_delete_address:
                // The confirmation content is filled by this activity's bind.
                AnyLayer.with(AddAddressActivity.this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel)
                        .bindData(AddAddressActivity.this)
                        .show();

                break;
            default:

                break;
        }
    }

    /**
     * 初始化省市区
     */
    private void initPicker() {
        // Selection (2, 0, 3), for example, shows provinceNames[2], cityNames[2][0] and
        // areaNames[2][0][3], and takes the ids from province 2 of locations, its city 0 and that
        // city's area 3.
        pickerView = new OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvAddress.setText(provinceNames.get(options1) + " " + cityNames.get(options1).get(options2) + "  " + areaNames.get(options1).get(options2).get(options3));

                provinceId = locations.get(options1).getId() + "";
                cityId = locations.get(options1).getCity().get(options2).getId() + "";
                countyId = locations.get(options1).getCity().get(options2).getArea().get(options3).getId() + "";
            }
        })
                .setTitleText("选择地区")
                .setTitleColor(0xFF000000)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // With isDialog(true) the picker lives in a Dialog; its container is stretched full width
        // with no side margins and the window is pinned to the bottom with a slide animation. Both
        // null checks skip the styling when no dialog or window exists.
        Dialog rv = pickerView.getDialog();
        if (rv != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = rv.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    /**
     * Binds the delete confirmation opened from tv_delete_address; confirming dismisses the layer,
     * then starts the delete request.
     */
    @Override
    public void bind(AnyLayer anyLayer) {
        TextView tvTitle = anyLayer.getView(R.id.tv_title);
        TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);

        tvTitle.setText("确定要删除该地址吗？");
        tvCancel.setText("不删除");
        tvConfirm.setText("删除");
        tvConfirm.setTextColor(Color.parseColor("#e36822"));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anyLayer.dismiss();
                deleteAddress();
            }
        });
    }
}
