package com.elledor.webtv.commonlib.utils.qiniu;

import java.util.List;

/**
 * Result of an upload of local file paths. onSuccess gets the stored keys in the input order;
 * onError gets the key that failed.
 */
public interface UpImageLoadResultListener {
    void onStart();

    void onSuccess(List<String> keys);

    void onProgress(double value);

    void onError(String key);
}
