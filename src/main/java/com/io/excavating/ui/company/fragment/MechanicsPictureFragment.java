/*
 * Shows a picture carousel that steps through a fixed list of drawables with left and right
 * buttons. It wraps at both ends and fades each new image in.
 */
package com.io.excavating.ui.company.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MechanicsPictureFragment extends BaseFragment {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    private List<Integer> imageIds = new ArrayList<>();
    /**
     * Index into imageIds of the image shown now; the click handler keeps it between 0 and size -
     * 1.
     */
    private int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mechanics_picture;
    }

    @Override
    protected void initViews() {
        imageIds.add(R.drawable.excavator2);
        imageIds.add(R.drawable.excavator3);

        // The carousel starts on the first drawable.
        ivPicture.setImageResource(imageIds.get(currentIndex));
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Left from the first image wraps to the last; with two images, index 0 becomes 1.
                if (currentIndex == 0) {
                    currentIndex = imageIds.size() - 1;
                } else {
                    currentIndex--;
                }
                ivPicture.setImageResource(imageIds.get(currentIndex));
                // Fades the new image in over 700 ms; repeat(0) plays the animation once.
                YoYo.with(Techniques.FadeIn)
                        .duration(700)
                        .repeat(0)
                        .playOn(ivPicture);

                break;
            case R.id.iv_right:
                // Right from the last image wraps to the first; with two images, index 1 becomes
                // 0.
                if (currentIndex == imageIds.size() - 1) {
                    currentIndex = 0;
                } else {
                    currentIndex++;
                }
                ivPicture.setImageResource(imageIds.get(currentIndex));
                YoYo.with(Techniques.FadeIn)
                        .duration(700)
                        .repeat(0)
                        .playOn(ivPicture);

                break;
        }
    }
}
