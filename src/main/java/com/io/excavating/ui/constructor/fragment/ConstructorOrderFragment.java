/*
 * Order tab, page 0 of ConstructorMainActivity's pager; it supplies only its layout resource to
 * BaseFragment.
 */
package com.io.excavating.ui.constructor.fragment;

import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;

/**
 * 订单页面
 */
public class ConstructorOrderFragment extends BaseFragment {
    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constructor_order;
    }
}
