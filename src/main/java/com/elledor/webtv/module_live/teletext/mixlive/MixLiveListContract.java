package com.elledor.webtv.module_live.teletext.mixlive;

import com.elledor.webtv.commonlib.entity.live.MixListBean;

import java.util.List;

/**
 * The mixed live list (video and radio lives in one list), paged by the last id shown.
 */
public class MixLiveListContract {
    public interface MixLiveView {
        /**
         * beans holds at least one item; isShowMore is true for a load-more page.
         */
        void showList(List<MixListBean> beans, boolean isShowMore);

        /**
         * First page failed.
         */
        void showError(String msg);

        /**
         * First page came back empty.
         */
        void showFailure(String msg);

        void onLoadMoreFailed(String msg);

        void showNoNetwork(String msg);

        void showToast(String msg);
    }

    public interface MixLivePresenter {
        void loadMixList(String lastId, String liveType);
    }

    public interface MixLiveModel {
        void loadMixList(String lastId, String liveType);
    }
}
