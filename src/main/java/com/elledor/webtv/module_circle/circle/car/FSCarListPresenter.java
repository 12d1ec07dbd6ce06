/*
 * Sits between the car list view and FSCarListModel, forwarding load requests down and results or
 * errors up.
 */
package com.elledor.webtv.module_circle.circle.car;

import com.elledor.webtv.commonlib.entity.circle.CircleCarBean;

import java.util.List;

public class FSCarListPresenter implements FSCarListContract.FSCarListPresenter {

  private FSCarListContract.FSCarListView view;
  private FSCarListModel model;

  public FSCarListPresenter(FSCarListContract.FSCarListView view) {
    this.view = view;
    // The model gets this presenter so its network callbacks land in showError and showCarList
    // here.
    this.model = new FSCarListModel(this);
  }

  @Override
  public void showError(String msg) {
    view.showError(msg);
  }

  @Override
  public void showCarList(List<CircleCarBean> carList) {
    // An empty page goes to showError, so the view's showCarList only receives a non-empty list.
    if (carList.size()<1){
      view.showError("");
    }else {
      view.showCarList(carList);
    }
  }

  @Override
  public void loadCarList(String keyword, int lastTopicId, int tagId) {
    model.loadCarList(keyword, lastTopicId, tagId);
  }
}
