/*
 * Shows machine types in a four-column grid that supports dragging, with the screen opening and
 * closing through a vertical exit animation. Two fixed lists, four common types and eight more, go
 * to MyVehicleAdapter together with an ItemTouchHelper, and a span lookup asks the adapter for
 * each position's view type to decide its width. Both the close icon and the back key finish with
 * the same exit animation, and swipe-back is turned off.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.helper.ItemTouchCallback;
import com.io.excavating.adapter.MyVehicleAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.VehicleBean;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多机型
 */
public class MoreVehicleActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_vehicle)
    RecyclerView rvVehicle;

    /**
     * Both lists are filled before the adapter is built and handed to it, so the adapter decides
     * how the two groups are shown.
     */
    private List<VehicleBean> mainVehicles = new ArrayList<>();
    private List<VehicleBean> moreVehicles = new ArrayList<>();

    private MyVehicleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_vehicle;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initVehicles();
        initRecyclerView();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("更多机型");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.activity_alpha_1_exit,R.anim.trans_vertical_exit);
            }
        },R.drawable.icon_close);
    }

    private void initVehicles() {
        //常用机型
        mainVehicles.add(new VehicleBean(1,"挖掘机"));
        mainVehicles.add(new VehicleBean(2,"装载机"));
        mainVehicles.add(new VehicleBean(3,"叉车"));
        mainVehicles.add(new VehicleBean(4,"推土机"));

        moreVehicles.add(new VehicleBean(5,"压路机"));
        moreVehicles.add(new VehicleBean(6,"泵车"));
        moreVehicles.add(new VehicleBean(7,"塔吊"));
        moreVehicles.add(new VehicleBean(8,"拆臂机"));
        moreVehicles.add(new VehicleBean(9,"轮胎吊"));
        moreVehicles.add(new VehicleBean(10,"起重机"));
        moreVehicles.add(new VehicleBean(11,"挖进机"));
        moreVehicles.add(new VehicleBean(12,"破碎机"));
    }

    private void initRecyclerView() {
        GridLayoutManager manager=new GridLayoutManager(this,4);
        rvVehicle.setLayoutManager(manager);

        //为recyclerview的item设置拖拽功能
        ItemTouchCallback itemTouchCallback=new ItemTouchCallback();
        // The same helper is passed to the adapter, so items can be dragged from inside it.
        ItemTouchHelper itemTouchHelper=new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvVehicle);


        // The span lookup below reads this field, so the adapter must exist before the grid lays
        // out any rows.
        adapter=new MyVehicleAdapter(this,itemTouchHelper,mainVehicles,moreVehicles);

        //类型1和3的item占一列，其余占满4列
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // Example: four items of type 1 or 3 fill one row of four spans, while any other
                // type, such as a header, takes a whole row.
                return type==1 || type==3 ? 1 : 4;
            }
        });
        rvVehicle.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyVehicleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }


    /**
     * 监听手机返回键，添加新的关闭动画
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handler does not close the screen a
        // second time without this animation.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.activity_alpha_1_exit,R.anim.trans_vertical_exit);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 关闭侧滑
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
