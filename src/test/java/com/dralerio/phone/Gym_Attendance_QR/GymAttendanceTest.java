/*
 * Two Robolectric tests drive the check-in flow through the UI: each signs a member in, joins the
 * gym, taps the check-in card and feeds decoded codes straight to the scanner view. The first
 * seeds today's attendance punch through the stub backend, then checks that a foreign gym code
 * keeps the scanner open while the own code moves on to a log list holding that punch. The second
 * reaches the scanner through the camera permission request instead of a camera granted up front.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import static com.dralerio.phone.Gym_Attendance_QR.GymCrm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Check-in by scanning the gym's QR code, then the attendance log the gym's device recorded. */
@RunWith(RobolectricTestRunner.class)
public class GymAttendanceTest {

    @Test
    public void checkInAtTheOwnGymOpensTheAttendanceLog() {
        signedIn(MEMBER);
        grantCamera();
        GymManagementBaseActivity gym = joined();
        View details = await(gym, FragmentGymDetails.class).getView();
        // Waits until the member's contact number is stored in preferences, since the seeded punch
        // below is keyed by that same number as employee_code.
        Await.until("member record", () -> "9800011111".equals(spf().getString("gm_contact", "")));
        // The gym's attendance device records today's punch for the member's number.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The punch is dated from the clock at run time, so the row check below compares against
        // the same today string at 06:30:00 with direction in, shown as Check In.
        StubBackend.post("/_test/attendance", "{\"gym_id\": \"GYM001\", \"employee_code\": \"9800011111\","
                + " \"log_date\": \"" + today + " 06:30:00\", \"direction\": \"in\"}");

        tap(details.findViewById(R.id.Checkin_Card));
        ZXingScannerView scanner = (ZXingScannerView) await(gym, FullScannerFragment.class).getView();
        // Another gym's code is refused and scanning goes on.
        assertTrue(scanner.onFrameDecoded("GYM002"));
        awaitToast("This QR code is not of your gym");
        assertTrue(shown(gym) instanceof FullScannerFragment);
        // The own gym's device serial checks in and the log is fetched from the club backend.
        assertTrue(scanner.onFrameDecoded("ATT-001-7781"));
        awaitToast("Checked in at " + GYM);
        View logs = await(gym, FragmentLogs.class).getView();
        RecyclerView list = logs.findViewById(R.id.recycler_attendanceHistory);
        Await.until("log rows", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, logs.findViewById(R.id.No_Attetndance_TextView).getVisibility());
        // Looks at all three rows rather than one index, since the seeded punch may sit at any
        // position in the list.
        boolean found = false;
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            found |= today.equals(((TextView) row.findViewById(R.id.logDate_TextView)).getText().toString())
                    && "06:30:00".equals(((TextView) row.findViewById(R.id.logTime_TextView)).getText().toString())
                    && "Check In".equals(((TextView) row.findViewById(R.id.logDirection_TextView)).getText().toString());
        }
        assertTrue(found);
    }

    @Test
    public void allowingTheCameraOpensTheCheckInScanner() {
        signedIn(MEMBER);
        GymManagementBaseActivity gym = joined();
        tap(await(gym, FragmentGymDetails.class).getView().findViewById(R.id.Checkin_Card));
        allowCameraRequest(gym);
        ZXingScannerView scanner = (ZXingScannerView) await(gym, FullScannerFragment.class).getView();
        assertTrue(scanner.onFrameDecoded("ATT-001-7781"));
        awaitToast("Checked in at " + GYM);
        await(gym, FragmentLogs.class);
    }
}
