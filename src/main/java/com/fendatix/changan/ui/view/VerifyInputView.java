/*
 * Verification-code entry that shows one cell per digit over a hidden number-only EditText filling
 * the same FrameLayout. init builds the EditText, then the cell row, then cells for maxLength, and
 * posts a focus and keyboard request; the keyboard is hidden on detach. setMaxLength keeps the
 * EditText's length filter and the cell count equal. itemViews and listener are package-private,
 * so helpers such as VerifyTextWatcher can reach them.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.DimensUtils;

public class VerifyInputView extends FrameLayout {

    /**
     * Default cell count; setMaxLength accepts only 1 to 8.
     */
    private int maxLength = 4;

    private EditText inputView;
    private LinearLayout itemContainer;
    TextView[] itemViews;

    OnVerifyInputListener listener;

    public VerifyInputView(Context context) {
        this(context, null);
    }

    public VerifyInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called with the entered code; set through setOnVerifyInputListener.
     */
    public interface OnVerifyInputListener {
        void onComplete(String verifyCode);
    }

    private TextView createItemView() {
        TextView textView = new TextView(getContext());
        // Zero width with weight 1 splits the row evenly, e.g. 4 cells each get a quarter of the
        // width left after the three middle dividers.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Keeps each cell to one character of whatever text is set on it.
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        textView.setTextColor(0XFF0D131E);
        textView.setBackgroundResource(R.drawable.background_edittext_line);
        int dp = DimensUtils.dip(10.0F);
        textView.setPadding(0, dp, 0, dp);
        return textView;
    }

    private void init(Context context) {
        { //input element
            // Transparent text, no cursor and no long-press menu, so only the cells show what was
            // typed.
            inputView = new VerifyEditText(this, context);
            inputView.setLongClickable(false);
            // Must match the cell count; setMaxLength updates both together.
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setBackgroundColor(Color.TRANSPARENT);
            inputView.setTextColor(Color.TRANSPARENT);
            inputView.setCursorVisible(false);
            inputView.addTextChangedListener(new VerifyTextWatcher(this));

            // Added first, so the cell row added next is drawn on top of it.
            addView(inputView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        { //item container
            itemContainer = new LinearLayout(context);
            itemContainer.setOrientation(LinearLayout.HORIZONTAL);
            itemContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            itemContainer.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_empty_12dp));

            addView(itemContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        // Needs itemContainer created above.
        setupItems(maxLength);

        // Posted so the focus request and showSoftInput run once the view is attached to a window.
        post(()->
        {
            inputView.requestFocus();
            showKeyboard();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the input's window token to close the keyboard when the view leaves its window.
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        manager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        manager.showSoftInput(inputView, 0);
    }

    public void setMaxLength(int maxLength) {
        // Ignored when unchanged or outside 1 to 8, e.g. 0 or 9 keep the current length.
        if (this.maxLength == maxLength || maxLength < 1 || maxLength > 8)
            return;
        this.maxLength = maxLength;
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setupItems(maxLength);
    }

    private void setupItems(int maxLength) {
        // removeAllViewsInLayout drops the old cells without requesting a layout; the addView
        // calls below request one.
        itemContainer.removeAllViewsInLayout();
        itemViews = new TextView[maxLength];
        for (int i = 0; i < maxLength; i++) {
            TextView textView = createItemView();
            itemViews[i] = textView;
            // Only cell 0 starts in the selected state.
            itemViews[i].setSelected(i == 0);
            itemContainer.addView(textView);
        }
    }

    public void setOnVerifyInputListener(OnVerifyInputListener listener) {
        this.listener = listener;
    }

    public VerifyInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The TextWatcher added in init sees the clear as a text change; focus and the keyboard are
     * then requested again after posting.
     */
    public void clearInput() {
        inputView.getEditableText().clear();
        post(() ->
        {
            inputView.requestFocus();
            showKeyboard();
        });
    }
}
