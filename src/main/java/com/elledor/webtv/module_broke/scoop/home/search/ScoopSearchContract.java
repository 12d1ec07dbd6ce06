package com.elledor.webtv.module_broke.scoop.home.search;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

/**
 * MVP contract for the search screen. The presenter passes model results to the view unchanged.
 */
public interface ScoopSearchContract {

    /**
     * brokeId is the last loaded item's id as a string, and "0" requests the first page.
     */
    interface ScoopSearchModel{
        /**
         * 搜索
         * @param brokeId 上一页的位置
         * @param key 关键字
         */
        void search(String brokeId, String key);
    }

    interface ScoopSearchView{
        /** 加载数据成功 */
        void onLoadSuccess(List<ScoopListBean> newsList, boolean isLoadMore);

        /** 加载数据失败 */
        void onLoadError(String reason, boolean isLoadMore);
    }

    interface ScoopSearchPresenter{
        /**
         * 搜索
         * @param brokeId 上一页的位置
         * @param key 关键字
         */
        void search(String brokeId, String key);

        /** 加载数据成功 */
        void onLoadSuccess(List<ScoopListBean> newsList, boolean isLoadMore);

        /** 加载数据失败 */
        void onLoadError(String reason, boolean isLoadMore);
    }
}
