/*
 * Three nested interfaces that split adding a scoop into model, view and presenter roles. The
 * presenter repeats the model's getToken and three submit methods with the same parameter lists,
 * which lets a call be handed on unchanged. It adds setProgress, onTokenLoaded, showError,
 * showSuccess and dismissLoading for results coming back. The view has matching outputs: the
 * token, a progress value, success and error messages, and two calls that take down the loading
 * indicator. Since almost every parameter is a plain String or int, implementations must keep the
 * exact parameter order, because a swap still compiles.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

import java.io.File;
import java.util.List;

/**
 * MVP contract for adding a scoop (pictures, video or audio). The upload token is fetched first,
 * then the files go through QiniuUpload and the post is sent encrypted.
 */
public interface ScoopAddContract {

    /**
     * The three submit variants differ only in the media they carry: images only, images plus a
     * File, or a File only. All three share the first eleven parameters, anonymous through addr,
     * in the same order, and end with isPrivate, directroy, fileType, happenTime and borkeType.
     */
    interface ScoopAddModel {
        /** 获取上传token */
        void getToken();

        /** 图片爆料（无图时按文字爆料发送） */
        void addScoopWithImages(String anonymous, String title, String content, String type, String author,
                                String plateId, String publiser, String authorName, String sources, String phone,
                                String addr, List<String> lists, int isPrivate, String directroy, String fileType,
                                String happenTime, int borkeType);

        /** 图片加视频（或音频）爆料 */
        void addScoopWithImagesAndFile(String anonymous, String title, String content, String type, String author,
                                       String plateId, String publiser, String authorName, String sources, String phone,
                                       String addr, File file, List<String> lists, String extWebPath, int isPrivate,
                                       String directroy, String fileType, String happenTime, int borkeType);

        /** 视频（或音频）爆料，file为空时按文字爆料发送 */
        void addScoopWithVideo(String anonymous, String title, String content, String type, String author,
                               String plateId, String publiser, String authorName, String sources, String phone,
                               String addr, File file, String extWebPath, int isPrivate, String directroy,
                               String fileType, String happenTime, int borkeType);
    }

    /**
     * UI side of the contract. It receives the token, progress and final messages, and has two
     * separate calls for ending the loading display.
     */
    interface ScoopAddView {
        void onTokenReceived(UpTokenBean upToken);

        void setProgress(float percent);

        void onSubmitSuccess(String msg);

        void onSubmitError(String msg);

        void dismissLoading();

        void hideLoading();
    }

    /**
     * Has the same four request methods as the model, plus the methods through which results come
     * back before they reach the view.
     */
    interface ScoopAddPresenter {
        void getToken();

        void setProgress(float value);

        void addScoopWithImages(String anonymous, String title, String content, String type, String author,
                                String plateId, String publiser, String authorName, String sources, String phone,
                                String addr, List<String> mLists, int isPrivate, String directroy, String fileType,
                                String happenTime, int borkeType);

        /**
         * Same parameters as the model's version, so an implementation can pass each argument
         * straight through.
         */
        void addScoopWithImagesAndFile(String anonymous, String title, String content, String type, String author,
                                       String plateId, String publiser, String authorName, String sources, String phone,
                                       String addr, File file, List<String> mLists, String extWebPath, int isPrivate,
                                       String directroy, String fileType, String happenTime, int borkeType);

        void addScoopWithVideo(String anonymous, String title, String content, String type, String author,
                               String plateId, String publiser, String authorName, String sources, String phone,
                               String addr, File file, String extWebPath, int isPrivate, String directroy,
                               String fileType, String happenTime, int borkeType);

        /**
         * Entry points for the outcome of a request: the fetched token, an error text or a success
         * text.
         */
        void onTokenLoaded(UpTokenBean bean);

        void showError(String error);

        void showSuccess(String msg);

        void dismissLoading();
    }
}
