/*
 * Shows a summary card for one session picked by the result_id argument: total time, average heart
 * rate and calories burned, with tinted icons. onCreate reads the id, onCreateView looks up the
 * session's event type in SummaryTable to decide which detail screen a tap opens, and
 * onViewCreated binds the views and fills them from GymResultDatabase. A tap opens either the
 * set-based result screen or the beat result screen, and only when the home screen's flag allows.
 */
package com.dralerio.phone.gym.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.BeatResultActivity;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOGymSession;

public class CalorieResultFragment extends Fragment
{
    private static final String TAG = "CalorieResultFragment";
    
    @BindView(R.id.img_watch)
    ImageView imgWatch;
    
    @BindView(R.id.img_heart_rate)
    ImageView imgHeartRate;
    
    @BindView(R.id.img_cal)
    ImageView imgCal;
    
    @BindView(R.id.tv_time)
    TextView tvTime;
    
    @BindView(R.id.tv_cal)
    TextView tvCal;
    
    @BindView(R.id.tv_heartrate)
    TextView tvHeartate;
    
    Context context;
    String resultID;
    boolean showSetDetails;
    int eventType;
    
    public CalorieResultFragment()
    {
    
    }
    
    /**
     * Callers must use this factory, because onCreate reads result_id from the arguments Bundle
     * set here, and a fragment built without arguments has none to read.
     */
    public static CalorieResultFragment newInstance(String result_id)
    {
        Bundle args = new Bundle();
        args.putString("result_id",result_id);
        
        CalorieResultFragment fragment = new CalorieResultFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        resultID = getArguments().getString("result_id");
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable
            final ViewGroup container, @Nullable
                                     final Bundle savedInstanceState)
    {
        // context is assigned here, before the SummaryTable query and before onViewCreated, which
        // reuses it for colours and the session lookup.
        context  = getActivity();
        
        // The stored event type is text; Integer.parseInt throws NumberFormatException on anything
        // that is not an integer.
        eventType = Integer.parseInt(new SummaryTable(context).getDataForLastSessions(resultID).getEventType());
        // Event types 0, 1, 2 and 5 open the set-based ResultActivity; any other type, for example
        // 3, opens BeatResultActivity and passes the type along.
        showSetDetails = eventType==0||eventType==1||eventType==2||eventType==5;
        
        return inflater.inflate(R.layout.fragment_calorie_result, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable
            final Bundle savedInstanceState)
    {
        // Views must be bound before initializeView tints the icons.
        ButterKnife.bind(this, view);
        initializeView();
        super.onViewCreated(view, savedInstanceState);
        VOGymSession _sessionData = new GymResultDatabase(context).getSessionData(resultID);
        
        TimeToString timeToString = new TimeToString();
        int totalTime = Integer.parseInt(_sessionData.getTotalDuration());
        tvTime.setText(timeToString.secondsToString(totalTime));
        Resources resources = getResources();
        String cal = resources.getString(R.string.cal);
        String avgbpm = resources.getString(R.string.avg_bpm);
        
        String avg_hr = _sessionData.getSession_average_hr();
        // An average of exactly "0" is shown as "--"; otherwise the unit is appended, so "132"
        // becomes 132 followed by a space and the avg_bpm string.
        String res_hr = avg_hr.equalsIgnoreCase("0") ? "--" : avg_hr + " " + avgbpm;
        tvHeartate.setText(res_hr);
        // Calories are shown as stored, with no number formatting, followed by the cal unit
        // string.
        String cal_burned = _sessionData.getTotal_calories_burnt() + " " + cal;
        tvCal.setText(cal_burned);
        openResult(view);
    }
    private void openResult(View view)
    {
        // Static flag on the home activity; when it is false no click listener is attached.
        if(!PhoneHomeActivity.clickAndOpenResult)return;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The choice uses showSetDetails and eventType as computed in onCreateView; they
                // are not read again at tap time.
                if(showSetDetails)
                startActivity(new Intent(getActivity(),ResultActivity.class).putExtra("result_id",resultID));
                else startActivity(new Intent(getActivity(), BeatResultActivity.class).putExtra("result_id",resultID).putExtra("event_type",eventType));
            }
        });
    }
    
    private void initializeView()
    {
        // Each icon gets its own colour resource: accent for time, red for heart rate, pink for
        // calories.
        imgWatch.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
        imgHeartRate.setColorFilter(ContextCompat.getColor(context, R.color.red));
        imgCal.setColorFilter(ContextCompat.getColor(context, R.color.pink));
    }
}
