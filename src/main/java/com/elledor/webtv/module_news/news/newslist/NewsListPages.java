/*
 * Groups the route targets for the module's list pages. Each nested class is a NewsListActivity
 * registered with ARouter under its own path, and its only job is to supply the list fragment
 * through createList. The host activity decides when createList runs; the nested classes only
 * choose the fragment and which passed values go into it. The private constructor keeps the holder
 * itself from being created.
 */
package com.elledor.webtv.module_news.news.newslist;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.module_news.luckydraw.LuckDrawHomeFragment;
import com.elledor.webtv.module_news.news.goodlife.GoodLifeFragment;
import com.elledor.webtv.module_news.news.information.program.ProgramFragment;
import com.elledor.webtv.module_news.news.jlnews.list.JLNewsListFragment;
import com.elledor.webtv.module_news.news.jlnews.multi.JLMultiNewsFragment;
import com.elledor.webtv.module_news.news.nanbu.NanBuNewsFragment;
import com.elledor.webtv.module_news.news.union.government.GovernmentListFragment;
import com.elledor.webtv.module_news.news.union.special.SpecialListFragment;
import com.elledor.webtv.module_news.news.union.town.Town3ListFragment;
import com.elledor.webtv.module_news.news.union.town.TownListFragment;
import com.elledor.webtv.module_news.news.union.town2.Town2ListMainFragment;

/**
 * The pages of the news lists that menus open by route: NewsListActivity's page (the menu's title
 * with back) over one of the lists the news service builds, from the extras the menus pass.
 */
public final class NewsListPages {

    private NewsListPages() {
    }

    @Route(path = "/news/townList")
    public static class TownList extends NewsListActivity {
        @Override
        protected Fragment createList() {
            // Title and sectionId are passed under these key names, so a menu opening this route
            // must use the same keys. GovernmentList and Town3List use the same pair in the same
            // order.
            return TownListFragment.newInstance(extra("title"), extra("sectionId"));
        }
    }

    @Route(path = "/news/gov")
    public static class GovernmentList extends NewsListActivity {
        @Override
        protected Fragment createList() {
            return GovernmentListFragment.newInstance(extra("title"), extra("sectionId"));
        }
    }

    @Route(path = "/news/specialList")
    public static class SpecialList extends NewsListActivity {
        @Override
        protected Fragment createList() {
            // Takes the same pair as the town list, with true as the fragment's third argument.
            return SpecialListFragment.newInstance(extra("title"), extra("sectionId"), true);
        }
    }

    @Route(path = "/news/unionTown3")
    public static class Town3List extends NewsListActivity {
        @Override
        protected Fragment createList() {
            return Town3ListFragment.newInstance(extra("title"), extra("sectionId"));
        }
    }

    @Route(path = "/news/union_town2")
    public static class Town2List extends NewsListActivity {
        @Override
        protected Fragment createList() {
            // Only the title is passed on; this list takes no section id.
            return Town2ListMainFragment.newInstance(extra("title"));
        }
    }

    @Route(path = "/news/luckDraw")
    public static class LuckDraw extends NewsListActivity {
        @Override
        protected Fragment createList() {
            // Here the id comes first and the title second, the reverse of the town lists. The
            // third argument is null.
            return LuckDrawHomeFragment.newInstance(extra("id"), extra("title"), null);
        }
    }

    @Route(path = "/news/goodlife")
    public static class GoodLife extends NewsListActivity {
        @Override
        protected Fragment createList() {
            return GoodLifeFragment.newInstance();
        }
    }

    @Route(path = "/new/program")
    public static class Program extends NewsListActivity {
        @Override
        protected Fragment createList() {
            // menuId comes before title, again the reverse of the town lists.
            return ProgramFragment.newInstance(extra("menuId"), extra("title"));
        }
    }

    @Route(path = "/news/jl_list")
    public static class JLList extends NewsListActivity {
        @Override
        protected Fragment createList() {
            // type is read as an int extra, and when it is absent the list gets 0.
            return JLNewsListFragment.newInstance(getIntent().getIntExtra("type", 0));
        }
    }

    @Route(path = "/news/jl_multi_list")
    public static class JLMultiList extends NewsListActivity {
        @Override
        protected Fragment createList() {
            return JLMultiNewsFragment.newInstance();
        }
    }

    /** Opened with a catalogId and an int type (a section menu), or with a menuId (a newsletter). */
    @Route(path = "/news/nb_list")
    public static class NanBuList extends NewsListActivity {
        @Override
        protected Fragment createList() {
            // A section menu passes catalogId, and when that is absent the newsletter's menuId is
            // used instead. Example: an intent with only a menuId and no type gives the fragment
            // that menuId and type 0.
            String catalogId = extra("catalogId");
            return NanBuNewsFragment.newInstance(catalogId != null ? catalogId : extra("menuId"),
                    getIntent().getIntExtra("type", 0));
        }
    }
}
