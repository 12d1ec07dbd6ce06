package com.elledor.webtv.commonlib.entity.act;

import java.io.Serializable;

/**
 * One file to upload and, after the upload, its address. type tells the kind of file
 * (2 picture, 3 video, 4 video cover), postion and index the place it had in the picked list.
 */
public class UploadBean implements Serializable {
    private int type;
    private String path;
    private String url;
    private int postion;
    private int index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
