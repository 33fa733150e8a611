/*
 * Lets the user pick a reason for cancelling an order and send it to the server. initEvents sets
 * up the title bar, a 200-character text box with a live counter and the reason list, then fetches
 * the reasons. The fetched reasons are stored in reasonList and handed to the adapter. Tapping a
 * row records selectedPosition and hasSelection, and shows the free-text box only for the final
 * row. The submit button runs submitCancel only after a row has been tapped, and a successful
 * cancel closes the screen and posts a refresh event on EventBus.
 */
package com.io.excavating.ui.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.CancelOrderReasonAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.CancelOrderReasonBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderReasonActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private CancelOrderReasonAdapter adapter;

    /**
     * Holds the reasons from the last successful fetch; a row's index here matches its adapter
     * position, which is how a tap maps to a reason id and how the last row is recognised.
     */
    private List<CancelOrderReasonBean.ReasonListBean> reasonList = new ArrayList<>();

    /**
     * Stays -1 until a row is tapped and is never reset afterwards, so it always points at the
     * most recently tapped row.
     */
    private int selectedPosition = -1;

    /**
     * Guards submission: until it is set, selectedPosition is still -1 and could not index
     * reasonList.
     */
    private boolean hasSelection = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order_reason;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Starts the counter at 0 of 200 before any typing; the same markup is rebuilt on every
        // change below.
        tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + 0 + "</font>" + "<font color=\"#3F3F3F\">" + "/200</font>"));
        // Caps input at 200 characters to match the /200 shown in the counter.
        edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence holds the whole text after the change, so its length is the running
                // total; for example, typing "abc" shows 3/200.
                tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + charSequence.length() + "</font>" + "<font color=\"#3F3F3F\">" + "/200</font>"));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        initRecyclerView();
        // Runs after initRecyclerView because the fetch callback hands its data to the adapter
        // created there.
        loadCancelReasons();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("取消原因");
        ctbTitle.setLeftImgClickListener(view -> CommonUtils.finishActivityWithAnim(CancelOrderReasonActivity.this));
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CancelOrderReasonAdapter(R.layout.item_cancel_order_reason);
        rvData.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, hence the qualified reference on the
        // next line.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CancelOrderReasonActivity.this.adapter.setSelectedPosition(position);
            selectedPosition = position;
            hasSelection = true;
            // Changes the submit button's look once a row is chosen; whether a click submits is
            // decided by hasSelection.
            btnSubmit.setBackgroundResource(R.drawable.shape_gradient_blue_radius_22);
            // the last reason takes free text input
            if (position == reasonList.size() - 1) {
                // With four reasons only position 3 reveals the box, and tapping 0 to 2 hides it
                // again.
                rlInput.setVisibility(View.VISIBLE);
            } else {
                rlInput.setVisibility(View.GONE);
            }
        });
    }

    private void loadCancelReasons() {
        Map<String, String> map = new HashMap<>();
        // uid and token are read through PrefsUtils with an empty string as the fallback.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.lease-app.example/lease/System/getEmployerCancelOrderReason", this, map, new DialogCallback<ResponseBean<CancelOrderReasonBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<CancelOrderReasonBean>> response) {
                CancelOrderReasonBean bean = response.body().data;
                // This local list shadows the field, so the field is reached through the qualified
                // this.
                List<CancelOrderReasonBean.ReasonListBean> reasonList = bean.getReason_list();
                // Clearing before addAll replaces the old contents, so a repeated fetch leaves no
                // duplicate rows.
                CancelOrderReasonActivity.this.reasonList.clear();
                CancelOrderReasonActivity.this.reasonList.addAll(reasonList);
                adapter.setNewData(CancelOrderReasonActivity.this.reasonList);
            }
        });
    }

    private void submitCancel() {
        // Only the final reason requires text; with five reasons, choosing index 4 with an empty
        // box shows a toast and sends nothing, while index 2 goes through.
        if (selectedPosition == reasonList.size() - 1 && TextUtils.isEmpty(edtInput.getText().toString())) {
            toastUtil.showMessage("请输入其他原因内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        // The order id comes from the launching Intent's orderId extra.
        map.put("order_id", getIntent().getStringExtra("orderId"));
        // selectedPosition indexes reasonList, so the sent id is that row's getId, turned into a
        // string by concatenation.
        map.put("reason_id", "" + reasonList.get(selectedPosition).getId());
        map.put("content", edtInput.getText().toString());
        HttpHelper.post("https://api.lease-app.example/lease/Order/cancelOrder", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 closes this screen and posts refreshCallInOrder so subscribers can
                // reload, 102 opens the token-overdue dialog, and any other status shows the
                // server's info text.
                switch (response.body().status) {
                    case 1:
                        CommonUtils.finishActivityWithAnim(CancelOrderReasonActivity.this);
                        EventBus.getDefault().post(new EventBusBean("refreshCallInOrder"));
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showMessage(response.body().info);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Taps made before any row is chosen do nothing.
        if (hasSelection) {
            submitCancel();
        }
    }
}
