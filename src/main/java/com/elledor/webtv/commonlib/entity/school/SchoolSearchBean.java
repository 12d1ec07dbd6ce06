/*
 * Holds one search's results as three separate lists of schools, vlogs and reporter activities,
 * each behind a plain getter and setter with no checks.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;
import java.util.List;

/**
 * School search results.
 */
public class SchoolSearchBean implements Serializable {
    /**
     * Any of the three lists may be null until set, and each getter returns the stored list itself
     * rather than a copy.
     */
    private List<SchoolListBean> schoolList;
    private List<SchoolVlogBean> vlogList;
    private List<SchoolReporterActBean> reportActivityList;

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<SchoolListBean> schoolList) {
        this.schoolList = schoolList;
    }

    public List<SchoolVlogBean> getVlogList() {
        return vlogList;
    }

    public void setVlogList(List<SchoolVlogBean> vlogList) {
        this.vlogList = vlogList;
    }

    public List<SchoolReporterActBean> getReportActivityList() {
        return reportActivityList;
    }

    public void setReportActivityList(List<SchoolReporterActBean> reportActivityList) {
        this.reportActivityList = reportActivityList;
    }
}
