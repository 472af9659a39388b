package com.dralerio.phone.login;

import static com.dralerio.phone.login.LoginScreens.PASSWORD;
import static com.dralerio.phone.login.LoginScreens.app;
import static com.dralerio.phone.login.LoginScreens.bindable;
import static com.dralerio.phone.login.LoginScreens.device;
import static com.dralerio.phone.login.LoginScreens.next;
import static com.dralerio.phone.login.LoginScreens.verifiedAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.setting.SettingActivity;
import com.dralerio.phone.utils.shared.restapi.BackUpApiService;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    /**
     * A signed-in user opens the settings as the dashboard does, taps the Sign out row and confirms: the cloud
     * account is signed out, the user's preferences are cleared and the app starts over at the splash, which
     * then asks for a sign-in.
     */
    @Test
    public void signOutReturnsToSplash() {
        device();
        bindable(BackUpApiService.class);
        String email = verifiedAccount("leaving");
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        SharedPreferences spf = app().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        spf.edit().putString("name", "Leaving User").putString("mail", email).apply();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class)).setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_setting);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(last);
        assertEquals(settings.getString(R.string.sign_out),
                ((TextView) row.findViewById(R.id.textViewOnly)).getText().toString());
        tap(list, row);

        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        SplashScreenActivity splash = next(settings, SplashScreenActivity.class);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(spf.getString("mail", null));
        assertNull(spf.getString("name", null));
        next(splash, SignInActivity.class);
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
