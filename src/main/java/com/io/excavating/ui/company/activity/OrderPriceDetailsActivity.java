/*
 * Shows an order's price breakdown. The total from the "totalPrice" extra goes through
 * CommonUtils.formatPriceSpan into the price text, the serialized "orderDetails" list feeds a
 * vertical list, and the back icon closes the screen.
 */
package com.io.excavating.ui.company.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.OrderPriceDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;

import java.util.ArrayList;

public class OrderPriceDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private OrderPriceDetailsAdapter priceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_price_details;
    }

    @Override
    protected void initEvents() {
        // Appending "" turns a missing extra into the text "null" instead of passing null on to
        // the formatter.
        tvPrice.setText(CommonUtils.formatPriceSpan(getIntent().getStringExtra("totalPrice") + ""));

        // The list is used as a raw, unchecked ArrayList; a missing extra passes null to the
        // adapter.
        ArrayList orderDetails = (ArrayList) getIntent().getSerializableExtra("orderDetails");
        priceAdapter = new OrderPriceDetailsAdapter(R.layout.item_order_price_details,orderDetails);
        rvPrice.setLayoutManager(new LinearLayoutManager(OrderPriceDetailsActivity.this));
        rvPrice.setAdapter(priceAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(OrderPriceDetailsActivity.this);
                break;
        }
    }
}
