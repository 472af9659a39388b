/* Stand-in for Razorpay's Android Checkout (a payment service: plain stand-in answering unpaid). No payment
 * sheet is shown and no money moves: open() answers the activity (a PaymentResultListener) with an error
 * on the main thread, the way a checkout closed without paying does; the order itself stays "created". */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int NETWORK_ERROR = 0;
    public static final int INVALID_OPTIONS = 3;
    public static final int PAYMENT_CANCELED = 2;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        String orderId = options == null ? "" : options.optString("order_id", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (keyId == null || orderId.isEmpty()) {
                listener.onPaymentError(INVALID_OPTIONS, "{\"error\":{\"description\":\"key or order missing\"}}");
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "{\"error\":{\"description\":\"Payment not completed for " + orderId + "\"}}");
            }
        });
    }
}
