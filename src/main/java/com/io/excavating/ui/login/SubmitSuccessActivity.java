/*
 * Shows a confirmation message after a submission, then leaves the screen by itself two seconds
 * later. The stored userIdentity preference picks the message text. Unless the intent's sourceFrom
 * extra is "management", it also picks which main screen opens next. The delayed jump is held on
 * the handler so onDestroy can cancel it, and the back key is swallowed so the timer is the only
 * way out.
 */
package com.io.excavating.ui.login;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.mine.activity.IdentityManagementActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;

public class SubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Created on the activity's thread, so the delayed runnable runs there and can start
     * activities and read the intent.
     */
    private Handler handler = new Handler();

    @Override
    protected void initEvents() {
        // Identities 0, 1 and 3 get the 2–3 day review message and identity 2 gets the 5–7 day
        // one; any other value leaves the layout's text unchanged.
        switch (PrefsUtils.getInt2("userIdentity", 0)){
            case 0:
            case 1:
            case 3:
                tvContent.setText("我们会在2~3天内完成审核结果将会发送到你的手机，请注意查收");
                break;
            case 2:
                tvContent.setText("我们会在5~7天内完成审核结果将会发送到你的手机，请注意查收");
                break;
        }
        // Leave this screen automatically after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Coming from identity management, a refreshAuthentication event is posted for
                // listeners before returning there; otherwise the main screen for the stored
                // identity opens, and an identity outside 0–3 opens nothing.
                if ("management".equals(getIntent().getStringExtra("sourceFrom"))) {
                    EventBus.getDefault().post(new EventBusBean("refreshAuthentication"));
                    CommonUtils.startActivityAndFinish(SubmitSuccessActivity.this, IdentityManagementActivity.class);
                } else {
                    switch (PrefsUtils.getInt2("userIdentity", 0)){
                        case 0:
                            CommonUtils.startActivityAndFinish(SubmitSuccessActivity.this, PersonalMainActivity.class);
                            break;
                        case 1:
                            CommonUtils.startActivityAndFinish(SubmitSuccessActivity.this, CompanyMainActivity.class);
                            break;
                        case 2:
                            CommonUtils.startActivityAndFinish(SubmitSuccessActivity.this, VehicleOwnerMainActivity.class);
                            break;
                        case 3:
                            CommonUtils.startActivityAndFinish(SubmitSuccessActivity.this, JobSeekerMainActivity.class);
                            break;
                    }
                }
            }
        }, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_success;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping all pending callbacks stops the two-second navigation from firing after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the event handled, so the superclass's default back handling
            // never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
