/*
 * Holds one norm of a showcase item: a label and its price, both as text with no parsing or
 * checks. ShopShowcaseBean keeps a list of these.
 */
package com.elledor.webtv.commonlib.entity.shop;

import java.io.Serializable;

/**
 * One norm (variant) of a showcase item.
 */
public class ShopShowcaseNormBean implements Serializable {
    private String text;
    private String price;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
