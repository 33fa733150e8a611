/*
 * Lists users and their booked machines for confirming completed work, nesting a
 * ConfirmCompletionChildAdapter inside each user row. A tap on a machine clears the selection
 * across every user's machines, marks the tapped one and stores its id in machineId. The host
 * reads that id through getMachineId and resets it with clearMachineId. Agree and refuse taps on a
 * machine go to the ConfirmListener set through setCallback.
 */
package com.io.excavating.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.AllVehicleInformationBean;

public class ConfirmCompletionAdapter extends BaseQuickAdapter<AllVehicleInformationBean.UserListBean, BaseViewHolder> {

    public ConfirmListener callback;
    /**
     * Id of the last machine tapped in any user's list. It is null until the first tap and an
     * empty string after clearMachineId.
     */
    private String machineId;

    public interface ConfirmListener {
        public void onRefuse(String machineId);

        public void onAgree(String machineId);
    }

    /**
     * Must be set before any agree or refuse tap, because the child-click handler calls callback
     * directly.
     */
    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

    public ConfirmCompletionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllVehicleInformationBean.UserListBean item) {

        bindUser(helper, item);
    }

    protected void bindUser(BaseViewHolder holder, AllVehicleInformationBean.UserListBean bean) {
        Glide.with(mContext).load(bean.getAvatar()).error(R.drawable.icon_head).placeholder(R.drawable.icon_head).into((ImageView) holder.getView(R.id.civ_head));
        holder.setText(R.id.tv_name, bean.getReal_name())
                .setText(R.id.tv_number, Html.fromHtml("<font color=\"#666666\">预约数量：</font><font color=\"#333333\">" + bean.getMachine_number() + "台</font>"));
        RecyclerView recyclerView = holder.getView(R.id.rv_confirm_completion_child);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter is created on every bind and given this user's machine list.
        ConfirmCompletionChildAdapter childAdapter = new ConfirmCompletionChildAdapter(R.layout.item_confirm_completion_child);
        recyclerView.setAdapter(childAdapter);
        childAdapter.setNewData(bean.getMachine_list());
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every machine of every user is cleared first so at most one machine is selected
                // across the whole list. A user whose machine list is null would throw here.
                for (int i = 0; i < mData.size(); i++) {
                    for (int j = 0; j < mData.get(i).getMachine_list().size(); j++) {
                        mData.get(i).getMachine_list().get(j).setSelected(false);
                    }
                }
                bean.getMachine_list().get(position).setSelected(true);
                machineId = bean.getMachine_list().get(position).getMachine_id();
                // Rebinding the outer list rebuilds every child adapter from the updated selected
                // flags.
                notifyDataSetChanged();
            }
        });

        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_agree:
                        // The listeners capture this bind's bean, so position indexes this user's
                        // machine list.
                        callback.onAgree(bean.getMachine_list().get(position).getMachine_id());
                        break;
                    case R.id.tv_refuse:
                        callback.onRefuse(bean.getMachine_list().get(position).getMachine_id());
                        break;
                }
            }
        });
    }

    public String getMachineId() {
        return this.machineId;
    }

    public void clearMachineId() {
        // Resets to an empty string rather than null, so getMachineId returns "" after clearing.
        this.machineId = "";
    }
}
