/*
 * Declares the view, presenter and model roles of the scoop home list. The presenter interface
 * repeats the model's load calls (by scoop type and distance, by page and order type, and refresh)
 * and the view's display calls. That places it between the two: requests go down to the model, and
 * scoop lists, broadcast lists or a result message come back up to the view.
 */
package com.elledor.webtv.module_broke.scoop.home;

import com.elledor.webtv.commonlib.entity.broke.ScoopBroadcastBean;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

public interface ScoopHomeListContract {
    /**
     * 首页视图
     */
    interface ScoopHomeListView{
        void showScoops(List<ScoopListBean> scoopTopBeanList,boolean first);
        void showBroadcasts(List<ScoopBroadcastBean> list);
        void showResult(String result,boolean is);
    }

    /**
     * 首页presenter
     */
    interface ScoopHomeListPresenter{
        void loadScoops(String scoopType,String dist);
        /**
         * The page number is passed as a String, like the other paging arguments.
         */
        void loadScoopPage(String dist, String orderType, String page);
        void showScoops(List<ScoopListBean> scoopTopBeanList,boolean first);
        void showBroadcasts(List<ScoopBroadcastBean> list);
        void showResult(String result,boolean is);
        void refresh();
    }

    /**
     * model
     */
    interface ScoopHomeListModel{
        void loadScoops(String scoopType,String dist);
        void loadScoopPage(String dist, String orderType, String page);
        void refresh();
    }
}
