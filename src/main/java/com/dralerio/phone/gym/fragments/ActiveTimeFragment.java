/*
 * Shows how a finished session's time splits into active and resting time: a ring filled to the
 * active share of the total, a percentage label, and three time labels. After the view is created
 * it binds the fields, reads the session id saved under result_id in the spf_user preferences,
 * loads localized labels, and only then fills the views from GymResultDatabase, because the text
 * builders need those labels. The ring's progress listener keeps the percentage label in step with
 * the animated fill, and onDestroyView detaches it before unbinding. When the home screen's flag
 * allows, tapping the view opens the result screen.
 */
package com.dralerio.phone.gym.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOGymSession;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ActiveTimeFragment extends Fragment
{
    private static final String TAG = "oxs_ActiveTimeFrag";
    
    @BindView(R.id.session_active_time)
    public TextView session_active_time;
    
    @BindView(R.id.circle_view_active_time)
    CircleProgressView cvActiveTime;
    
    @BindView(R.id.session_resting_time)
    TextView session_resting_time;
    
    @BindView(R.id.totalDuration_TextView)
    TextView sessionTotalTime;
    
    @BindView(R.id.percentComplete)
    TextView tvPercentage;
    
    private String resultID;
    private Unbinder unbinder;
    private String value_TotalTime, value_activeTime, value_restTime;
    private String activeTime, restingTime, activeOf;
    /**
     * Last percentage text shown; the first calculation sets it and every ring progress callback
     * overwrites it.
     */
    String percentValue = "";
    
    private DecimalFormat df = new DecimalFormat();
    
    public ActiveTimeFragment()
    {
    
    }
    
    public static ActiveTimeFragment newInstance()
    {
        return new ActiveTimeFragment();
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable
            final ViewGroup container, @Nullable
                                     final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_active_time, container, false);
    }
    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbinder is non-null only between onViewCreated and the first teardown, so this guard
        // keeps unbind from running twice; a second unbind on the binding throws
        // IllegalStateException.
        if (unbinder != null)
        {
            // The ring may still be animating; its listener writes to the bound label.
            cvActiveTime.setOnProgressChangedListener(null);
            unbinder.unbind();
            unbinder = null;
        }
    }
    
    public void setSessionArrayList(ArrayList<VOGymSession> sessionArrayList)
    {
        df.setMaximumFractionDigits(1);
    }
    
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable
            final Bundle savedInstanceState)
    {
        // Binding must come first, because setSessionData writes straight into the bound views.
        unbinder = ButterKnife.bind(this, view);
        SharedPreferences sharedPreferences =
                getContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The session shown comes from this saved id, not from fragment arguments, since
        // newInstance takes none.
        resultID = sharedPreferences.getString("result_id", "");
        super.onViewCreated(view, savedInstanceState);
        // Must run before setSessionData, which joins activeTime, restingTime and activeOf into
        // the label texts.
        initializeString();
        setSessionData();
        openResult(view);
        
    }
    
    private void openResult(View view)
    {
        // Static flag on the home activity; when it is false no click listener is attached and
        // taps do nothing.
        if(!PhoneHomeActivity.clickAndOpenResult)return;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The result screen opens for the latest timestamp in SummaryTable, read at tap
                // time, which need not equal the resultID shown here.
                String timeStamp = new SummaryTable(ApplicationClass.getAppContext()).getLastTimeStamp();
                startActivity(new Intent(getActivity(),ResultActivity.class).putExtra("result_id",timeStamp));
            }
        });
    }
    
    private void initializeString()
    {
        Resources res = getActivity().getResources();
        activeTime = res.getString(R.string.activeTime);
        restingTime = res.getString(R.string.restingTime);
        activeOf = res.getString(R.string.activeOf);
    }
    
    private void setSessionData()
    {
        VOGymSession _sessionData = new GymResultDatabase(getContext()).getSessionData(resultID);
        // Durations are stored as text in whole seconds; Integer.parseInt throws
        // NumberFormatException on any non-integer text, such as an empty string.
        int intTotalTime = Integer.parseInt(_sessionData.getTotalDuration());
        int intActiveTime = Integer.parseInt(_sessionData.getActive_time());
        int intRestingTime = Integer.parseInt(_sessionData.getResting_time());
        // active time can never exceed the whole session
        if (intActiveTime>intTotalTime){
            // Example: total 600 and active 650 become active 600 and rest 0, so the ring is full
            // and the label reads 100 percent; the stored resting value is dropped in this case.
            intActiveTime = intTotalTime;
            intRestingTime = 0;
        }
        TimeToString timeToString = new TimeToString();
        value_TotalTime = timeToString.secondsToString(intTotalTime);
        value_activeTime = timeToString.secondsToString(intActiveTime);
        value_restTime = timeToString.secondsToString(intRestingTime);
        // activeOf is joined directly to the formatted total with no separator, so any spacing
        // must live in the string resource.
        sessionTotalTime.setText(activeOf.concat(value_TotalTime));
        String activeText = activeTime + ":\n" + value_activeTime;
        session_active_time.setText(activeText);
        String restText = restingTime + ":\n" + value_restTime;
        session_resting_time.setText(restText);
        // The max is set before the animated value so that the fill is scaled against the session
        // total.
        cvActiveTime.setMaxValue(intTotalTime);
        cvActiveTime.setValueAnimated(intActiveTime);
        // Example: active 450 of total 600 gives 450*100f/600 = 75.0, which getTwoDecimal formats
        // before the percent sign is appended.
        String percentComplete = new CalculationsClass().getTwoDecimal((intActiveTime*100f)/intTotalTime);
        percentValue = percentComplete;
        tvPercentage.setText(percentComplete.concat("%"));
        // Only intTotalTime is captured here; it is never reassigned, so it is effectively final,
        // whereas intActiveTime is reassigned by the clamp and could not be used inside this
        // class.
        cvActiveTime.setOnProgressChangedListener(new CircleProgressView.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged(final float value)
            {
                // Same formula as the first label, but with the ring's current animated value, so
                // the percentage climbs along with the fill.
                String percentCalc =
                        new CalculationsClass().getTwoDecimal((value*100f)/intTotalTime);
                percentValue = percentCalc;
                tvPercentage.setText(percentCalc.concat("%"));
            }
        });
        
    }
    
    
}
