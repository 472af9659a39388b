/*
 * Data-binding adapters that let layouts set visibility from a boolean, load a club banner with a
 * fallback image, and fill booking views from an InvitesEntity. Each adapter that takes an entity
 * also handles null by writing placeholder text. Several adapters set a property only on some
 * branches, so on a reused view the value from an earlier binding stays when that branch is
 * skipped.
 */
package com.dralerio.phone.ui_elements;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AppBindingAdapter {
    @BindingAdapter({"goneUnless"})
    public static void goneUnless(View view, Boolean visible) {
        // The Boolean is unboxed, so binding null throws NullPointerException; false removes the
        // view from layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"invisibleUnless"})
    public static void invisibleUnless(View view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter({"glideClubBanner"})
    public static void glideClubBannerImage(ImageView imageView, String url) {
        String fallbackBanner = "https://assets.example//group_class_banner/other_club.jpg";
        RequestOptions options = new RequestOptions();

        // The fallback banner loads as the thumbnail while the requested URL loads, and again as
        // the error image, so a failing URL still ends on the fallback.
        Glide.with(imageView)
                .load(url)
                .thumbnail(Glide.with(imageView).load(fallbackBanner))
                .error(Glide.with(imageView).load(fallbackBanner))
                .apply(options)
                .into(imageView);
    }

    @BindingAdapter({"showTimings"})
    public static void showTimings(TextView textView, InvitesEntity invitesEntity) {
        if (invitesEntity == null) {
            textView.setText("");
            return;
        }
        textView.setText(invitesEntity.getStartTime() + " - " + invitesEntity.getEndTime());
    }

    @BindingAdapter({"payButton"})
    public static void payButton(Button button, InvitesEntity invitesEntity) {
        if (invitesEntity != null) {
            button.setText("Book For " + invitesEntity.getAmountPerSession() + " INR");
            String orderID = invitesEntity.getOrderID();
            // Enabled only for order ids starting with "order_"; an empty or null id leaves the
            // enabled state untouched.
            if (!TextUtils.isEmpty(orderID)) button.setEnabled(orderID.startsWith("order_"));
            // Status 3 hides the button and any other status but 1 shows it; status 1 leaves
            // visibility as it was.
            if (invitesEntity.getStatus() != 1) {
                button.setVisibility(invitesEntity.getStatus() == 3 ? View.GONE : View.VISIBLE);
            }
        } else {
            button.setText("Book Now");
        }
    }

    @BindingAdapter({"contactDetail"})
    public static void contactDetail(TextView textView, InvitesEntity invitesEntity) {
        if (invitesEntity != null) {
            textView.setText(invitesEntity.getClubPhone());
        } else {
            textView.setText("N/A");
        }
    }

    @BindingAdapter({"orderId"})
    public static void orderId(TextView textView, InvitesEntity invitesEntity) {
        if (invitesEntity != null && !TextUtils.isEmpty(invitesEntity.getOrderID())) {
            textView.setText(invitesEntity.getOrderID());
        } else {
            textView.setText("N/A");
        }
    }

    @BindingAdapter({"inviteStatus"})
    public static void inviteStatus(TextView textView, InvitesEntity invitesEntity) {
        if (invitesEntity != null) {
            // Status 3 reads as confirmed and any other status but 1 as rejected; only status 1
            // goes on to check the payment result.
            if (invitesEntity.getStatus() != 1) {
                textView.setText(invitesEntity.getStatus() == 3 ? "Your booking is confirmed" : "Your booking was rejected");
                return;
            }

            String orderStatus = invitesEntity.getOrderStatus();
            if (!TextUtils.isEmpty(orderStatus)) {
                if (orderStatus.equals("success")) {
                    textView.setText(R.string.payment_successful);
                    return;
                } else if (orderStatus.equals("failed")) {
                    textView.setText(R.string.payment_failed);
                    return;
                }
            }
        }
        // Reached for a null entity, or for status 1 with an order status that is empty or neither
        // "success" nor "failed".
        textView.setText("* Class booking payments are non-refundable");
    }
}
