/*
 * Attaches the settings screen's container, version text, profile image and device-type text to
 * fields of the activity, and detaches them on unbind. The views come either from an explicit root
 * view or from the window's decor view. Lookups are required, so construction fails if any id is
 * absent or has a different view type. Unbind may run once, and afterwards the activity's four
 * fields are null.
 */
package com.dralerio.phone.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the whole window as the root, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.settings_container = Utils.findRequiredViewAsType(source, R.id.settings_container, "field 'settings_container'", FrameLayout.class);
        target.versionName_TextView = Utils.findRequiredViewAsType(source, R.id.versionName_TextView, "field 'versionName_TextView'", TextView.class);
        target.user_dp_image = Utils.findRequiredViewAsType(source, R.id.user_dp_image, "field 'user_dp_image'", ImageView.class);
        target.deviceType_TextView = Utils.findRequiredViewAsType(source, R.id.deviceType_TextView, "field 'deviceType_TextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settings_container = null;
        target.versionName_TextView = null;
        target.user_dp_image = null;
        target.deviceType_TextView = null;
    }
}
