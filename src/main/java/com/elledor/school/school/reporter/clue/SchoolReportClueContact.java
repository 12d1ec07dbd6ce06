/*
 * Declares the three roles of the clue screen: the view receives submit and token outcomes, the
 * presenter forwards requests down and results up, and the model makes the network calls. The
 * isSaveContent flag travels unchanged from loadToken to onTokenLoaded or onSubmitFailed, so the
 * view knows whether a submit is waiting on the token.
 */
package com.elledor.school.school.reporter.clue;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

public interface SchoolReportClueContact {
    interface SchoolReportClueModel{
        void saveClue(String userName,String title,String content,String location,String phone,double longitude,double latitude,String images);
        void loadToken(boolean isSaveContent);
    }

    interface SchoolReportCluePresenter{
        void submitClue(String userName,String title,String content,String location,String phone,double longitude,double latitude,String images);
        void loadToken(boolean isSaveContent);
        void onSubmitFinished(boolean success,String msg);
        void onSubmitFailed(boolean isSaveContent);
        void onTokenLoaded(UpTokenBean token,boolean isSaveContent);
    }
    interface SchoolReportClueView{
        void onSubmitFinished(boolean success,String msg);
        void onSubmitFailed(boolean isSaveContent);
        void onTokenLoaded(UpTokenBean token,boolean isSaveContent);
    }
}
