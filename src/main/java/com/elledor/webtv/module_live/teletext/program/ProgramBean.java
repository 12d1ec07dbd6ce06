package com.elledor.webtv.module_live.teletext.program;

import java.io.Serializable;

/**
 * One TV or radio live programme: its stream address and what its page shows.
 */
public class ProgramBean implements Serializable {
    private int id;
    private String name;
    private String coverImg;
    private int hits;
    private String playUrl;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getHits() {
        return hits;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getDescription() {
        return description;
    }
}
