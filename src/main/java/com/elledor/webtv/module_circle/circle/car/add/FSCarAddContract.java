/*
 * Declares the publish screen's roles. The isNeedUpload flag given to getUpToken comes back
 * unchanged with the token result, which tells a silent prefetch apart from one that a waiting
 * publish needs. publishTopic takes the image URLs as one comma-joined string.
 */
package com.elledor.webtv.module_circle.circle.car.add;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public interface FSCarAddContract {

  interface FSCarAddView {
    void onUpTokenLoaded(UpTokenBean upToken, boolean isNeedUpload);
    void onUpTokenError(boolean isNeedUpload);
    void onPublishSuccess();
    void onPublishError(String msg);
  }

  interface FSCarAddPresenter {
    void getUpToken(boolean isNeedUpload);
    void onUpTokenLoaded(UpTokenBean upToken, boolean isNeedUpload);
    void onUpTokenError(boolean isNeedUpload);
    void onPublishSuccess();
    void onPublishError(String msg);
    void publishTopic(String title, String content, String tagId, String urls);
  }

  interface FSCarAddModel {
    void getUpToken(boolean isNeedUpload);
    void publishTopic(String title, String content, String tagId, String urls);
  }

}
