/*
 * Wraps InAppBillingService for subscriptions only, and every call passes ITEM_TYPE_SUBS and the
 * app's package name. startSetup must come first because it sets mSetupDone; while that flag is
 * false, queryPurchases and launchSubscriptionPurchaseFlow answer IABHELPER_SETUP_NOT_DONE without
 * calling the service. The service calls run on the caller's thread, but each result is posted
 * through mHandler to the main looper, so listeners run on the main thread after the calling
 * method has returned. A purchase is confirmed by querying the owned purchases again and looking
 * for its sku, and dispose clears the setup flag so that later calls are refused.
 */
package com.dralerio.phone.setting.inapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's helper around the in-app billing service (subscriptions): setup, the user's current
 * purchases and the purchase flow. Every answer comes back on the main thread through a listener.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SETUP_NOT_DONE = -1008;

    public static final String ITEM_TYPE_SUBS = "subs";
    static final int API_VERSION = 3;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryPurchasesFinishedListener {
        void onQueryPurchasesFinished(IabResult result, List<Purchase> purchases);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    private final Context mContext;
    private final String mSignatureBase64;
    /**
     * The handler is bound to the main looper, so listener calls always run on the UI thread, and
     * always after the method that posted them has returned.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    boolean mSetupDone;
    boolean mSubscriptionsSupported;

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept instead of the caller's, so the helper does not hold a
        // reference to an activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        int response = InAppBillingService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_SUBS);
        // Setup counts as done only when the service reports subscriptions as supported; any other
        // code becomes the response of the failed result.
        mSubscriptionsSupported = response == BILLING_RESPONSE_RESULT_OK;
        mSetupDone = mSubscriptionsSupported;
        IabResult result = mSetupDone
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")
                : new IabResult(response, "Error checking for billing v3 support.");
        mHandler.post(() -> listener.onIabSetupFinished(result));
    }

    public void queryPurchases(final QueryPurchasesFinishedListener listener) {
        if (!mSetupDone) {
            mHandler.post(() -> listener.onQueryPurchasesFinished(
                    new IabResult(IABHELPER_SETUP_NOT_DONE, "Billing is not set up"), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchases refreshed.");
        try {
            // Each string is one purchase's JSON. A bad entry stops the loop, so the listener
            // receives the purchases parsed before it together with IABHELPER_BAD_RESPONSE.
            for (String data : InAppBillingService.getPurchases(mContext.getPackageName(), ITEM_TYPE_SUBS)) {
                purchases.add(new Purchase(ITEM_TYPE_SUBS, data));
            }
        } catch (JSONException e) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Bad purchase data");
        }
        IabResult finalResult = result;
        mHandler.post(() -> listener.onQueryPurchasesFinished(finalResult, purchases));
    }

    public void launchSubscriptionPurchaseFlow(String sku, final OnIabPurchaseFinishedListener listener) {
        if (!mSetupDone) {
            mHandler.post(() -> listener.onIabPurchaseFinished(
                    new IabResult(IABHELPER_SETUP_NOT_DONE, "Billing is not set up"), null));
            return;
        }
        int response = InAppBillingService.buy(mContext.getPackageName(), sku, ITEM_TYPE_SUBS);
        // Any code from buy other than OK, such as BILLING_RESPONSE_RESULT_USER_CANCELED, ends the
        // flow with a null purchase.
        if (response != BILLING_RESPONSE_RESULT_OK) {
            mHandler.post(() -> listener.onIabPurchaseFinished(new IabResult(response, "Purchase of " + sku + " not completed"), null));
            return;
        }
        // A completed purchase shows up among the owned ones.
        queryPurchases((result, purchases) -> {
            Purchase bought = null;
            for (Purchase p : purchases) {
                if (p.getSku().equals(sku)) {
                    bought = p;
                }
            }
            // If buy reported OK but the sku is not among the owned purchases, the result becomes
            // IABHELPER_BAD_RESPONSE with a null purchase. The listener is called directly here
            // because queryPurchases already delivers this callback on the main thread.
            listener.onIabPurchaseFinished(bought != null ? result
                    : new IabResult(IABHELPER_BAD_RESPONSE, "Purchase missing"), bought);
        });
    }

    public void dispose() {
        // Only the flag is reset; a listener call already posted to the handler still runs.
        mSetupDone = false;
    }

    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK:
                return "OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED:
                return "User Canceled";
            case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                return "Billing Unavailable";
            case IABHELPER_BAD_RESPONSE:
                return "Bad response received";
            case IABHELPER_SETUP_NOT_DONE:
                return "Setup not done";
            default:
                // Codes not listed come back as the number with a suffix; for example, 7 gives
                // "7:Unknown".
                return String.valueOf(code) + ":Unknown";
        }
    }
}
