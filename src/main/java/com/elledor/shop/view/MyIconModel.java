/*
 * Holds a label and an image address for one grid icon, together with the Context used to load
 * that image; setIcon starts an asynchronous Glide load into whatever ImageView the grid passes
 * in.
 */
package com.elledor.shop.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.shop.R;

/**
 * One icon of a PageGridView: a name and an image loaded from its URL.
 */
public class MyIconModel {
    private String name;
    /**
     * Used only as Glide's lifecycle owner for the image load.
     */
    private Context context;
    private String imageUrl;

    public MyIconModel(String name, Context context, String imageUrl) {
        this.name = name;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIcon(ImageView imageView) {
        // One default cover serves as the placeholder while loading and as the image shown when
        // the load fails.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                .into(imageView);
    }
}
