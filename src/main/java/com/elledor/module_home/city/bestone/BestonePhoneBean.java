/*
 * Serializable holder for one directory entry: id, name, phone number and an optional address,
 * read by the phone adapter.
 */
package com.elledor.module_home.city.bestone;

import java.io.Serializable;

/**
 * An entry of the local phone directory.
 */
public class BestonePhoneBean implements Serializable {
    private int id;
    private String name;
    private String phone;
    /**
     * May be null or empty; the adapter then hides the address view.
     */
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
