/*
 * Calls the guided view model and the download service directly, with no screen, against the local
 * stub backend. Each test resets the stub and the app's stores first, so the counts asserted come
 * only from the stub's catalogue and from what the test itself posts to the stub's /_test
 * endpoints. The await helper turns each view-model Single into a plain value, so the assertions
 * run in order: downloads first, then the reads that follow them, then a request made after the
 * member's e-mail is blanked. The second test drives the bulk video bundle through background work
 * and a single missing clip through the download service.
 */
package com.dralerio.phone.gym.guided;

import static com.dralerio.phone.gym.GymTestSupport.MAIL;
import static com.dralerio.phone.gym.GymTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.app.room.guided.GuidedDayEntity;
import com.dralerio.phone.app.room.guided.GuidedDetailEntity;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.s3.DownloadService;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.dralerio.phone.utils.workers.WorkCreator;

import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The guided family against the stub backend: programs, days and sets, assigned programs, invitations, videos. */
@RunWith(RobolectricTestRunner.class)
public class GuidedNetworkTest {

    @Before
    public void setUp() {
        StubBackend.start();
        // Resets the stub so that what an earlier test posted does not change this test's counts.
        StubBackend.post("/_test/reset", "{}");
        GymTestSupport.freshStores(0);
    }

    /** The view model's Singles answer on the main thread: wait for the value (or the error). */
    private static <T> T await(Single<T> single) {
        // One slot takes either the value or the Throwable, since both callbacks store into it; it
        // stays null until one arrives because a Single never emits null.
        AtomicReference<Object> out = new AtomicReference<>();
        single.subscribe(out::set, out::set);
        Await.until("answer", () -> out.get() != null);
        // An error is rethrown as an AssertionError carrying the cause, rather than being cast to
        // T and failing later at the caller.
        if (out.get() instanceof Throwable) {
            throw new AssertionError((Throwable) out.get());
        }
        @SuppressWarnings("unchecked")
        T value = (T) out.get();
        return value;
    }

    @Test
    public void programsDaysSetsAssignedProgramsAndInvitations() {
        // Seeds one program assignment and one trainer invitation for the test member;
        // downloadTrainerPrograms and getInvites count these as 1 below.
        StubBackend.post("/_test/assign_program", "{\"member_email\":\"" + MAIL + "\",\"program_id\":\"gw-athlete-conditioning\"}");
        StubBackend.post("/_test/trainer_invitation", "{\"member_email\":\"" + MAIL + "\",\"trainer_email\":\"asha.menon@gym.example\"}");
        GuidedViewModel vm = ViewModelProvider.AndroidViewModelFactory.getInstance(app()).create(GuidedViewModel.class);

        // Four programs come from the stub catalogue, and the trainer download returns 1, the
        // assignment posted above.
        assertEquals(4, (int) await(vm.downloadGuidedWorkouts()));
        assertEquals(1, (int) await(vm.downloadTrainerPrograms()));
        // With false the call answers the assigned list (one row carrying its trainer and a
        // positive assignment time); with true it answers the whole catalogue, which is searched
        // below.
        List<GuidedProgramEntity> assigned = await(vm.getAllPrograms(false));
        assertEquals(1, assigned.size());
        assertEquals("Rahul Verma", assigned.get(0).getTrainerName());
        assertTrue(assigned.get(0).getDateAssigned() > 0);

        // If no row has this id the variable stays null, and the next assertion throws
        // NullPointerException instead of failing as an assertion.
        GuidedProgramEntity fatBurn = null;
        for (GuidedProgramEntity p : await(vm.getAllPrograms(true))) {
            if (p.getWorkoutId().equals("gw-fatburn-starter")) fatBurn = p;
        }
        assertEquals("3", fatBurn.getDays());
        // The day query takes no program argument, so the selection has to be set first.
        vm.setSelectedGuidedProgram(fatBurn);
        List<GuidedDayEntity> days = await(vm.getDaysForSelectedProgram());
        assertEquals("Full Body Circuit B", days.get(1).getTitle());
        // A day's rows come as one entry per set, numbered in order; type 0 sets are timed.
        List<GuidedDetailEntity> sets = await(vm.getGuidedDetailsFor("gw-fatburn-starter", days.get(0).getId()));
        assertEquals(8, sets.size());
        assertEquals(1, sets.get(0).getSet());
        assertEquals(0, sets.get(0).getExerciseType());
        assertEquals(40, sets.get(0).getReps());
        // The third row is a type 1 set for exercise 121, unlike the timed first row.
        assertEquals("121", sets.get(2).getExerciseId());
        assertEquals(1, sets.get(2).getExerciseType());
        assertEquals(8, sets.get(7).getSet());

        assertEquals(1, (int) await(vm.getInvites()));

        // Without the member's e-mail the trainer portal refuses the request.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("mail", "").commit();
        // The blank e-mail was saved with commit, which writes synchronously, so this request
        // already sees it; the error is collected here because await would throw it.
        AtomicReference<Throwable> error = new AtomicReference<>();
        vm.downloadTrainerPrograms().subscribe(n -> { }, error::set);
        Await.until("refusal", () -> error.get() != null);
        // The refusal arrives as the Single's error, and its message carries the HTTP status, 400
        // here.
        assertEquals("Programs could not be downloaded (400)", error.get().getMessage());
    }

    @Test
    public void exerciseVideosComeFromTheBucket() {
        // Settings' "download all videos": the bundle is fetched, then unzipped into the library.
        String bundle = Environment.getExternalStorageDirectory() + "/all_workout_videos.zip";
        // The bundle is written under external storage, so its parent folder must exist first.
        new File(bundle).getParentFile().mkdirs();
        // Queues the bundle download as background work; the test then only polls the library
        // folder for the unzipped result.
        new WorkCreator().createDownloadFromS3Work(app(), bundle, "video/phone/all.zip");
        File library = new File(new FileUtility(app()).getExerciseLibraryFolder());
        // The wait ends once the library folder holds the 27 entries of the stub's bundle; list()
        // is null while the folder does not exist.
        Await.until("library", () -> library.list() != null && library.list().length == 27);
        assertTrue(new FileUtility(app()).getExerciseVideoFile("164").length() > 0);

        // A clip the bucket does not have: the workout screen is told there is no video.
        File missing = new FileUtility(app()).getExerciseVideoFile("999");
        // Extras for a single clip: the file type, where to save it, and the bucket key, for which
        // the stub has no object.
        Intent fetch = new Intent(app(), DownloadService.class).putExtra("FILE_TYPE", "file_type_exercise_video")
                .putExtra("FILE_PATH", missing.getPath()).putExtra("S3_DOWNLOAD_PATH", "video/phone/999.mp4");
        // Drives the service through create and one start command (flags 0, start id 1), without
        // starting it through the system.
        Robolectric.buildService(DownloadService.class, fetch).create().startCommand(0, 1);
        // getBooleanExtra defaults to false, so only a broadcast that sets isVideoNA to true ends
        // the wait.
        Await.until("no video", () -> shadowOf(app()).getBroadcastIntents().stream().anyMatch(i ->
                "com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED".equals(i.getAction()) && i.getBooleanExtra("isVideoNA", false)));
    }
}
