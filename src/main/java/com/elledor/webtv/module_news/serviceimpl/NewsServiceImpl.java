/*
 * Exposes the news module's screens to other modules through a routed service. The @Route path
 * lets a caller look the service up by "/news/service" and get a BaseFragment typed only by the
 * shared NewsService interface, so the caller never references the concrete fragment classes.
 * Every method forwards its arguments unchanged to a static factory on one fragment class and
 * returns that new instance. No state is kept between calls and init does no setup, so the methods
 * can be called in any order.
 */
package com.elledor.webtv.module_news.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_news.luckydraw.LuckDrawHomeFragment;
import com.elledor.webtv.module_news.news.column.ColumnNewsListFragment;
import com.elledor.webtv.module_news.news.goodlife.GoodLifeFragment;
import com.elledor.webtv.module_news.news.information.fs.FuShunInfoFragment;
import com.elledor.webtv.module_news.news.information.program.ProgramFragment;
import com.elledor.webtv.module_news.news.jlnews.list.JLNewsListFragment;
import com.elledor.webtv.module_news.news.jlnews.multi.JLMultiNewsFragment;
import com.elledor.webtv.module_news.news.nanbu.NanBuNewsFragment;
import com.elledor.webtv.module_news.news.newslist.NewListFragment;
import com.elledor.webtv.module_news.news.politics.PoliticsFragment;
import com.elledor.webtv.module_news.news.sunny.SunnyFragment;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsFragment;
import com.elledor.webtv.module_news.news.union.government.GovernmentListFragment;
import com.elledor.webtv.module_news.news.union.special.SpecialListFragment;
import com.elledor.webtv.module_news.news.union.town.Town3ListFragment;
import com.elledor.webtv.module_news.news.union.town.TownListFragment;
import com.elledor.webtv.module_news.news.union.town2.Town2ListMainFragment;
import com.elledor.webtv.module_news.news.union.union.UnionFragment;

@Route(path = "/news/service")
public class NewsServiceImpl implements NewsService {
    /**
     * Invoked by the routing framework when the service is first created; no factory method needs
     * the Context, so nothing is kept here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseFragment getFushunInfoFragment(String id) {
        return FuShunInfoFragment.newInstance(id);
    }

    @Override
    public BaseFragment getGoodLifeFragment() {
        return GoodLifeFragment.newInstance();
    }

    @Override
    public BaseFragment getGovernmentListFragment(String id, String title) {
        return GovernmentListFragment.newInstance(id, title);
    }

    @Override
    public BaseFragment getJLMultiNewsFragment() {
        return JLMultiNewsFragment.newInstance();
    }

    @Override
    public BaseFragment getJLNewsListFragment(int position) {
        return JLNewsListFragment.newInstance(position);
    }

    /**
     * Hands the caller's HomeActivityInterface to the fragment factory together with the channel
     * id and navigation title.
     */
    @Override
    public BaseFragment getLuckDrawHomeFragment(String channelId, String navTitle, HomeActivityInterface homeActivityInterface) {
        return LuckDrawHomeFragment.newInstance(channelId, navTitle, homeActivityInterface);
    }

    /**
     * Returns a NanBuNewsFragment even though the method name says NewList; the town id and
     * position go straight to its factory.
     */
    @Override
    public BaseFragment getNanBuNewListFragment(String townId, int position) {
        return NanBuNewsFragment.newInstance(townId, position);
    }

    @Override
    public BaseFragment getNewListFragment(String categoryId) {
        return NewListFragment.newInstance(categoryId);
    }

    @Override
    public BaseFragment getPoliticsFragment(String id) {
        return PoliticsFragment.newInstance(id);
    }

    /**
     * Two-argument form: builds ProgramFragment through newInstance with an id and title, while
     * the three-argument overload below uses a separate factory.
     */
    @Override
    public BaseFragment getProgramFragment(String id, String navTitle) {
        return ProgramFragment.newInstance(id, navTitle);
    }

    /**
     * The SD column request is served by ColumnNewsListFragment, keyed by town id and position.
     */
    @Override
    public BaseFragment getSDColumnFragment(String townId, int position) {
        return ColumnNewsListFragment.newInstance(townId, position);
    }

    @Override
    public BaseFragment getSpecialListFragment(String title, String sectionId, boolean isSpecial) {
        return SpecialListFragment.newInstance(title, sectionId, isSpecial);
    }

    @Override
    public BaseFragment getSunnyFragment(String id) {
        return SunnyFragment.newInstance(id);
    }

    @Override
    public BaseFragment getTitleNewsFragment(String id, String navTitle) {
        return TitleNewsFragment.newInstance(id, navTitle);
    }

    /**
     * The three town getters map to three different fragment classes: this one takes only a title,
     * while the two below also take an id.
     */
    @Override
    public BaseFragment getTown2ListMainFragment(String navTitle) {
        return Town2ListMainFragment.newInstance(navTitle);
    }

    @Override
    public BaseFragment getTown3ListFragment(String id, String navTitle) {
        return Town3ListFragment.newInstance(id, navTitle);
    }

    @Override
    public BaseFragment getTownListFragment(String id, String navTitle) {
        return TownListFragment.newInstance(id, navTitle);
    }

    @Override
    public BaseFragment getUnionFragment(String channelId, boolean isMain) {
        return UnionFragment.newInstance(channelId, isMain);
    }

    /**
     * Same fragment class as the two-argument overload, but built by newInstanceShowFinish, which
     * receives a category and the isShowFinish flag instead of a navigation title.
     */
    @Override
    public BaseFragment getProgramFragment(String menuId, String category, boolean isShowFinish) {
        return ProgramFragment.newInstanceShowFinish(menuId, category, isShowFinish);
    }

}
