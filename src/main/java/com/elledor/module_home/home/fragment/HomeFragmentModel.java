/*
 * Runs the home fragment's four network requests, each of which reports back to the presenter.
 * Every request carries the siteId. Home data, ads and the first gather page are cached in Hawk
 * under "home", "homeAdv" and "gather", which lets the presenter check whether a cached copy
 * exists when a refresh fails. Failures become numeric codes: 1 for home data, 2 for the first
 * gather page, 3 for later gather pages, and 5 for an empty gather result. Ads and shopping do not
 * use codes; they report failure through null or a false flag instead.
 */
package com.elledor.module_home.home.fragment;

import com.orhanobut.hawk.Hawk;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;

import java.util.List;

public class HomeFragmentModel implements HomeFragmentContract.HomeFragmentModel {
    private HomeFragmentPresenter presenter;

    public HomeFragmentModel(HomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Static accessor for the presenter a model was built with.
     */
    public static HomeFragmentPresenter getPresenter(HomeFragmentModel model) {
        return model.presenter;
    }

    @Override
    public void loadHomeData() {
        // The site title is sent as the tagName filter.
        String tagName = CommonUtils.getInstance().getSiteTitle();

        EasyHttp.get(HomeUrl.homeUrl)
                .params("tagName",tagName)
                .params("siteId",CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        // A null reply skips caching but is still forwarded, because onHomeLoaded
                        // handles null by hiding the carousel and the menus.
                        if (homeBean != null) {
                            //缓存首页数据
                            Hawk.put("home", homeBean);
                        }
                        presenter.onHomeLoaded(homeBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Code 1 lets the presenter check for cached home data before deciding
                        // what to show.
                        presenter.onError(1, "更新数据失败，请稍后重试！");
                    }
                });
    }

    @Override
    public void loadAdvs() {
        EasyHttp.get(HomeUrl.homeAdvUrl)
                .params("siteId",CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<List<AdvHomeBean>>() {
                    @Override
                    public void onSuccess(List<AdvHomeBean> advHomeBeans) {
                        // An empty or null list deletes any cached ads, so the cache never holds a
                        // list older than the latest successful reply; a network error leaves the
                        // cache untouched.
                        if (advHomeBeans != null && advHomeBeans.size() > 0){
                            Hawk.put("homeAdv", advHomeBeans);
                            presenter.onAdvLoaded(true, advHomeBeans);
                        } else {
                            Hawk.delete("homeAdv");
                            presenter.onAdvLoaded(false, null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onAdvLoaded(false, null);
                    }
                });
    }

    @Override
    public void loadShopping() {
        EasyHttp.get(HomeUrl.appTopUrl)
                .params("siteId",String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<List<ShoppingListBean>>() {
                    @Override
                    public void onSuccess(List<ShoppingListBean> list) {
                        // The list is passed through as-is and may be null or empty; the error
                        // path below also sends null.
                        presenter.onShoppingLoaded(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        presenter.onShoppingLoaded(null);
                    }
                });
    }

    @Override
    public void loadGather(final int page, int id, String type) {
        String sectionId = CommonUtils.getInstance().getSectionId();
        EasyHttp.get(HomeUrl.polNewsUrl)
                .params("siteId",String.valueOf(CommonUtils.getInstance().getSiteId()))
                .params("tagName",CommonUtils.getInstance().getSiteTitle())
                .params("ID",String.valueOf(id))
                .params("page",String.valueOf(page))
                .params("sectionId",sectionId)
                .params("type",type)
                .execute(new SimpleCallBack<List<GatherBean>>() {
                    @Override
                    public void onSuccess(List<GatherBean> gatherBeans) {
                        if (gatherBeans != null && gatherBeans.size() > 0) {
                            // Only the default list's first page is cached: id 0 with page 1 is
                            // stored, while id 3 with page 1, or id 0 with page 2, is not.
                            if (id == 0 && page == 1) {
                                Hawk.put("gather", gatherBeans);
                            }
                            // Page 1 replaces the shown list and page 2 or later appends; for
                            // example, page 3 gives isLoadMore true.
                            if (page > 1) {
                                presenter.onGatherLoaded(gatherBeans, true);
                            } else {
                                presenter.onGatherLoaded(gatherBeans, false);
                            }
                        } else {//没有数据
                            // An empty reply is code 5 on any page, including a load-more past the
                            // last page.
                            presenter.onError(5, "数据获取失败！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Uses the same page split as the success path, so the view can tell a
                        // failed refresh (2) from a failed load-more (3).
                        if (page > 1) {
                            presenter.onError(3, "网络异常，加载失败！");
                        } else {
                            presenter.onError(2, "网络异常，加载失败！");
                        }
                    }
                });
    }
}
