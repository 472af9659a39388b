/*
 * Shows one row per stored life-log track that has heart-rate samples, each with a line chart of
 * that day's samples and its average and peak rates. onCreate sets up the adapter with empty lists
 * and starts LoadHRDataAsync. The loader reads tracks and their samples off the main thread,
 * computes average and peak, and in onPostExecute swaps both lists in and refreshes the adapter.
 * The adapter and loader share lifeLogTrackList and mainHrList, which must stay index-aligned
 * because a row reads position i from each. Tapping a chart opens the detail screen with the
 * user's age and that row's date.
 */
package com.dralerio.phone.lifelog.hr;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.hr.HRDao;
import com.dralerio.phone.app.room.hr.HRDetailEntity;
import com.dralerio.phone.beat.HRGraphDetailActivity;
import com.dralerio.phone.utils.graph_inflater.HRGraphInflater;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

public class HRActivity extends BaseActivity {
    private static final String TAG = "nnn_HRActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    HRRecyclerAdapter adapter;

    /**
     * Rows shown by the adapter. Entry i pairs with mainHrList entry i, and both lists are changed
     * only together in onPostExecute.
     */
    List<LifeLogTrack> lifeLogTrackList;
    List<List<HRDetailEntity>> mainHrList;
    HRDao hrDao;

    int[] lineColors;
    int userAge;

    String strAvgHR;
    String strPeakHR;
    String strBpm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dralerio.phone.R.layout.layout_recycler_view);
        ButterKnife.bind(this);

        lineColors = new int[]{ContextCompat.getColor(context, com.dralerio.phone.R.color.colorAccent), ContextCompat.getColor(context, com.dralerio.phone.R.color.colorTransparent)};
        strAvgHR = getString(com.dralerio.phone.R.string.avg_hr);
        strPeakHR = getString(com.dralerio.phone.R.string.peak_hr);
        strBpm = getString(com.dralerio.phone.R.string.bpm);
        lifeLogTrackList = new ArrayList<>();
        mainHrList = new ArrayList<>();

        hrDao = RoomDB.getRoomDB(context).hrDoa();

        // The stored age is text. A missing value falls back to 28, while a non-numeric value
        // makes parseInt throw NumberFormatException here.
        userAge = Integer.parseInt(spfUser.getString("age", "28"));

        adapter = new HRRecyclerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        new LoadHRDataAsync().execute();
    }

    class HRRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(com.dralerio.phone.R.layout.item_detail_line_graph, parent, false);
            return new ChartViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ChartViewHolder) {
                final LifeLogTrack tempTrack = lifeLogTrackList.get(position);
                final long dateMil = tempTrack.getLongDate();
                String strAvgHr = tempTrack.getAvgHrtRate();
                // The rest-rate slot carries the peak, since the loader stores the computed peak
                // there.
                String strPeakHr = tempTrack.getRestHrtRate();
                String date = TimeToString.convertMillsToFormat(dateMil, "dd MMM yyyy");
                List<HRDetailEntity> list = mainHrList.get(position);

                final ChartViewHolder chartViewHolder = (ChartViewHolder) holder;

                chartViewHolder.graphBackground_LL.setVisibility(View.GONE);

                // The loader keeps only lists whose average is positive, which needs at least one
                // sample, so loaded rows always take this branch.
                if (list.size() > 0) {
                    List<SessionHrDetails> sessionHrDetails = new ArrayList<>();
                    for (HRDetailEntity obj : list) {
                        SessionHrDetails hrDetails = new SessionHrDetails(obj.getTimeStamp(), "", obj.getHr());
                        sessionHrDetails.add(hrDetails);
                    }

                    HRGraphInflater hrGraphInflater = new HRGraphInflater(chartViewHolder.lineChart, false, userAge, false);
                    hrGraphInflater.setLineColor(Color.BLACK);
                    // The time axis follows the device's 12 or 24 hour setting, read from the
                    // chart's own context.
                    hrGraphInflater.setStaticData(sessionHrDetails, DateFormat.is24HourFormat(chartViewHolder.lineChart.getContext()));
                }
                chartViewHolder.header_TextView.setText(date);
                // Labels are plain concatenation: an average of 72 yields the avg-label text, then
                // 72, then the bpm text, with no spacing added.
                strAvgHr = strAvgHR + strAvgHr + strBpm;
                chartViewHolder.averageHR_TextView.setText(strAvgHr);
                strPeakHr = strPeakHR + strPeakHr + strBpm;
                chartViewHolder.peakHR_TextView.setText(strPeakHr);

            }

        }

        @Override
        public int getItemCount() {
            return lifeLogTrackList.size();
        }


    }

    class ChartViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.dralerio.phone.R.id.header_TextView)
        TextView header_TextView;
        @BindView(com.dralerio.phone.R.id.lineChart)
        LineChart lineChart;
        @BindView(com.dralerio.phone.R.id.graphBackground_LL)
        ConstraintLayout graphBackground_LL;
        @BindView(com.dralerio.phone.R.id.averageHR_TextView)
        TextView averageHR_TextView;
        @BindView(com.dralerio.phone.R.id.peakHR_TextView)
        TextView peakHR_TextView;

        public ChartViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(com.dralerio.phone.R.id.lineChart)
        public void showDetailGraph() {
            // NO_POSITION means the holder is no longer bound to a row, for example after the data
            // changed and layout has not run yet, so the click is ignored rather than indexing the
            // list.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            final LifeLogTrack currentTrack = lifeLogTrackList.get(position);
            Intent intent = new Intent(HRActivity.this, HRGraphDetailActivity.class);
            // Both extras come from the row at the click's current position, not from values
            // captured at bind time.
            intent.putExtra("age", userAge).putExtra("time_stamp", currentTrack.getLongDate());
            startActivity(intent);

        }


    }

    /**
     * Runs its work on a background thread, reading the activity's hrDao and context through the
     * enclosing instance. It publishes results only through onPostExecute.
     */
    private class LoadHRDataAsync extends AsyncTask<Void, Void, Void> {
        private final List<LifeLogTrack> loadedTrackList = new ArrayList<>();
        private final List<List<HRDetailEntity>> loadedHrList = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(TAG, "doInBackground: STARTED");
            LifeLogTrackTable lifeLogTrackTable = new LifeLogTrackTable(context);
            List<LifeLogTrack> tempList = lifeLogTrackTable.getAllValidHR();
            // Both lists are filled off the adapter's lists and swapped in together on the main
            // thread so they stay index-aligned for this reload.
            loadedTrackList.clear();
            loadedHrList.clear();
            for (LifeLogTrack temp : tempList) {
                long tempDate = temp.getLongDate();
                // one day of HR samples starting at the track's date
                List<HRDetailEntity> tempHrList = hrDao.getHRListBetweenTime(tempDate, tempDate + 86400000L);
                // A null list, or one whose samples give a zero average, is dropped, so no row
                // appears for that track.
                if (tempHrList != null) {
                    int pair[] = getPeakHR(tempHrList);
                    // Index 0 is the average and index 1 the peak. Both are stored as strings on
                    // the track, which is then kept together with its samples.
                    if (pair[0] > 0) {
                        String avg = "" + pair[0];
                        String peak = "" + pair[1];
                        temp.setAvgHrtRate(avg);
                        temp.setRestHrtRate(peak);
                        loadedTrackList.add(temp);
                        loadedHrList.add(tempHrList);
                    }
                }
            }

            Log.d(TAG, "doInBackground: ENDED");
            return null;
        }

        //returns average and peak HR
        private int[] getPeakHR(List<HRDetailEntity> list) {
            // Peak is the largest sample, and average is the integer mean of positive samples
            // only. For example, samples 0, 70, 80 and 91 give peak 91, total 241, count 3 and
            // average 80, truncated.
            int peak = 0;
            int total = 0;
            int count = 0;
            for (HRDetailEntity temp : list) {
                int hr = temp.getHr();
                if (hr > peak)
                    peak = temp.getHr();
                if (hr > 0) {
                    total += temp.getHr();
                    count++;
                }
            }
            // A peak of 0 or less means there is no positive sample, so count is 0 as well.
            // Returning zeros avoids dividing by zero, and the caller treats a zero average as no
            // data.
            if (peak <= 0)
                return new int[]{0, 0};
            else return new int[]{total / count, peak};
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing and refilling on the main thread before notifying keeps the adapter from
            // ever seeing a half-filled or mismatched pair of lists.
            lifeLogTrackList.clear();
            mainHrList.clear();
            lifeLogTrackList.addAll(loadedTrackList);
            mainHrList.addAll(loadedHrList);
            adapter.notifyDataSetChanged();
        }
    }
}
