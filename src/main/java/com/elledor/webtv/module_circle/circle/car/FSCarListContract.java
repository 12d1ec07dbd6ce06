/*
 * Declares the car list screen's roles: the model loads a page by keyword, last topic id and tag,
 * and the presenter passes that request down and the list or error back to the view.
 */
package com.elledor.webtv.module_circle.circle.car;

import com.elledor.webtv.commonlib.entity.circle.CircleCarBean;

import java.util.List;

public interface FSCarListContract {
  interface FSCarListView{
    void showError(String msg);
    void showCarList(List<CircleCarBean> carList);
  }

  interface FSCarListPresenter{
    void loadCarList(String keyword, int lastTopicId, int tagId);
    void showError(String msg);
    void showCarList(List<CircleCarBean> carList);
  }

  interface FSCarListModel{
    void loadCarList(String keyword, int lastTopicId, int tagId);
  }
}
