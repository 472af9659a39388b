package com.dralerio.phone.gym.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.result.dialog.AddSetInResult;
import com.dralerio.phone.utils.parser.FDBResultParser;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.FragmentRefreshListener;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * The strength result of one session (extra "result_id"): the summary pages of
 * ResultContainerFragment in the list's header, then every set in order. A set is edited, deleted
 * or re-assigned from its row (ChronologicalRecyclerviewAdapter), added with AddSetInResult, and
 * its graphs open in ResultGraphsActivity from the row's graph icon.
 * "from manual workout" opens the add-set dialog at once, with the workout's "Avg_Hr" for its
 * sets; "to_call_api" reads the sets from the cloud copy when none are stored here.
 */
public class ResultActivity extends BaseActivity implements FragmentRefreshListener {
    private static final String TAG = "oxs_ResultActivity";

    ImageView goBack_ImageView;
    TextView resultDate_TextView;
    Button addSet_Button;
    RecyclerView result_RecyclerView;

    ChronologicalRecyclerviewAdapter adapter;
    /**
     * Index 0 is the header's placeholder, so index i > 0 is the set of list row i.
     */
    ArrayList<VOSet> setList = new ArrayList<>();
    String resultID;
    String avgHR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        goBack_ImageView = findViewById(R.id.goBack_ImageView);
        resultDate_TextView = findViewById(R.id.resultDate_TextView);
        addSet_Button = findViewById(R.id.addSet_Button);
        result_RecyclerView = findViewById(R.id.result_RecyclerView);

        Intent intent = getIntent();
        resultID = intent.getStringExtra("result_id");
        if (TextUtils.isEmpty(resultID)) {
            showShortToast("No result to show");
            finish();
            return;
        }
        avgHR = intent.getStringExtra("Avg_Hr");
        VOSummaryDetail summaryDetail = new SummaryTable(this).getDataByResultID(resultID);
        if (summaryDetail == null) {
            showShortToast("Result not found");
            finish();
            return;
        }
        if (avgHR == null) {
            avgHR = summaryDetail.getHeartRate();
        }

        // The summary pages read the session from spf_user and the graphs read the header date
        // from spf_freestyle, so both are set before any of them is created.
        String date = new TimeToString().resultIDTo_ddmmyyyy(resultID);
        spfUser.edit().putString("result_id", resultID).apply();
        spfFreeStyle.edit().putString("result_id", resultID).putString("date_header", date).apply();
        resultDate_TextView.setText(date);

        goBack_ImageView.setOnClickListener(v -> finish());
        addSet_Button.setOnClickListener(v -> openAddSet());

        setList.add(new VOSet());
        setList.addAll(resultTable.getSetsArrayList(resultID));
        adapter = new ChronologicalRecyclerviewAdapter(this, setList, resultID, this);
        result_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        result_RecyclerView.setAdapter(adapter);
        result_RecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                View.OnClickListener openGraphs = v -> openGraphs(view);
                View graph = view.findViewById(R.id.orderGraph_ImageView);
                View viewMore = view.findViewById(R.id.viewMore_TextView);
                if (graph != null) graph.setOnClickListener(openGraphs);
                if (viewMore != null) viewMore.setOnClickListener(openGraphs);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        if (setList.size() == 1 && intent.getBooleanExtra("to_call_api", false)) {
            downloadSets();
        }
        if (intent.getBooleanExtra("from manual workout", false)) {
            openAddSet();
        }
    }

    public void openAddSet() {
        new AddSetInResult(this, resultID, avgHR, this::onRefresh).show();
    }

    /**
     * Opens the graphs of the set shown in the given row; the header row has none.
     */
    private void openGraphs(View row) {
        int position = result_RecyclerView.getChildAdapterPosition(row);
        if (position < 1 || position >= setList.size()) {
            return;
        }
        VOSet set = setList.get(position);
        TextView exerciseName = row.findViewById(R.id.order_ExerciseName_TextView);
        startActivity(new Intent(this, ResultGraphsActivity.class)
                .putExtra("result_id", resultID)
                .putExtra("sequence_number", String.valueOf(set.getSequenceNumber()))
                .putExtra("set_number", String.valueOf(set.getSetNumber()))
                .putExtra("unique_set_key", set.getUniqueSetID())
                .putExtra("exercise_name", exerciseName == null ? "" : exerciseName.getText().toString()));
    }

    /**
     * Reloads the sets after one was added, edited or deleted.
     */
    @Override
    public void onRefresh() {
        ArrayList<VOSet> list = new ArrayList<>();
        list.add(new VOSet());
        list.addAll(resultTable.getSetsArrayList(resultID));
        setList = list;
        adapter.updateData(list);
    }

    /**
     * Reads the session's sets from its cloud copy (user/<user_id>/result/<result_id>) and stores
     * them here.
     */
    private void downloadSets() {
        String userID = spfUser.getString("user_id", "");
        if (TextUtils.isEmpty(userID)) {
            return;
        }
        FirebaseDatabase.getInstance().getReference().child("user").child(userID).child("result").child(resultID)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        try {
                            ArrayList<VOSet> sets = new FDBResultParser(ResultActivity.this, resultID, dataSnapshot).getExerciseList();
                            for (VOSet set : sets) {
                                resultTable.insertUpdateVOSet(set);
                            }
                            onRefresh();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Timber.e("downloadSets: %s", databaseError);
                    }
                });
    }
}
