/*
 * Shows a looping carousel of five captioned drawables with an accordion transition and a custom
 * indicator at the bottom centre. onCreateView inflates the layout, finds the slider and fills it,
 * so the slider exists before onStart starts cycling and onStop halts it. The fragment registers
 * itself as the slider's click listener, which logs the current position. It is also the slider's
 * page-change listener, whose callbacks do nothing.
 */
package com.dralerio.phone.home.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ImageSliderFragment extends Fragment implements ViewPagerEx.OnPageChangeListener, BaseSliderView.OnSliderClickListener {
    private static final String TAG = "ImageSliderFragment";
    /**
     * Set in initializeView during onCreateView. onStart, onStop and onSliderClick all dereference
     * it, so they rely on the view having been created first.
     */
    private SliderLayout mDemoSlider;
    View view;


    public static Fragment newInstance() {
        Fragment fragment = new ImageSliderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_top_container, container, false);
        // initializeView must run before setUpPager, which uses mDemoSlider straight away.
        initializeView(view);
        setUpPager();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setUpPager() {
        // A LinkedHashMap keeps insertion order, so slides appear in the order they are put below.
        // The caption is the key and the drawable the value, so two identical captions would leave
        // only the later slide.
        HashMap<String, Integer> file_maps = new LinkedHashMap<String, Integer>();
        file_maps.put("How to prevent injuries while working out!", R.drawable.prevent_inj);
        file_maps.put("How diet should compliment your workout.", R.drawable.diet_complement);
        file_maps.put("Top 5 Workout for sexy summer body!.", R.drawable.top_workouts);
        file_maps.put("Daily Routine of a Professional Badminton Player.", R.drawable.badminton);
        file_maps.put("Why do our users love the Dralerio SmartScales?", R.drawable.smart_scale);

        // Each entry becomes one TextSliderView: the caption as its description, the drawable
        // scaled to fit, and this fragment as its click listener.
        for (String name : file_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(getContext());
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // Stores the caption under "extra" in the slide's own bundle, so a click handler can
            // tell which slide it received.
            textSliderView.getBundle()
                    .putString("extra", name);

            mDemoSlider.addSlider(textSliderView);
        }
        // Transition, indicator and description animation are configured after all slides have
        // been added.
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(3000);
        // Registers this fragment for page changes. The three page callbacks at the end are empty.
        mDemoSlider.addOnPageChangeListener(this);
        PagerIndicator indicator = new PagerIndicator(getContext());
        // The indicator takes resolved color values, not color resource ids.
        indicator.setDefaultIndicatorColor(ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
        mDemoSlider.setCustomIndicator(indicator);
    }


    private void initializeView(View view) {
        mDemoSlider = view.findViewById(R.id.slider);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Restarts the auto-cycling that onStop stopped when the fragment comes back on screen.
        mDemoSlider.startAutoCycle();
    }

    @Override
    public void onStop() {
        // Auto-cycling stops before the superclass call, so the slider no longer advances once the
        // fragment is off screen.
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Logs the slider's current index at error level. The clicked slide's "extra" bundle is
        // not read.
        Log.e(TAG, "onSliderClick: "+mDemoSlider.getCurrentPosition() );

         try {
            mDemoSlider.getCurrentPosition();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Required by ViewPagerEx.OnPageChangeListener. No page event needs handling here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
