/*
 * Shows a card with a rounded image and a button that opens the onboarding screen. The image
 * options are built once in onCreate, before any view exists. onViewCreated reuses them to load
 * the default drawable into the bound ImageView through Glide. The button starts
 * OnBoardingActivity with the constant 3 under the key WORKOUT_TYPE.
 */
package com.dralerio.phone.home.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.onboarding.OnBoardingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class Fragment_FreeStyle_DeskBoard extends Fragment {

    @BindView(R.id.mImageView) ImageView mImageView;

    @BindView(R.id.btnfreestyle)
    Button btnFreeStyle;

    // Image Loading
    private RequestOptions requestOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Center-crops, then rounds the corners with a 40 pixel radius; the same drawable is shown
        // while loading and on failure.
        requestOptions = new RequestOptions().centerCrop().transform(new RoundedCorners(40)).placeholder(R.drawable.guided_default_image)
                .error(R.drawable.guided_default_image);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.layout_freestyle_carddesk, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Glide bound to this fragment stops the load with the fragment's lifecycle.
        // requestOptions is set here because onCreate always runs before onViewCreated.
        Glide.
                with(this).
                load(R.drawable.guided_default_image).
                apply(requestOptions).
                into(mImageView);
    }

    @OnClick(R.id.btnfreestyle)
    void gotoFreestyle() {
        Intent intent = new Intent(requireContext(), OnBoardingActivity.class)
                .putExtra("WORKOUT_TYPE", 3);
        startActivity(intent);
    }
}
