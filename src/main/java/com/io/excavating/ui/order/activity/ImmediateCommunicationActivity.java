/*
 * Runs a chat screen: a RecyclerView lists message strings, the input row swaps an add icon for a
 * send button while text is typed, and the title bar's right icon opens a popup menu for
 * reporting, blacklisting or adding a remark. Confirming the blacklist dialog shows the
 * ll_back_tip banner. Tapping tv_restore_chat hides that banner and shows a tip for three seconds.
 * The messages list is shared: ChatAdapter is built over it, and the send handler appends to it.
 */
package com.io.excavating.ui.order.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.ChatAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.company.activity.RemarkActivity;
import com.io.excavating.ui.company.activity.ReportActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Alignment;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 立即沟通页面
 */
public class ImmediateCommunicationActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.ll_back_tip)
    LinearLayout llBackTip;
    @BindView(R.id.tv_restore_chat_tip)
    TextView tvRestoreChatTip;
    @BindView(R.id.v_show)
    View vShow;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Holds the chat rows. initRecyclerView seeds two entries and hands this list to ChatAdapter,
     * and each send appends one more. Nothing in this class ever removes entries.
     */
    private List<String> messages = new ArrayList<>();
    private ChatAdapter chatAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immediate_communication;
    }

    /**
     * initRecyclerView must run here because it creates chatAdapter. Without it, the
     * tv_send click would reach a null adapter.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        // Keeps exactly one of tvSend and ivAdd visible, depending on whether the input is empty.
        // Typing one character shows tvSend and hides ivAdd, and deleting it reverses that. So
        // after the first text change, tv_send can be tapped only while the field holds text.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                if (s.length() > 0) {
                    tvSend.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);
                } else {
                    tvSend.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("张三");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ImmediateCommunicationActivity.this);
            }
        });
        // The right icon (icon_more) opens the popup menu anchored at v_show.
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        }, R.drawable.icon_more);
    }

    private void initRecyclerView() {
        // The two opening messages are added before the adapter is built, so they appear on first
        // display.
        messages.add("您好，刚刚看了您发布的这个岗位，我很喜欢，如果您觉得合适，请随时联系我，谢谢");
        messages.add("您好，方便和你交换电话吗？");
        chatAdapter = new ChatAdapter(R.layout.item_chat_other, messages);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(chatAdapter);
    }

    /**
     * Builds the more-actions menu from item_chat_more, with the alignment values below taken
     * relative to v_show. Each entry calls anyLayer.dismiss() before it starts its screen or
     * dialog.
     */
    private void showMoreMenu() {
        AnyLayer.target(findViewById(R.id.v_show))
                .outsideInterceptTouchEvent(true)
                .contentView(R.layout.item_chat_more)
                .alignment(Alignment.Direction.VERTICAL,
                        Alignment.Horizontal.CENTER,
                        Alignment.Vertical.BELOW,
                        true)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvReport = anyLayer.getView(R.id.tv_report);
                        TextView tvBlack = anyLayer.getView(R.id.tv_black);
                        TextView tvRemark = anyLayer.getView(R.id.tv_remark);
                        tvReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                CommonUtils.startActivityWithAnim(ImmediateCommunicationActivity.this,
                                        ReportActivity.class);
                            }
                        });
                        // Blacklisting asks for confirmation first, so this entry closes the menu
                        // and opens a second dialog instead of a new screen.
                        tvBlack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                showBlacklistDialog();
                            }
                        });
                        tvRemark.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                CommonUtils.startActivityWithAnim(ImmediateCommunicationActivity.this,
                                        RemarkActivity.class);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Builds the blacklist confirmation on layout_confirm_or_cancel. tv_cancel dismisses it
     * through onClickToDismiss with no other effect. tv_confirm dismisses it and shows llBackTip,
     * the banner that tv_restore_chat later hides.
     */
    private void showBlacklistDialog() {
        AnyLayer.with(ImmediateCommunicationActivity.this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        // The shared layout's title is hidden, and only the content text is shown,
                        // at 19sp.
                        tvTitle.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("拉黑后，系统将不再通知Ta来的任何消息，您可在聊天界面中取消设置。");
                        tvContent.setTextSize(19f);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                llBackTip.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Both bound click ids arrive here through the view binding's listeners.
     */
    @OnClick({R.id.tv_restore_chat, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_restore_chat:
                llBackTip.setVisibility(View.GONE);
                tvRestoreChatTip.setVisibility(View.VISIBLE);
                // A Handler created on the UI thread posts to the main looper, so the tip is
                // hidden on the UI thread 3000 ms later. Each tap posts its own hide. With taps at
                // 0 s and 2 s, the first runnable hides the tip at 3 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvRestoreChatTip.setVisibility(View.GONE);
                    }
                }, 3000);
                break;
            case R.id.tv_send:
                // Appends the input text, then notifyDataSetChanged makes the RecyclerView rebind
                // from the updated list.
                messages.add(edtInput.getText().toString());
                chatAdapter.notifyDataSetChanged();
                // Clearing the field fires the TextWatcher with an empty string, which hides
                // tvSend and brings back ivAdd.
                edtInput.setText("");
                break;
        }
    }

}
