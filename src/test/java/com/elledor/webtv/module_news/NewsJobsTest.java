/*
 * Robolectric tests that drive the news module's screens, each opened through NewsScreens.open
 * with a Bundle of extras or built as a tab fragment from the news service. Each test waits for
 * served text, then checks the requests the server recorded and the intents the screen started. A
 * fresh server on NewsScreens.DATA runs for each test. Request paths are built from
 * NewsScreens.NEWS, either by appending an endpoint or by replacing its "news/" part with
 * interact, section/list, union/get and the like. Row clicks use adapter positions, so tests first
 * wait until the wanted holder is bound.
 */
package com.elledor.webtv.module_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;

import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.module_news.utils.view.DetailNewsMorePopup;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.List;

/**
 * The news module's jobs, each through the module's own code as the app joins it: a route or
 * the news service's tab fragment, the data the stand-in backend serves, and the actions.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsScreens.serve(NewsScreens.DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newsListRouteShowsServedNewsAndOpensDetailByType() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "7");
        extras.putString("title", "本地新闻");
        Activity list = NewsScreens.open("/news/newsList", extras);
        // awaitText returns every text shown under the root once the wanted one appears, so later
        // texts can be checked in that list.
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(list), "河畔新桥今日通车");
        assertTrue(shown.toString(), shown.contains("本地新闻"));
        assertTrue(shown.toString(), shown.contains("春日图集"));
        StandInServer.Request r = NewsScreens.awaitRequest(server, NewsScreens.NEWS + "list");
        // InnerCode carries the channel id from the id extra, and ID is the page number: 1 for the
        // first load, 2 for the next page as NewsRulesTest checks.
        assertEquals("7", r.query.get("InnerCode"));
        assertEquals("1", r.query.get("ID"));

        // the served advert stands above the news; the last row opens the last news
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Three rows: the advert and two news. Position 2 must also be bound before it can be
        // clicked, so both conditions are polled for up to 10000 ms.
        StartHarness.await(() -> recycler.getAdapter().getItemCount() == 3 && recycler.findViewHolderForAdapterPosition(2) != null, 10000);
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent picture = StartHarness.awaitStarted(5000);
        assertNotNull(picture);
        // The clicked news opens the picture news screen, which gets the news id 102 and the
        // list's channel 7 as its section.
        assertEquals("com.elledor.webtv.module_news.news.picturenews.PictureNewsActivity", picture.getComponent().getClassName());
        assertEquals("102", picture.getStringExtra("id"));
        assertEquals("7", picture.getStringExtra("section"));
    }

    @Test
    public void pictureNewsShowsItsPicturesWithCaptions() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "102");
        extras.putString("section", "7");
        Activity picture = NewsScreens.open("/news/picture", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(picture), "春日图集");
        // The caption line reads index/total, two spaces, then the picture's caption.
        assertTrue(shown.toString(), shown.contains("1/2  柳树发芽"));
        assertEquals("102", NewsScreens.awaitRequest(server, NewsScreens.NEWS + "detail").query.get("newsId"));
        ((androidx.viewpager.widget.ViewPager) picture.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Moving the pager to item 1 must change the caption to the second picture's, numbered
        // 2/2.
        assertTrue(NewsScreens.awaitText(NewsScreens.root(picture), "2/2  桃花盛开").size() > 0);
    }

    @Test
    public void normalNewsShowsTheArticleWithoutAPlayer() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "102");
        Activity normal = NewsScreens.open("/news/normal", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(normal), "江水清澈");
        assertTrue(shown.toString(), shown.contains("春日图集") && shown.contains("点赞 3"));
        assertEquals("102", NewsScreens.awaitRequest(server, NewsScreens.NEWS + "detail").query.get("newsId"));
        // The article layout has no video_player view, so the lookup returns null.
        assertEquals(null, normal.findViewById(R.id.video_player));
    }

    @Test
    public void specialDetailListsTheNewsOfItsCatalog() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "7");
        extras.putString("title", "河畔专题");
        Activity special = NewsScreens.open("/news/detailSpecial", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(special), "河畔新桥今日通车");
        assertTrue(shown.toString(), shown.contains("河畔专题"));
        assertEquals("7", NewsScreens.awaitRequest(server, NewsScreens.NEWS + "list").query.get("InnerCode"));
    }

    @Test
    public void videoNewsShowsDetailAndPraiseReachesBackend() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "102");
        Activity video = NewsScreens.open("/news/video", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(video), "春日图集");
        assertTrue(shown.toString(), shown.contains("江边的春天"));
        // The praise label shows the served count of 3 before the user praises.
        assertTrue(shown.toString(), shown.contains("点赞 3"));
        // reading earns coins through the coin module's service
        StartHarness.await(() -> org.robolectric.shadows.ShadowToast.showedToast("阅读奖励，金币+2"), 5000);
        // the comments are below the fold
        assertEquals("查看全部评论(1)", ((TextView) video.findViewById(R.id.more_comment)).getText().toString());
        RecyclerView comments = video.findViewById(R.id.comment_recycler);
        // One comment is bound here, the same count the link to all comments shows.
        assertEquals(1, comments.getAdapter().getItemCount());

        video.findViewById(R.id.praise_btn).performClick();
        // Praising changes the label from the count of 3 to the praised label with 4.
        NewsScreens.awaitText(NewsScreens.root(video), "已赞 4");
        // Praise goes to the interact path, which serves several actions; name tells them apart,
        // and the news id travels as query ID.
        StandInServer.Request praise = NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "interact"));
        assertEquals("getGoodViewCount", praise.name);
        assertEquals("102", praise.query.get("ID"));

        video.findViewById(R.id.more_comment).performClick();
        Intent all = StartHarness.awaitStarted(5000);
        // The link opens the full comment list for the same news id.
        assertEquals("com.elledor.webtv.module_news.news.comment.CommentActivity", all.getComponent().getClassName());
        assertEquals("102", all.getStringExtra("id"));
    }

    @Test
    public void smallVideoListsServedVideosAndReportsThePlayedOne() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "301");
        Activity small = NewsScreens.open("/news/smallvideo", extras);
        NewsScreens.awaitText(NewsScreens.root(small), "夜市小吃");
        // Both the list request and the report request carry the id extra 301.
        assertEquals("301", NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "smallVideo/list")).query.get("newsId"));
        assertEquals("301", NewsScreens.awaitRequest(server, NewsScreens.NEWS + "report").query.get("newsId"));
    }

    @Test
    public void commentsShowServedCommentsAndPostForLoggedInUser() throws Exception {
        // Posting is tested with a log-in; the logged-out path is covered in NewsRulesTest.
        NewsScreens.logIn();
        Bundle extras = new Bundle();
        extras.putString("id", "102");
        extras.putString("sectionId", "7");
        extras.putString("title", "春日图集");
        Activity page = NewsScreens.open("/news/comment", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(page), "真美");
        assertTrue(shown.toString(), shown.contains("老王"));
        assertTrue(shown.toString(), shown.contains("全部评论"));

        com.elledor.webtv.commonlib.utils.view.editbar.EditBar bar = page.findViewById(R.id.editbar);
        bar.getEditText().setText("好看");
        bar.findViewById(com.elledor.webtv.commonlib.R.id.edit_bar_send).performClick();
        assertEquals("评论成功！", NewsScreens.awaitToast());
        StandInServer.Request post = NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "interact"));
        // addComment sends its fields as body parameters: the text, the article id from the extra
        // and the commenter's name.
        assertEquals("addComment", post.name);
        assertEquals("好看", post.bodyParams.get("content"));
        assertEquals("102", post.bodyParams.get("articleId"));
        assertEquals("小李", post.bodyParams.get("commentUser"));
    }

    @Test
    public void informationShowsSectionTabsWithTheirNews() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "3");
        extras.putString("type", "1");
        extras.putString("title", "资讯");
        Activity info = NewsScreens.open("/news/info", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(info), "河畔新桥今日通车");
        assertTrue(shown.toString(), shown.contains("时政要闻"));
        assertTrue(shown.toString(), shown.contains("民生热线"));
        // Sections are asked for by menu id 3, and the news list is then asked for with the
        // section id 31.
        StandInServer.Request sections = NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "section/list"));
        assertEquals("3", sections.query.get("menuId"));
        assertEquals("31", NewsScreens.awaitRequest(server, NewsScreens.NEWS + "list").query.get("InnerCode"));
    }

    @Test
    public void newInformationShowsSectionTabsWithTheirNews() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "3");
        Activity info = NewsScreens.open("/news/info_new", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(info), "河畔新桥今日通车");
        assertTrue(shown.toString(), shown.contains("民生热线"));
        assertEquals("3", NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "section/list")).query.get("menuId"));
    }

    @Test
    public void fushunInformationTabListsSectionsAndOpensOne() throws Exception {
        // tab hands the lambda the news service and returns the fragment it builds.
        Fragment tab = NewsScreens.tab(s -> s.getFushunInfoFragment("3"));
        NewsScreens.awaitText(tab.getView(), "民生热线");
        RecyclerView recycler = tab.getView().findViewById(R.id.recyclerView);
        // Row 1 is the second section, 32; the list screen it opens receives that id and the
        // section's name.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = StartHarness.awaitStarted(5000);
        assertEquals("com.elledor.webtv.module_news.news.newslist.NewsListActivity", list.getComponent().getClassName());
        assertEquals("32", list.getStringExtra("id"));
        assertEquals("民生热线", list.getStringExtra("title"));
    }

    @Test
    public void programAndTitleNewsTabsShowTheirSectionsAndNews() throws Exception {
        Fragment program = NewsScreens.tab(s -> s.getProgramFragment("3", "节目"));
        List<String> shown = NewsScreens.awaitText(program.getView(), "河畔新桥今日通车");
        assertTrue(shown.toString(), shown.contains("时政要闻"));
        assertTrue(shown.toString(), shown.contains("节目"));
        // Both tabs are built in one test, each with its own id and title, and each must show its
        // title beside the served items.
        Fragment title = NewsScreens.tab(s -> s.getTitleNewsFragment("7", "要闻"));
        assertTrue(NewsScreens.awaitText(title.getView(), "春日图集").contains("要闻"));
    }

    @Test
    public void unionRouteShowsUnionTabsTheirNewsAndTheColumnEditor() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("sectionId", "5");
        Activity union = NewsScreens.open("/news/union", extras);
        List<String> shown = NewsScreens.awaitText(NewsScreens.root(union), "河畔新桥今日通车");
        assertTrue(shown.toString(), shown.contains("东城镇"));
        assertTrue(shown.toString(), shown.contains("西山乡"));
        // The union section id goes out under the query key setions, spelled as here.
        assertEquals("5", NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "union/get")).query.get("setions"));

        union.findViewById(R.id.menu_btn).performClick();
        Intent edit = StartHarness.awaitStarted(5000);
        assertEquals("com.elledor.webtv.module_news.news.union.union.UnionTypeActivity", edit.getComponent().getClassName());
        // The editor intent is really started, to check that it lists the same union tabs.
        Activity editor = StartHarness.start(edit).get();
        shown = NewsScreens.awaitText(NewsScreens.root(editor), "东城镇");
        assertTrue(shown.toString(), shown.contains("西山乡"));
    }

    @Test
    public void townGovernmentAndSpecialTabsShowServedChannels() throws Exception {
        Fragment town = NewsScreens.tab(s -> s.getTownListFragment("乡镇", "5"));
        List<String> shown = NewsScreens.awaitText(town.getView(), "东城镇");
        assertTrue(shown.toString(), shown.contains("乡镇"));
        Fragment gov = NewsScreens.tab(s -> s.getGovernmentListFragment("政务", "6"));
        assertTrue(NewsScreens.awaitText(gov.getView(), "西山乡").contains("政务"));
        // The town, government and special tabs differ only in the provider call and its
        // arguments.
        Fragment special = NewsScreens.tab(s -> s.getSpecialListFragment("专题", "7", true));
        assertTrue(NewsScreens.awaitText(special.getView(), "河畔新桥今日通车").contains("专题"));
    }

    @Test
    public void politicsTabShowsCategoriesColumnsAndNews() throws Exception {
        Fragment tab = NewsScreens.tab(s -> s.getPoliticsFragment("9"));
        List<String> shown = NewsScreens.awaitText(tab.getView(), "政务公开第一期");
        assertTrue(shown.toString(), shown.contains("东城镇"));
        assertTrue(shown.toString(), shown.contains("城东的镇"));
        assertEquals("9", NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "union/list")).query.get("setions"));
        // Columns 51 and 52 go out with a comma after each id, the trailing comma included.
        assertEquals("51,52,", NewsScreens.awaitRequest(server, NewsScreens.NEWS + "catalogList").query.get("catalogID"));
    }

    @Test
    public void sunnyTabListsSectionsAndOpensOne() throws Exception {
        Fragment tab = NewsScreens.tab(s -> s.getSunnyFragment("4"));
        RecyclerView recycler = tab.getView().findViewById(R.id.recyclerView);
        // its rows show only the sections' covers
        StartHarness.await(() -> recycler.getAdapter().getItemCount() == 2 && recycler.findViewHolderForAdapterPosition(0) != null, 10000);
        assertEquals("4", NewsScreens.awaitRequest(server, NewsScreens.NEWS.replace("news/", "section/list")).query.get("menuId"));
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = StartHarness.awaitStarted(5000);
        assertEquals("com.elledor.webtv.module_news.news.newslist.NewsListActivity", list.getComponent().getClassName());
        // Row 0 is section 31.
        assertEquals("31", list.getStringExtra("id"));
    }

    @Test
    public void morePopupKeepsTheChosenFontSize() throws Exception {
        Activity host = NewsScreens.host();
        // The popup starts at font level 2.
        DetailNewsMorePopup popup = new DetailNewsMorePopup(host, 2);
        // A one-slot array lets the anonymous listener record the level it is told.
        final int[] told = {-1};
        popup.setMorePopupListener(new DetailNewsMorePopup.MorePopupListener() {
            @Override
            public void onShare() {
            }

            @Override
            public void onFontSizeChanged(int textSize) {
                told[0] = textSize;
            }
        });
        popup.showPopupWindow();
        StartHarness.await(() -> true, 0);
        View bar = popup.getPopupWindowView().findViewById(R.id.fontsize_seekbar);
        // The seek bar is measured and laid out by hand at 400 by 40 pixels, so that a touch x
        // maps to a position on its track.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 40);
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at x 390, near the right end of 400, lands on the highest step; the test
        // expects level 4, both reported to the listener and saved under fontSize.
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 390, 20, 0);
        bar.dispatchTouchEvent(up);
        assertEquals(4, told[0]);
        assertEquals(4, SpfManager.getInstance(host).getInt("fontSize", 0));
    }
}
