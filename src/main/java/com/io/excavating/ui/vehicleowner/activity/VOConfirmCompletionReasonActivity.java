/*
 * Shows a list of reasons for confirming that work is finished, lets the user pick one, and
 * optionally lets them type free text, then submits the result to the server. initEvents sets up
 * the title bar, wires a 200-character counter to the input, builds the list and requests the
 * reasons, which fill reasonList. Tapping a row records selectedPosition and reasonId, and the
 * last row also reveals the text box. Submitting requires text only when that last row is chosen,
 * then posts the order, machine, reason and content; status 1 returns RESULT_OK and closes the
 * screen.
 */
package com.io.excavating.ui.vehicleowner.activity;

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
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认完工原因
 */

public class VOConfirmCompletionReasonActivity extends BaseActivity {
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
     * Created in initRecyclerView and used by both the row-click handler, to highlight the choice,
     * and the network callback, to show the loaded rows.
     */
    private CancelOrderReasonAdapter adapter;
    /**
     * Same list instance passed to setNewData, so a click position indexes it directly; the last
     * entry is treated as the free-text option.
     */
    private List<CancelOrderReasonBean.ReasonListBean> reasonList = new ArrayList<>();
    /**
     * Stays -1 until a row is tapped; onViewClicked compares it with the last index of reasonList.
     */
    private int selectedPosition = -1;
    /**
     * Sent as reason_id and stays 0 until a row is tapped.
     */
    private int reasonId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_completion_reason;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Starts the counter at 0 of 200, using Html.fromHtml to colour the count and the limit
        // differently.
        tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + 0 + "</font><font color=\"#3F3F3F\">" + "/200" + "</font>"));
        // LengthFilter stops input at 200 characters, so the counter can never exceed its own
        // limit.
        edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates on every edit; typing "abc" shows 3/200.
                tvInputNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + charSequence.length() + "</font><font color=\"#3F3F3F\">" + "/200" + "</font>"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initRecyclerView();
        // Runs after initRecyclerView so adapter already exists when onSuccess calls setNewData.
        loadFinishWorkReasons();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("确认完工");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOConfirmCompletionReasonActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CancelOrderReasonAdapter(R.layout.item_cancel_order_reason);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the outer instance is
                // named explicitly.
                VOConfirmCompletionReasonActivity.this.adapter.setSelectedPosition(position);
                selectedPosition = position;
                reasonId = reasonList.get(position).getId();
                // Only the last row shows the text box; with 4 reasons, position 3 shows rlInput
                // and positions 0 to 2 hide it, but hiding leaves any typed text in place.
                if (position == reasonList.size() - 1) {
                    rlInput.setVisibility(View.VISIBLE);
                } else {
                    rlInput.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadFinishWorkReasons() {
        //获取确认完工原因列表
        Map<String, String> map = new HashMap<>();
        // Credentials come from preferences and default to empty strings when absent.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.backend.example/lease/System/getOwnerFinishWorkReason", this, map, new DialogCallback<ResponseBean<CancelOrderReasonBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<CancelOrderReasonBean>> response) {
                List<CancelOrderReasonBean.ReasonListBean> reason_list = response.body().data.getReason_list();
                // Clear then addAll so a reload replaces the rows instead of appending.
                reasonList.clear();
                reasonList.addAll(reason_list);
                adapter.setNewData(reasonList);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Text is demanded only when the last row is selected; any other choice submits even with
        // an empty box.
        if (selectedPosition == reasonList.size() - 1 && TextUtils.isEmpty(edtInput.getText().toString())) {
            toastUtil.showMessage("请输入其他原因内容");
        } else {
            submitCompletion();
        }
    }

    private void submitCompletion() {
        //确认完工提交接口
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("type", "2");
        // order_id and machine_id come from the "orderId" and "selectId" intent extras supplied by
        // the caller.
        map.put("order_id", getIntent().getStringExtra("orderId"));
        map.put("machine_id", getIntent().getStringExtra("selectId"));
        map.put("reason_id", reasonId + "");
        // Content is sent whatever row is selected, including text left in a hidden box.
        map.put("content", edtInput.getText().toString());
        HttpHelper.post("https://api.backend.example/lease/Order/finishWork", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 sets RESULT_OK before finishing so the caller can react in
                // onActivityResult, 102 opens the expired-token dialog, and any other status
                // toasts the server's info text.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(VOConfirmCompletionReasonActivity.this);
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
}
