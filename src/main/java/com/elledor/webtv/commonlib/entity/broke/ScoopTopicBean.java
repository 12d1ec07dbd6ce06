/*
 * Holds one scoop topic's numeric id and name. Being Serializable, it can be written with Java
 * serialization; an absent id reads as 0.
 */
package com.elledor.webtv.commonlib.entity.broke;

import java.io.Serializable;

/**
 * A topic (plate) of the scoop section.
 */
public class ScoopTopicBean implements Serializable {
    private int id;
    private String name;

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
}
