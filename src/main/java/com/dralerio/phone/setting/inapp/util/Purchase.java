/*
 * Parses one purchase's JSON once, in the constructor, and keeps the raw text for toString; the
 * getters only return the parsed fields.
 */
package com.dralerio.phone.setting.inapp.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase (subscription) as the billing service reports it in its purchase data JSON.
 */
public class Purchase {
    String mItemType;
    String mOrderId;
    String mPackageName;
    String mSku;
    int mPurchaseState;
    String mToken;
    String mOriginalJson;

    public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        // Text that is not a JSON object throws JSONException out of the constructor, and
        // IabHelper.queryPurchases turns that into a bad-response result.
        JSONObject o = new JSONObject(mOriginalJson);
        // Missing keys do not throw: optString gives "" and optInt gives 0.
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mPurchaseState = o.optInt("purchaseState");
        // Takes "token" if it is present, otherwise "purchaseToken", otherwise "".
        mToken = o.optString("token", o.optString("purchaseToken"));
    }

    public String getItemType() {
        return mItemType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getSku() {
        return mSku;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public String getToken() {
        return mToken;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
