/*
 * Builds a full-screen dialog in code: a black FrameLayout holding a ViewPager of pictures, with a
 * white "n/total" label pinned near the bottom. Each page is an ImageView created on demand, and
 * Glide loads it from the list's string with placeholder and error drawables. The label is set
 * once for the starting page and then by the page-change listener on each swipe. A tap on any
 * picture dismisses the dialog.
 */
package com.elledor.webtv.commonlib.utils.view.imagebrowser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.R;

import java.util.ArrayList;

/**
 * Full-screen browser of a list of pictures: swipe between them, the position shows as "n/total",
 * a tap closes it.
 */
public class MNImageBrowser {

    /**
     * Private, so the class is used only through its static method.
     */
    private MNImageBrowser() {
    }

    /**
     * Opens the browser at position. view is the picture that was tapped (may be null); the browser
     * opens over the whole window either way. An empty list opens nothing.
     */
    public static void showImageBrowser(Context context, View view, int position, ArrayList<String> imageList) {
        // A null context, a null list or an empty list returns without building a dialog.
        if (context == null || imageList == null || imageList.isEmpty()) {
            return;
        }
        // Clamps position into range. With 5 pictures, 7 opens index 4 and -2 opens index 0.
        int start = Math.max(0, Math.min(position, imageList.size() - 1));
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        // A single picture gets no "1/1" label.
        indicator.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object object) {
                return v == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                Glide.with(container.getContext())
                        .load(imageList.get(index))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_large_default)
                                .error(R.drawable.cover_error_large_default))
                        .into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + imageList.size());
            }
        });
        pager.setCurrentItem(start, false);
        // Set directly, not only in the listener, so the label is right on first show, including
        // when start is 0 and no page change happens.
        indicator.setText((start + 1) + "/" + imageList.size());

        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32 dp converted to pixels with the screen density. At density 3 this is 96 px.
        indicatorParams.bottomMargin = (int) (32 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // The window background and size are set so the black fills the whole screen behind
            // the pager.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
