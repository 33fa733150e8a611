/*
 * Shows one child account passed in through the intent and lets the user remove its projects one
 * at a time or unbind the whole account from the company. initEvents reads the account and the
 * stored user, fills the header, builds the three confirmation dialogs and then the project list.
 * A delete tap records selectedPosition and opens one of two dialogs, both of which call
 * requestDeleteChildProject on confirm; the unbind button's dialog calls requestDeleteChild
 * instead. A status-1 reply to either request sets RESULT_OK and posts a refreshChildAccount
 * event, so subscribers such as ChildAccountManagementActivity reload their list.
 */
package com.io.excavating.ui.company.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.ChildAccountEditAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ChildAccountBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ChildAccountEditActivity extends BaseActivity{

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * The three dialogs are built once in initEvents and reused each time they are shown.
     */
    private AnyLayer deleteDialog;
    private AnyLayer lastProjectDialog;
    private AnyLayer unbindDialog;
    /**
     * Read from preferences in showChildAccount; requestDeleteChild takes the company id from it.
     */
    private UserInfoBean userInfo;
    /**
     * The account taken from the intent. Its project list is the adapter's data and is shrunk in
     * place after a successful project deletion.
     */
    private ChildAccountBean.ChildListBean childAccount;
    private ChildAccountEditAdapter adapter;
    /**
     * Index of the project row whose delete icon was tapped last. requestDeleteChildProject reads
     * it when a dialog is confirmed, so it must still match that row; it starts at 0.
     */
    private int selectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_account_edit;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Must run before initRecyclerView, which builds the adapter from childAccount's project
        // list.
        showChildAccount();
        initDeleteProjectDialog();
        initLastProjectDialog();
        initUnbindDialog();
        initRecyclerView();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("子账号编辑");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(ChildAccountEditActivity.this);
            }
        });

    }

    private void showChildAccount() {
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        // Expects a Serializable under the key childAccount, as ChildAccountManagementActivity
        // puts it. If the intent carries no extras, getExtras() returns null and this line throws.
        childAccount = (ChildAccountBean.ChildListBean) getIntent().getExtras().getSerializable("childAccount");
        // The default head icon is shown while the avatar loads and stays if loading fails.
        Glide.with(this)
                .load(childAccount.getAvatar())
                .error(R.drawable.icon_head)
                .placeholder(R.drawable.icon_head)
                .into(civHead);
        tvName.setText(childAccount.getNick_name());
        tvIdentity.setText(childAccount.getRole_name());
        // Built as HTML so the label and the number get different colours, with two non-breaking
        // spaces between them.
        tvPhone.setText(Html.fromHtml("<font color=\"#666666\">手机号:&nbsp;&nbsp;</font>"
                +"<font color=\"#333333\">"+childAccount.getMobile()+"</font>"));
    }

    private void initRecyclerView() {
        adapter = new ChildAccountEditAdapter(R.layout.item_child_account_edit,childAccount.getProject_list());
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Only the iv_delete child view is handled; taps on other child views are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               switch (view.getId()){
                   case R.id.iv_delete:
                       // Picks the dialog by project count. With 3 projects the normal delete
                       // dialog opens; with 1 project the last-project dialog opens instead.
                       if(childAccount.getProject_list().size()>1){
                           deleteDialog.show();
                       }else{
                           lastProjectDialog.show();
                       }
                       // Stored on the tap, while the dialog is still open, so the later confirm
                       // click acts on this row.
                       selectedPosition = position;
                       break;
                   default:
                       break;
               }
            }
        });
    }

    /**
     * Posts uid, token, the selected project's rel_project_id and an is_last flag, then updates
     * the list or closes the screen depending on the reply.
     */
    private void requestDeleteChildProject() {
        Map map = new HashMap();
        map.put("uid", PrefsUtils.getString2("userId",""));
        map.put("token", PrefsUtils.getString2("userToken",""));
        // Appending an empty string turns the id into a String for the parameter map.
        map.put("rel_project_id",childAccount.getProject_list().get(selectedPosition).getRel_project_id()+"");
        // tells the server whether the project being removed is the account's only one
        if(childAccount.getProject_list().size()>1){
            // For example, with 2 projects the flag is 0; with exactly 1 it is 1.
            map.put("is_last","0");
        }else{
            map.put("is_last","1");
        }
        HttpHelper.post("https://api.service.example/lease/User/deleteChildProject", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 is success, 102 opens the token-overdue dialog, and any other status
                // shows the server's info text as a toast.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new EventBusBean("refreshChildAccount"));
                        // The count is checked before removal. With 2 projects the selected one is
                        // removed and 1 row stays on screen. With 1 project the last one is gone,
                        // so the screen closes instead of showing an empty list.
                        if(childAccount.getProject_list().size()>1){
                            childAccount.getProject_list().remove(selectedPosition);
                            // Passing the same, now shorter list refreshes the rows.
                            adapter.setNewData(childAccount.getProject_list());
                        }else{
                            CommonUtils.finishActivityWithAnim(ChildAccountEditActivity.this);
                        }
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
     * Posts uid, token, the stored user's verified company id and the child's uid, which unbinds
     * the whole child account rather than a single project.
     */
    private void requestDeleteChild() {
        Map map = new HashMap();
        map.put("uid", PrefsUtils.getString2("userId",""));
        map.put("token", PrefsUtils.getString2("userToken",""));
        map.put("company_id",userInfo.getVerify_company_id());
        map.put("child_uid",childAccount.getChild_uid()+"");
        HttpHelper.post("https://api.service.example/lease/User/deleteChild", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        // The screen is finished before the event is posted; posting still reaches
                        // the listing screen so it can reload.
                        CommonUtils.finishActivityWithAnim(ChildAccountEditActivity.this);
                        EventBus.getDefault().post(new EventBusBean("refreshChildAccount"));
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
     * Wired to tv_untying by the binding class through a debouncing click listener.
     */
    @OnClick(R.id.tv_untying)
    public void onViewClicked() {
        unbindDialog.show();
    }

    /**
     * Tapping tv_cancel dismisses the layer. The binder sets the title, the message and a confirm
     * button that closes the layer and deletes the selected project.
     */
    private void initDeleteProjectDialog() {
        deleteDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel, new int[]{})
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("是否确定删除此项目");
                        // A role_id of 2 gets the longer message with the extra sentence; every
                        // other role gets the short one.
                        if (childAccount.getRole_id() == 2) {
                            tvContent.setText("项目删除后，此子账号将不再接收该项目的订单信息，且无法为此项目下单。");
                        } else {
                            tvContent.setText("项目删除后，此子账号将不再接收该项目的订单信息");
                        }
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The layer is dismissed before the request starts.
                                anyLayer.dismiss();
                                requestDeleteChildProject();
                            }
                        });
                    }
                });
    }

    /**
     * Shown when the account has only one project. It hides the title, and its confirm button
     * sends the same delete request, which then carries is_last set to 1.
     */
    private void initLastProjectDialog() {
        lastProjectDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel, new int[]{})
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setVisibility(View.GONE);
                        tvContent.setText("子账号必须保留1个及以上项目，若强制删除此唯一项目即默认为解绑此子账号，是否确认操作？");
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                requestDeleteChildProject();
                            }
                        });
                    }
                });
    }

    /**
     * Confirming this dialog calls requestDeleteChild, which unbinds the whole child account from
     * the company.
     */
    private void initUnbindDialog() {
        unbindDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel, new int[]{})
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("是否确认解除绑定");
                        tvContent.setText("解除绑定后，此子账号不再与该企业相关联！");
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                requestDeleteChild();
                            }
                        });
                    }
                });
    }
}
