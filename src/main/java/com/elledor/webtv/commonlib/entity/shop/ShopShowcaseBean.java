/*
 * Holds one showcase goods item with its list of norms. This bean and ShopShowcaseNormBean are
 * plain holders, so each norm's price sits beside the item's own price and nothing here chooses
 * between them.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A showcase goods item. normType tells how its norms (variants) are priced.
 */
public class ShopShowcaseBean implements Serializable {
    private int id;
    private String itemName;
    private String itemPic;
    /** html */
    private String itemDesc;
    private String tag;
    /**
     * price is text and normType is a plain int. No constants for normType exist here, so its
     * values carry meaning only for the code that reads them.
     */
    private String price;
    private int normType;
    private List<ShopShowcaseNormBean> normList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNormType() {
        return normType;
    }

    public void setNormType(int normType) {
        this.normType = normType;
    }

    public List<ShopShowcaseNormBean> getNormList() {
        return normList;
    }

    public void setNormList(List<ShopShowcaseNormBean> normList) {
        this.normList = normList;
    }
}
