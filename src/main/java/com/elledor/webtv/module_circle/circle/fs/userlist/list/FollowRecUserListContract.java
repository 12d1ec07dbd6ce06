/*
 * Declares three interfaces for the recommended user list screen: the view that
 * FollowRecUserListActivity implements, a model that issues list and follow requests, and a
 * presenter. Follow and unfollow take a user name, an image view and a row position, and the
 * success callbacks on the presenter and the view take the same image view and position back. List
 * loads take the list type and a lastId paging cursor.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.list;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.FollowUserList;

import java.util.List;

public interface FollowRecUserListContract {

    interface UserListView {

        void showUserList(List<FollowUserList> list);

        void showErrorToast(String message);

        void showToast(String toastMessage);

        void onFollowSuccess(String toastMessage, ImageView imageView,int position);

        void onUnfollowSuccess(String toastMessage, ImageView imageView,int position);

        void showLoadError(String message);

        void showRefreshError(String message);
    }

    interface UserListModel {
       void loadUserList(int listType,int lastId);

       void follow(String dstUsername,ImageView imageView,int position);

        void loadTopUsers(int listType);

        void unfollow(String dstUsername,ImageView imageView, int position);
    }

    interface UserListPresenter {
        void showUserList(List<FollowUserList> list);

        void loadUserList(int listType,int lastId);

        void showLoadResult(int listType,String message);

        void showErrorToast(String message);

        void showToast(String toastMessage);

        void follow(String username,ImageView imageView, int position);

        void unfollow(String username,ImageView imageView, int position);

        void onFollowSuccess(String toastMessage, ImageView imageView,int position);

        void onUnfollowSuccess(String toastMessage, ImageView imageView,int position);
    }
}
