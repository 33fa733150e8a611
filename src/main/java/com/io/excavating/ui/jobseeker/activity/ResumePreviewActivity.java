/*
 * Shows one resume fetched from the server and, depending on how the screen was opened, lets the
 * viewer either start a chat with the resume's owner or open the resume for editing. initEvents
 * configures the title bar, reads the resume id from the intent, then calls loadResume. The
 * success callback of loadResume stores the response in the resume field and fills the text views,
 * avatar and tag chips. The chat button and the edit action both read that field, and the chat
 * button does nothing until it is set. A successful edit returns a new id, which triggers a fresh
 * load.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.MyResumeBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumePreviewActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_driving_age)
    TextView tvDrivingAge;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_personal_introduction)
    TextView tvPersonalIntroduction;
    @BindView(R.id.fl_tag)
    FlowTagLayout flTag;
    @BindView(R.id.btn_immediate_communication)
    Button btnImmediateCommunication;

    /**
     * Null until the first successful load, and replaced on each reload.
     */
    private MyResumeBean resume;
    /**
     * Matched in onActivityResult to tell the edit screen's result apart from other results.
     */
    private static final int REQUEST_CODE_EDIT_RESUME = 100;
    /**
     * Sent as job_id in the request. It is first taken from the intent and later replaced by the
     * id the edit screen returns.
     */
    private String resumeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_preview;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        resumeId = getIntent().getStringExtra("resumeId");
        loadResume();
    }

    private void initTitleBar() {

        ctbTitle.setTitleText("简历预览");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ResumePreviewActivity.this);
            }
        });

        // Only a sourceFrom of "recruit" shows the chat button. Any other value, including a
        // missing extra, hides it and adds an edit action to the title bar instead. Putting the
        // constant first keeps a missing extra from throwing.
        if ("recruit".equals(getIntent().getStringExtra("sourceFrom"))) {

            btnImmediateCommunication.setVisibility(View.VISIBLE);
        } else {

            btnImmediateCommunication.setVisibility(View.GONE);
            ctbTitle.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ResumePreviewActivity.this, EditResumeActivity.class);
                    intent.putExtra("sourceFrom", "edit");
                    // Passes the resume last loaded, so the edit screen starts from the data
                    // currently shown.
                    intent.putExtra("resume", resume);
                    CommonUtils.startActivityForResultWithAnim(ResumePreviewActivity.this, intent, REQUEST_CODE_EDIT_RESUME);
                }
            }, "编辑", Color.parseColor("#333333"));
        }
    }

    private void loadResume() {
        Map<String, String> params = new HashMap<>();
        // The user id and token read from preferences under these keys, together with the resume
        // id, form the request's parameters.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("job_id", resumeId);
        // Only onSuccess is overridden here, so nothing in this class changes the screen when a
        // request fails.
        HttpHelper.post("https://api.recruit.example/job/Resume/mineResume", this, params, new DialogCallback<ResponseBean<MyResumeBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<MyResumeBean>> response) {
                resume = response.body().data;

                tvName.setText(resume.getResume_name());
                Glide.with(ResumePreviewActivity.this).load(resume.getAvatar()).error(R.drawable.icon_head).placeholder(R.drawable.icon_head).into(civHead);
                tvAge.setText("年龄：" + resume.getAge());
                tvDrivingAge.setText("工作年限：" + resume.getWork_year_content());
                tvState.setText(resume.getWork_content());
                tvPost.setText(resume.getResume_position());
                tvPersonalIntroduction.setText(resume.getDesc());

                // Clears chips from a previous load so that a reload after editing does not append
                // duplicates.
                flTag.removeAllViews();

                // Tags arrive as one comma-separated string. For example, "a,b,c" yields three
                // chips, while an empty string yields one chip with empty text.
                List<String> data = Arrays.asList(resume.getTags().split(","));
                for (int i = 0; i < data.size(); i++) {
                    TextView textView = new TextView(ResumePreviewActivity.this);
                    textView.setText(data.get(i));
                    textView.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setTextSize(12);
                    // setPadding and setMargins take raw pixels while setTextSize(12) is in scaled
                    // pixels, so chip spacing does not scale with screen density the way the text
                    // does.
                    textView.setPadding(20, 4, 20, 4);

                    FlowTagLayout.LayoutParams params = new FlowTagLayout.LayoutParams(
                            FlowTagLayout.LayoutParams.WRAP_CONTENT, FlowTagLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 15, 0);
                    flTag.addView(textView, params);
                }
            }
        });
    }

    @OnClick(R.id.btn_immediate_communication)
    public void onViewClicked() {
        if (resume == null) {
            return;
        }
        // The chat target id is the owner's user id with "_4" appended, so user 57 gives "57_4".
        // The resume name is passed as the chat title.
        String chatId = resume.getUser_id() + "_4";
        RongIM.getInstance().startPrivateChat(ResumePreviewActivity.this, chatId, resume.getResume_name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit request reloads. Cancelling the edit keeps the current id
        // and data.
        if (requestCode == REQUEST_CODE_EDIT_RESUME && resultCode == RESULT_OK) {
            resumeId = data.getStringExtra("resumeId");
            loadResume();
        }
    }
}
