/*
 * Shows an auto-advancing onboarding carousel of captioned slides above a terms-and-privacy
 * checkbox and a start button, and moves on to sign-in only once the box is ticked. onCreate binds
 * the views, wires the button, checkbox and link text in initializeView, then fills the carousel
 * in setSlider. The checkbox listener writes isPolicyChecked and the button listener reads it, so
 * that flag is the only state linking the two controls.
 */
package com.dralerio.phone.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

public class ImageSliderActivity extends BaseActivity implements
        ViewPagerEx.OnPageChangeListener,
        BaseSliderView.OnSliderClickListener {

    @BindView(R.id.slider) SliderLayout sliderLayout;
    @BindView(R.id.textview_privacy_policy) TextView textViewPrivacyPolicy;
    @BindView(R.id.btn_getting_started) Button btnGettingStarted;
    /**
     * Looked up with findViewById in initializeView instead of being bound with the other views,
     * so it stays null until that method runs.
     */
    CheckBox checkBoxPolicy;
    /**
     * Starts false, so the button refuses to proceed until the user ticks the box; after that it
     * follows every check and uncheck.
     */
    boolean isPolicyChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        // Binding must come before initializeView, which dereferences the bound button and text
        // view.
        ButterKnife.bind(this);
        initializeView();

        setSlider();
    }

    public void initializeView() {
        btnGettingStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box leaves the user here with a short message anchored to the
                // button.
                if (isPolicyChecked) {
                    startActivity(new Intent(context, SignInActivity.class));
                    // Finishing removes the carousel from the back stack, so Back from sign-in
                    // does not return to it.
                    finish();
                } else {
                    Snackbar.make(btnGettingStarted, "Please agree terms and conditions",
                            Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        checkBoxPolicy = findViewById(R.id.chkbox_policy);
        checkBoxPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPolicyChecked = isChecked;
            }
        });

        textViewPrivacyPolicy.setClickable(true);
        // Without a LinkMovementMethod the anchors in the HTML would render as styled text but
        // would not respond to taps.
        textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        String text;
        // The two-argument fromHtml exists only from API 24 (N); older devices use the
        // single-argument form with the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = "I AGREE TO THE &nbsp; " +
                    "<a href='https://vendor.example/pages/terms-of-service'> TERMS &amp;  CONDITIONS </a> " +
                    "&nbsp;AND<br><br> <a href='https://vendor.example/pages/privacy-policy'> PRIVACY POLICY </a> ";
            textViewPrivacyPolicy.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            text = "I AGREE TO THE &nbsp; " +
                    "<a href='https://vendor.example/pages/terms-of-service'> TERMS &amp;  CONDITIONS </a> " +
                    "&nbsp;AND<br><br> <a href='https://vendor.example/pages/privacy-policy'> PRIVACY POLICY </a> ";
            textViewPrivacyPolicy.setText(Html.fromHtml(text));
        }
    }

    public void setSlider() {
        // Keys are the captions and values the drawable ids; a HashMap iterates in hash order, so
        // the slides appear in an order not tied to the order of the put calls.
        HashMap<String, Integer> file_maps = new HashMap<String, Integer>(){{
            put("The Platform allows you to add and track your \n unique exercises", R.drawable.image1);
            put("Go deeper & view your entire log of different \n exercises performed in granularity", R.drawable.image1);
            put("The algorithms adapt to your personal form \n & pattern", R.drawable.image1);
            put("Pulse Analytics is a powerful tool analyzes \n your workouts like never before", R.drawable.image1);
        }};

        for (String name : file_maps.keySet()) {
            DefaultSliderView1 textSliderView = new DefaultSliderView1(this);
            // configure the slide
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The caption is also stored under "extra" in the slide's bundle, so a click handler
            // can tell slides apart.
            textSliderView.getBundle().putString("extra",name);

            sliderLayout.addSlider(textSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);

        // Replaces the slider's built-in indicator with the one placed in this layout.
        sliderLayout.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 4000 ms, four seconds, before the carousel advances.
        sliderLayout.setDuration(4000);
        sliderLayout.addOnPageChangeListener(this);
    }


    /**
     * Slide taps and every page-change callback below are accepted but do nothing.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
