/*
 * Shows the layout_img_grp screen and closes it when imgback is tapped. Binding must follow
 * setContentView so that the views exist when Butter Knife looks them up.
 */
package com.dralerio.phone.plan;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;

public class ActivityDisplayImages extends Activity {

    public static final String TAG = "ActivityDisplayImages";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_img_grp);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.imgback)
    public void onClick() {
        onBackPressed();
    }
}
