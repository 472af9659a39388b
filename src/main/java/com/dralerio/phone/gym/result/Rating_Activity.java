/*
 * Shows a summary of the most recent workout and collects a four-level experience rating before
 * the screen closes. onCreate takes the latest result ID from SummaryTable, sums the reps of its
 * sets from GymResultDatabase, and fills the rep, duration and calorie views bound by ButterKnife.
 * Each rating image highlights itself, clears the other three and stores its level in spfUser
 * under "rating". ViewLogs goes on only after one of them has been tapped: it broadcasts a result
 * intent and finishes.
 */
package com.dralerio.phone.gym.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class Rating_Activity extends BaseActivity {
    int RatingValue;
    /**
     * Set by any of the four rating handlers and checked by ViewLogs. It starts false, so the
     * button cannot close the screen until a rating has been tapped.
     */
    boolean Clicked = false;
    public static Rating_Activity newInstance() {
        return new Rating_Activity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rating_layout);
        // Binding must come after setContentView and before the views are used below, or the
        // annotated fields are still null.
        ButterKnife.bind(this);
        int totalReps = 0;
        String mCurrentID = new SummaryTable(ApplicationClass.getAppContext()).getLastTimeStamp();
        GymResultDatabase gymResultDatabase = new GymResultDatabase(this);
        // These are all sets recorded under the latest result ID. With no sets the loop adds
        // nothing and totalReps stays 0.
        ArrayList<VOSet> voSetArrayList = gymResultDatabase.getSetsArrayList(mCurrentID);
        for (VOSet sets : voSetArrayList) {
            totalReps += sets.getSetReps();
        }
        VOSummaryDetail voSummaryDetail = new SummaryTable(this, null).getDataByResultID(mCurrentID);
        if (voSummaryDetail != null && voSummaryDetail.getEventName() != null)
            ClevertapUtility.generateGuidedProgramSync(voSummaryDetail.getEventName());
        if (voSummaryDetail != null) {
            // Locale.ENGLISH keeps a period as the decimal separator on any device locale, so
            // calories "7.5" are shown as "7.50". A null or non-numeric value makes parseFloat
            // throw.
            String afterDecimalPoint = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(voSummaryDetail.getCalories()));
            String time = voSummaryDetail.getDuration();
            // Duration is read as whole seconds, so "125" gives 2 Mins 5 Sec. A non-integer string
            // throws NumberFormatException.
            int min = (Integer.parseInt(time) / 60);
            int sec = (Integer.parseInt(time) % 60);
            // With no reps, the label, the value and the separator view are all hidden rather than
            // showing a zero.
            if (totalReps == 0) {
                totalrespText.setVisibility(View.GONE);
                 totalReps_TextView.setVisibility(View.GONE);
                 view15.setVisibility(View.GONE);
            } else {
                 totalReps_TextView.setText(totalReps + "");
            }
            totalDuration_TextView.setText(min + " Mins " + sec + " Sec");
            TotalCalories_TextView.setText(afterDecimalPoint);
        }
    }

    @BindView(R.id.totalReps_TextView) TextView totalReps_TextView;
    @BindView(R.id.totalDuration_TextView) TextView totalDuration_TextView;
    @BindView(R.id.totalrespText) TextView totalrespText;
    @BindView(R.id.view15) View view15;
    @BindView(R.id.TotalCalories_TextView) TextView TotalCalories_TextView;
    @BindView(R.id.bad_ImageView) ImageView bad_ImageView;
    @BindView(R.id.normal_ImageView) ImageView normal_ImageView;
    @BindView(R.id.good_ImageView) ImageView good_ImageView;
    @BindView(R.id.verygood_ImageView) ImageView verygood_ImageView;
    @BindView(R.id.ViewLogs_Button) Button ViewLogs_Button;

    @OnClick(R.id.bad_ImageView)
    public void bad_ImageView() {
        Clicked = true;
        // All four handlers follow one pattern: the tapped image turns orange and the other three
        // turn transparent, so exactly one choice appears selected. The level, 0 to 3, is then
        // written with apply, which saves asynchronously.
        bad_ImageView.setBackgroundColor(getResources().getColor(R.color.orange));
        normal_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        good_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        verygood_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        // Bad is level 0, the same value ViewLogs logs when no rating was ever stored.
        spfUser.edit().putInt("rating", 0).apply();
    }

    @OnClick(R.id.normal_ImageView)
    public void normal_ImageView() {
        Clicked = true;
        bad_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        normal_ImageView.setBackgroundColor(getResources().getColor(R.color.orange));
        good_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        verygood_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        spfUser.edit().putInt("rating", 1).apply();
    }

    @OnClick(R.id.good_ImageView)
    public void good_ImageView() {
        Clicked = true;
        bad_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        normal_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        good_ImageView.setBackgroundColor(getResources().getColor(R.color.orange));
        verygood_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        spfUser.edit().putInt("rating", 2).apply();
    }

    @OnClick(R.id.verygood_ImageView)
    public void verygood_ImageView() {
        Clicked = true;
        bad_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        normal_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        good_ImageView.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        verygood_ImageView.setBackgroundColor(getResources().getColor(R.color.orange));
        spfUser.edit().putInt("rating", 3).apply();
    }

    @OnClick(R.id.ViewLogs_Button)
    public void ViewLogs() {
        Timber.d("ClickedRatingEmojies : %s\nRatingValue : %d", Clicked, spfUser.getInt("rating", 0));
        // Only after a rating tap is the result broadcast with session_type 5 and the screen
        // finished. Otherwise a toast asks for a rating and the activity stays open.
        if (Clicked) {
            sendBroadcast(new Intent("com.dralerio.v2.RESULT_ARRIVED").putExtra("session_type", 5));
            finish();
        } else
            Toast.makeText(this, "Please submit your Experience!", Toast.LENGTH_SHORT).show();
    }
}
