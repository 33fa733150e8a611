package com.io.excavating.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.utils.DensityUtils;

/**
 * The title bar every screen carries: a back image on the left, the title in the middle, and an
 * optional text or image action on the right. The children are built here in code; screens set
 * the title and the actions through the setters.
 */
public class CustomTitleBar extends RelativeLayout {
    private ImageView leftImg;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightImg;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        int barHeight = DensityUtils.dp2px(48);
        int sidePadding = DensityUtils.dp2px(15);
        setMinimumHeight(barHeight);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftImg = new ImageView(context);
        leftImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftImg.setPadding(sidePadding, 0, sidePadding, 0);
        leftImg.setImageResource(R.drawable.icon_back_grey);
        leftImg.setContentDescription("返回");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImg, leftParams);

        titleText = new TextView(context);
        // Screens read the title back by this id (AddAddressActivity tells add from edit by it).
        titleText.setId(R.id.tv_title);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxWidth(getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(sidePadding, 0, sidePadding, 0);
        rightText.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightTextParams);

        rightImg = new ImageView(context);
        rightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImg.setPadding(sidePadding, 0, sidePadding, 0);
        rightImg.setVisibility(GONE);
        LayoutParams rightImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightImgParams.addRule(ALIGN_PARENT_RIGHT);
        rightImgParams.addRule(CENTER_VERTICAL);
        addView(rightImg, rightImgParams);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Click on the back image.
     */
    public void setLeftImgClickListener(View.OnClickListener listener) {
        leftImg.setVisibility(VISIBLE);
        leftImg.setOnClickListener(listener);
    }

    /**
     * Click on the left image, which shows the given drawable instead of the back arrow.
     */
    public void setLeftImgClickListener(View.OnClickListener listener, int imageRes) {
        leftImg.setImageResource(imageRes);
        setLeftImgClickListener(listener);
    }

    /**
     * Shows the given drawable on the right and handles its click.
     */
    public void setRightImgClickListener(View.OnClickListener listener, int imageRes) {
        rightText.setVisibility(GONE);
        rightImg.setImageResource(imageRes);
        rightImg.setVisibility(VISIBLE);
        rightImg.setOnClickListener(listener);
    }

    /**
     * Shows the text on the right in the given colour and handles its click.
     */
    public void setRightTextClickListener(View.OnClickListener listener, String text, int textColor) {
        rightImg.setVisibility(GONE);
        rightText.setText(text);
        rightText.setTextColor(textColor);
        rightText.setVisibility(VISIBLE);
        rightText.setOnClickListener(listener);
    }
}
