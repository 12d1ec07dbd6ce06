/*
 * Carries a certificate's name and logo, plus the nested School it belongs to, each held as a
 * mutable field with a plain getter and setter.
 */
package com.elledor.webtv.commonlib.entity.school;

import java.io.Serializable;

/**
 * A little reporter's certificate.
 */
public class SchoolCertificateBean implements Serializable {
    private String name;
    private String logo;
    /**
     * Null until setSchool is called, so reading the school's name needs a null check first.
     */
    private School school;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    /**
     * Holds only the school's name.
     */
    public static class School implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
