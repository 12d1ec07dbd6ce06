package com.elledor.webtv.commonlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

/**
 * Added to a WebView as "imagelistener": the page's script calls openImage(src) when a picture is
 * tapped, and the browser opens on that picture among all pictures of the page.
 */
public class MJavascriptInterface {
    private final Context context;
    private final ArrayList<String> imageUrls;

    public MJavascriptInterface(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls == null ? new ArrayList<>() : new ArrayList<>(imageUrls);
    }

    /**
     * Called from the page's script thread; the browser is opened on the main thread. A src not
     * in the list opens the first picture.
     */
    @JavascriptInterface
    public void openImage(String src) {
        int index = Math.max(0, imageUrls.indexOf(src));
        new Handler(Looper.getMainLooper()).post(
                () -> MNImageBrowser.showImageBrowser(context, null, index, imageUrls));
    }
}
