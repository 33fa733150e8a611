/*
 * Lets the user search places by keyword and returns the chosen one to the caller. Each search is
 * fired by the keyboard search action or by any text edit, and it builds a fresh query and search
 * object. Results are applied only when they belong to the latest query, so replies to earlier
 * keystrokes are dropped. The city comes from location, which onResume restores from a JSON string
 * in preferences when it is still null. Tapping a result puts that PoiItem under "searchInfo" in a
 * RESULT_OK intent and finishes.
 */
package com.io.excavating.ui.personal.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.io.excavating.R;
import com.io.excavating.adapter.AddressSearchAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    // 当前定位坐标
    public AMapLocation location;

    // 搜索
    private AddressSearchAdapter adapter;
    /**
     * Holds the most recent query, which is compared with the query carried by each result to
     * discard replies to superseded searches.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Shared with the adapter at construction and refilled in place, so positions given to the
     * selection listener index this same list.
     */
    private List<PoiItem> poiItems;
    private PoiSearch.OnPoiSearchListener poiSearchListener;
    private Gson gson;
    private AddressSearchAdapter.OnAddressSelectListener itemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void initEvents() {
        initRecyclerView();
        initSearchListeners();
    }

    private void initRecyclerView() {
        poiItems = new ArrayList<>();
        adapter = new AddressSearchAdapter(this, poiItems);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        gson = new Gson();
    }

    private void initSearchListeners() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false so default handling still runs; the search
                // action is consumed even when the field is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String mLoc = edtSearch.getText().toString();
                    if (!TextUtils.isEmpty(mLoc)) {
                        // Without a stored location, an empty city string is passed.
                        searchPoi(mLoc, location == null ? "" : location.getCity(), null);
                    }
                    return true;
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
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Clearing the field empties the results at once instead of searching for an empty
                // keyword.
                if (s.length() == 0) {
                    poiItems.clear();
                    adapter.updateData(poiItems, "");
                    return;
                }
                // Every edit starts a new search, and the query check in the result listener keeps
                // only the newest reply.
                searchPoi(s.toString(), location == null ? "" : location.getCity(), null);
            }
        });
        itemClickListener = new AddressSearchAdapter.OnAddressSelectListener() {
            @Override
            public void onAddressSelected(int position) {
                // position indexes poiItems because the adapter was built on this list.
                PoiItem info = poiItems.get(position);
                if (info != null) {
                    Intent intent = new Intent();
                    intent.putExtra("searchInfo", info);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        };
        adapter.setOnAddressSelectListener(itemClickListener);
        poiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int error) {
                if (error == AMapException.CODE_AMAP_SUCCESS) {
                    // Compares against the query field at reply time, so a slower reply to an
                    // older keyword is ignored.
                    if (result != null && result.getQuery() != null && result.getQuery().equals(query)) {//是否是同一条
                        if (poiItems != null) {
                            poiItems.clear();
                        }
                        poiItems.addAll(result.getPois());//取得第一页的poiitem数据，页数从数字0开始
                        if (adapter != null) {
                            // Passes the trimmed text in the field at the moment the reply
                            // arrives, together with the new items.
                            adapter.updateData(poiItems, edtSearch.getText().toString().trim());
                            // Scrolls back to the top so the first new result is visible.
                            rvList.smoothScrollToPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        };
    }

    /**
     * Requests page 0 with up to 20 items in the given city, with an empty type filter. A non-null
     * center bounds the search to radius 10000 around it; both callers in this class pass null, so
     * no bound is set.
     */
    protected void searchPoi(String keyWord, String city, LatLonPoint center) {
        query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        // A new PoiSearch per call, with the shared listener attached, so each reply carries its
        // own query for the check in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        if (center != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(center, 10000, true));
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location is loaded only while it is null, so once set, later resumes keep it. A
        // missing or unparsable stored value leaves it null, which makes searches pass an empty
        // city.
        if (location == null) {
            String json = PrefsUtils.getString2("locationInfo", "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    AMapLocation info = gson.fromJson(json, AMapLocation.class);
                    location = info;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (poiSearch != null) {
            poiSearch = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        CommonUtils.finishActivityWithAnim(this);
    }
}
