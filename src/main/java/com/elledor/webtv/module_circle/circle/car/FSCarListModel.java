/*
 * Fetches one page of car list entries from the circle service and hands the outcome to the
 * presenter. The request parameters are joined into a query string and encrypted with a key built
 * from the current time. The result is posted to the base URL with that time as the timestamp.
 * Success delivers the parsed list, and failure delivers a fixed message.
 */
package com.elledor.webtv.module_circle.circle.car;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleCarBean;
import com.elledor.webtv.module_circle.common.CircleUrl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FSCarListModel implements FSCarListContract.FSCarListModel {
  private FSCarListPresenter presenter;

  public FSCarListModel(FSCarListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void loadCarList(String keyword, int lastTopicId, int tagId) {
    SimpleDateFormat df = new SimpleDateFormat("");//设置日期格式
    // The time is formatted once so the URL's timestamp and the encryption key come from the same
    // value.
    String time = df.format(new Date());// new Date()为获取当前系统时间
    String signKey = ""+time+"";
    EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + time)
            .upString(DESedeUtil.encrypt(signKey, "siteId=" + CommonUtils.getInstance().getSiteId()+ "&method=fushunTagPage&username=" + CommonUtils.getInstance().getUserName()+ "&lastTopicId=" + lastTopicId+ "&tagId=" + tagId+ "&keyword=" + keyword))
            .setEncrypt(true)
            .setEncryptKey(signKey)
            .execute(new SimpleCallBack<List<CircleCarBean>>() {
              @Override
              public void onError(ApiException e) {
                // The exception itself is not passed on.
                presenter.showError("");
              }

              @Override
              public void onSuccess(List<CircleCarBean> t) {
                presenter.showCarList(t);
              }
            });
  }
}
