/*
 * Homepage tab for the person in charge; it supplies only its layout resource and does no view
 * setup.
 */
package com.io.excavating.ui.incharge.fragment;

import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;

/**
 * 负责人首页
 */
public class InChargeHomepageFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_charge_homepage;
    }

    /**
     * Left empty, so the tab shows only what the static layout contains.
     */
    @Override
    protected void initViews() {
    }
}
