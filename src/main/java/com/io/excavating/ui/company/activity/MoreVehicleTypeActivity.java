/*
 * Lets the user manage a set of chosen machine categories. A grid shows the chosen ones, and a
 * parent list of machine classes drives a child list beside it. Tapping add on a child, or tapping
 * a grid cell in edit mode, posts an add or delete request to the server. initEvents builds the
 * three adapters before starting the two loads, because the network callbacks write straight into
 * those adapters. selectedList and machineCateFatherList are shared between the callbacks. After
 * an add the chosen list is reloaded, and after a delete the category tree is reloaded. Either
 * success sets RESULT_OK so the caller can refresh, and the Edit/Done label on tvEdit doubles as
 * the edit-mode flag.
 */
package com.io.excavating.ui.company.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.io.excavating.R;
import com.io.excavating.adapter.JobPositionOneAdapter;
import com.io.excavating.adapter.SelectedVehicleTypeAdapter;
import com.io.excavating.adapter.VehicleCategoryChildAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.JobPositionListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.SelectedVehicleBean;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreVehicleTypeActivity extends BaseActivity {


    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.gv_select)
    GridView gvSelect;
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;

    private JobPositionOneAdapter parentAdapter;
    private VehicleCategoryChildAdapter childAdapter;
    private SelectedVehicleTypeAdapter selectedAdapter;
    /**
     * Parent categories from the last getMachineCategory response. It stays null until that call
     * succeeds, and parent clicks and add callbacks index into it.
     */
    private List<JobPositionListBean.MachineCateFatherListBean> machineCateFatherList;
    /**
     * Backing list for the grid adapter. It is cleared and refilled in place rather than replaced,
     * because selectedAdapter holds this same reference.
     */
    private List<SelectedVehicleBean.ChooseCateListBean> selectedList = new ArrayList<>();
    /**
     * Index of the parent row last tapped, 0 by default. An add made before any parent tap
     * therefore marks the child under the first parent, which is the child list shown after
     * loading.
     */
    private int selectedParentPosition = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_vehicle_type;
    }

    public boolean usesDefaultTitle() {
        return false;
    }

    /**
     * Both adapters must exist before either load runs, since the success callbacks call
     * setNewData and notifyDataSetChanged on them.
     */
    @Override
    protected void initEvents() {
        //初始化已选机型
        initSelectedList();
        //初始化机械大类列表
        initParentList();
        //初始化机械子类列表
        initChildList();
        //加载机械类型分类
        loadMachineCategory();
        //加载已选机型
        loadChooseMachineCate();
    }

    /**
     * 初始化已选机型
     */
    private void initSelectedList() {
        //设置已选机型
        selectedAdapter = new SelectedVehicleTypeAdapter(MoreVehicleTypeActivity.this, selectedList);
        gvSelect.setAdapter(selectedAdapter);
        gvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With one or fewer chosen items a toast is shown, whether or not edit mode is on.
                // With two or more, removal happens only when tvEdit shows "完成", which is the
                // edit-mode label.
                if (selectedList.size() > 1) {
                    String s = tvEdit.getText().toString();
                    if ("完成".equals(s)) {
                        // The grid position is passed along so the success callback can drop that
                        // entry locally instead of refetching the chosen list.
                        deleteChooseMachineCate(position, selectedList.get(position).getId());
                    }
                } else {
                    toastUtil.showToast("已选机型不能少于1个");
                }
            }
        });
    }

    /**
     * 初始化机械大类列表
     */
    private void initParentList() {
        parentAdapter = new JobPositionOneAdapter(R.layout.item_job_position_one);
        rvParent.setAdapter(parentAdapter);
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is stored so a later add can find the child under the parent
                // now shown. The adapter highlights the row and the child list is swapped to that
                // parent's children.
                selectedParentPosition = position;
                parentAdapter.setSelectedPosition(position);
                childAdapter.setNewData(machineCateFatherList.get(position).getMachine_cate_child_list());
                // FadeInRight plays once over 500 ms on the child list to mark the switch.
                YoYo.with(Techniques.FadeInRight)
                        .duration(500)
                        .repeat(0)
                        .playOn(rvChild);
            }
        });
    }

    /**
     * 初始化机械子类列表
     */
    private void initChildList() {
        childAdapter = new VehicleCategoryChildAdapter(R.layout.item_vehicle_category_child);
        rvChild.setAdapter(childAdapter);
        rvChild.setLayoutManager(new LinearLayoutManager(this));
        childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        // The count comes from the last loaded chosen list. With 7 chosen an add
                        // goes ahead; with 8 a toast refuses it.
                        if (selectedList.size() < 8) {
                            // The child's id is sent as cate_id, while its position is kept for
                            // setting is_choose locally on success.
                            addChooseMachineCate(position, ((JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean) childAdapter.getData().get(position)).getId());
                        } else {
                            toastUtil.showToast("已选机型不能超过8个");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 加载已选机型
     */
    private void loadChooseMachineCate() {
        Map<String, String> params = new HashMap<>();
        // uid and token come from saved preferences with empty-string defaults; every request in
        // this class sends the same pair.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/MachineCategory/getChooseMachineCate", this, params, new DialogCallback<ResponseBean<SelectedVehicleBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<SelectedVehicleBean>> response) {
                // Cleared and refilled in place so the grid adapter, which shares this list, sees
                // the new data after notifyDataSetChanged.
                selectedList.clear();
                selectedList.addAll(response.body().data.getChoose_cate_list());
                selectedAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载机械类型分类
     */
    private void loadMachineCategory() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/MachineCategory/getMachineCategory", this, params, new DialogCallback<ResponseBean<JobPositionListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<JobPositionListBean>> response) {
                // Replaces the whole tree and then shows the first parent's children. The child
                // list therefore opens at index 0 after each load, including the reload that
                // follows a delete.
                machineCateFatherList = response.body().data.getMachine_cate_father_list();
                parentAdapter.setNewData(machineCateFatherList);
                childAdapter.setNewData(machineCateFatherList.get(0).getMachine_cate_child_list());
            }
        });
    }

    /**
     * 添加已选机型
     */
    private void addChooseMachineCate(final int position, final int cate_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("cate_id", cate_id + "");
        HttpHelper.post("https://api.app.example/lease/MachineCategory/addChooseMachineCate", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // Status 1 flags the child at the tapped position under the current parent
                        // with is_choose 1 and re-sets the child list so the row redraws. The
                        // chosen list is then fetched again from the server rather than appended
                        // to locally.
                        machineCateFatherList.get(selectedParentPosition).getMachine_cate_child_list().get(position).setIs_choose(1);
                        childAdapter.setNewData(machineCateFatherList.get(selectedParentPosition).getMachine_cate_child_list());
                        loadChooseMachineCate();
                        // RESULT_OK tells the starting screen the chosen set changed; it is set on
                        // each successful change, not only at exit.
                        setResult(RESULT_OK);
                        break;
                    // Status 102 goes to showTokenOverdueDialog; any other status shows the
                    // server's info text.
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
     * 删除已选机型
     */
    private void deleteChooseMachineCate(final int position, int cate_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("cate_id", cate_id + "");
        HttpHelper.post("https://api.app.example/lease/MachineCategory/deleteChooseMachineCate", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // The grid entry at the clicked position is removed locally, then the
                        // category tree is reloaded so the children's is_choose flags come fresh
                        // from the server.
                        selectedList.remove(position);
                        selectedAdapter.notifyDataSetChanged();
                        loadMachineCategory();
                        setResult(RESULT_OK);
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
     * Back and the Edit/Done toggle share this handler. The toggle flips the adapter's delete
     * markers and the label together, and the grid click reads that label to decide whether
     * deletion is allowed.
     */
    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // The exit transition is set right after finish so the screen leaves with these
                // animations.
                overridePendingTransition(R.anim.activity_alpha_1_exit, R.anim.trans_vertical_exit);
                break;
            case R.id.tv_edit:
                String s = tvEdit.getText().toString();
                if ("编辑".equals(s)) {
                    selectedAdapter.setShowDelete(true);
                    tvEdit.setText("完成");
                } else {
                    selectedAdapter.setShowDelete(false);
                    tvEdit.setText("编辑");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // The back key is consumed here to apply the same exit animation as iv_back; other keys
        // fall through to the default handling.
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.activity_alpha_1_exit, R.anim.trans_vertical_exit);
            return true;
        }
        return super.onKeyDown(keyCoder, event);
    }
}
