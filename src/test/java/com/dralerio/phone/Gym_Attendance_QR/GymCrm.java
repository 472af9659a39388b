package com.dralerio.phone.Gym_Attendance_QR;

import com.dralerio.phone.testing.Host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.facebook.FacebookSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** GYM001 chosen, as FragmentGymInfo stores it once the CRM knows the member. */
    static void connected() {
        spf().edit().putString("g_id", "GYM001").putString("g_name", GYM)
                .putString("g_crm", "http://127.0.0.1:" + (StubBackend.PORT_BASE + 8005) + "/crm/GYM001/")
                .putString("g_device_serialno", "ATT-001-7781").putBoolean("gym_selected", true).commit();
    }

    static void grantCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The gym host as the dashboard's gym card starts it. */
    static GymManagementBaseActivity open(Intent intent) {
        GymManagementBaseActivity a = Robolectric.buildActivity(GymManagementBaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static GymManagementBaseActivity open() {
        return open(new Intent(app(), GymManagementBaseActivity.class));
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
