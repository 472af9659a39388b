/*
 * Builds a slide view in code instead of inflating a layout. It places a full-size ImageView under
 * a centred caption TextView inside a FrameLayout. It then hands both to the slider library, which
 * loads the image and wires the slide's events.
 */
package com.dralerio.phone.login;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * A walk-through slide of ImageSliderActivity: the slide's picture with its caption laid over the
 * bottom edge.
 */
public class DefaultSliderView1 extends BaseSliderView {

    public DefaultSliderView1(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout view = new FrameLayout(getContext());
        ImageView target = new ImageView(getContext());
        // The image is added first so the caption, which is added after it, is drawn on top.
        view.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView description = new TextView(getContext());
        description.setText(getDescription());
        description.setGravity(Gravity.CENTER);
        // The caption fills the slide's width, wraps its text in height, and is pinned to the
        // bottom by the layout gravity.
        view.addView(description, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The library loads this slide's image into target and attaches its click handling to
        // view.
        bindEventAndShow(view, target);
        return view;
    }
}
