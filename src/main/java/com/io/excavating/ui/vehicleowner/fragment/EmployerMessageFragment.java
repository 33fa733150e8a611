/*
 * Shows a swipeable message list with a header row that opens OfficialMessageActivity. initViews
 * fills the local names list and then sets up srvData: every row gets a right-side delete menu,
 * and a row tap opens ImmediateCommunicationActivity. A delete-menu click removes the entry at
 * that row's position from names and tells the adapter to redraw. srvData is used straight away,
 * so it must already be bound when initViews runs.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.CompanyMessageAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.message.OfficialMessageActivity;
import com.io.excavating.ui.order.activity.ImmediateCommunicationActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 雇主-消息
 */

public class EmployerMessageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.srv_data)
    SwipeRecyclerView srvData;

    /**
     * Created in initRecyclerView after the menu listener is installed; that listener reads it
     * only on a later click, by which time it is set.
     */
    private CompanyMessageAdapter adapter;
    /**
     * Filled with four entries before the list is set up; the delete menu removes from it by row
     * position.
     */
    private List<String> names = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employer_message;
    }

    @Override
    protected void initViews() {
        // fillNames calls initRecyclerView itself, so names is filled before any list setup runs.
        fillNames();
    }

    private void fillNames() {
        names.add("李铁柱");
        names.add("彭于晏");
        names.add("刘亦菲");
        names.add("张柏芝");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The creator adds one item to the right menu and none to the left, so rows offer a menu
        // from one side only.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                //创建右侧菜单
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(R.drawable.shape_gradient_orange_radius_0);
                // MATCH_PARENT makes the delete button as tall as the row; the width is 90 dp
                // converted to pixels for the screen density.
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(DensityUtils.dp2px(90.0F));
                deleteItem.setText(R.string.text_delete);
                deleteItem.setTextColorResource(R.color.colorWhite);
                deleteItem.setTextSize(17);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        srvData.setSwipeMenuCreator(swipeMenuCreator);
        //设置监听菜单点击事件
        srvData.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                //关闭菜单
                menuBridge.closeMenu();
                // Only a right-side menu click removes an entry; the left menu gets no items, so
                // no left click can arrive here.
                if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                    names.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter = new CompanyMessageAdapter(R.layout.item_js_message);
        srvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider between rows with thickness argument 2, drawn in the default background
        // colour.
        srvData.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.colorDefaultBg)));
        srvData.setAdapter(adapter);
        // The fragment handles row taps itself through onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.rl_message)
    public void onViewClicked() {
        // A tap on the header row opens the official-message screen with its transition animation.
        CommonUtils.startActivityWithAnim(getActivity(), OfficialMessageActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is not used, so every row opens the same screen with no extras.
        CommonUtils.startActivityWithAnim(getActivity(), ImmediateCommunicationActivity.class);
    }
}
