/*
 * Checks the premium screen against InAppBillingService in both states, unpaid and owning a
 * purchase. When nothing is owned, the status reads inactive, a monthly purchase ends in a "not
 * completed" toast, the `is_subscribed` flag is false and the yearly button stays enabled. When a
 * yearly purchase is owned, the status reads active, the monthly button is hidden and the flag is
 * true. Tests seed purchases by writing straight into the service's static OWNED list, and
 * clearBilling empties it after each test. open() drains the main looper so the billing reply is
 * applied before anything is asserted.
 */
package com.dralerio.phone.setting.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.dralerio.phone.R;
import com.dralerio.phone.setting.inapp.util.InAppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import androidx.test.core.app.ApplicationProvider;

/**
 * Explore Premium: the billing stand-in answers unpaid unless a test owns a purchase. Opened directly: the settings
 * handle its row, but never add it to their list, and nothing else starts this screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppMainActivityTest {

    /** The stand-in's store of owned purchases, which only test code fills. */
    @SuppressWarnings("unchecked")
    private static List<String[]> owned() throws ReflectiveOperationException {
        // OWNED is a private static field, so it is made accessible and read with a null receiver.
        // The cast is unchecked because reflection only returns Object.
        Field f = InAppBillingService.class.getDeclaredField("OWNED");
        f.setAccessible(true);
        return (List<String[]>) f.get(null);
    }

    @After
    public void clearBilling() throws ReflectiveOperationException {
        // The list is static, so without this a purchase added by one test would still be owned
        // when the next test opens the screen.
        owned().clear();
    }

    private InAppMainActivity open() {
        // setup() runs the activity through create, start and resume.
        ActivityController<InAppMainActivity> c = Robolectric.buildActivity(InAppMainActivity.class).setup();
        // Idling runs the work that start-up posted, such as handling the billing service's
        // answer, so the status text is final when the test reads it.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private boolean subscribedFlag() {
        // The default is true, so the unpaid test passes only if the screen has actually written
        // false, not merely left the key unset.
        return ApplicationProvider.getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE)
                .getBoolean("is_subscribed", true);
    }

    @Test
    public void unpaidBillingLeavesTheUserOnTheFreePlan() {
        InAppMainActivity a = open();
        assertEquals(a.getString(R.string.premium_inactive), ((TextView) a.findViewById(R.id.premiumStatus_TextView)).getText().toString());
        a.findViewById(R.id.monthly_Button).performClick();
        // The purchase result is posted, so the looper must run before the toast exists.
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.premium_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(subscribedFlag());
        // The yearly button staying enabled shows the failed monthly attempt did not lock the
        // other plan.
        assertTrue(a.findViewById(R.id.yearly_Button).isEnabled());
    }

    @Test
    public void anOwnedSubscriptionShowsPremiumActive() throws ReflectiveOperationException {
        Context ctx = ApplicationProvider.getApplicationContext();
        // The entry puts this app's package name first and the yearly SKU second, followed by two
        // further strings.
        owned().add(new String[]{ctx.getPackageName(), InAppConstants.SKU_INFINITE_SESSION_YEARLY, "GPA.1", "tok-1"});
        InAppMainActivity a = open();
        assertEquals(a.getString(R.string.premium_active), ((TextView) a.findViewById(R.id.premiumStatus_TextView)).getText().toString());
        // Once premium is active the monthly offer is removed from the layout, not just disabled.
        assertEquals(View.GONE, a.findViewById(R.id.monthly_Button).getVisibility());
        assertTrue(subscribedFlag());
    }
}
