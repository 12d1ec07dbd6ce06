/*
 * Fetches each section of the home list from the network and reports it to the presenter given at
 * construction. Each load method builds one request: a GET with the site id and usually the site
 * title as query parameters, or an encrypted POST body for the recommendation and winner requests.
 * Its callback then calls exactly one presenter method, whether the request fails or succeeds.
 * Null or failed results are mostly passed on as null, while gather page failures and empty pages
 * go through onError with a numeric flag. Home, advertisement and first-page gather data are also
 * stored in Hawk under fixed keys, which the presenter reads or deletes.
 */
package com.elledor.module_home.home.fragment2.main;

import com.orhanobut.hawk.Hawk;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.FollowHomeUserBean;
import com.elledor.webtv.commonlib.entity.home.GatherBean;
import com.elledor.webtv.commonlib.entity.home.HomeBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.HomeSpecialBean;
import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeListModelImpl implements HomeListContract.HomeListModel {

    /**
     * Receives every result and is the only way out of this class, so it must be set before any
     * load call.
     */
    private HomeListContract.HomeListModelPresenter presenter;

    public HomeListModelImpl(HomeListContract.HomeListModelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 加载首页头部新闻数据
     */
    @Override
    public void loadHome() {
        // Caches a non-null response under the key home before handing it on, while a null
        // response is still passed to onHome. Failure reports flag 1.
        EasyHttp.get(HomeUrl.homeUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .execute(new SimpleCallBack<HomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onError(1, "出错啦，请稍后重试！");
                    }

                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        if (homeBean != null) {
                            // When flag 1 arrives the presenter checks whether this key exists, so
                            // a cached copy suppresses the full home error screen.
                            Hawk.put("home", homeBean);
                        }
                        presenter.onHome(homeBean);
                    }
                });
    }

    /**
     * 推荐用户
     */
    @Override
    public void loadRecommendList() {
        // The 17-digit timestamp has four digits for the year, two each for month, day, hour,
        // minute and second, and three for milliseconds. It is used twice below, in the query
        // string and inside the key.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = df.format(new Date());
        // The key wraps the same timestamp in fixed text, so it changes with every call. It
        // encrypts the request body and is also passed to setEncryptKey.
        String codeKey = "XX" + time + "XXXXX";
        String url = CommonUtils.getInstance().getFollowUrl() + "?timestamp=" + time;
        String userName = CommonUtils.getInstance().getUserName();
        // These form-style parameters name the newFriends method for the current site and user,
        // and they travel only inside the encrypted body.
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=newFriends&username=" + userName;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(codeKey,params))
                .setEncrypt(true)
                .setEncryptKey(codeKey)
                .execute(new SimpleCallBack<FollowHomeUserBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onRecommendList(null);
                    }

                    @Override
                    public void onSuccess(FollowHomeUserBean bean) {
                        // A null bean, a null list and an empty list all become null, so the
                        // presenter sees either a non-empty list or null, the same as on failure.
                        if (bean != null && bean.getRecommendList() != null && bean.getRecommendList().size() > 0) {
                            presenter.onRecommendList(bean.getRecommendList());
                        } else {
                            presenter.onRecommendList(null);
                        }
                    }
                });
    }

    /**
     * 加载广告数据
     */
    @Override
    public void loadAdv() {
        EasyHttp.get(HomeUrl.homeAdvUrl)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .execute(new SimpleCallBack<List<AdvHomeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onAdv(false, null);
                    }

                    @Override
                    public void onSuccess(List<AdvHomeBean> advHomeBeans) {
                        // Only a non-empty list is cached under homeAdv and reported with true.
                        // Null, empty and failed responses all report false with null.
                        if (advHomeBeans == null || advHomeBeans.size() <= 0) {
                            presenter.onAdv(false, null);
                        } else {
                            Hawk.put("homeAdv", advHomeBeans);
                            presenter.onAdv(true, advHomeBeans);
                        }
                    }
                });
    }

    @Override
    public void loadShoppingList() {
        EasyHttp.get(HomeUrl.appTopUrl)
                .params("siteId", String.valueOf(CommonUtils.getInstance().getSiteId()))
                .execute(new SimpleCallBack<List<ShoppingListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onShoppingList(null);
                    }

                    @Override
                    public void onSuccess(List<ShoppingListBean> shoppingListBeans) {
                        // The list is passed through as received, so it may be null or empty here
                        // as well as on failure.
                        presenter.onShoppingList(shoppingListBeans);
                    }
                });
    }

    /**
     * 加载中奖动态
     */
    @Override
    public void loadWinnerList() {
        // The URL and the encryption key both come from the map built from the integral URL. The
        // same codeKey value encrypts the body and is set as the request's key.
        Map hashMap = DESedeUtil.getUrlMap(CommonUtils.getInstance().getIntegralUrl());
        // The plain body is a JSON object holding the site id, version 1 and the name
        // siteWinnerList. It is serialised to a string before encryption.
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonParams.put("version", 1);
            jsonParams.put("name", "siteWinnerList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post((String) hashMap.get("url"))
                .upString(DESedeUtil.encrypt((String) hashMap.get("codeKey"),jsonParams.toString()))
                .setEncrypt(true)
                .setEncryptKey((String) hashMap.get("codeKey"))
                .execute(new SimpleCallBack<List<String>>() {

                    @Override
                    public void onError(ApiException e) {
                        presenter.onWinners(null);
                    }

                    @Override
                    public void onSuccess(List<String> s) {
                        // The list is passed through unchanged, and failure gives null.
                        presenter.onWinners(s);
                    }
                });

    }

    @Override
    public void loadTagGather() {
        EasyHttp.get(HomeUrl.topNewsUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .execute(new SimpleCallBack<List<GatherBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onTagGather(null);
                    }

                    @Override
                    public void onSuccess(List<GatherBean> gatherBeanList) {
                        presenter.onTagGather(gatherBeanList);
                    }
                });
    }

    /**
     * 获取专题列表
     */
    @Override
    public void getTopic() {
        EasyHttp.get(HomeUrl.cofRecAllListUrl)
                .params("type", "3")
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .execute(new SimpleCallBack<List<HomeSpecialBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onTopics(null);
                    }

                    @Override
                    public void onSuccess(List<HomeSpecialBean> homeSpecialBeans) {
                        // A null list reports null, while an empty list yields an empty list.
                        // Otherwise each special is replaced by its catalog in the same order, so
                        // three specials give three UnionBean entries.
                        if (homeSpecialBeans == null) {
                            presenter.onTopics(null);
                            return;
                        }
                        List<UnionBean> tagGatherBeans = new ArrayList<>();
                        for (int i = 0; i < homeSpecialBeans.size(); i++) {
                            tagGatherBeans.add(homeSpecialBeans.get(i).getCatalog());
                        }
                        presenter.onTopics(tagGatherBeans);
                    }
                });
    }

    /**
     * 分页加载首页聚合数据
     *
     * @param page ：页数
     * @param id   ：ID
     */
    @Override
    public void loadGatherPage(int page, int id, String tagName) {
        // The id argument goes out as the ID query parameter, next to the page number and the
        // site's title and id.
        EasyHttp.get(HomeUrl.newPolNewsFsUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("ID", String.valueOf(id))
                .params("page", String.valueOf(page))
                .execute(new SimpleCallBack<List<GatherBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure flags tell a first page from a later one: page 1 or lower gives
                        // flag 2, and page 2 or higher gives flag 3. Both use the same message.
                        if (page > 1) {
                            presenter.onError(3, "网络异常，加载失败！");
                        } else {
                            presenter.onError(2, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onSuccess(List<GatherBean> gatherBeans) {
                        if (gatherBeans != null && gatherBeans.size() > 0) {
                            // Only the first page of ID 0 is cached under gather, so later pages
                            // and other IDs never overwrite it.
                            if (id == 0 && page == 1) {
                                Hawk.put("gather", gatherBeans);
                            }
                            // isLoadMore follows page > 1, so page 3 reports true and page 1
                            // reports false.
                            if (page > 1) {
                                presenter.onGatherPage(gatherBeans, true);
                            } else {
                                presenter.onGatherPage(gatherBeans, false);
                            }
                        } else {
                            // A null or empty page does not reach the view as a list. It is sent
                            // as flag 5, which the presenter turns into a fixed no-result message.
                            presenter.onError(5, "数据获取失败！");
                        }
                    }
                });
    }

    @Override
    public void loadTagGroup() {
        EasyHttp.get(HomeUrl.polLiveUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .execute(new SimpleCallBack<List<GatherBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onTagGroup(null);
                    }

                    @Override
                    public void onSuccess(List<GatherBean> gatherBeans) {
                        presenter.onTagGroup(gatherBeans);
                    }
                });
    }

    @Override
    public void loadTagSet() {
        EasyHttp.get(HomeUrl.sectionTopNewsUrl)
                .params("tagName", CommonUtils.getInstance().getSiteTitle())
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .execute(new SimpleCallBack<List<GatherBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onTagSet(null);
                    }

                    @Override
                    public void onSuccess(List<GatherBean> gatherBeans) {
                        presenter.onTagSet(gatherBeans);
                    }
                });
    }

}
