/*
 * Shows one group per parent specification, each with a GridView of child options, and records one
 * chosen option per group. Three parallel lists indexed by group position hold the chosen child's
 * index, name and id. setFormatList seeds them with each group's first child and must run before
 * rows are bound, because binding reads selectedPositions at the row position. The host reads the
 * choices back through getNames and getIds.
 */
package com.io.excavating.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VehicleSpecificationsBean;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsAdapter extends BaseQuickAdapter<VehicleSpecificationsBean.MachineFormatFatherListBean, BaseViewHolder> {

    /**
     * names and ids hold the chosen child's name and its id as text for each group, kept at the
     * same indices as selectedPositions.
     */
    private List<String> names = new ArrayList<>();
    private List<String> ids = new ArrayList<>();

    //记录每个选中的条目的下标
    private List<Integer> selectedPositions = new ArrayList<>();

    public SpecificationsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleSpecificationsBean.MachineFormatFatherListBean item) {
        bindFormat(helper, item);
    }

    protected void bindFormat(BaseViewHolder helper, final VehicleSpecificationsBean.MachineFormatFatherListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        GridView gvData = helper.getView(R.id.gv_data);
        //传入选中下标
        final TonnageAdapter adapter = new TonnageAdapter(mContext, item.getMachine_format_child_list(), selectedPositions.get(helper.getAdapterPosition()));
        gvData.setAdapter(adapter);
        // The handler reads helper.getAdapterPosition() at click time, so it writes into the slot
        // of the group the row now shows. For example, clicking child 2 in group 1 sets
        // selectedPositions[1] to 2 and names[1] and ids[1] to that child's values.
        gvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置内部的GridView选中
                adapter.setSelectedPosition(position);
                //记录选中的条目
                selectedPositions.set(helper.getAdapterPosition(), position);
                names.set(helper.getAdapterPosition(), item.getMachine_format_child_list().get(position).getName());
                ids.set(helper.getAdapterPosition(), item.getMachine_format_child_list().get(position).getId() + "");
            }
        });
    }

    /**
     * Resets all three lists, then adds one entry per group with child index 0: 3 groups give
     * three entries in each list and selectedPositions [0,0,0]. Each group needs at least one
     * child, because get(0) on an empty child list throws. An empty formatList leaves all three
     * lists empty.
     */
    public void setFormatList(List<VehicleSpecificationsBean.MachineFormatFatherListBean> formatList) {
        names.clear();
        ids.clear();
        selectedPositions.clear();
        for (int i = 0; i < formatList.size(); i++) {
            //设置默认选中第一个
            names.add(formatList.get(i).getMachine_format_child_list().get(0).getName());
            ids.add(formatList.get(i).getMachine_format_child_list().get(0).getId() + "");
            selectedPositions.add(0);
        }
    }

    /**
     * Returns the field itself rather than a copy, so later clicks or a later setFormatList change
     * what the caller holds; getIds behaves the same way.
     */
    public List<String> getNames() {
        return names;
    }

    public List<String> getIds() {
        return ids;
    }
}
