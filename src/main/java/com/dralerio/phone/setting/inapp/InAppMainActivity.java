/*
 * Shows the premium subscriptions and sells them. The buttons start disabled. Billing setup runs
 * first, then the owned purchases are queried, and showSubscription decides what the screen shows,
 * so a button only becomes usable once that query has answered and found no subscription held.
 * Both the query and a finished purchase end in showSubscription, which records the outcome in
 * spf_user and hands a held subscription to UpdateInAppAsync. The billing helper is released in
 * onDestroy.
 */
package com.dralerio.phone.setting.inapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dralerio.phone.R;
import com.dralerio.phone.setting.inapp.async.UpdateInAppAsync;
import com.dralerio.phone.setting.inapp.util.IabHelper;
import com.dralerio.phone.setting.inapp.util.InAppConstants;
import com.dralerio.phone.setting.inapp.util.Purchase;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * "Explore Premium" (a settings row): shows whether the user holds one of the premium
 * subscriptions and offers the three of them. A held or newly bought subscription is kept in
 * spf_user ("is_subscribed") and written to the user's record by UpdateInAppAsync.
 */
public class InAppMainActivity extends AppCompatActivity {

    /**
     * Order matters because button i buys SKUS.get(i), so this list must line up with the monthly,
     * quarterly and yearly buttons built in onCreate.
     */
    static final List<String> SKUS = Arrays.asList(InAppConstants.SKU_INFINITE_SESSION_1_MONTH,
            InAppConstants.SKU_INFINITE_SESSION_3_MONTHS, InAppConstants.SKU_INFINITE_SESSION_YEARLY);

    private IabHelper iabHelper;
    private TextView status_TextView;
    private Button[] buyButtons;
    private SharedPreferences spfUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_main);
        spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        status_TextView = findViewById(R.id.premiumStatus_TextView);
        buyButtons = new Button[]{findViewById(R.id.monthly_Button), findViewById(R.id.quarterly_Button),
                findViewById(R.id.yearly_Button)};
        for (int i = 0; i < buyButtons.length; i++) {
            String sku = SKUS.get(i);
            buyButtons[i].setOnClickListener(v -> buy(sku));
            // Buttons stay disabled until the purchase query answers; if billing setup fails they
            // stay disabled and only the unavailable text is shown.
            buyButtons[i].setEnabled(false);
        }
        iabHelper = new IabHelper(this, InAppConstants.IN_APP_BASE_64_PUBLICKEY);
        iabHelper.startSetup(result -> {
            if (result.isFailure()) {
                Timber.d("Billing setup failed: %s", result);
                status_TextView.setText(R.string.premium_unavailable);
                return;
            }
            // A failed query also arrives here, with the empty list IabHelper sends, so premium
            // stays null and the user is shown and stored as not subscribed.
            iabHelper.queryPurchases((queryResult, purchases) -> {
                Purchase premium = null;
                // When several owned purchases match one of SKUS, the last one in the list wins.
                for (Purchase p : purchases) {
                    if (SKUS.contains(p.getSku())) {
                        premium = p;
                    }
                }
                showSubscription(premium);
            });
        });
    }

    private void buy(String sku) {
        iabHelper.launchSubscriptionPurchaseFlow(sku, (result, purchase) -> {
            // A cancelled or failed purchase leaves the stored flag and the screen as they were.
            if (result.isFailure() || purchase == null) {
                Timber.d("Purchase failed: %s", result);
                Toast.makeText(this, R.string.premium_not_completed, Toast.LENGTH_SHORT).show();
                return;
            }
            showSubscription(purchase);
        });
    }

    private void showSubscription(Purchase premium) {
        boolean subscribed = premium != null;
        // The flag is written on every call, so a query that finds nothing sets "is_subscribed" to
        // false even when it was true before.
        spfUser.edit().putBoolean("is_subscribed", subscribed).apply();
        status_TextView.setText(subscribed ? R.string.premium_active : R.string.premium_inactive);
        for (Button b : buyButtons) {
            b.setEnabled(!subscribed);
            b.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        }
        if (subscribed) {
            new UpdateInAppAsync(this, true).execute(premium);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iabHelper != null) {
            iabHelper.dispose();
        }
    }
}
