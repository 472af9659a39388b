/*
 * Rating page of the dashboard slider, built on the shared slider layout. A tap opens the app's
 * store listing. The listing id comes from BuildConfig.APPLICATION_ID, so each build's
 * applicationId selects its own listing.
 */
package com.dralerio.phone.home.dashboard.slider;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dralerio.phone.BuildConfig;
import com.dralerio.phone.R;

/**
 * Slider page that opens the app's store listing so the user can rate it.
 */
public class RateUsFragment extends Fragment {

    public static Fragment newInstance() {
        return new RateUsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.fragment_slider_page, container, false);
        ((TextView) view.findViewById(R.id.slider_title)).setText(R.string.slider_rate_title);
        ((TextView) view.findViewById(R.id.slider_text)).setText(R.string.slider_rate_text);
        Button action = view.findViewById(R.id.slider_action);
        action.setText(R.string.slider_rate_action);
        action.setOnClickListener(v -> onAction());
        return view;
    }

    private void onAction() {
        // The Play Store app if present, else its web page.
        try {
            // Only the store app resolves the market scheme, and without one startActivity throws
            // ActivityNotFoundException, which is what sends control to the catch.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            // The same APPLICATION_ID is used here, so both paths reach the same listing.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
        }
    }
}
