/*
 * Stand-in for com.library.PopupView (origin unknown, not on Maven Central): shows the selected
 * entry of its android:entries list; a tap opens a list popup, and picking an entry selects it and
 * reports (view tag id, position, text).
 */
package com.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * With no entries a tap does nothing, and a position outside the list leaves the shown text as it
 * was. The listener gets getId() as its tag argument.
 */
public class PopupView extends TextView {
    private final List<String> entries = new ArrayList<>();
    private int position;
    private OnItemClickListener onItemClickListener;

    public PopupView(Context context) {
        this(context, null);
    }

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int entriesId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", 0);
            if (entriesId != 0) {
                for (CharSequence entry : context.getResources().getTextArray(entriesId)) {
                    entries.add(entry.toString());
                }
            }
        }
        setOnClickListener(v -> showList());
        render();
    }

    /** Selects the entry at this position without reporting it. */
    public void setPostion(int position) {
        this.position = position;
        render();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void showList() {
        if (entries.isEmpty()) {
            return;
        }
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, entries));
        popup.setOnItemClickListener((parent, view, which, id) -> {
            position = which;
            render();
            popup.dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getId(), which, entries.get(which));
            }
        });
        popup.show();
    }

    private void render() {
        if (position >= 0 && position < entries.size()) {
            setText(entries.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int tag, int position, String text);
    }
}
