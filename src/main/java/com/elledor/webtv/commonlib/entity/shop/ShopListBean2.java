/*
 * Holds one goods item of the points shop plus its pictures. Each Img adapts a picture URL to the
 * banner library's BaseBannerInfo, so the list can feed a banner directly. The bean itself does no
 * parsing: price stays text, and itemType, stock and receipt are plain ints.
 */
package com.elledor.webtv.commonlib.entity.shop;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;
import java.util.List;

/**
 * A goods item of the points shop. price is a number held as text; priceType tells which
 * points pay for it; itemType 0 is ordinary goods.
 */
public class ShopListBean2 implements Serializable {
    private int id;
    private String itemName;
    private String itemPic;
    private String itemDesc;
    private int itemType;
    /**
     * price is kept as a String, so any arithmetic first needs parsing. Parsing throws on null
     * text (NullPointerException) or on non-numeric text (NumberFormatException).
     */
    private String price;
    private int priceType;
    /**
     * stock and receipt are stored as given and default to 0 when unset.
     */
    private int stock;
    private int receipt;
    private String exchangeDeadline;
    /**
     * imgs may be null, and the getter returns the stored list itself.
     */
    private List<Img> imgs;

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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getReceipt() {
        return receipt;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }

    public String getExchangeDeadline() {
        return exchangeDeadline;
    }

    public void setExchangeDeadline(String exchangeDeadline) {
        this.exchangeDeadline = exchangeDeadline;
    }

    public List<Img> getImgs() {
        return imgs;
    }

    public void setImgs(List<Img> imgs) {
        this.imgs = imgs;
    }

    /**
     * One picture of the goods; a banner shows it without caption.
     */
    public static class Img implements Serializable, BaseBannerInfo {
        private String url;

        /**
         * The no-argument constructor leaves url null, so a banner built from such an Img gets a
         * null URL until setUrl is called.
         */
        public Img() {
        }

        public Img(String url) {
            this.url = url;
        }

        @Override
        public Object getXBannerUrl() {
            return url;
        }

        @Override
        public String getXBannerTitle() {
            return null;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
