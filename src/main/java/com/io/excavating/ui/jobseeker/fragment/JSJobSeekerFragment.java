/*
 * Hosts two job-list pages under a sliding tab bar and lets the user pick a city and a job
 * position on separate screens. initViews fills the page list and hands it to the pager and tab
 * bar. A tap on either filter label starts a picker for a result, and onActivityResult writes the
 * chosen name into the label and posts the matching value on the default EventBus.
 */
package com.io.excavating.ui.jobseeker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusWithMessageBean;
import com.io.excavating.ui.jobseeker.activity.JobPositionSelectActivity;
import com.io.excavating.ui.vehicleowner.activity.CitySelectedActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JSJobSeekerFragment extends BaseFragment {


    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Titles pair with pages by index, so their order must match the order in which pages are
     * added to fragments in initViews.
     */
    private String[] tabTitles = {"长期工", "短期工"};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_js_job_seeker;
    }

    @Override
    protected void initViews() {
        fragments.add(new LongWorkerFragment());
        fragments.add(new ShortWorkerFragment());
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerFragmentAdapter);
        // With exactly two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild either one.
        viewPager.setOffscreenPageLimit(2);
        tlTab.setViewPager(viewPager, tabTitles);
    }


    @OnClick({R.id.tv_city, R.id.tv_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                Intent cityIntent = new Intent(getActivity(), CitySelectedActivity.class);
                // Request code 100 is what onActivityResult checks to read the result as a city;
                // 101 below marks a position.
                startActivityForResult(cityIntent, 100);
                getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                break;
            case R.id.tv_position:
                Intent positionIntent = new Intent(getActivity(), JobPositionSelectActivity.class);
                startActivityForResult(positionIntent, 101);
                getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns anything other than RESULT_OK leaves both labels and subscribers
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                tvCity.setText(data.getStringExtra("selectCity"));
                // The label shows the readable name, while the event carries the id extra under
                // the tag "refreshJSCityId", which subscribers match on.
                EventBus.getDefault().post(new EventBusWithMessageBean("refreshJSCityId", data.getStringExtra("selectCityId")));
            } else if (requestCode == 101) {
                // The label reads the "machineName" extra, but the event carries the "jobPosition"
                // extra.
                tvPosition.setText(data.getStringExtra("machineName"));
                EventBus.getDefault().post(new EventBusWithMessageBean("refreshJSPosition", data.getStringExtra("jobPosition")));
            }
        }
    }
}
