/*
 * A plain holder for one purchase. The id, name and price are set at construction, the count
 * defaults to 1, and the description stays null unless it is assigned.
 */
package com.xx.btgame.module.pay.api;

/**
 * What is bought: one item at a price (yuan) and a count. A PayRequest is made from it.
 */
public class GPSDKGamePayment {
    public String itemId;
    public String itemName;
    public float itemPrice;
    public int itemCount = 1;
    public String paymentDes;

    public GPSDKGamePayment(String itemId, String itemName, float itemPrice) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
    }
}
