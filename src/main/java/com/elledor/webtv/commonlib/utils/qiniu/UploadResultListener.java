package com.elledor.webtv.commonlib.utils.qiniu;

import com.elledor.webtv.commonlib.entity.act.UploadBean;

import java.util.List;

/**
 * Result of an upload of UploadBean files. onSuccess gets the same beans with their url set.
 */
public interface UploadResultListener {
    void onProgress(double percent);

    void onSuccess(List<UploadBean> uploadList);

    void onFailure();
}
