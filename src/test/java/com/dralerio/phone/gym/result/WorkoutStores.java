/*
 * Test fixtures for the gym result tests. fresh() drops the app's Room and SQLite singletons and
 * writes a signed-in 30-year-old profile, loadExercises() fills the training table from the
 * bundled asset, and strengthSession() stores a summary row plus one set row per given exercise.
 * openFromLogs() then walks the home screen's logs list to a stored session and returns the screen
 * its row starts, while cloud() reads back what the app uploaded for a session. Call fresh()
 * before the seeding helpers so that they open new database helpers.
 */
package com.dralerio.phone.gym.result;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.Host;
import com.dralerio.phone.testing.StubBackend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ExpandableListView;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Fresh stores and a 30-year-old user per test, the exercise list from the app's assets, and seeded sessions. */
public final class WorkoutStores {

    public static final String USER = "u-gym";
    public static final String MAIL = "lifter@example.com";

    private WorkoutStores() {
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * What the app finds on a phone and the test host does not give: a validated network (Robolectric's
     * default network is neither connected nor validated, so no worker with a network constraint would
     * run).
     */
    public static void startApp() {
        Host.online(app());
    }

    /** The app as it starts, and fresh stores: the Room and SQLite singletons outlive a test's files, so they are dropped. */
    public static void fresh(int deviceType) {
        // The network comes up first, then the singletons are dropped, so the next helper access
        // opens this test's files rather than a helper left over from an earlier test.
        startApp();
        clear(RoomDB.class, "roomDBHelper");
        clear(GymDBHelper.class, "gymDBHelper");
        PhoneHomeActivity.deviceType = deviceType;
        // Thirty years and one day before today puts the user just past their 30th birthday, so an
        // age worked out from dob agrees with the stored "30".
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.YEAR, -30);
        dob.add(Calendar.DAY_OF_MONTH, -1);
        // commit() writes synchronously, so the profile is on disk before any screen reads it.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("user_id", USER).putString("mail", MAIL).putString("gender", "M")
                .putString("dob", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(dob.getTime()))
                .putString("age", "30").putString("weight", "75").putString("height", "175")
                .putString("lifting", "Kg").putBoolean("show_manual_dialog", true).putInt("device_type", deviceType).commit();
    }

    /** A new phone for the same user: every local database deleted. */
    public static void wipe() {
        // The singletons go before the files, so no helper keeps a handle on a database that is
        // about to be deleted; databaseList() names every database the app created, whether Room
        // or plain SQLite opened it.
        clear(RoomDB.class, "roomDBHelper");
        clear(GymDBHelper.class, "gymDBHelper");
        for (String name : app().databaseList()) app().deleteDatabase(name);
    }

    /** What BaseActivity.checkAssetFiles does on the first start: the exercise list into the training table. */
    public static void loadExercises() {
        FileUtility fileUtility = new FileUtility(app());
        File exList = fileUtility.getExList();
        fileUtility.createFileFromAssets(exList);
        // The asset is copied to the exercise list file first because addDataFromFile is given a
        // path on disk, not the asset.
        new TrainingDatabase(app()).addDataFromFile(exList.getPath());
    }

    /** A finished strength session of 20 minutes (event type 5) with one set per {exerciseId, reps, weight}. */
    public static String strengthSession(String resultID, int avgHR, String[]... sets) {
        // resultID must hold at least eight characters, because the date column is built as day,
        // month, year: "20240305100000" gives "05032024". avgHR goes into the tenth column, and
        // the other columns are fixed.
        new SummaryTable(app()).insertData(new String[]{resultID, "FreeStyle", resultID.substring(6, 8) + resultID.substring(4, 6)
                + resultID.substring(0, 4), "10:00", "complete", "complete", "", "1200", "35.5", String.valueOf(avgHR),
                "100,110,120", "5", "10:20:00", "0"});
        GymResultDatabase db = new GymResultDatabase(app());
        // seq is incremented before use, so the first set gets 1001: unique id resultID+"1001",
        // set number 1, times 10:01:00 to 10:01:59. Times use seq % 10, so the tenth set wraps
        // round to 10:00.
        int seq = 1000;
        for (String[] s : sets) {
            seq++;
            VOSet set = new VOSet();
            set.setResultID(resultID);
            set.setUniqueSetID(resultID + seq);
            set.setSequenceNumber(seq);
            set.setSetNumber(seq % 1000);
            set.setExerciseID(s[0]);
            // The muscle id is the first character of the exercise id, so "102" maps to "1".
            set.setMuscleID(s[0].substring(0, 1));
            set.setSetReps(Integer.parseInt(s[1]));
            set.setWeightLifted(Float.parseFloat(s[2]));
            set.setActiveTime(60);
            set.setRestingTime(90);
            set.setHeartRate(avgHR);
            set.setCaloriesBurnt(5f);
            set.setSetStartTime("10:0" + seq % 10 + ":00");
            set.setSetStopTime("10:0" + seq % 10 + ":59");
            // Elements 3 to 7 are optional: the prediction defaults to the exercise id itself, its
            // percentage to "NOK", and peak force, power and velocity to "0". Elements 1 and 2
            // must parse as numbers or a NumberFormatException ends the test.
            set.setEx_predictions(s.length > 3 ? s[3] : s[0]);
            set.setPrediction_percentage(s.length > 4 ? s[4] : "NOK");
            set.setPeakForce(s.length > 5 ? s[5] : "0");
            set.setPeakPower(s.length > 6 ? s[6] : "0");
            set.setPeakVelocity(s.length > 7 ? s[7] : "0");
            db.insertUpdateVOSet(set);
        }
        // Returned unchanged so that a call can be passed straight into openFromLogs or cloud.
        return resultID;
    }

    /** Home -> the logs tab -> the stored session's row: the result screen it opens. */
    public static <T extends Activity> T openFromLogs(String resultID, Class<T> screen) {
        StubBackend.start();
        PhoneHomeActivity home = GymTestSupport.home();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_logs);
        // The idle lets the logs tab load its list before the groups are counted.
        GymTestSupport.idle();
        ExpandableListView list = home.findViewById(R.id.summary_ExpandableList);
        // Cleared so that the next started activity recorded on home is the one the row click
        // starts, not one started while home was set up.
        shadowOf(home).clearNextStartedActivities();
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            // Each group is expanded before its children are read, because only expanded children
            // have a flat list position; getFlatListPosition maps the packed group/child pair to
            // the row index that performItemClick takes.
            list.expandGroup(group);
            for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++) {
                int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                if (resultID.equals(((VOSummaryDetail) list.getItemAtPosition(row)).getResultId())) {
                    // Clicked with no view and id 0; the list's item click listener gets the row
                    // index found above.
                    list.performItemClick(null, row, 0);
                    return LoginScreens.next(home, screen);
                }
            }
        }
        // Reached when no child in any group carries the id, for example when the session was
        // never stored or the list did not load.
        throw new AssertionError("no logged session " + resultID);
    }

    /** Runs Room work off the main thread (Room refuses main-thread queries). */
    public static void bg(Runnable r) {
        Host.bg(r);
    }

    /**
     * Nulls a static field by reflection (set ignores its target argument for a static field). A
     * renamed or missing field fails the test with an AssertionError instead of leaving the old
     * singleton in place.
     */
    private static void clear(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The value the app stored under user/<USER>/result/<resultID>/<path> in the Realtime Database stand-in. */
    public static Object cloud(String resultID, String path) {
        // One-element arrays are mutable holders that the anonymous listener can write to, since
        // captured locals must be effectively final.
        Object[] value = new Object[1];
        boolean[] done = new boolean[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                .child("user").child(WorkoutStores.USER).child("result").child(resultID);
        // Each "/"-separated segment becomes one child step, so "a/b" reads result/<id>/a/b.
        for (String part : path.split("/")) ref = ref.child(part);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read ends the wait as well and leaves value[0] null, the same result
                // as a location with nothing stored.
                done[0] = true;
            }
        });
        // Blocks until one of the callbacks has run; a single-value listener delivers once and
        // then removes itself.
        Await.until("cloud read", () -> done[0]);
        return value[0];
    }
}
