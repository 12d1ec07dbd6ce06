package com.elledor.webtv.commonlib.utils.view.expandableView.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elledor.webtv.commonlib.R;

/**
 * Text folded to a few lines with a "全文"/"收起" toggle below it. The toggle shows only when the
 * text is longer than the folded lines. In a list the open state is kept per position.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;

    private final TextView contentView;
    private final TextView toggleView;
    private final SparseBooleanArray expandedPositions = new SparseBooleanArray();
    private boolean expanded;
    private int position = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(getResources().getColor(R.color.global_black_lv1));
        contentView.setTextSize(15);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(getResources().getColor(R.color.global_gray_lv1));
        toggleView.setTextSize(14);
        toggleView.setVisibility(GONE);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleView.setOnClickListener(v -> {
            expanded = !expanded;
            if (position >= 0) {
                expandedPositions.put(position, expanded);
            }
            applyState();
        });
    }

    /**
     * Sets the text folded.
     */
    public void setText(CharSequence text) {
        position = -1;
        expanded = false;
        bind(text);
    }

    /**
     * Sets the text of list item position, keeping whether that item was opened.
     */
    public void setText(CharSequence text, int position) {
        this.position = position;
        expanded = expandedPositions.get(position, false);
        bind(text);
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    private void bind(CharSequence text) {
        contentView.setText(text);
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        // The line count is known only after layout.
        contentView.post(() -> {
            toggleView.setVisibility(contentView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
            applyState();
        });
        toggleView.setText(expanded ? "收起" : "全文");
    }

    private void applyState() {
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? "收起" : "全文");
    }
}
