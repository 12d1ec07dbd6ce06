/*
 * Forwards the showcase list screen's requests to ShopShowcaseListModel and its results to the
 * view. Only the list result is changed on the way; the others pass through untouched.
 */
package com.elledor.shop.shop.showcase;

import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseNoticeBean;

import java.util.List;

public class ShopShowcaseListPresenter implements ShopShowcaseListContract.ShopShowcaseListPresenter{
    private ShopShowcaseListContract.ShopShowcaseListView view;
    private ShopShowcaseListModel model;
    public ShopShowcaseListPresenter(ShopShowcaseListContract.ShopShowcaseListView view){
        this.view = view;
        model = new ShopShowcaseListModel(this);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void showShowcaseList(List<ShopShowcaseBean> list) {
        // Null and empty lists both become null, so the view treats an empty response as 暂无任何内容!
        // and, on a later page, shows no toast.
        if(list==null||list.size()<1){
            view.showShowcaseList(null);
        }else{
            view.showShowcaseList(list);
        }
    }

    @Override
    public void showNotice(ShopShowcaseNoticeBean notice) {
        view.showNotice(notice);
    }

    @Override
    public void loadList(int shopId, int page) {
        model.loadList(shopId,page);
    }

    @Override
    public void loadNotice(int shopId) {
        model.loadNotice(shopId);
    }
}
