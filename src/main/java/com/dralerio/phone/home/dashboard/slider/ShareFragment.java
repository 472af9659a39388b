/*
 * Sharing page of the dashboard slider, built on the shared slider layout. A tap builds a
 * plain-text ACTION_SEND whose text is the slider_share_message string with the application id
 * filled in. It then shows the system chooser, titled with the button's own label.
 */
package com.dralerio.phone.home.dashboard.slider;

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
 * Slider page that shares a link to the app through the system share sheet.
 */
public class ShareFragment extends Fragment {

    public static Fragment newInstance() {
        return new ShareFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager, not the inflater, attaches this view to the container.
        View view = inflater.inflate(R.layout.fragment_slider_page, container, false);
        ((TextView) view.findViewById(R.id.slider_title)).setText(R.string.slider_share_title);
        ((TextView) view.findViewById(R.id.slider_text)).setText(R.string.slider_share_text);
        Button action = view.findViewById(R.id.slider_action);
        action.setText(R.string.slider_share_action);
        action.setOnClickListener(v -> onAction());
        return view;
    }

    private void onAction() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The text/plain type narrows the share targets to apps that accept plain text.
        share.setType("text/plain");
        // The id is passed as a format argument, so the message resource needs a placeholder for
        // it.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.slider_share_message, BuildConfig.APPLICATION_ID));
        // Going through createChooser shows the picker on every tap instead of a remembered
        // default app.
        startActivity(Intent.createChooser(share, getString(R.string.slider_share_action)));
    }
}
