/* Stand-in for Razorpay Checkout's PaymentResultListener (payment service, not served here): the result callbacks of Checkout.open. */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
