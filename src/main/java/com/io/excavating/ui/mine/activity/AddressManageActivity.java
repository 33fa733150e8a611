/*
 * Lists the signed-in user's saved addresses and lets them add one, edit one, or mark one as the
 * default. When opened for a recipient address, tapping a row returns that address to the caller.
 * initEvents sets up the title bar and the list, then loadAddressList fetches rows into the shared
 * addressList field. The row listeners read that field by adapter position, so it must be the same
 * list the adapter shows. Coming back with RESULT_OK from the add or the edit form loads the list
 * again.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserAddressListBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.mine.adapter.AddressListAdapter;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能： 地址设置
 */

public class AddressManageActivity extends BaseActivity {
    /**
     * Request codes passed to AddAddressActivity; onActivityResult checks them to decide whether
     * to reload.
     */
    private static final int REQUEST_CODE_ADD = 100;
    private static final int REQUEST_CODE_EDIT = 101;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.ll_have_address)
    LinearLayout llHaveAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    private AddressListAdapter addressAdapter;
    /**
     * Replaced as a whole by each successful load; the click handlers index it with the adapter
     * position, so it has to match the data last given to setNewData.
     */
    private List<UserAddressListBean.AddressListBean> addressList = new ArrayList<>();

    /**
     * 添加新地址
     */
    public static final int TAG_ADD = 1;
    /**
     * 编辑地址
     */
    public static final int TAG_EDIT = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        // Called after initRecyclerView so addressAdapter already exists when the response
        // arrives.
        loadAddressList();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("地址设置");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(AddressManageActivity.this);
            }
        });
        // The right-hand text opens the form in add mode, sending only the tag extra and no
        // address.
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                intent.putExtra("tag", TAG_ADD);
                CommonUtils.startActivityForResultWithAnim(AddressManageActivity.this, intent, REQUEST_CODE_ADD);
            }
        }, "添加新地址", Color.parseColor("#004581"));
    }

    private void initRecyclerView() {
        // The adapter gets false only when sourceFrom equals 预约地址, and true for any other value;
        // what the flag changes is decided inside AddressListAdapter.
        if (getIntent().getStringExtra("sourceFrom").equals("预约地址")) {
            addressAdapter = new AddressListAdapter(R.layout.item_address_list, false);
        } else {
            addressAdapter = new AddressListAdapter(R.layout.item_address_list, true);
        }
        rvAddress.setAdapter(addressAdapter);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a vertical divider of 15 in the default background colour.
        rvAddress.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));

        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // iv_edit opens the form in edit mode with the tapped row's bean, and iv_default
                // asks the server to make that row the default.
                switch (view.getId()) {
                    case R.id.iv_edit:
                        Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                        intent.putExtra("tag", TAG_EDIT);
                        // putExtra needs a Serializable, so the bean is cast; if the bean class
                        // does not implement Serializable, the cast throws at run time.
                        intent.putExtra("address", (Serializable) addressList.get(position));
                        CommonUtils.startActivityForResultWithAnim(AddressManageActivity.this, intent, REQUEST_CODE_EDIT);
                        break;
                    case R.id.iv_default:
                        // The numeric id is joined with an empty string to make the String value
                        // the request map needs.
                        setDefaultAddress(addressList.get(position).getId() + "", position);
                        break;
                }
            }
        });

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the 收件地址 mode returns a result; in any other mode a row tap does nothing.
                // name joins name and mobile with two spaces, so name A and mobile 1 give "A  1".
                // address joins province, city, county and street with single spaces.
                if (getIntent().getStringExtra("sourceFrom").equals("收件地址")) {
                    Intent intent = new Intent();
                    intent.putExtra("addressId", addressList.get(position).getId() + "");
                    intent.putExtra("name", addressList.get(position).getName() + "  " + addressList.get(position).getMobile());
                    intent.putExtra("address", addressList.get(position).getProvince_name()
                            + " " + addressList.get(position).getCity_name() + " " + addressList.get(position).getCounty_name()
                            + " " + addressList.get(position).getStreet());
                    setResult(RESULT_OK, intent);
                    CommonUtils.finishActivityWithAnim(AddressManageActivity.this);
                }
            }
        });
    }

    private void loadAddressList() {
        // The stored user info is read up front because two of the three type branches take the
        // company id from it.
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        // With no childAccountIdentity stored (-1), userIdentity 1 sends type 2 with the verified
        // company id, and any other identity sends type 1 with no company_id. With a child account
        // stored, it sends type 2 and the company at index childAccountCompanySelectPosition
        // (default 0) of the user's company list.
        if (PrefsUtils.getInt2("childAccountIdentity", -1) == -1) {
            if (PrefsUtils.getInt2("userIdentity", -1) == 1) {
                map.put("type", "2");
                map.put("company_id", userInfoBean.getVerify_company_id());
            } else {
                map.put("type", "1");
            }
        } else {
            map.put("type", "2");
            map.put("company_id", userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0
            )).getCompany_id() + "");
        }

        HttpHelper.post("https://api.excavating.example/lease/UserAddress/getAddressList", this, map, new DialogCallback<ResponseBean<UserAddressListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UserAddressListBean>> response) {
                // The adapter is updated only for a non-empty list; an empty list swaps the list
                // panel for the no-address panel.
                addressList = response.body().data.getAddress_list();
                if (addressList.size() > 0) {
                    llHaveAddress.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);

                    addressAdapter.setNewData(addressList);
                } else {
                    llHaveAddress.setVisibility(View.GONE);
                    llNoAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Posts the address id. The caller passes position so the local rows can be updated without
     * fetching the list again.
     */
    private void setDefaultAddress(String addressId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("id", addressId);
        HttpHelper.post("https://api.excavating.example/lease/UserAddress/setAddressDefault", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 sets is_default to 1 on the row at position and 0 on every other row,
                // then redraws; with three rows and position 1, the flags become 0, 1, 0. Status
                // 102 shows the token-expired dialog, and any other status shows the server's info
                // text as a toast.
                switch (response.body().status) {
                    case 1:
                        for (int i = 0; i < addressList.size(); i++) {
                            if (position == i) {
                                addressList.get(i).setIs_default(1);
                            } else {
                                addressList.get(i).setIs_default(0);
                            }
                        }
                        addressAdapter.setNewData(addressList);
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
     * Both request codes lead to the same reload; a cancelled or any other result leaves the list
     * as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            loadAddressList();
        } else if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            loadAddressList();
        }
    }
}
