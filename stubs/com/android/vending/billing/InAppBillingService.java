/* Stand-in for Google Play's in-app billing service (com.android.vending.billing; a billing service, not
 * reachable here): a plain stand-in that answers unpaid. Billing is supported, nothing is owned, and every
 * purchase flow ends as cancelled by the user. Nothing here adds to OWNED ({packageName, sku, orderId,
 * token} rows): only test code fills it. Response codes are Play billing's. */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

public final class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static final List<String[]> OWNED = new ArrayList<>();

    private InAppBillingService() {
    }

    public static int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    /** Purchase data (JSON) of the items the user owns, one per purchase. */
    public static synchronized List<String> getPurchases(String packageName, String type) {
        List<String> data = new ArrayList<>();
        for (String[] p : OWNED) {
            if (p[0].equals(packageName)) {
                data.add("{\"orderId\":\"" + p[2] + "\",\"packageName\":\"" + p[0] + "\",\"productId\":\"" + p[1]
                        + "\",\"purchaseState\":0,\"purchaseToken\":\"" + p[3] + "\"}");
            }
        }
        return data;
    }

    /** Starts a purchase: with no store and no payment here, the flow ends unpaid. */
    public static int buy(String packageName, String sku, String type) {
        return RESULT_USER_CANCELED;
    }
}
