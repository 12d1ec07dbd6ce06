/*
 * Describes one reporter activity: id, title, logo, address, html content, start and end dates
 * held as strings, a report count and three boolean report-state flags. All members are plain
 * getters and setters, so nothing here ties the flags to the dates or to one another.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * A little reporter activity.
 */
public class SchoolReporterActBean implements Serializable {
    private int id;
    private String title;
    private String logo;
    private String address;
    /** html */
    private String content;
    /**
     * Both dates are raw strings; nothing here parses or compares them, so the reader must handle
     * whatever format arrives.
     */
    private String startDate;
    private String endDate;
    /**
     * Defaults to 0 when never set.
     */
    private int reportCount;
    /**
     * reportOver, reportNotStart and reported are each stored as given and default to false; none
     * is derived from another or from the dates.
     */
    private boolean reportOver;
    private boolean reportNotStart;
    private boolean reported;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public boolean isReportOver() {
        return reportOver;
    }

    public void setReportOver(boolean reportOver) {
        this.reportOver = reportOver;
    }

    public boolean isReportNotStart() {
        return reportNotStart;
    }

    public void setReportNotStart(boolean reportNotStart) {
        this.reportNotStart = reportNotStart;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
