package com.dortanor.study.mvp.model.entity;

/**
 * A VIP plan. Prices are strings as sent; type 1 is the continuous (auto-renew) subscription.
 */
public class VipPayTypeBean {

    private int id;
    private String name;
    /**
     * Prices stay strings so the text keeps the server's formatting. Parse them before any
     * arithmetic.
     */
    private String price;
    private String original_price;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getType() {
        return type;
    }
}
