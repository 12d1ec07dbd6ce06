/*
 * Declares the three roles of the showcase list screen: the model starts the notice and list
 * requests, the presenter both starts them and receives their results, and the view shows the
 * notice, the list or an error.
 */
package com.elledor.shop.shop.showcase;

import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseBean;
import com.elledor.webtv.commonlib.entity.shop.ShopShowcaseNoticeBean;

import java.util.List;

public interface ShopShowcaseListContract {
    interface ShopShowcaseListModel{
        void loadList(int shopId, int page);

        void loadNotice(int shopId);
    }

    interface ShopShowcaseListPresenter{
        void showError(String msg);
        void showShowcaseList(List<ShopShowcaseBean> list);
        void showNotice(ShopShowcaseNoticeBean notice);
        void loadList(int shopId, int page);
        void loadNotice(int shopId);
    }

    interface ShopShowcaseListView{
        void showError(String msg);
        void showShowcaseList(List<ShopShowcaseBean> list);
        void showNotice(ShopShowcaseNoticeBean notice);
    }
}
