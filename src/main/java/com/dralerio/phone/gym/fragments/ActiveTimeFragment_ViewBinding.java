/*
 * Connects ActiveTimeFragment's annotated fields to views in the inflated layout when
 * ButterKnife.bind is called, and clears them again on unbind. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time rather than at first use.
 */
package com.dralerio.phone.gym.fragments;

import android.view.View;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ActiveTimeFragment_ViewBinding implements Unbinder
{
    private ActiveTimeFragment target;
    
    public ActiveTimeFragment_ViewBinding(ActiveTimeFragment target, View source)
    {
        this.target = target;
        
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent, so the layout must contain all five views with these types.
        target.session_active_time = Utils.findRequiredViewAsType(source,
                R.id.session_active_time, "field 'session_active_time'", TextView.class);
        target.cvActiveTime = Utils.findRequiredViewAsType(source,
                R.id.circle_view_active_time, "field 'cvActiveTime'", CircleProgressView.class);
        target.session_resting_time = Utils.findRequiredViewAsType(source,
                R.id.session_resting_time, "field 'session_resting_time'", TextView.class);
        target.sessionTotalTime = Utils.findRequiredViewAsType(source,
                R.id.totalDuration_TextView, "field 'sessionTotalTime'", TextView.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source,
                R.id.percentComplete, "field 'tvPercentage'", TextView.class);
    }
    
    @Override
    public void unbind()
    {
        ActiveTimeFragment target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws;
        // callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.session_active_time = null;
        target.cvActiveTime = null;
        target.session_resting_time = null;
        target.sessionTotalTime = null;
        target.tvPercentage = null;
    }
}
