/*
 * Lets the user choose which apps' notifications are allowed, with one switch per app whose tag
 * names it. The choices live as a comma-joined string under "notification_allow_for" in the
 * "spf_user" preferences: initView sets each switch from it, and initNotification rewrites it when
 * a switch changes. On creation the screen also opens the notification listener settings if this
 * package has no enabled listener, and it keeps a do-nothing BLEManager phone callback registered
 * until destroyed.
 */
package com.dralerio.phone.silver_leaf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Action;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.dralerio.phone.R;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;

import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Secure settings key holding the enabled listeners as colon-separated flattened component
     * names.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    SharedPreferences spfProgram;

    @BindViews({R.id.whatsapp, R.id.facebook, R.id.gmail, R.id.wx, R.id.twitter, R.id.instagram, R.id.linkedin, R.id.skype, R.id.telegram, R.id.slack})
    List<Switch> listSwitch;
    Action<Switch> switchAction = new Action<Switch>() {
        @Override
        public void apply(@NonNull Switch view, int index) {
            // A switch is on when its tag appears anywhere in the stored string, ignoring case; an
            // empty string leaves all switches off.
            view.setChecked(spfProgram.getString("notification_allow_for", "").toLowerCase().contains(view.getTag().toString().toLowerCase()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        spfProgram = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        BLEManager.registerPhoneMsgNoticeCallBack(iCallBack);
        if (!isNotificationServiceEnabled()) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            startActivity(intent);
        }
        initView();
    }

    private void initView() {
        for (Switch switchView : listSwitch) {
            ViewCollections.run(switchView, switchAction);
        }
    }

    /**
     * Takes a View so it can serve as a click handler; a view that is not a Switch just re-saves
     * the current string. Example: from "", checking a switch tagged whatsapp stores ",whatsapp",
     * and unchecking it removes every ",whatsapp" occurrence, giving "" again.
     */
    public void initNotification(View view) {
        String strValue = spfProgram.getString("notification_allow_for", "");
        if (view instanceof Switch) {
            if (((Switch) view).isChecked()) {
                strValue += "," + view.getTag();
            } else {
                strValue = strValue.replace("," + view.getTag(), "");
            }
        }
        // commit writes synchronously, so the value is stored before this returns.
        spfProgram.edit().putString("notification_allow_for", strValue).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BLEManager.unregisterPhoneMsgNoticeCallBack(iCallBack);
    }

    private boolean isNotificationServiceEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    // Any listener component from this package counts; the class name is not
                    // checked.
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private PhoneMsgNoticeCallBack.ICallBack iCallBack = new PhoneMsgNoticeCallBack.ICallBack() {
        @Override
        public void onCalling() {

        }

        @Override
        public void onStopCall() {

        }

        @Override
        public void onNewMessage() {

        }

        @Override
        public void onUnReadMessage() {

        }
    };

    public void onBackPress(View view){
        finish();
    }

    public interface SetActtion {
        boolean isActive();
    }

}
