/*
 * Robolectric tests for the school column screens, run with no user logged in. Each screen is
 * opened directly by its router path, with ARouter extras where it needs an id. A test waits for
 * the screen's request, checks the body parameters it carries, and waits for served texts. It then
 * clicks entries and checks the class the next intent names and the ids that intent passes along.
 */
package com.elledor.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The school columns: the list by school type, a school's detail with its news, courses and the
 * course detail with its introduction and lessons (live).
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolColumnTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolScreens.start(SchoolScreens.DATA);
        // No username is asserted anywhere in this class, so the column screens run without a
        // user.
        SchoolScreens.logOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void columnListShowsSchoolsAndOpensOne() throws Exception {
        Activity column = SchoolScreens.open("/school/column");
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "schoolList");
        SchoolScreens.assertSchoolRequest(r, "schoolList");
        // A lastId of 0 marks the first page; SchoolRulesTest shows a load-more request carrying
        // the last item's id instead.
        assertEquals("0", r.bodyParams.get("lastId"));
        View root = column.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "全部");
        SchoolScreens.awaitShown(root, "第一中学");

        ViewPager pager = column.findViewById(R.id.view_pager);
        // The list lives in the pager's page, so the RecyclerView is looked up under the pager,
        // which limits the search to its pages.
        SchoolScreens.clickItem(pager.findViewById(R.id.recyclerView), "第一中学");
        Intent detail = SchoolScreens.awaitOpened("com.elledor.school.school.column.detail.SchoolColumnDetailActivity");
        // The served data gives this school id 32. The extra defaults to 0 when absent, so a
        // missing id fails the check.
        assertEquals(32, detail.getIntExtra("schoolId", 0));
    }

    @Test
    public void schoolDetailShowsItsSections() throws Exception {
        // ARouter builds the route with an int extra schoolId, which the detail screen sends as
        // the string body parameter "31".
        Activity detail = SchoolScreens.open(ARouter.getInstance().build("/school/column_detail").withInt("schoolId", 31));
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "schoolDetail");
        SchoolScreens.assertSchoolRequest(r, "schoolDetail");
        assertEquals("31", r.bodyParams.get("schoolId"));
        View root = detail.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "勤学善思");
        // Texts from several sections of the detail must all appear before the "more" links are
        // clicked.
        for (String s : new String[]{"实验小学", "校园新闻一", "开学典礼直播", "招生简章", "书法课"}) {
            SchoolScreens.awaitShown(root, s);
        }

        detail.findViewById(R.id.news_more).performClick();
        Intent news = SchoolScreens.awaitOpened("com.elledor.school.school.column.detail.news.SchoolColumnNewsActivity");
        // The news-more link passes the catalog id as a string extra, whereas schoolId travels as
        // an int.
        assertEquals("101", news.getStringExtra("id"));
        detail.findViewById(R.id.course_more).performClick();
        Intent courses = SchoolScreens.awaitOpened("com.elledor.school.school.column.course.SchoolColumnCourseActivity");
        // The course-more link carries the same school id the detail was opened with.
        assertEquals(31, courses.getIntExtra("schoolId", 0));
    }

    @Test
    public void schoolNewsListsTheCatalog() throws Exception {
        Activity news = SchoolScreens.open(ARouter.getInstance().build("/school/column_news")
                .withString("id", "101").withString("title", "校园新闻"));
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "newsList");
        SchoolScreens.assertSchoolRequest(r, "newsList");
        assertEquals("101", r.bodyParams.get("catalogId"));
        View root = news.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "校园新闻");
        SchoolScreens.awaitShown(root, "校园新闻列表一");
    }

    @Test
    public void coursesListAndOpenCourseDetail() throws Exception {
        Activity courses = SchoolScreens.open(ARouter.getInstance().build("/school/column_course").withInt("schoolId", 31));
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "albumList");
        SchoolScreens.assertSchoolRequest(r, "albumList");
        assertEquals("31", r.bodyParams.get("schoolId"));
        View root = courses.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "绘画课");

        // A course is found by its shown title; clicking it opens the course detail with that
        // course's album id, 201.
        SchoolScreens.clickItem(courses.findViewById(R.id.recycler_view), "书法课");
        Intent detail = SchoolScreens.awaitOpened("com.elledor.school.school.column.course.detail.SchoolColumnCourseDetailActivity");
        assertEquals(201, detail.getIntExtra("albumId", 0));
    }

    @Test
    public void courseDetailShowsLessonsAndIntroduction() throws Exception {
        Activity detail = SchoolScreens.open(ARouter.getInstance().build("/school/column_course_detail").withInt("albumId", 201));
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "albumDetail");
        SchoolScreens.assertSchoolRequest(r, "albumDetail");
        assertEquals("201", r.bodyParams.get("albumId"));
        View root = detail.getWindow().getDecorView();
        // The view count, the tab label and a lesson title together show that the detail and its
        // first pager page have loaded.
        SchoolScreens.awaitShown(root, "50人观看");
        SchoolScreens.awaitShown(root, "课程");
        SchoolScreens.awaitShown(root, "第一讲 握笔");

        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Page 1 holds the introduction, whose text is awaited after switching. The tab label is
        // then checked once without waiting, because the page has already been built.
        pager.setCurrentItem(1, false);
        SchoolScreens.awaitShown(root, "从握笔讲起");
        assertTrue(StartHarness.texts(root).contains("介绍"));
    }
}
