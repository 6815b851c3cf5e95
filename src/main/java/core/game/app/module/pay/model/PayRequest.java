/*
 * A mutable record: the constructor copies the item fields from a GPSDKGamePayment, and order,
 * channel, serial number, activity and discount are filled in afterwards.
 */
package core.game.app.module.pay.model;

import android.app.Activity;

import com.xx.btgame.module.pay.api.GPSDKGamePayment;

/**
 * One payment: the item bought, the order it belongs to, the channel and the activity it is paid
 * from. Prices are in yuan; discount 1 means no discount.
 */
public class PayRequest {
    public Activity mCurrentActivity;
    public String orderId;
    public String channel;
    public String mSerialNumber;
    public String mItemId;
    public String mItemName;
    public float mItemPrice;
    public float mItemOrigPrice;
    public int mItemCount;
    public float discount = 1f;
    public String mPaymentDes;
    public String mReserved = "";

    public PayRequest(GPSDKGamePayment payment) {
        mItemId = payment.itemId;
        mItemName = payment.itemName;
        mItemPrice = payment.itemPrice;
        // The original price starts as the same value as the price.
        mItemOrigPrice = payment.itemPrice;
        mItemCount = payment.itemCount;
        // A null paymentDes falls back to the item name; an empty one is kept as it is.
        mPaymentDes = payment.paymentDes == null ? payment.itemName : payment.paymentDes;
    }

    @Override
    public String toString() {
        // The activity, original price, description and reserved field are left out of this text.
        return "PayRequest{orderId=" + orderId + ", channel=" + channel + ", serialNumber=" + mSerialNumber
                + ", itemId=" + mItemId + ", itemName=" + mItemName + ", itemPrice=" + mItemPrice
                + ", itemCount=" + mItemCount + ", discount=" + discount + "}";
    }
}
