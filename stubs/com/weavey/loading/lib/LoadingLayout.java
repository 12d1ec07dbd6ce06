/* Stand-in for weavey LoadingLayout (not served by Maven Central): a FrameLayout that shows its content
   (Success) or a status page built in code: a progress circle (Loading), or image + text + reload
   button (Empty / Error / No_Network). */
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private OnReloadListener mListener;
    private final StatusPage mEmptyPage;
    private final StatusPage mErrorPage;
    private final StatusPage mNetworkPage;
    private View mLoadingPage;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEmptyPage = new StatusPage(context, "暂无数据");
        mErrorPage = new StatusPage(context, "加载失败，请稍后重试");
        mNetworkPage = new StatusPage(context, "无网络连接，请检查您的网络");
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        FrameLayout loading = new FrameLayout(context);
        loading.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingPage = loading;
    }

    private List<View> pages() {
        List<View> pages = new ArrayList<>();
        pages.add(mEmptyPage.root);
        pages.add(mErrorPage.root);
        pages.add(mNetworkPage.root);
        pages.add(mLoadingPage);
        return pages;
    }

    /** Shows the content for Success, otherwise the page of that status over the hidden content. */
    public void setStatus(int status) {
        View shown;
        switch (status) {
            case Empty:
                shown = mEmptyPage.root;
                break;
            case Error:
                shown = mErrorPage.root;
                break;
            case No_Network:
                shown = mNetworkPage.root;
                break;
            case Loading:
                shown = mLoadingPage;
                break;
            default:
                shown = null;
                break;
        }
        List<View> pages = pages();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (pages.contains(child)) {
                if (child != shown) {
                    removeViewAt(i);
                }
            } else {
                child.setVisibility(shown == null ? VISIBLE : GONE);
            }
        }
        if (shown != null && shown.getParent() == null) {
            addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        mListener = listener;
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        mEmptyPage.text.setText(text);
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        mEmptyPage.setImage(resId);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        mErrorPage.text.setText(text);
        return this;
    }

    public LoadingLayout setErrorImage(int resId) {
        mErrorPage.setImage(resId);
        return this;
    }

    public LoadingLayout setNoNetworkText(String text) {
        mNetworkPage.text.setText(text);
        return this;
    }

    /** Sets the text of the reload button on every status page. */
    public LoadingLayout setReloadButtonText(String text) {
        mEmptyPage.reload.setText(text);
        mErrorPage.reload.setText(text);
        mNetworkPage.reload.setText(text);
        return this;
    }

    /** Replaces the page shown for Loading. */
    public LoadingLayout setLoadingPage(View view) {
        boolean showing = mLoadingPage.getParent() == this;
        if (showing) {
            removeView(mLoadingPage);
        }
        mLoadingPage = view;
        if (showing) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** Image, text and reload button, centred on a plain background. */
    private class StatusPage {
        final LinearLayout root;
        final ImageView image;
        final TextView text;
        final TextView reload;

        StatusPage(Context context, String defaultText) {
            float density = context.getResources().getDisplayMetrics().density;
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setBackgroundColor(Color.WHITE);
            root.setClickable(true);

            image = new ImageView(context);
            image.setVisibility(GONE);
            root.addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            text = new TextView(context);
            text.setText(defaultText);
            text.setTextColor(Color.parseColor("#999999"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textLp.topMargin = (int) (12 * density);
            root.addView(text, textLp);

            reload = new TextView(context);
            reload.setText("点击重试");
            reload.setTextColor(Color.parseColor("#666666"));
            reload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padH = (int) (20 * density);
            int padV = (int) (6 * density);
            reload.setPadding(padH, padV, padH, padV);
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onReload(v);
                    }
                }
            });
            LinearLayout.LayoutParams reloadLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            reloadLp.topMargin = (int) (16 * density);
            root.addView(reload, reloadLp);
        }

        void setImage(int resId) {
            image.setImageResource(resId);
            image.setVisibility(VISIBLE);
        }
    }
}
