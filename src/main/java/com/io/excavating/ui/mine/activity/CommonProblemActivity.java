/*
 * Shows a list of FAQ categories fetched from the server. initViews sets up the title bar and an
 * empty adapter before the request is posted. The request's success callback replaces the
 * adapter's data with the response's category list.
 */
package com.io.excavating.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.CommonProblemAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.CommonProblemBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Description:常见问题
 */

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private CommonProblemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRecyclerView();
        loadFaqList();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("常见问题");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(CommonProblemActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        adapter=new CommonProblemAdapter(R.layout.item_common_problem);
        // The adapter and layout manager are both in place before loadFaqList posts, so the reply
        // always finds a ready list.
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadFaqList() {
        // Posts with no parameters. Only onSuccess is overridden here, so on other outcomes the
        // list stays empty.
        HttpHelper.post("https://api.app.example/general/Faq/getAllFaqlist", this, null, new DialogCallback<ResponseBean<CommonProblemBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<CommonProblemBean>> response) {
                // The categories sit inside the response's data object. setNewData replaces any
                // earlier list rather than appending to it.
                List<CommonProblemBean.FaqCateListBean> faq_cate_list = response.body().data.getFaq_cate_list();
                adapter.setNewData(faq_cate_list);
            }
        });
    }
}
