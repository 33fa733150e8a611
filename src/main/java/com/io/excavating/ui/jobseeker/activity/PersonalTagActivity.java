/*
 * Screen for editing a list of up to ten personal tags. It starts from the list passed in the
 * launching intent, lets the user add typed tags and delete rows, and returns the whole list as
 * the result when the title bar's confirm text is tapped. The single ArrayList is shared with
 * PersonalTagAdapter, so every add or remove is followed by refreshing the adapter and the size/10
 * count label.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.PersonalTagAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.ArrayList;

public class PersonalTagActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    /**
     * Backs the adapter directly; initEvents fills it before initRecyclerView hands it to
     * PersonalTagAdapter.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private PersonalTagAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_tag;
    }

    @Override
    protected void initEvents() {
        initTitleBar();

        // The incoming tags under the extra "tagList" are copied into this list, so three incoming
        // tags show the count 3/10.
        tagList.addAll(getIntent().getStringArrayListExtra("tagList"));
        tvNum.setText(tagList.size() + "/10");

        initRecyclerView();
    }


    private void initTitleBar() {
        ctbTitle.setTitleText("个人标签");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(PersonalTagActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The edited list, including untouched tags, is returned under "selectTagList";
                // backing out with the left icon never calls setResult.
                intent.putExtra("selectTagList", tagList);
                setResult(RESULT_OK, intent);

                CommonUtils.finishActivityWithAnim(PersonalTagActivity.this);
            }
        }, "确定", Color.parseColor("#333333"));
    }

    private void initRecyclerView() {

        rvTag.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonalTagAdapter(R.layout.item_personal_tag, tagList);
        rvTag.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The row is removed by the position the adapter reports, then the adapter
                        // is handed the same list to redraw.
                        tagList.remove(position);
                        PersonalTagActivity.this.adapter.setNewData(tagList);

                        tvNum.setText(tagList.size() + "/10");
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {

        // Ten is the cap: with ten tags the add is refused with a toast, and the input stays as
        // typed.
        if (tagList != null && tagList.size() < 10) {
            // The text is trimmed of surrounding spaces, so duplicates are matched with case
            // included.
            String trim = edtInput.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                toastUtil.showToast("请输入个人标签");
                return;
            }

            if (tagList.contains(trim)) {
                toastUtil.showToast("个人标签已存在，请重新输入");
                return;
            }

            // After a successful add the count moves on, for example from 4/10 to 5/10, and the
            // input is cleared for the next tag.
            tagList.add(trim);
            adapter.notifyDataSetChanged();
            tvNum.setText(tagList.size() + "/10");

            edtInput.setText("");
        } else {
            toastUtil.showToast("最多添加10个标签");
        }
    }
}
