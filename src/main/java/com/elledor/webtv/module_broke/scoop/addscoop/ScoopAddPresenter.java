/*
 * Connects the add-scoop view to ScoopAddModel. Calls from the view pass unchanged to the model.
 * The model reports back through onTokenLoaded, showError and showSuccess, and these call the
 * matching view methods. The constructor builds the model and passes itself in, so the presenter
 * and model refer to each other for as long as they live.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

import java.io.File;
import java.util.List;

public class ScoopAddPresenter implements ScoopAddContract.ScoopAddPresenter {

    //View的缓存
    private ScoopAddContract.ScoopAddView view;
    //M的缓存
    private ScoopAddModel model;

    public ScoopAddPresenter(ScoopAddContract.ScoopAddView view) {
        this.view = view;
        // Building the model also runs its ARouter injection, so the model's service field is set
        // once this returns.
        this.model = new ScoopAddModel(this);
    }

    @Override
    public void getToken() {
        model.getToken();
    }

    @Override
    public void setProgress(float value) {
        view.setProgress(value);
    }

    @Override
    public void addScoopWithImages(String anonymous, String title, String content, String type, String author, String plateId, String publiser, String authorName, String sources, String phone, String addr, List<String> mLists, int isPrivate, String directroy, String fileType, String happenTime, int borkeType) {
        // Arguments keep their order; the model may replace type with "0" when the image list is
        // null or empty.
        model.addScoopWithImages(anonymous, title, content, type, author, plateId, publiser, authorName, sources, phone, addr, mLists, isPrivate, directroy, fileType, happenTime, borkeType);
    }

    @Override
    public void addScoopWithImagesAndFile(String anonymous, String title, String content, String type, String author, String plateId, String publiser, String authorName, String sources, String phone, String addr, File file, List<String> mLists, String extWebPath, int isPrivate, String directroy, String fileType, String happenTime, int borkeType) {
        // The model uploads the images first and then the file with extWebPath, and posts only
        // when both succeed.
        model.addScoopWithImagesAndFile(anonymous, title, content, type, author, plateId, publiser, authorName, sources, phone, addr, file, mLists, extWebPath, isPrivate, directroy, fileType, happenTime, borkeType);
    }

    @Override
    public void addScoopWithVideo(String anonymous, String title, String content, String type, String author, String plateId, String publiser, String authorName, String sources, String phone, String addr, File file, String extWebPath, int isPrivate, String directroy, String fileType, String happenTime, int borkeType) {
        model.addScoopWithVideo(anonymous, title, content, type, author, plateId, publiser, authorName, sources, phone, addr, file, extWebPath, isPrivate, directroy, fileType, happenTime, borkeType);
    }

    @Override
    public void onTokenLoaded(UpTokenBean bean) {
        // Passes the decoded upload token on; it is called only when the model's token request
        // succeeds.
        view.onTokenReceived(bean);
    }

    @Override
    public void showError(String error) {
        // Gets both fixed failure text and exception messages from the model, so the view must
        // handle either kind.
        view.onSubmitError(error);
    }

    @Override
    public void showSuccess(String msg) {
        view.onSubmitSuccess(msg);
    }

    @Override
    public void dismissLoading() {
        view.dismissLoading();
    }

}
