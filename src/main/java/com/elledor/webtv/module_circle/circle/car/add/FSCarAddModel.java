/*
 * Performs the publish screen's two network calls, fetching an upload token and creating the
 * topic, and reports each outcome to FSCarAddPresenter. Both build a parameter string, encrypt it
 * with a key derived from the current time, and post it to the base URL with that time as the
 * timestamp. The token call echoes the caller's isNeedUpload flag back. The publish call maps
 * failures to a message before passing them on.
 */
package com.elledor.webtv.module_circle.circle.car.add;

import android.net.Uri;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.base.BaseIntBean;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FSCarAddModel implements FSCarAddContract.FSCarAddModel {

  private FSCarAddPresenter presenter;

  public FSCarAddModel(FSCarAddPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void getUpToken(boolean isNeedUpload) {
    SimpleDateFormat df = new SimpleDateFormat("");//设置日期格式
    // Formatted once so the URL's timestamp and the key share one value.
    String time = df.format(new Date());// new Date()为获取当前系统时间
    String signKey = "" + time + "";
    EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + time)
            .upString(DESedeUtil.encrypt(signKey, "siteId=" + CommonUtils.getInstance().getSiteId()
                    + "&method=getUpToken&type=2"))
            .setEncrypt(true)
            .setEncryptKey(signKey)
            .execute(new SimpleCallBack<UpTokenBean>() {
              @Override
              public void onError(ApiException e) {
                // The flag is returned as given so the view knows whether a publish is waiting.
                presenter.onUpTokenError(isNeedUpload);
              }

              @Override
              public void onSuccess(UpTokenBean t) {
                presenter.onUpTokenLoaded(t, isNeedUpload);
              }
            });
  }

  @Override
  public void publishTopic(String title, String content, String tagId, String urls) {
    // HashMap has no defined iteration order, so the parameters appear in the string in no fixed
    // order.
    Map<String, String> params = new HashMap<>();
    params.put("method", "createFushunTopic");
    params.put("siteId", CommonUtils.getInstance().getSiteId() + "");
    params.put("username", CommonUtils.getInstance().getUserName());
    params.put("content", content);

    params.put("title",title);
    params.put("tags", tagId);
    params.put("urls", urls);

    SimpleDateFormat df = new SimpleDateFormat("");//设置日期格式
    String time = df.format(new Date());// new Date()为获取当前系统时间
    String signKey = ""+time+"";
    String url = CircleUrl.baseUrl + "?timestamp=" + time;
    //拼接参数
    Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
    StringBuilder sb = new StringBuilder("");
    while (iterator.hasNext()) {
      Map.Entry<String, String> entry = iterator.next();
      // Adds the separator before every pair except the first, giving k1=v1&k2=v2.
      if (sb.length() > 0) {
        sb.append("&");
      }
      sb.append(entry.getKey());
      sb.append("=");
      // Values are URI-encoded and keys are not, e.g. a title "a b" is sent as title=a%20b; a null
      // value is appended as the text "null".
      sb.append(entry.getValue() == null ? null : Uri.encode(entry.getValue()));
    }
    EasyHttp.post(url)
            .upString(DESedeUtil.encrypt(signKey, sb.toString()))
            .setEncrypt(true)
            .setEncryptKey(signKey)
            .execute(new SimpleCallBack<BaseIntBean>() {
              @Override
              public void onError(ApiException e) {
                // Error code 155 gets its own message; any other code is turned into text by
                // CircleUtils.getInteractionMessage.
                if (e.getCode() == 155) {
                  presenter.onPublishError("");
                } else {
                  presenter.onPublishError(CircleUtils.getInteractionMessage(e.getCode()));
                }
              }

              @Override
              public void onSuccess(BaseIntBean t) {
                presenter.onPublishSuccess();
              }
            });
  }
}
