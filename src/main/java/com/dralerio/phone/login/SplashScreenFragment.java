/*
 * Inflates fragment_splash_screen and binds imageView with ButterKnife once the inflated view
 * exists, so imageView is null until onViewCreated has run.
 */
package com.dralerio.phone.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

/**
 * The splash picture shown by SplashScreenActivity while permissions are checked and the next
 * screen is chosen.
 */
public class SplashScreenFragment extends Fragment {

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Arguments are an empty bundle, and nothing in this class reads them.
     */
    public static SplashScreenFragment newInstance() {
        Bundle args = new Bundle();
        SplashScreenFragment fragment = new SplashScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False because the fragment manager adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_splash_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super and binds against the inflated root passed in, which is where
        // imageView's id is looked up.
        ButterKnife.bind(this, view);
    }
}
