/*
 * Groups the view, model and presenter roles for the follow-count ranking: the model fetches the
 * counts and reports back through the presenter, which forwards a result or an error message to
 * the view.
 */
package com.elledor.webtv.module_user.exchange;

import com.elledor.webtv.commonlib.entity.circle.FollowCountBean;

/**
 * 兑换首页
 *
 */
public interface ExchangeHomeContract {

    interface ExchangeHomeView{
        void showError(String msg);
        void showCount(FollowCountBean countBean);
    }
    interface ExchangeHomeModel{
        void getCount();
    }
    interface ExchangeHomePresenter{
        void showError(String msg);

        void showCount(FollowCountBean countBean);
        void getCount();
    }
}
