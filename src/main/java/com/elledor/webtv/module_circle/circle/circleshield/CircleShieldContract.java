/*
 * Declares the roles of the block-list screen. The model sends block, unblock and list requests;
 * the presenter passes these down and the results back up; the view shows the list, toasts and
 * per-row icon changes. The tapped row's ImageView travels through every block and unblock call,
 * so the result can update that exact row.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

/**
 * 描述：屏蔽视图契约类
 */
public interface CircleShieldContract {
    interface CircleShieldView{
        void showUnblocked(String msg,ImageView shield);
        void showBlocked(String msg,ImageView shield);

        void showUserList( List<CircleHomeBean.User> users);

        void showBlockError(String msg);

        void showLoadError(String str);

        void showUnblockError(String msg);

        void showNetworkError(String str);
    }
    interface CircleShieldPresenter{
        void showUnblocked(String msg,ImageView shield);
        void showBlocked(String msg,ImageView shield);

        void showUserList( List<CircleHomeBean.User> users);

        void showBlockError(String msg);

        /**
         * Takes an error type along with the message; the model's list-failure path passes 1.
         */
        void showListError(int type,String msg);

        void block(String dstUserName,ImageView shield);
        void unblock(String dstUserName,ImageView shield);
        void loadBlockedList();

        void showUnblockError(String msg);

    }
    interface CircleShieldModel{
        void block(String dstUserName,ImageView shield);
        void unblock(String dstUserName,ImageView shield);
        void loadBlockedList();
    }
}
