package com.io.excavating.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The pay-password box: a row of cells, one per digit, each showing a dot once its digit is
 * typed. The digits go into an EditText that lies behind the cells; when the last cell is filled
 * the listener gets the whole password.
 */
public class PayPwdEditText extends RelativeLayout {
    private static final String DOT = "●";

    private EditText editText;
    private LinearLayout cellsLayout;
    private TextView[] cells = new TextView[0];
    private OnTextFinishListener onTextFinishListener;
    private int pwdLength;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        cellsLayout = new LinearLayout(context);
        cellsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(cellsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Taps on the cells open the keyboard for the EditText behind them.
        cellsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDots(s.length());
                if (pwdLength > 0 && s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onTextFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgDrawableRes   background of the row of cells
     * @param pwdLength       number of digits
     * @param splitLineWidth  width of the lines between cells, in dp
     * @param splitLineColorRes colour resource of those lines
     * @param pwdColorRes     colour resource of the dots
     * @param pwdSize         size of the dots, in sp
     */
    public void setStyle(int bgDrawableRes, int pwdLength, float splitLineWidth, int splitLineColorRes,
                         int pwdColorRes, int pwdSize) {
        this.pwdLength = pwdLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        cellsLayout.removeAllViews();
        cellsLayout.setBackgroundResource(bgDrawableRes);
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        int lineColor = getResources().getColor(splitLineColorRes);
        int pwdColor = getResources().getColor(pwdColorRes);
        cells = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(lineColor);
                cellsLayout.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(pwdColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            cellsLayout.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        showDots(editText.length());
    }

    /**
     * The same as setStyle; no further settings are given through the last argument.
     */
    public void initStyle(int bgDrawableRes, int pwdLength, float splitLineWidth, int splitLineColorRes,
                          int pwdColorRes, int pwdSize, int... unused) {
        setStyle(bgDrawableRes, pwdLength, splitLineWidth, splitLineColorRes, pwdColorRes, pwdSize);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    private void showDots(int typed) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < typed ? DOT : "");
        }
    }

    public interface OnTextFinishListener {
        void onTextFinish(String str);
    }
}
