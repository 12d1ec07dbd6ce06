/*
 * Sits between a circle detail view and an FSFollowDetailModel. Requests such as loading posts,
 * following, liking, deleting or commenting pass straight to the model. The model reports back
 * through the success and error methods here, and each forwards to the matching view method. The
 * model is built with this presenter as its callback target, so one presenter and one model are
 * paired for the view's lifetime. Two callbacks pick a view method from an integer code, and
 * onProgressUpdate runs a script in a WebView to swap in loaded images.
 */
package com.elledor.webtv.module_circle.circle.fs.detail;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;
import java.util.Locale;

/**
 * 圈子详情
 */

public class FSFollowPresenter implements FSFollowDetailContract.CircleDetailPresenter {

    /**
     * Receives every forwarded result; set once in the constructor.
     */
    private FSFollowDetailContract.CircleDetailView view;
    private FSFollowDetailModel model;

    public FSFollowPresenter(FSFollowDetailContract.CircleDetailView view) {
        this.view = view;
        // Passing this lets the model call the success and error methods below when its work
        // finishes.
        this.model = new FSFollowDetailModel(this);
    }

    @Override
    public void followSuccess(String result) {
        view.showFollowSuccess(result);
    }

    @Override
    public void followError(String error) {
        view.showFollowError(error);
    }

    @Override
    public void unfollowSuccess() {
        view.showUnfollowSuccess();
    }


    @Override
    public void deleteTopicSuccess() {
        view.showDeleteTopicSuccess();
    }

    @Override
    public void deleteTopicError(String error) {
        view.showDeleteTopicError(error);
    }


    @Override
    public void createPost(String id, String contentJson, String postId) {
        model.createPost(id, contentJson, postId);
    }

    @Override
    public void showPosts(List<CircleHomeBean.PostList> postLists) {
        view.showPosts(postLists);
    }

    /**
     * Maps loadType to a severity: 0 goes to showError, 1 to showWarning and 2 to showMessage. Any
     * other value is dropped without telling the view. In FSCommentListActivity only showMessage
     * stops the loading and refresh spinners.
     */
    @Override
    public void showLoadError(int loadType, String msg) {
        switch (loadType) {
            case 0:
                view.showError(msg);
                break;
            case 1:
                view.showWarning(msg);
                break;
            case 2:
                view.showMessage(msg);
                break;
        }
    }

    @Override
    public void unfollowUser(String username) {
        model.unfollowUser(username);
    }

    @Override
    public void followUser(String username) {
        model.followUser(username);
    }

    @Override
    public void deleteTopic(String topicId) {
        model.deleteTopic(topicId);
    }

    /**
     * Code 1 only hides the loading indicator and ignores msg, while code 0 shows msg as a tip.
     * Any other code does nothing.
     */
    @Override
    public void mailPermitResult(int codeResult, String msg) {
        switch (codeResult) {
            case 1:
                view.hideLoading();
                break;
            case 0:
                view.showTip(msg);
                break;
        }
    }

    @Override
    public void checkMailPermit(String username) {
        model.checkMailPermit(username);
    }

    @Override
    public void commentSuccess(String commentId, int isSuccess) {
        view.showCommentSuccess(commentId, isSuccess);
    }

    @Override
    public void commentError(String error) {
        view.showCommentError(error);
    }


    @Override
    public void cancelLoveSuccess() {
        view.updateCancelLove();
    }

    @Override
    public void loveTopic(String id) {
        model.loveTopic(id);
    }

    @Override
    public void cancelLove(String id) {
        model.cancelLove(id);
    }

    @Override
    public void deletePost(String id) {
        model.deletePost(id);
    }

    @Override
    public void loadTopicInfo(String topicId) {
        model.loadTopicInfo(topicId);
    }

    @Override
    public void showTopicInfo(CircleHomeBean topicInfo) {
        view.showTopicInfo(topicInfo);
    }

    @Override
    public void loadPosts(String topicId, String lastId) {
        model.loadPosts(topicId, lastId);
    }


    @Override
    public void deletePostSuccess() {
        view.showDeletePostSuccess();
    }

    @Override
    public void deletePostError(String error) {
        view.showDeletePostError(error);
    }

    @Override
    public void likeSuccess() {
        view.showLikeSuccess();
    }

    @Override
    public void likeError(String error) {
        view.showLikeError(error);
    }

    @Override
    public void cancelLoveError(String error) {
        view.showCancelLoveError(error);
    }


    @Override
    public void showToast(String msg) {
        view.showToast2(msg);
    }

    /**
     * 动态刷新图片显示
     */
    @Override
    @JavascriptInterface
    public void onProgressUpdate(final WebView view, String... message) {
        // Builds a script that walks every img element and copies its src_link attribute into src
        // wherever its ori_link attribute equals message[0]. The script runs by being loaded as a
        // javascript: URL. message must hold at least one element, and a null first element is
        // compared as the text null. The value passes through toJsStringLiteral, so quotes or
        // backslashes in it cannot end the literal early. The WebView parameter shadows the view
        // field.
        String callbackJS = "javascript:(function(){  var objs = document.getElementsByTagName(\"img\");   for(var i=0;i<objs.length;i++){     var imgSrc =objs[i].getAttribute(\"src_link\");     var imgOriSrc =objs[i].getAttribute(\"ori_link\");     if(imgOriSrc == " + toJsStringLiteral(String.valueOf(message[0])) + "){          objs[i].setAttribute(\"src\",imgSrc);       }  }})()";
        view.loadUrl(callbackJS);
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.append('"').toString();
    }
}
