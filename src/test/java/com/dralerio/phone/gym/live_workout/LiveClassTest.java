package com.dralerio.phone.gym.live_workout;

import static com.dralerio.phone.gym.GymTestSupport.MAIL;
import static com.dralerio.phone.gym.GymTestSupport.advertiseHeartRate;
import static com.dralerio.phone.gym.GymTestSupport.app;
import static com.dralerio.phone.gym.GymTestSupport.bg;
import static com.dralerio.phone.gym.GymTestSupport.fragment;
import static com.dralerio.phone.gym.GymTestSupport.text;
import static com.dralerio.phone.gym.GymTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.app.room.endurance.ClanSessionEntity;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.leaderboard.LiveRankingsActivity;
import com.dralerio.phone.gym.leaderboard.LiveRankingsFragment;
import com.dralerio.phone.gym.winners.WinnersFragment;
import com.dralerio.phone.impulse.utility.bt.BTService;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.Host;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.ClubTable;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Job 6: a live class. The member's band gives heart rate, the app shares its numbers over MQTT
 * and ranks everyone in the class; the trainer's stream shows once the camera and microphone are
 * allowed, and when the trainer ends it the podium shows and can be shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class LiveClassTest {

    private static final String BAND = "AA:BB:CC:DD:EE:02";
    private static final String TOPIC = "/batch-7";
    private MqttClient classmate;

    @Before
    public void setUp() throws MqttException {
        StubBackend.startMqtt();
        GymTestSupport.freshStores(3);
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("impulse_mac", BAND).commit();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // On a phone the app's external files lie in the external storage that FileProvider shares (Robolectric keeps two folders).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Android runs these services when the app binds them; Robolectric needs their binders.
        Intent mqttIntent = new Intent().setClassName(app(), MqttService.class.getName());
        MqttService mqtt = Robolectric.buildService(MqttService.class, mqttIntent).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(mqttIntent, mqttIntent.getComponent(), mqtt.onBind(mqttIntent));
        Intent bandIntent = new Intent(app(), BTService.class).putExtra("calc_rep_count", false);
        BTService band = Robolectric.buildService(BTService.class, bandIntent).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bandIntent, bandIntent.getComponent(), band.onBind(bandIntent));
        classmate = new MqttClient("tcp://127.0.0.1:" + (StubBackend.PORT_BASE + 1883), "omar-phone", new MemoryPersistence());
        classmate.connect();
    }

    @After
    public void tearDown() throws MqttException {
        RtcEngine.destroy();   // the phones' video engines end with the test
        if (classmate != null && classmate.isConnected()) {
            classmate.disconnect();
        }
    }

    /** Another member's phone shares its numbers on the class topic. */
    private void classmatePublishes() {
        String json = "{\"user_id\":\"omar@example.com\",\"name\":\"Omar Khan\",\"hr\":150,\"hr_zone\":80,"
                + "\"calories\":400.5,\"effort_score\":500.0,\"active_time\":3000}";
        try {
            classmate.publish(TOPIC, json.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            throw new AssertionError(e);
        }
    }

    private static List<ClanSessionEntity> ranked() {
        return bg(() -> RoomDB.getRoomDB(app()).clanSessionDao().getSessionByCalories());
    }

    /** One second of the class with the band reporting the given heart rate. */
    private static void second(int hr) {
        advertiseHeartRate(BAND, hr);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void liveClassRanksMembersAndShowsThePodium() throws Exception {
        // The member booked a live class (batch type 5) that starts in five minutes; the workouts screen offers it.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MINUTE, 5);
        String startTime = String.format(Locale.ROOT, "%02d:%02d", day.get(Calendar.HOUR_OF_DAY), day.get(Calendar.MINUTE));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        StubBackend.post("/_test/invite", "{\"invitees\":[\"" + MAIL + "\"],\"batch_id\":\"batch-7\",\"batch_name\":\"HIIT Live\","
                + "\"batch_type\":5,\"batch_date\":" + day.getTimeInMillis() + ",\"start_time\":\"" + startTime + "\"}");
        StubBackend.postForm(8005, "/dralerio_club/group_class/invite/accept", "user_email=" + MAIL + "&batch_id=batch-7");
        View workouts = GymTestSupport.workouts(GymTestSupport.home());
        Await.until("live class card", () -> workouts.findViewById(R.id.liveStream_View).getVisibility() == View.VISIBLE);
        workouts.findViewById(R.id.startLiveSession_Button).performClick();
        Intent start = GymTestSupport.onboard(3, LiveWorkoutsActivity.class);
        assertEquals("HIIT Live", start.getStringExtra("WORKOUT_NAME"));
        assertEquals(999, start.getIntExtra("event_type", 0));
        assertEquals("batch-7", start.getStringExtra("stream_room_name"));
        LiveWorkoutsActivity live = Robolectric.buildActivity(LiveWorkoutsActivity.class, start).setup().get();

        // The stream token comes first, then the camera and microphone are asked for.
        Await.until("permission request", () -> shadowOf(live).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(live).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // The member allows them all: the screen's video engine joins the class's room as audience.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        live.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // The trainer's phone broadcasts its camera in the same room: the member sees it.
        String token = new JSONObject(StubBackend.postForm(8005, "/dralerio_club/agora/token", "channel=batch-7&uid=coach@example.com")).getString("token");
        RtcEngine trainer = RtcEngine.create(app(), app().getString(R.string.agora_app_id), new IRtcEngineEventHandler() { });
        trainer.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        trainer.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        trainer.enableVideo();
        trainer.joinChannelWithUserAccount(token, "batch-7", "coach@example.com");
        FrameLayout video = live.findViewById(R.id.video_view_container);
        Await.until("the trainer's video", () -> video.getChildCount() == 1);
        assertTrue(video.getChildAt(0) instanceof SurfaceView);
        assertEquals(View.GONE, live.findViewById(R.id.videoStatus_TextView).getVisibility());

        // Both phones' numbers arrive through the broker.
        Await.until("the class over MQTT", () -> {
            classmatePublishes();
            second(128);
            return ranked().size() == 2;
        });
        assertEquals("128 bpm", text(live.getWindow().getDecorView(), R.id.hrValue_TextView));
        ClanSessionEntity mine = ranked().get(1);
        assertEquals(MAIL, mine.getUser_id());
        assertEquals(128, mine.getHr());
        // the zone is the heart rate as a percentage of the maximum, 220 less the age
        assertEquals(128 * 100 / (220 - DateTimeUtil.getAge("01/01/1990")), mine.getHr_zone());

        live.findViewById(R.id.showRankings_ImageView).performClick();
        Intent rankingsIntent = shadowOf(live).getNextStartedActivity();
        while (rankingsIntent.getComponent() == null) {   // the permission request went first
            rankingsIntent = shadowOf(live).getNextStartedActivity();
        }
        assertEquals(LiveRankingsActivity.class.getName(), rankingsIntent.getComponent().getClassName());
        LiveRankingsActivity rankings = Robolectric.buildActivity(LiveRankingsActivity.class, rankingsIntent).setup().get();
        View board = fragment(rankings, LiveRankingsFragment.class).getView();
        RecyclerView rows = board.findViewById(R.id.recyclerView);
        Await.until("live rankings", () -> {
            classmatePublishes();
            second(130);
            return rows.getAdapter().getItemCount() == 2 && text(board, R.id.rank_TextView).equals("2");
        });
        assertNotNull(withText(rows, "Omar Khan"));
        assertEquals("400.5 Cal", text(rows.getChildAt(0), R.id.value_TextView));

        // The trainer and a co-host (also broadcasting) end the stream together: the session ends once and its dialog leads to the podium.
        RtcEngine coHost = RtcEngine.create(app(), app().getString(R.string.agora_app_id), new IRtcEngineEventHandler() { });
        coHost.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        coHost.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        coHost.joinChannelWithUserAccount(token, "batch-7", "cohost@example.com");
        trainer.leaveChannel();
        coHost.leaveChannel();
        Await.until("session ended", () -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Session Ended") != null);
        View endSession = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("End Session", ((TextView) endSession).getText().toString());
        Host.tap(endSession);
        Await.until("podium", () -> fragment(live, WinnersFragment.class) != null
                && text(fragment(live, WinnersFragment.class).getView(), R.id.name1_TextView).startsWith("Omar"));
        View podium = fragment(live, WinnersFragment.class).getView();
        assertEquals("Omar\n500 pts", text(podium, R.id.name1_TextView));
        assertTrue(text(podium, R.id.name2_TextView).startsWith("Gina\n"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.ranking_container).getVisibility());

        // The finished session is queued for upload to the club (the worker waits 10 s before it runs).
        Await.until("session saved", () -> !app().getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).getString("result_id", "").isEmpty());
        String resultId = app().getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).getString("result_id", "");
        assertEquals(1, WorkManager.getInstance(app()).getWorkInfosByTag("UploadResultWorker_" + resultId).get().size());
        // 128-130 bpm at 36 lies between the fat-burn (112) and lactic (131) starts: zone 2, none in cardio
        EnduranceEntity session = bg(() -> RoomDB.getRoomDB(app()).enduranceDao().getEnduranceSessionByResultID(resultId));
        assertTrue(session.getZone2() > 0);
        assertEquals(0, session.getZone4());
        assertEquals(session.getCount(), new ClubTable(app()).getGraphDetails(resultId).size());
        // each reading is credited to its own zone
        assertEquals(session.getCount(), session.getZone1() + session.getZone2() + session.getZone3() + session.getZone4() + session.getZone5());

        // Share: a picture of the podium goes to an e-mail chooser.
        Host.tap(podium.findViewById(R.id.share_Button));
        Intent chooser = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Live Session on "));
        File[] shots = new File(app().getExternalFilesDir(""), "Dralerio/Share").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".jpg") && shots[0].length() > 0);
        Uri image = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().startsWith("content://com.dralerio.androidwearV2.provider/") && image.getPath().endsWith("/" + shots[0].getName()));
    }
}
