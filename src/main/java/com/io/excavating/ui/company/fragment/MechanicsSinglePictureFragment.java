/*
 * Holds one image view, created through newInstance, which stores the "imgUrl" string in the
 * fragment arguments.
 */
package com.io.excavating.ui.company.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;

public class MechanicsSinglePictureFragment extends BaseFragment {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    /**
     *
     * 创建对象时调用
     * @return 对象
     */
    public static MechanicsSinglePictureFragment newInstance(String imgUrl) {
        // The URL goes in the arguments Bundle, so the framework keeps it when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        MechanicsSinglePictureFragment fragment = new MechanicsSinglePictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mechanics_single_picture;
    }

    @Override
    protected void initViews() {

    }
}
