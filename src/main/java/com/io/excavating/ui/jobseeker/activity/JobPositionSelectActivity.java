/*
 * Lets the user pick a machine position, either by browsing a two-level category list or by
 * searching with a keyword, and returns the choice to the calling screen as a RESULT_OK intent.
 * The intent carries jobPosition, jobId, priceIdList and machineName extras. initEvents loads the
 * saved search history, sets up the three lists and starts the category request; that request's
 * response fills the first-level list and the children of the first parent. Each text change calls
 * the search endpoint and swaps the history panel for the results. Picking a result also prepends
 * its name to a comma-separated history string kept in preferences.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.io.excavating.R;
import com.io.excavating.adapter.JobPositionOneAdapter;
import com.io.excavating.adapter.JobPositionSearchAdapter;
import com.io.excavating.adapter.JobPositionTwoAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.JobPositionListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.SearchVehicleBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.FlowTagLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPositionSelectActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_select_one)
    RecyclerView rvSelectOne;
    @BindView(R.id.rv_select_two)
    RecyclerView rvSelectTwo;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ftl_history)
    FlowTagLayout ftlHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    //一级列表适配器
    private JobPositionOneAdapter oneLevelAdapter;
    //二级列表适配器
    private JobPositionTwoAdapter twoLevelAdapter;
    //一级列表数据
    private List<JobPositionListBean.MachineCateFatherListBean> categoryList;
    //搜索出的设备列表数据
    private List<SearchVehicleBean.MachineDataBean> searchResultList;
    //一级列表选中position
    private int selectedOneIndex = 0;
    //设备搜索适配器
    private JobPositionSearchAdapter searchAdapter;
    //搜索历史
    private List<String> searchHistory = new ArrayList<>();


    @Override
    protected void initEvents() {
        //从sharedPreferences中取出搜索历史
        loadSearchHistory();
        //初始化
        initSearchList();
        //一级、二级分类初始化
        loadMachineCategory();
        // Both adapters must exist before the category response is handled, since onSuccess fills
        // them. The request is asynchronous, so creating them right after starting it works.
        initOneLevelList();
        initTwoLevelList();
        // Shows a search key on the soft keyboard. No editor-action listener is attached, so
        // searching is driven by text changes.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //每收到两次触摸事件切换到搜索界面
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            int touchCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below leaves each event to the EditText, so focus and cursor
                // placement still work. A tap normally delivers a down and an up event, so the
                // switch usually happens once per tap, and the counter resets after each switch.
                touchCount++;
                if (touchCount == 2) {
                    touchCount = 0;
                    // Enters search mode: hides the category browser and back arrow, shows the
                    // history and the cancel button, and hides old results until new text brings
                    // fresh ones.
                    llSelect.setVisibility(View.GONE);
                    rlHistory.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box, including the one left by the cancel button's setText(""), hides
                // the results and brings back the history panel.
                if (TextUtils.isEmpty(s)) {
                    rvSearch.setVisibility(View.GONE);
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    // Every change sends a new request with the full current text. The results
                    // panel appears only once a response succeeds.
                    searchMachine();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 一级分类初始化
     */
    private void initOneLevelList() {
        oneLevelAdapter = new JobPositionOneAdapter(R.layout.item_job_position_one);
        rvSelectOne.setAdapter(oneLevelAdapter);
        rvSelectOne.setLayoutManager(new LinearLayoutManager(this));
        oneLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedOneIndex = position;
            oneLevelAdapter.setSelectedPosition(position);
            twoLevelAdapter.setNewData(categoryList.get(position).getMachine_cate_child_list());
            // Plays a 500 ms slide-in on the second list so the change of content is visible.
            YoYo.with(Techniques.FadeInRight).duration(500).repeat(0).playOn(rvSelectTwo);
        });
    }

    /**
     * 二级分类初始化
     */
    private void initTwoLevelList() {
        twoLevelAdapter = new JobPositionTwoAdapter(R.layout.item_job_position_two);
        rvSelectTwo.setAdapter(twoLevelAdapter);
        rvSelectTwo.setLayoutManager(new LinearLayoutManager(this));
        twoLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The label joins the parent and child names, e.g. parent P and child C give "P — C".
            // The id is sent as a string.
            intent.putExtra("jobPosition", categoryList.get(selectedOneIndex).getName() +
                    " — " +
                    categoryList.get(selectedOneIndex).getMachine_cate_child_list().get(position).getName());
            intent.putExtra("jobId", categoryList.get(selectedOneIndex).getMachine_cate_child_list().get(position).getId() + "");
            intent.putExtra("priceIdList", categoryList.get(selectedOneIndex).getMachine_cate_child_list().get(position).getPrice());
            intent.putExtra("machineName", categoryList.get(selectedOneIndex).getMachine_cate_child_list().get(position).getName());
            // Returns the choice to the caller and closes this screen. The search result click
            // builds the same four extras.
            setResult(RESULT_OK, intent);
            CommonUtils.finishActivityWithAnim(this);
        });
    }

    /**
     * 获取设备分类
     */
    private void loadMachineCategory() {
        HttpHelper.post("https://api.app.example/general/Machine/getMachineCategory", this, null, new DialogCallback<ResponseBean<JobPositionListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<JobPositionListBean>> response) {
                categoryList = response.body().data.getMachine_cate_father_list();
                oneLevelAdapter.setNewData(categoryList);
                // Preloads the first parent's children to match selectedOneIndex's starting value
                // of 0.
                twoLevelAdapter.setNewData(categoryList.get(0).getMachine_cate_child_list());
            }
        });
    }

    /**
     * 从sharedPreferences中取出搜索历史，有则显示，没有不显示
     */
    private void loadSearchHistory() {
        // History is one comma-separated string with the newest entry first, e.g. "B,A,".
        // split(",") drops the trailing empty piece, giving [B, A].
        String history = PrefsUtils.getString("searchHistory", "");
        if (!TextUtils.isEmpty(history)) {
            List<String> temporaryHistory = new ArrayList<>();
            String[] historyArray = history.split(",");
            for (String aHistoryArray : historyArray) {
                temporaryHistory.add(aHistoryArray);
            }
            searchHistory.addAll(temporaryHistory);
        }
        // Tags are built once, from the list as loaded here; names saved later in this session are
        // not added to the layout.
        for (int i = 0; i < searchHistory.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(searchHistory.get(i));
            tv.setBackgroundResource(R.drawable.shape_search_edt_bg);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setTextSize(17);
            tv.setPadding(20, 6, 20, 6);
            FlowTagLayout.LayoutParams params = new FlowTagLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 20, 15, 0);
            ftlHistory.addView(tv, params);
            // Captures the index for the click handler. Tapping a tag sets the search text, which
            // fires the text watcher and runs a search.
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtSearch.setText(searchHistory.get(position));
                }
            });
        }
    }

    /**
     * 设备搜索初始化
     */
    private void initSearchList() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new JobPositionSearchAdapter(R.layout.item_job_position_search);
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击完毕后，查看是否存在搜索历史，不存在则存入sharedPreferences
            String history = PrefsUtils.getString("searchHistory", "");
            // Builds the new history by prepending the picked name, e.g. picking C with stored
            // "B,A," gives "C,B,A,".
            StringBuilder sb = new StringBuilder(searchResultList.get(position).getName());
            sb.append("," + history);
            // History is written only when the search box is non-empty.
            if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                // Wrapping both sides in commas matches whole entries only. Stored "AB," becomes
                // ",AB,", which lacks ",A,", so A is still added; ",B,A," does contain ",A,",
                // which blocks a duplicate.
                if (!("," + history).contains("," + searchResultList.get(position).getName() + ",")) {
                    PrefsUtils.putString("searchHistory", sb.toString());
                }
            }
            Intent intent = new Intent();
            intent.putExtra("jobPosition", searchResultList.get(position).getName());
            intent.putExtra("jobId", searchResultList.get(position).getId() + "");
            intent.putExtra("priceIdList", searchResultList.get(position).getPrice());
            intent.putExtra("machineName", searchResultList.get(position).getName());
            setResult(RESULT_OK, intent);
            CommonUtils.finishActivityWithAnim(this);
        });
    }

    /**
     * 设备搜索
     */
    private void searchMachine() {
        // Sends the stored user id and token along with the keyword; missing preferences default
        // to empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        map.put("keyword", edtSearch.getText().toString());
        HttpHelper.post("https://api.app.example/job/Resume/serchMachine", this, map, new DialogCallback<ResponseBean<SearchVehicleBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<SearchVehicleBean>> response) {
                rvSearch.setVisibility(View.VISIBLE);
                rlHistory.setVisibility(View.GONE);
                searchResultList = response.body().data.getMachine_data();
                // The keyword is read from the box again when the response arrives and is handed
                // to the adapter with the new data.
                searchAdapter.setKeyword(edtSearch.getText().toString());
                searchAdapter.setNewData(searchResultList);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_cancel:
                // Clearing the text first makes the watcher show the history. The lines after it
                // hide the history again, so this order leaves the browse view visible.
                edtSearch.setText("");
                ivBack.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                llSelect.setVisibility(View.VISIBLE);
                rlHistory.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
                break;
            case R.id.iv_delete:
                // Clears the stored string, the in-memory list and the tag views together, so no
                // tag handler is left indexing a removed entry.
                PrefsUtils.putString("searchHistory", "");
                searchHistory.clear();
                ftlHistory.removeAllViews();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_position_select;
    }
}
