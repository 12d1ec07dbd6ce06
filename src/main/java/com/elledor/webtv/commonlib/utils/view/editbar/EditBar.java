/*
 * Bottom comment bar that swaps between two sub-layouts inflated from one layout file: the folded
 * row and the input row, with type recording which one is showing. Taps on each part go to a
 * single listener that is never null, because both the field default and the setter fall back to
 * the no-op implementation. Tapping the hint calls showInput before onInputClick, so the listener
 * already sees the open state. hideInput reverses that and refolds. The inflated layout must
 * contain every id looked up in the constructor.
 */
package com.elledor.webtv.commonlib.utils.view.editbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elledor.webtv.commonlib.R;

/**
 * Comment bar at the bottom of a page. Folded (type 0) it shows a hint and the comment, collect,
 * praise and share buttons; open (type 1) it shows the input and the send button.
 */
public class EditBar extends LinearLayout {
    public static final int TYPE_FOLDED = 0;
    public static final int TYPE_INPUT = 1;

    private final View foldedLayout;
    private final View inputLayout;
    private final EditText editText;
    private final View commentBtn;
    private final View collectBtn;
    private final View praiseBtn;
    private final View shareBtn;
    /**
     * Starts as the no-op implementation, so taps that arrive before setEditBarOnClickListener is
     * called do nothing.
     */
    private EditBarOnClickListener listener = new EditBarOnClickListenerImpl();
    private Activity activity;
    private int type = TYPE_FOLDED;
    /**
     * Hint read from the layout at construction, so reset can restore it after setHint has
     * replaced it.
     */
    private CharSequence defaultHint;

    public EditBar(Context context) {
        this(context, null);
    }

    public EditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.commonlib_edit_bar, this, true);
        foldedLayout = findViewById(R.id.edit_bar_folded);
        inputLayout = findViewById(R.id.edit_bar_input);
        editText = findViewById(R.id.edit_bar_text);
        commentBtn = findViewById(R.id.edit_bar_comment);
        collectBtn = findViewById(R.id.edit_bar_collect);
        praiseBtn = findViewById(R.id.edit_bar_praise);
        shareBtn = findViewById(R.id.edit_bar_share);
        defaultHint = editText.getHint();
        // The field is set here only when the context is an Activity. Otherwise it stays null
        // until attachActivity, or showInput/hideInput with a non-null argument, sets it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // The lambdas read the listener field at tap time, so a listener set after construction
        // still receives every tap.
        findViewById(R.id.edit_bar_hint).setOnClickListener(v -> {
            showInput(activity);
            listener.onInputClick();
        });
        findViewById(R.id.edit_bar_send).setOnClickListener(v -> listener.onSendClick());
        commentBtn.setOnClickListener(v -> listener.onCommentClick());
        collectBtn.setOnClickListener(v -> listener.onCollectClick());
        praiseBtn.setOnClickListener(v -> listener.onPraiseClick());
        shareBtn.setOnClickListener(v -> listener.onShareClick());
        // The comment button starts disabled until setCommentEnabled(true) is called.
        commentBtn.setEnabled(false);
    }

    /**
     * The activity whose keyboard the bar opens and closes.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEditBarOnClickListener(EditBarOnClickListener listener) {
        // Null falls back to the no-op listener, which keeps the click handlers free of null
        // checks.
        this.listener = listener == null ? new EditBarOnClickListenerImpl() : listener;
    }

    public void setHideComment(boolean hide) {
        commentBtn.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setHideCollect(boolean hide) {
        collectBtn.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setHidePraise(boolean hide) {
        praiseBtn.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setHideShare(boolean hide) {
        shareBtn.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Whether the comment button reacts to taps (it is off until enabled).
     */
    public void setCommentEnabled(boolean enabled) {
        commentBtn.setEnabled(enabled);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getContent() {
        // Trimmed, so "  hi " gives "hi" and input of only spaces gives an empty string.
        return editText.getText().toString().trim();
    }

    /**
     * TYPE_INPUT while the input is open, else TYPE_FOLDED.
     */
    public int getType() {
        return type;
    }

    /**
     * Empties the input and puts back the default hint.
     */
    public void reset() {
        editText.setText("");
        editText.setHint(defaultHint);
    }

    /**
     * Opens the input and its keyboard.
     */
    public void showInput(Activity activity) {
        // A null argument keeps the activity stored earlier.
        if (activity != null) {
            this.activity = activity;
        }
        type = TYPE_INPUT;
        foldedLayout.setVisibility(GONE);
        inputLayout.setVisibility(VISIBLE);
        // The field takes focus first so the soft keyboard opens for it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input manager is missing, the layouts still switch but no keyboard is requested.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard and folds the bar.
     */
    public void hideInput(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        }
        hideInput();
    }

    public void hideInput() {
        // type turns folded before the keyboard call, so getType reports folded even when no input
        // manager is available.
        type = TYPE_FOLDED;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Clearing focus keeps the hidden field from holding focus while the bar is folded.
        editText.clearFocus();
        inputLayout.setVisibility(GONE);
        foldedLayout.setVisibility(VISIBLE);
    }
}
