package com.dralerio.phone.diet;

import com.dralerio.phone.testing.Host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.diet.DB.MealsDao;
import com.dralerio.phone.diet.Response.TodaysMD;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** Signs a diet user in, opens the diet tab the way the bottom navigation does, and reads the stub's diet state. */
final class DietScreens {

    static final String USER = "diet-user-1";
    static final String MAIL = "dee@example.com";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DietScreens() {
    }

    /** Fresh stub state and local tables, and a signed-in user with a 500 kcal target. */
    static Context signIn() {
        StubBackend.start();
        StubBackend.post("/_test/reset", "{}");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("user_id", USER).putString("mail", MAIL).putString("name", "Dee")
                .putString("fcm_token", "t").putInt("target_cal", 500).apply();
        // statics that would keep the previous test's application: RoomDB's instance, Facebook's context
        setStatic(RoomDB.class, "roomDBHelper", null);
        setStatic(FacebookSdk.class, "sdkInitialized", false);
        // online, for the workers that wait for a network (water upload)
        Host.online(app);
        // the manifest has no Facebook app id nor init provider, which the app's screens need
        FacebookSdk.setApplicationId("0");
        FacebookSdk.sdkInitialize(app);
        return app;
    }

    /**
     * Taps a view and runs what the tap posted. ButterKnife's click listener drops every tap after the first until
     * a posted runnable re-enables it (a static flag, which a view never attached would leave off), so it is set first.
     */
    static void click(View view) {
        Host.tap(view);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        Host.setStatic(type, name, value);
    }

    static long today() {
        return Host.midnight();
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    static <T> T offMain(Callable<T> query) {
        try {
            return EXECUTOR.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static <T> T meals(Function<MealsDao, T> query) {
        return offMain(() -> query.apply(RoomDB.getRoomDB(RuntimeEnvironment.getApplication()).mealsDAO()));
    }

    static APIInterface api() {
        return APIClient.getClubClient().create(APIInterface.class);
    }

    /** Logs a meal on the server through the app's client; answers the new item's id. */
    static String addMeal(String mealType, long day, String name, int ndb, double calories) throws Exception {
        JsonObject meal = new JsonObject();
        meal.addProperty("item_name", name);
        meal.addProperty("ndb_id", ndb);
        meal.addProperty("quantity", 1);
        meal.addProperty("serving", "1 serving");
        meal.addProperty("calories", calories);
        meal.addProperty("protiens", 10);
        meal.addProperty("carbs", 20);
        meal.addProperty("fats", 5);
        meal.addProperty("fibre", 2);
        JsonObject body = new JsonObject();
        body.addProperty("firebase_id", USER);
        body.addProperty("diet_date", day);
        body.add("meal", meal);
        Map<String, String> type = new HashMap<>();
        type.put("meal_type", mealType);
        return api().AddMealData_Diet(type, body).execute().body().getId();
    }

    static TodaysMD serverDay(long day) {
        Map<String, Object> q = new HashMap<>();
        q.put("firebase_id", USER);
        q.put("diet_date", day);
        try {
            return api().getTodaysMeal(q).execute().body().getData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the home screen and taps the diet tab; answers the tab's fragment once its view exists. */
    static Fragment_DietHome openDietTab() throws InterruptedException {
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100); // the tab bar ignores a second tap within one second
        home.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.navigation)
                .setSelectedItemId(R.id.navigation_diet);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment_DietHome f = (Fragment_DietHome) home.getSupportFragmentManager()
                .findFragmentByTag(Fragment_DietHome.class.getSimpleName());
        Await.until("diet tab view", () -> f != null && f.getView() != null);
        return f;
    }
}
