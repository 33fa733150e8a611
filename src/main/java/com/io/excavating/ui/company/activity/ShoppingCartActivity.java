/*
 * Shows the user's shopping cart as a list backed by cartItems, which every handler changes before
 * calling setNewData to redraw. A header toggle switches between two modes. In normal mode,
 * tapping an item selects only that item and the settle button is shown. In editing mode, items
 * can be multi-selected, a select-all box appears, and a delete button replaces settle. Loading,
 * quantity changes and deletion each post to the server. Local state changes only after a status
 * of 1; status 102 calls showTokenOverdueDialog, and any other status shows the server's info
 * text. Settling passes the selected ids to ConfirmOrderActivity.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.adapter.ShoppingCartAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.ShoppingCartBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.rv_shopping_cart)
    RecyclerView rvShoppingCart;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    private ShoppingCartAdapter cartAdapter;
    /**
     * Holds the list rows and their selection flags. Loading replaces its contents, and every
     * selection, quantity and delete handler reads it.
     */
    private List<ShoppingCartBean.ShopListBean> cartItems = new ArrayList<>();
    /**
     * A scratch list rebuilt from the selection flags on each delete or settle tap.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected boolean isImmersionEnabled() {
        // Returns false; initEvents sets up ImmersionBar itself with a transparent status bar.
        return false;
    }

    @Override
    protected void initEvents() {
        ImmersionBar.with(this).
                transparentStatusBar().
                keyboardEnable(false).
                init();
        // With a transparent status bar, the content would sit under it. The vStatus spacer is
        // therefore sized to the status bar height to push the page down.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
        params.height = DensityUtils.getStatusBarHeight(this);
        vStatus.setLayoutParams(params);

        initRecyclerView();
        loadShoppingCart();
    }

    private void initRecyclerView() {
        cartAdapter = new ShoppingCartAdapter(R.layout.item_shopping_cart);
        rvShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        rvShoppingCart.setAdapter(cartAdapter);

        // Tapping a row flips its selection. A selected row is deselected. An unselected row
        // becomes the only selection in normal mode, or is added to the selection in editing mode.
        // The mode is read from tvFinish's text, where 管理 means normal mode; the child handler and
        // the tv_finish case use the same test.
        cartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox cbSelect = (CheckBox) adapter.getViewByPosition(rvShoppingCart, position, R.id.cb_select);
                if (cbSelect.isChecked()) {
                    cartItems.get(position).setSelect(false);
                } else {
                    if ("管理".equals(tvFinish.getText().toString())) {//非编辑状态
                        for (int i = 0; i < cartItems.size(); i++) {
                            cartItems.get(i).setSelect(false);
                        }
                        cartItems.get(position).setSelect(true);
                    } else {//编辑状态
                        cartItems.get(position).setSelect(true);
                    }
                }
                // Redraws from cartItems, then recomputes the select-all box. It is checked only
                // when every item is selected: with 3 of 3 selected it is checked, and with 2 of 3
                // it is cleared.
                cartAdapter.setNewData(cartItems);
                boolean allSelect = true;
                for (int i = 0; i < cartItems.size(); i++) {
                    if (!cartItems.get(i).isSelect()) {
                        allSelect = false;
                        break;
                    }
                }
                if (allSelect) {
                    cbSelectAll.setChecked(true);
                } else {
                    cbSelectAll.setChecked(false);
                }
            }
        });
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both views are looked up for the tapped row. tvNumber is handed to changeNumber
                // so the quantity text can be updated in place without redrawing the list.
                CheckBox cbSelect = (CheckBox) adapter.getViewByPosition(rvShoppingCart,position,R.id.cb_select);
                TextView tvNumber = (TextView) adapter.getViewByPosition(rvShoppingCart,position,R.id.tv_number);
                switch (view.getId()) {
                    case R.id.cb_select:
                        // The CheckBox has already toggled itself when its click listener runs, so
                        // isChecked is the new state. In normal mode the other items are cleared
                        // and the list is redrawn. In editing mode the box already shows the
                        // change, so only the flag is set.
                        if (cbSelect.isChecked()) {
                            if ("管理".equals(tvFinish.getText().toString())) {//非编辑状态
                                for (int i = 0; i < cartItems.size(); i++) {
                                    cartItems.get(i).setSelect(false);
                                }
                                cartItems.get(position).setSelect(true);
                                cartAdapter.setNewData(cartItems);
                            } else {//编辑状态
                                cartItems.get(position).setSelect(true);
                            }
                        } else {
                            cartItems.get(position).setSelect(false);
                        }
                        boolean allSelect = true;
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (!cartItems.get(i).isSelect()) {
                                allSelect = false;
                                break;
                            }
                        }
                        if (allSelect) {
                            cbSelectAll.setChecked(true);
                        } else {
                            cbSelectAll.setChecked(false);
                        }
                        break;
                    case R.id.iv_add_number:
                        changeNumber(position, 1,tvNumber);
                        break;
                    case R.id.iv_reduce_number:
                        // Reduction is refused at 1 before any request is sent, so the quantity
                        // sent never drops below 1. Passing type 2 makes changeNumber subtract.
                        if (cartItems.get(position).getNumber() == 1) {
                            toastUtil.showToast("数量不能低于1台");
                        } else {
                            changeNumber(position, 2,tvNumber);
                        }
                        break;
                }
            }
        });
    }

    private void loadShoppingCart() {
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");

        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // tag selects the cart scope. Tag 0 sends order_type 1. Tag 1 sends order_type 2 with the
        // verified company id. Tag 5 sends order_type 2 with the company stored at
        // childAccountCompanySelectPosition in the user's company list. Any other tag sends
        // neither key.
        int tag = getIntent().getIntExtra("tag", 0);
        switch (tag) {
            case 0:
                params.put("order_type", "1");
                break;
            case 1:
                params.put("order_type", "2");
                params.put("company_id", userInfoBean.getVerify_company_id());
                break;
            case 5://子账号
                params.put("order_type", "2");
                params.put("company_id", "" + userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_id());
                break;
        }
        HttpHelper.post(
                "https://api.leasing.example/lease/shopping/shoppingList",
                this,
                params,
                new DialogCallback<ResponseBean<ShoppingCartBean>>(this) {

                    @Override
                    public void onSuccess(Response<ResponseBean<ShoppingCartBean>> response) {
                        // The fetched rows replace cartItems in place, which also drops the old
                        // item objects along with their selection flags.
                        List<ShoppingCartBean.ShopListBean> shoppingCart = response.body().data.getShop_list();

                        cartItems.clear();
                        cartItems.addAll(shoppingCart);

                        // An empty cart hides the list and the manage toggle and shows the empty
                        // view instead.
                        if (cartItems.size() > 0) {
                            tvFinish.setVisibility(View.VISIBLE);
                            llData.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);

                            cartAdapter.setNewData(cartItems);
                        } else {
                            tvFinish.setVisibility(View.GONE);
                            llData.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Asks the server to set an item's quantity to its current value plus one when type is 1, or
     * minus one for any other type. It sends the absolute target, not a delta. For example,
     * quantity 3 with type 2 sends number 2, and only on status 1 is the local count set to 2 and
     * tvNumber shown as 2台.
     */
    private void changeNumber(final int position, final int type,final TextView tvNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("id", "" + cartItems.get(position).getId());
        if (type == 1) {
            params.put("number", "" + (cartItems.get(position).getNumber() + 1));
        } else {
            params.put("number", "" + (cartItems.get(position).getNumber() - 1));
        }
        HttpHelper.post(
                "https://api.leasing.example/lease/shopping/addNumber",
                this,
                params,
                new DialogCallback<BaseResponseBean>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        switch (response.body().status) {
                            case 1:
                                if (type == 1) {
                                    cartItems.get(position).setNumber(cartItems.get(position).getNumber() + 1);
                                } else {
                                    cartItems.get(position).setNumber(cartItems.get(position).getNumber() - 1);
                                }
                                tvNumber.setText(cartItems.get(position).getNumber()+"台");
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
     * ids is the joined string of selected item ids built in onViewClicked.
     */
    private void deleteShoppingCart(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("id", ids);
        HttpHelper.post(
                "https://api.leasing.example/lease/shopping/deleShopping",
                this,
                params,
                new DialogCallback<BaseResponseBean>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        switch (response.body().status) {
                            case 1:
                                // After a successful delete, the cart is reloaded from the server
                                // rather than edited locally. A refreshShoppingCartNum event is
                                // also posted on the default EventBus for other subscribers.
                                loadShoppingCart();
                                EventBus.getDefault().post(new EventBusBean("refreshShoppingCartNum"));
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

    @OnClick({R.id.iv_back, R.id.cb_select_all, R.id.tv_delete, R.id.tv_settlement,R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(ShoppingCartActivity.this);
                break;
            case R.id.cb_select_all:
                // The box has already toggled when this runs, so its checked state is applied to
                // every item before the redraw.
                if (cbSelectAll.isChecked()) {
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelect(true);
                    }
                } else {
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelect(false);
                    }
                }
                cartAdapter.setNewData(cartItems);
                break;
            case R.id.tv_delete:
                // Ids of all flagged items are collected in list order. If none are flagged, no
                // request is sent and a toast is shown instead.
                selectedIds.clear();
                for (int i = 0; i < cartItems.size(); i++) {
                    if (cartItems.get(i).isSelect()) {
                        selectedIds.add("" + cartItems.get(i).getId());
                    }
                }
                if (selectedIds.size() > 0) {
                    deleteShoppingCart(CommonUtils.joinStrings(selectedIds));
                } else {
                    toastUtil.showToast("您还没有选择订单哦~");
                }
                break;
            case R.id.tv_settlement:
                selectedIds.clear();
                for (int i = 0; i < cartItems.size(); i++) {
                    if (cartItems.get(i).isSelect()) {
                        selectedIds.add("" + cartItems.get(i).getId());
                    }
                }
                if (selectedIds.size() > 0) {
                    // The order screen receives the joined ids, sourceFrom set to shoppingCart,
                    // and the same tag this screen was opened with, so it keeps the same cart
                    // scope.
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("ids", CommonUtils.joinStrings(selectedIds));
                    intent.putExtra("sourceFrom", "shoppingCart");
                    intent.putExtra("tag", getIntent().getIntExtra("tag", 0));
                    CommonUtils.startActivityWithAnim(this, intent);
                } else {
                    toastUtil.showToast("您还没有选择订单哦~");
                }
                break;
            case R.id.tv_finish:
                // 管理 means normal mode, so tapping it enters editing mode, shows delete and
                // select-all, and hides settle. Leaving editing mode clears every selection and
                // unchecks select-all, so normal mode starts again with nothing selected.
                if ("管理".equals(tvFinish.getText().toString())) {
                    tvFinish.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSettlement.setVisibility(View.GONE);
                    cbSelectAll.setVisibility(View.VISIBLE);
                } else {
                    tvFinish.setText("管理");
                    tvDelete.setVisibility(View.GONE);
                    tvSettlement.setVisibility(View.VISIBLE);
                    cbSelectAll.setVisibility(View.GONE);
                    for(int i=0;i<cartItems.size();i++){
                        cartItems.get(i).setSelect(false);
                    }
                    cartAdapter.setNewData(cartItems);
                    cbSelectAll.setChecked(false);
                }
                break;
        }
    }
}
