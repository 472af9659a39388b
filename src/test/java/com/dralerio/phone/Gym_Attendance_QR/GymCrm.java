package com.dralerio.phone.Gym_Attendance_QR;

import com.dralerio.phone.testing.Host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.facebook.FacebookSdk;
import com.poovam.pinedittextfield.LinePinField;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** A signed-in user, the stub backend with gyms.json's gyms (GYM001's CRM knows priya@example.com), the gym screens. */
final class GymCrm {

    static final String MEMBER = "priya@example.com";
    static final String GYM = "Dralerio Fitness Koramangala";

    private GymCrm() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences spf() {
        return app().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    }

    /** Fresh stores (the app's databases are per-process singletons) and a signed-in user with this mail. */
    static void signedIn(String mail) {
        StubBackend.start();
        clearStatic(RoomDB.class, "roomDBHelper");
        clearStatic(GymDBHelper.class, "gymDBHelper");
        // The gym screens open spf_user through FacebookSdk's context, which its provider sets only once per JVM.
        setStatic(FacebookSdk.class, "applicationContext", app());
        spf().edit().putString("mail", mail).putString("name", "Priya Sharma").putString("fcm_token", "t")
                .putString("dob", "12/04/1994").putString("gender", "F").commit();
    }

    /**
     * GYM001 chosen as FragmentGymInfo stores it once the CRM knows the member; the app's own path is {@link #joined}.
     * Kept for a user the gym's CRM does not know, whom the app never lets choose a gym.
     */
    static void connected() {
        spf().edit().putString("g_id", "GYM001").putString("g_name", GYM)
                .putString("g_crm", "http://127.0.0.1:" + (StubBackend.PORT_BASE + 8005) + "/crm/GYM001/")
                .putString("g_device_serialno", "ATT-001-7781").putBoolean("gym_selected", true).commit();
    }

    static void grantCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The user allows the camera in the dialog the screen asked for. */
    static void allowCameraRequest(Activity a) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        grantCamera();
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The signed-in user's home screen, on its dashboard. */
    static ActivityController<PhoneHomeActivity> home() {
        ActivityController<PhoneHomeActivity> home = Robolectric.buildActivity(PhoneHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The dashboard's gym card (connect, or the chosen gym) tapped: the gym host built from the intent it started. */
    static GymManagementBaseActivity open(PhoneHomeActivity home) {
        View card = home.getSupportFragmentManager().findFragmentByTag("FragmentGymDashboard").getView();
        View connect = card.findViewById(R.id.ConnectGym_Constraint);
        tap(connect.getVisibility() == View.VISIBLE ? connect : card.findViewById(R.id.GymConnected_Constraint));
        GymManagementBaseActivity a = LoginScreens.next(home, GymManagementBaseActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static GymManagementBaseActivity open() {
        return open(home().get());
    }

    static void enterCode(GymManagementBaseActivity gym, String code) {
        FragmentQRCodeIntro intro = await(gym, FragmentQRCodeIntro.class);
        ((LinePinField) intro.getView().findViewById(R.id.lineField)).setText(code);
        tap(intro.getView().findViewById(R.id.code_Connect_Imageview));
    }

    /** Home -> gym card -> GYM001's code -> its info -> connect, which the CRM's member passes: the gym's details. */
    static GymManagementBaseActivity joined() {
        GymManagementBaseActivity gym = open();
        enterCode(gym, "GYM001");
        FragmentGymInfo info = await(gym, FragmentGymInfo.class);
        Await.until("gym info", () -> GYM.equals(((TextView) info.getView().findViewById(R.id.gymName_TextView)).getText().toString()));
        tap(info.getView().findViewById(R.id.gymConnect_Constraint));
        await(gym, FragmentGymDetails.class);
        return gym;
    }

    static Fragment shown(GymManagementBaseActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.GymBase_framelayout);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T await(GymManagementBaseActivity a, Class<T> type) {
        Await.until(type.getSimpleName(), () -> type.isInstance(shown(a)) && shown(a).getView() != null);
        return (T) shown(a);
    }

    static void awaitToast(String text) {
        Await.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a ButterKnife-bound view: its click guard is a static flag a finished test may have left off. */
    static void tap(View view) {
        Host.tap(view);
    }

    /** Row i of a list, bound the way the list binds it. */
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder vh = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(vh, i);
        return vh.itemView;
    }

    private static void clearStatic(Class<?> type, String name) {
        setStatic(type, name, null);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        Host.setStatic(type, name, value);
    }
}
