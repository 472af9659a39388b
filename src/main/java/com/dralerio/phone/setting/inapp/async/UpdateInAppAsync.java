/*
 * Writes a purchase's subscription state under the user's node in Firebase Realtime Database, off
 * the main thread. The subscribed flag is fixed at construction, and the Purchase is passed to
 * execute; only the first argument is read.
 */
package com.dralerio.phone.setting.inapp.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dralerio.phone.setting.inapp.util.Purchase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class UpdateInAppAsync extends AsyncTask<Purchase, String, String> {
    private static final String TAG = "UpdateInAppAsync";
    boolean isSubscriptionOn = false;
    Context context;
    String strFireBaseID;
    DatabaseReference inAppPurchase;

    public UpdateInAppAsync(Context context, boolean isSubscriptionOn) {
        this.isSubscriptionOn = isSubscriptionOn;
        this.context = context;
    }

    @Override
    protected String doInBackground(Purchase... purchases) {
        Purchase purchase = null;
        if (purchases.length > 0) {
            purchase = purchases[0];
        }
        // An empty argument list or a null first element writes nothing and returns null.
        if (purchase == null) {
            return null;
        }
        // Without a stored user ID there is no node to write to, so the task stops and returns an
        // empty string instead of null.
        strFireBaseID = context.getSharedPreferences("spf_user", 0).getString("user_id", "");
        if (strFireBaseID.equals("")) {
            return "";
        }
        // Three separate setValue calls update each child on its own, not as one atomic write.
        inAppPurchase = FirebaseDatabase.getInstance().getReference().child("user").child(strFireBaseID).child("user_subscription");
        inAppPurchase.child("is_subscribed").setValue(isSubscriptionOn);
        inAppPurchase.child("order_id").setValue(purchase.getOrderId());
        inAppPurchase.child("order_token").setValue(purchase.getToken());
        Log.d(TAG, "doInBackground:updated.. " + strFireBaseID);
        return null;
    }
}
