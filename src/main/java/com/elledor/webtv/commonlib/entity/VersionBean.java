/*
 * Holds the reply of the version check: a top-level code and message, plus a DataBean describing
 * the newest published version. Every nested type also implements Serializable. Java serialization
 * of the whole reply would fail on any nested field that did not.
 */
package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * Reply of the version check.
 */
public class VersionBean implements Serializable {
    /**
     * Status of the reply itself. It is separate from DataBean's code, which is the version code.
     */
    private int code;
    private String message;
    /**
     * Null when the reply carries no data member, so callers must check before reading the
     * version.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The newest published app version.
     */
    public static class DataBean implements Serializable {
        /** version code */
        private int code;
        /**
         * name and versionName are kept as separate strings and are filled independently.
         */
        private String name;
        private String versionName;
        /** apk download address */
        private String url;
        /** release notes */
        private String detail;
        /** 1 = must upgrade */
        private int isForceUpgrade;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * Only 1 forces an upgrade. An absent field leaves the default 0, which is treated like
         * any other value that is not 1.
         */
        public int getIsForceUpgrade() {
            return isForceUpgrade;
        }

        public void setIsForceUpgrade(int isForceUpgrade) {
            this.isForceUpgrade = isForceUpgrade;
        }
    }
}
