/*
 * Checks that heart-rate readings sent by the band reach the heart-rate detail's day chart. The
 * test starts LifeLogService's listener, sends a heart frame and a totals frame, and waits until
 * both are stored. It then opens today's summary, taps its heart-rate tile and reads the chart and
 * texts of the detail list's first row.
 */
package com.dralerio.phone.lifelog;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.lifelog.hr.HRActivity;
import com.dralerio.phone.lifelog.service.LifeLogService;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.Host;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The heart-rate day charts, fed by the band's heart and total frames, opened from the All Day summary's heart-rate tile. */
@RunWith(RobolectricTestRunner.class)
public class HRActivityTest {

    /**
     * Signs in and drops the Room and SQLite singletons so no rows from an earlier test leak in; 3
     * is passed on as the device type.
     */
    @Before
    public void setUp() {
        HomeTestData.signedIn(LifelogTestSupport.app());
        LifelogTestSupport.freshStores(3);
    }

    @Test
    public void dayChartHoldsTheBandsHeartRates() {
        LifeLogService service = Robolectric.buildService(LifeLogService.class).create().get();
        service.startListener();
        // Four minutes of heart rate, one of them zero. These four values become the four heart
        // rows awaited below and the chart's four points.
        BandFrames.send(91, "{" + BandFrames.today() + ",\"staticHeart\":[0,70,80,96]}");
        BandFrames.send(89, "{" + BandFrames.today() + ",\"step\":100,\"calorie\":10,\"distance\":70,\"latestHeart\":80}");
        // Both frames are handled asynchronously, so the screens are opened only after today's
        // track row and exactly four heart rows exist.
        Await.until("day stored", () -> new com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable(
                LifelogTestSupport.app()).getLastDataByDate(LifelogTestSupport.todayKey()) != null && heartRows() == 4);

        Activity_AllDays summary = LifelogTestSupport.allDays();
        Host.tap(summary.findViewById(R.id.cons_hr));
        HRActivity a = LoginScreens.next(summary, HRActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list is laid out on the next frame: let the (paused) clock reach it.
        Await.until("chart", () -> LifelogTestSupport.frame() && list.findViewHolderForAdapterPosition(0) != null
                && ((LineChart) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lineChart)).getData() != null);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        IDataSet<?> line = ((LineChart) row.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0);
        // One point per stored minute; the average skips the zero minute, the peak is the highest.
        assertEquals(4, line.getEntryCount());
        assertEquals(96f, line.getEntryForIndex(3).getY(), 0f);
        // The average leaves out the zero minute: (70 + 80 + 96) / 3 = 246 / 3 = 82.
        assertEquals(a.getString(R.string.avg_hr) + "82" + a.getString(R.string.bpm),
                ((TextView) row.findViewById(R.id.averageHR_TextView)).getText().toString());
        assertEquals(a.getString(R.string.peak_hr) + "96" + a.getString(R.string.bpm),
                ((TextView) row.findViewById(R.id.peakHR_TextView)).getText().toString());
    }

    /**
     * Counts the heart rows stored from today's midnight to midnight plus 86,400,000 ms (24
     * hours). The query goes through bg because Room refuses main-thread queries, and the lambda
     * writes into a one-element array because it cannot assign a local.
     */
    private static int heartRows() {
        int[] n = new int[1];
        long day = LifelogTestSupport.todayMidnight();
        LifelogTestSupport.bg(() -> n[0] = com.dralerio.phone.app.room.RoomDB.getRoomDB(LifelogTestSupport.app()).hrDoa()
                .getHRListBetweenTime(day, day + 86400000L).size());
        return n[0];
    }
}
