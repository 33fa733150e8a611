/*
 * Shows a read-only list of orders for the bill ids passed in the launching intent. initEvents
 * sets up the title bar and the list, then one POST fetches the orders and replaces the adapter's
 * data. There is no paging or refresh, so the list is loaded once each time the activity starts.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.InvoicedOrderAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.InvoicedOrderBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主已开票订单列表activity
 */
public class InvoicedOrderActivity extends BaseActivity {

  @BindView(R.id.ctb_title)
  CustomTitleBar ctbTitle;
  @BindView(R.id.rv_data)
  RecyclerView rvData;

  private InvoicedOrderAdapter adapter;
  /**
   * This is the list handed to the adapter, and it is cleared and refilled in place rather than
   * replaced.
   */
  private List<InvoicedOrderBean.OrderListBean> orderList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invoiced_order;
  }

  @Override
  protected void initEvents() {
    initTitleBar();
    initRecyclerView();
    loadInvoiceOrders();
  }

  private void initTitleBar() {
    ctbTitle.setTitleText("已开票订单");
    ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonUtils.finishActivityWithAnim(InvoicedOrderActivity.this);
      }
    });
  }

  private void initRecyclerView() {
    // The adapter is created and attached here, and loadInvoiceOrders only feeds it data, so
    // initEvents must keep this call before that one.
    adapter = new InvoicedOrderAdapter(R.layout.item_invoiced_order);
    rvData.setLayoutManager(new LinearLayoutManager(this));
    rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
    rvData.setAdapter(adapter);
  }

  private void loadInvoiceOrders() {
    Map<String, String> params = new HashMap<>();
    params.put("uid", PrefsUtils.getString2("userId", ""));
    params.put("token", PrefsUtils.getString2("userToken", ""));
    // billIds is passed on exactly as the caller put it in the intent, and a missing extra puts
    // null into the map.
    params.put("bill_ids", getIntent().getStringExtra("billIds"));
    // Only onSuccess is overridden, so failures go to DialogCallback's own handling, and no status
    // code in the body is checked here.
    HttpHelper.post("https://api.machinery.example/lease/OwnerOrder/getInvoiceOrderList", this, params, new DialogCallback<ResponseBean<InvoicedOrderBean>>(this) {
      @Override
      public void onSuccess(Response<ResponseBean<InvoicedOrderBean>> response) {
        List<InvoicedOrderBean.OrderListBean> tempList = response.body().data.getOrder_list();
        // Clearing before addAll makes the shown list exactly the latest reply, even if this
        // method runs more than once.
        orderList.clear();
        orderList.addAll(tempList);
        adapter.setNewData(orderList);
      }
    });
  }
}
