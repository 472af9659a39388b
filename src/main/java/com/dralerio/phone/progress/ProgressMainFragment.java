/*
 * Shows a progress screen with three tab TextViews above a frame and swaps a child fragment into
 * that frame for the chosen tab. The overview tab opens StrengthFragment, the comparison tab
 * SmartScaleAnalyticsFragment, and the progression tab EnduranceAnalyticsFragment. The "pass_data"
 * argument set by newInstance picks the first screen when the view is created, and resetColors
 * keeps only the active tab highlighted. Click wiring and view fields come from the ButterKnife
 * binding, so binding must run before any tab method.
 */
package com.dralerio.phone.progress;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.progress.fragment.ComparisionFragment;
import com.dralerio.phone.progress.fragment.EnduranceAnalyticsFragment;
import com.dralerio.phone.progress.fragment.OverViewFragment;
import com.dralerio.phone.progress.fragment.ProgressionFragment;
import com.dralerio.phone.progress.fragment.StrengthFragment;
import com.dralerio.phone.smartscale.SmartScaleAnalyticsFragment;

public class ProgressMainFragment extends Fragment {
    /**
     * Callers pass "per" or "ss" to open the strength or smart scale screen first; any other
     * value, including null, ends on the progression tab.
     */
    public static ProgressMainFragment newInstance(String passData) {

        Bundle bundle = new Bundle();
        bundle.putString("pass_data", passData);

        ProgressMainFragment fragment = new ProgressMainFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @BindView(R.id.tv_over_view)
    TextView tvOverView;
    @BindView(R.id.tv_comparision)
    TextView tvComparision;
    @BindView(R.id.tv_progression)
    TextView tvProgression;
    @BindView(R.id.container_layout)
    FrameLayout container_layout;

    public static final String TAG_OVERVIEW = OverViewFragment.class.getSimpleName();
    public static final String TAG_COMPARISION = ComparisionFragment.class.getSimpleName();
    public static final String TAG_PROGRESSION = ProgressionFragment.class.getSimpleName();

    FragmentManager fragmentManager;

    Drawable textBackground;
    int colorAccent;
    int colorWhite;
    String passD;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_progress, container, false);
        ButterKnife.bind(this, view);

        colorAccent = ContextCompat.getColor(getActivity(), R.color.colorAccent); // base color
        colorWhite = ContextCompat.getColor(getActivity(), R.color.colorWhite); // selected color
        textBackground = ContextCompat.getDrawable(requireActivity(), R.drawable.background_round_all_corners);
        // Uses this fragment's child manager so the tab fragments are tied to this fragment's
        // lifecycle and container.
        fragmentManager = getChildFragmentManager();

        // If there are no arguments or pass_data is absent, the resulting NullPointerException is
        // caught and control drops to endurance() below.
        try {
            passD = getArguments().getString("pass_data");

            // "per" shows StrengthFragment with "pro" but colours no tab, so the tabs keep their
            // layout colours.
            if (passD.equals("per")) {
                fragmentManager.beginTransaction().replace(container_layout.getId(), StrengthFragment.newInstance("pro")).commit();
                return view;
            }
            if (passD.equals("ss")) {
                resetColors(tvComparision);
                smartScale();
                return view;
            }

        } catch (Exception e) {
            e.getMessage();
        }
        // Default screen, reached for any pass_data other than "per" or "ss", or after the caught
        // exception.
        endurance();
        return view;
    }

    @OnClick(R.id.tv_over_view)
    void strength() {
        resetColors(tvOverView);
        // A tap passes null instead of "pro", so StrengthFragment gets a different argument than
        // on the "per" start path.
        fragmentManager.beginTransaction().replace(container_layout.getId(), StrengthFragment.newInstance(null)).commit();
    }

    @OnClick(R.id.tv_progression)
    public void endurance() {
        resetColors(tvProgression);
        fragmentManager.beginTransaction().replace(container_layout.getId(), EnduranceAnalyticsFragment.newInstance()).commit();
    }

    @OnClick(R.id.tv_comparision)
    void smartScale() {
        resetColors(tvComparision);
        // replace() removes whichever child fragment is in the frame, and a fresh
        // SmartScaleAnalyticsFragment is created on every tap.
        fragmentManager.beginTransaction().replace(container_layout.getId(), new SmartScaleAnalyticsFragment()).commit();
    }

    /**
     * this method is for change over/comparison/progress Background
     */
    private void resetColors(TextView view) {
        // All three tabs are reset first so that, whatever was selected before, only the passed
        // view ends up highlighted; a resource id of 0 clears the background.
        tvOverView.setTextColor(colorAccent);
        tvOverView.setBackgroundResource(0);

        tvProgression.setTextColor(colorAccent);
        tvProgression.setBackgroundResource(0);

        tvComparision.setTextColor(colorAccent);
        tvComparision.setBackgroundResource(0);

        // then turn the TextView that was tapped on to white
        view.setTextColor(colorWhite);
        view.setBackground(textBackground);
    }
}
