/*
 * Holds one course album for display: its id, title, cover, info and view count, plus a list of
 * CourseItem lessons, each with its own id, title, info, url and selected flag. Every field is
 * read and written through plain getters and setters with no checks, so any caller can change the
 * state, and nothing here keeps the items consistent with one another.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;
import java.util.List;

/**
 * A course album with its lessons.
 */
public class SchoolCourseDetailBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String info;
    private int viewCount;
    /**
     * getCourseList returns the very list that setCourseList stored, not a copy, so changes made
     * through either reach this bean; it is null until set.
     */
    private List<CourseItem> courseList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public List<CourseItem> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseItem> courseList) {
        this.courseList = courseList;
    }

    public static class CourseItem implements Serializable {
        private int id;
        private String title;
        private String info;
        /**
         * Stored as given, with no check on its form.
         */
        private String url;
        /**
         * Nothing here makes only one item selected at a time; code that marks one lesson must
         * clear the others itself.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
