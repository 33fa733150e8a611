/*
 * Lists sub accounts in a SwipeRecyclerView whose rows show a delete item when swiped. initEvents
 * fills the list with three fixed names before it builds the title bar and the list, so the
 * adapter starts with those names. A delete removes the row from accountNames, the same list the
 * adapter was given, and then refreshes the view. Tapping the add text in the title bar opens
 * CreateChildAccountActivity.
 */
package com.io.excavating.ui.mine.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.mine.adapter.ChildAccountAdapter;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.widgets.CustomTitleBar;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChildAccountActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.srv_data)
    SwipeRecyclerView srvData;

    /**
     * The adapter is given this same list, so removing an entry here is what the view shows after
     * the refresh.
     */
    private List<String> accountNames = new ArrayList<>();
    private ChildAccountAdapter adapter;

    @Override
    protected void initEvents() {
        // Added before initRecyclerView runs, so the adapter is created holding three entries.
        accountNames.add("张三");
        accountNames.add("李四");
        accountNames.add("王麻子");
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("子账号管理");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ChildAccountActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startActivityWithAnim(ChildAccountActivity.this, CreateChildAccountActivity.class);
            }
        }, "添加", Color.parseColor("#004581"));
    }

    private void initRecyclerView() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(ChildAccountActivity.this);
                deleteItem.setBackground(R.drawable.shape_gradient_orange_radius_0);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(DensityUtils.dp2px(90.0F));
                deleteItem.setText(R.string.text_delete);
                deleteItem.setTextColorResource(R.color.colorWhite);
                deleteItem.setTextSize(17);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        srvData.setSwipeMenuCreator(swipeMenuCreator);

        srvData.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed first so the swiped row does not stay open once the list
                // refreshes.
                menuBridge.closeMenu();
                // Only clicks on the right menu delete, and since each row has a single right
                // item, any such click deletes. Removing position 1 from the three starting names
                // leaves the first and the third.
                if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                    accountNames.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The adapter is assigned here, and the menu listener above reads it only when a menu item
        // is clicked.
        adapter = new ChildAccountAdapter(R.layout.item_child_account, accountNames);
        srvData.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider in the default background colour between the vertical rows.
        srvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        srvData.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_account;
    }
}
