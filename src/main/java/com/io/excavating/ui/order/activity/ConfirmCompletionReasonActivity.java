/*
 * Screen where the user picks a reason for confirming a job as finished, optionally with free
 * text. initEvents sets up the title bar, the 200-character counter and the reason list, then
 * fetches the reasons from the server into reasonList. Tapping a reason stores its position and
 * id, and shows the text box only for the last entry. The submit button checks that entry's text
 * and posts the order, machine, reason and text. A status of 1 returns RESULT_OK to the caller and
 * finishes, 102 shows the token-expired dialog, and any other status toasts the server's info
 * message.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.CancelOrderReasonAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.CancelOrderReasonBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmCompletionReasonActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    /**
     * Mirrors the adapter's data, so an adapter position indexes this list directly.
     */
    private List<CancelOrderReasonBean.ReasonListBean> reasonList = new ArrayList<CancelOrderReasonBean.ReasonListBean>();
    private CancelOrderReasonAdapter reasonAdapter;
    /**
     * -1 means no reason tapped yet; selectedReasonId keeps 0 until a tap replaces it with the
     * chosen reason's id.
     */
    private int selectedPosition = -1;
    private int selectedReasonId = 0;

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The text is required only when the last reason is chosen. With no tap, -1 equals
        // size()-1 only for an empty list. So with, say, 4 loaded reasons and none tapped, the
        // request goes out with reason_id 0.
        if (selectedPosition == reasonList.size() - 1 && TextUtils.isEmpty(edtInput.getText().toString()))
            toastUtil.showToast("请输入其他原因内容");
        else
            submitReason();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_completion_reason;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Starts the counter at 0/200 in two colours; the listener below keeps it in step with the
        // text.
        tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">0</font><font color=\"#3F3F3F\">/200</font>"));
        // The length filter caps input at 200 characters, so the counter's first number stays
        // between 0 and 200.
        edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the full text length after each change, so typing 15 characters shows
                // 15/200.
                tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + s.length() + "</font><font color=\"#3F3F3F\">/200</font>"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRecyclerView();
        loadFinishWorkReasons();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("确认完工");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ConfirmCompletionReasonActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new CancelOrderReasonAdapter(R.layout.item_cancel_order_reason);
        rvData.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter gets the position to highlight the row, while this activity keeps
                // its own copy for the checks in onViewClicked.
                reasonAdapter.setSelectedPosition(position);
                selectedPosition = position;
                selectedReasonId = reasonList.get(position).getId();
                // the last reason takes free text input
                if (position == reasonList.size() - 1) {
                    rlInput.setVisibility(View.VISIBLE);
                } else rlInput.setVisibility(View.GONE);
            }
        });
    }

    private void loadFinishWorkReasons() {
        Map<String, String> params = new HashMap<String, String>();
        // Every request here sends the stored user id and token, falling back to empty strings
        // when none is saved.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/System/getEmployerFinishWorkReason", this, params, new DialogCallback<ResponseBean<CancelOrderReasonBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<CancelOrderReasonBean>> response) {
                List<CancelOrderReasonBean.ReasonListBean> reason_list = response.body().data.getReason_list();
                reasonList.clear();
                // The list is replaced rather than appended, so a repeated load would not
                // duplicate reasons.
                reasonList.addAll(reason_list);
                reasonAdapter.setNewData(reasonList);
            }
        });
    }

    private void submitReason() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // The order and machine ids come from the Intent that started this screen, under the keys
        // orderId and selectedId.
        params.put("type", "1");
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("machine_id", getIntent().getStringExtra("selectedId"));
        params.put("reason_id", selectedReasonId + "");
        // Hiding rlInput doesn't clear edtInput, so text typed before switching to another reason
        // is still sent as content.
        params.put("content", edtInput.getText().toString());

        HttpHelper.post("https://api.app.example/lease/Order/finishWork", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Only status 1 hands RESULT_OK back to the caller; other codes leave the screen
                // open.
                switch (response.body().status) {
                    case 102:
                        ConfirmCompletionReasonActivity.this.showTokenOverdueDialog();
                        break;
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(ConfirmCompletionReasonActivity.this);
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });

    }
}
