/*
 * Connects CalorieResultFragment's annotated icon and text fields to views in the inflated layout
 * when ButterKnife.bind is called, and clears them on unbind. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time.
 */
package com.dralerio.phone.gym.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class CalorieResultFragment_ViewBinding implements Unbinder
{
    private CalorieResultFragment target;
    
    public CalorieResultFragment_ViewBinding(CalorieResultFragment target, View source)
    {
        this.target = target;
        
        // findRequiredViewAsType throws IllegalStateException naming the field when an id is
        // absent, so the layout must contain all six views with these types.
        target.imgWatch = Utils.findRequiredViewAsType(source,
                R.id.img_watch, "field 'imgWatch'", ImageView.class);
        target.imgHeartRate = Utils.findRequiredViewAsType(source,
                R.id.img_heart_rate, "field 'imgHeartRate'", ImageView.class);
        target.imgCal = Utils.findRequiredViewAsType(source,
                R.id.img_cal, "field 'imgCal'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source,
                R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCal = Utils.findRequiredViewAsType(source,
                R.id.tv_cal, "field 'tvCal'", TextView.class);
        target.tvHeartate = Utils.findRequiredViewAsType(source,
                R.id.tv_heartrate, "field 'tvHeartate'", TextView.class);
    }
    
    @Override
    public void unbind()
    {
        CalorieResultFragment target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws;
        // unbind may run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.imgWatch = null;
        target.imgHeartRate = null;
        target.imgCal = null;
        target.tvTime = null;
        target.tvCal = null;
        target.tvHeartate = null;
    }
}
