/*
 * Signs a user in, opens the home screen, and checks that the cart icon and the third quick link
 * each start an ACTION_VIEW intent with the expected address; the second address carries the
 * signed-in user's mail.
 */
package com.dralerio.phone.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's links out of the app: the store (cart icon) and the social wall quick link (with the user's mail). */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinksTest {

    @Test
    public void storeAndSocialWallOpenTheBrowser() {
        Context app = RuntimeEnvironment.getApplication();
        HomeTestData.signedIn(app);
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared after setup, so each getNextStartedActivity returns the intent started by the
        // tap just before it.
        shadowOf(home).clearNextStartedActivities();

        HomeTestData.tap(home.findViewById(R.id.shoppingCart_ImageView));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://dralerio.com/devices-overview/", store.getDataString());

        RecyclerView links = home.findViewById(R.id.quicklinks_recyclerview);
        // A view holder of type 0 is bound to position 2 by hand; the label check confirms that
        // this position is the social wall before its background is tapped.
        RecyclerView.ViewHolder wall = links.getAdapter().createViewHolder(links, 0);
        links.getAdapter().bindViewHolder(wall, 2);
        assertEquals("\tSocial Wall", ((TextView) wall.itemView.findViewById(R.id.ql_name_Textview)).getText().toString());
        HomeTestData.tap(wall.itemView.findViewById(R.id.background_ql));
        Intent social = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://crm.dralerio.in/memberlogin/ann@example.com/message/wall", social.getDataString());
    }
}
