/*
 * Shows a list of weekday labels in a SwipeRecyclerView, where each row can be swiped to reveal a
 * right-side delete item. Tapping delete closes the menu, removes that entry from dayList and
 * redraws the list. The title bar's left image closes the screen, and its right text opens
 * AddDisturbActivity without waiting for a result.
 */
package com.io.excavating.ui.mine.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.mine.adapter.NoDisturbAdapter;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.widgets.CustomTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置免打扰
 */
public class NoDisturbSetActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.srv_data)
    SwipeRecyclerView srvData;

    private NoDisturbAdapter adapter;
    /**
     * Holds the labels shown in the list. Deleting a row removes its entry here and then redraws
     * the whole list.
     */
    private List<String> dayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_disturb_set;
    }

    @Override
    protected void initEvents() {
        dayList.add("周一");
        dayList.add("周二");
        dayList.add("周三");
        dayList.add("周四");

        // dayList is filled before initRecyclerView builds the adapter from it, so the
        // first draw shows all four rows.
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        // The right text uses startActivityWithAnim rather than a for-result start, so this
        // screen's list is not refilled when AddDisturbActivity returns.
        ctbTitle.setTitleText("设置免打扰模式");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(NoDisturbSetActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新增
                CommonUtils.startActivityWithAnim(NoDisturbSetActivity.this, AddDisturbActivity.class);
            }
        }, "新增", Color.parseColor("#004581"));
    }

    private void initRecyclerView() {
        // Adds the same single item to every row's right menu: full row height, 90 dp wide, with
        // the text_delete label.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(NoDisturbSetActivity.this);
                deleteItem.setBackground(R.drawable.shape_gradient_orange_radius_0);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(DensityUtils.dp2px(90.0F));
                deleteItem.setText(R.string.text_delete);
                deleteItem.setTextColorResource(R.color.colorWhite);
                deleteItem.setTextSize(17);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        // 设置菜单创建器
        srvData.setSwipeMenuCreator(creator);

        // 菜单点击监听
        srvData.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // 先关闭菜单
                menuBridge.closeMenu();

                // 右侧菜单
                if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // Removes by position. For example, deleting the third row (index 2) leaves
                    // three labels, and the later rows move up one place.
                    dayList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Built from dayList after initEvents has filled it.
        adapter = new NoDisturbAdapter(R.layout.item_disturb, dayList);
        srvData.setLayoutManager(new LinearLayoutManager(this));
        srvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        srvData.setAdapter(adapter);
    }
}
