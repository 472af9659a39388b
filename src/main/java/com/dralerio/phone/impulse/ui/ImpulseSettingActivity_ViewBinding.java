/*
 * Connects the setting screen's eleven annotated fields to their layout views when constructed,
 * and sets them all back to null on unbind. No listeners are bound here; the activity attaches
 * them itself in onCreate.
 */
package com.dralerio.phone.impulse.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ImpulseSettingActivity_ViewBinding implements Unbinder {
    private ImpulseSettingActivity target;

    public ImpulseSettingActivity_ViewBinding(ImpulseSettingActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public ImpulseSettingActivity_ViewBinding(ImpulseSettingActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws an exception naming the field if the id is
        // missing or the view is not the given type. The layout must therefore contain all eleven
        // ids before the activity can open.
        target.impulseOS_TextView = Utils.findRequiredViewAsType(source, R.id.impulseOS_TextView, "field 'impulseOS_TextView'", TextView.class);
        target.callAlert_Switch = Utils.findRequiredViewAsType(source, R.id.callAlert_Switch, "field 'callAlert_Switch'", Switch.class);
        target.notificationbar_Switch_SL = Utils.findRequiredViewAsType(source, R.id.notificationbar_Switch_SL, "field 'notificationbar_Switch_SL'", Switch.class);
        target.callStartTime_EditText = Utils.findRequiredViewAsType(source, R.id.callStartTime_EditText, "field 'callStartTime_EditText'", EditText.class);
        target.callEndTime_EditText = Utils.findRequiredViewAsType(source, R.id.callEndTime_EditText, "field 'callEndTime_EditText'", EditText.class);
        target.smsAlert_Switch = Utils.findRequiredViewAsType(source, R.id.smsAlert_Switch, "field 'smsAlert_Switch'", Switch.class);
        target.smsStartTime_EditText = Utils.findRequiredViewAsType(source, R.id.smsStartTime_EditText, "field 'smsStartTime_EditText'", EditText.class);
        target.smsEndTime_EditText = Utils.findRequiredViewAsType(source, R.id.smsEndTime_EditText, "field 'smsEndTime_EditText'", EditText.class);
        target.idleAlert_Switch = Utils.findRequiredViewAsType(source, R.id.idleAlert_Switch, "field 'idleAlert_Switch'", Switch.class);
        target.idleStartTime_EditText = Utils.findRequiredViewAsType(source, R.id.idleStartTime_EditText, "field 'idleStartTime_EditText'", EditText.class);
        target.idleEndTime_EditText = Utils.findRequiredViewAsType(source, R.id.idleEndTime_EditText, "field 'idleEndTime_EditText'", EditText.class);
    }

    @Override
    public void unbind() {
        ImpulseSettingActivity target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the references stops the activity's fields from pointing at views after
        // unbinding.
        target.impulseOS_TextView = null;
        target.callAlert_Switch = null;
        target.notificationbar_Switch_SL = null;
        target.callStartTime_EditText = null;
        target.callEndTime_EditText = null;
        target.smsAlert_Switch = null;
        target.smsStartTime_EditText = null;
        target.smsEndTime_EditText = null;
        target.idleAlert_Switch = null;
        target.idleStartTime_EditText = null;
        target.idleEndTime_EditText = null;
    }
}
