/*
 * Renders one dashboard pager page: a guided program card, or a "Want More?" card when no program
 * was set. newInstance must be called before the view is created, because onViewCreated chooses
 * the layout content from voProgramMain. The button either broadcasts an action to open the
 * freestyle screen, or stores the program in the activity-scoped GuidedViewModel and adds
 * GuidedWeekDetailFragment to the host activity's container. This makes PhoneHomeActivity the
 * required host.
 */
package com.dralerio.phone.home.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.gym.guided.GuidedWeekDetailFragment;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GuidedDashboardContentFragment extends Fragment {

    /**
     * Null selects the "more" card, both in onViewCreated and in onActivateClick.
     */
    private GuidedProgramEntity voProgramMain;
    @BindView(R.id.tv_program_name)
    TextView tvProgramName;
    @BindView(R.id.tv_program_status)
    TextView tvProgramStatus;
    @BindView(R.id.tv_last_perform)
    TextView tvLastPerformOn;
    @BindView(R.id.btn_activate)
    Button btnActivate;
    private GuidedViewModel guidedViewModel;
    private RequestOptions requestOptions;

    /**
     * Only the program is kept; the position is not stored.
     */
    public void newInstance(GuidedProgramEntity voProgramMain, int position) {
        this.voProgramMain = voProgramMain;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guidedViewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
        // Built once per fragment and reused for both image loads; the default image is used while
        // loading and on error.
        requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.guided_default_image)
                .error(R.drawable.guided_default_image);
        requestOptions = requestOptions.transform(new RoundedCorners(40));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guided_dash_content_program, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Looked up directly, because it is not one of the bound fields.
        ImageView imgProgram = view.findViewById(R.id.img_guided_play);
        if (voProgramMain == null) {
            tvProgramName.setText("Want More?");
            tvLastPerformOn.setText("Click on the button to view more workouts");
            tvProgramStatus.setText("");
            btnActivate.setText("more");

            Glide.with(this)
                    .load(R.drawable.guided_default_image)
                    .apply(requestOptions)
                    .into(imgProgram);

        } else {
            Glide.with(this)
                    .load(voProgramMain.getBanner())
                    .apply(requestOptions)
                    .into(imgProgram);

            tvProgramName.setText(voProgramMain.getName());
            setLastPerformTime(voProgramMain.getLastPerformOn());
            // equals is called on the view model's active id, so that id must not be null here.
            if (guidedViewModel.getActiveGuidedWorkoutID().equals(voProgramMain.getWorkoutId())) {
                tvProgramStatus.setText(R.string.status_active);
            } else {
                tvProgramStatus.setText(R.string.status_inactive);
            }
            btnActivate.setText(getActivity().getResources().getString(R.string.get_started));
        }
    }

    private void setLastPerformTime(long lastPerformOn) {
        // A value of 0 means the program has never been performed.
        if (lastPerformOn == 0L) {
            tvLastPerformOn.setText("You have not performed yet!");
            return;
        }
        Calendar lastPerformCalendar = Calendar.getInstance();
        lastPerformCalendar.setTimeInMillis(lastPerformOn);
        Calendar todayCalendar = Calendar.getInstance();

        // The same year and day of year in the default time zone count as today, and then only the
        // time is shown; for example, 19:05 becomes "7:05 PM" after the "at" string, which is
        // concatenated without an added space.
        if (lastPerformCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && lastPerformCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            // The cast requires PhoneHomeActivity as the host; any other host throws
            // ClassCastException.
            String at = ((PhoneHomeActivity) getActivity()).getResources().getString(R.string.at);
            tvLastPerformOn.setText(at.concat(sdf.format(lastPerformCalendar.getTime())));

        } else {
            String on = ((PhoneHomeActivity) getActivity()).getResources().getString(R.string.on);
            // On other days, the "on" string is followed by the date from
            // TimeToString.getFormattedDate.
            tvLastPerformOn.setText(on.concat(TimeToString.getFormattedDate(lastPerformCalendar.getTime())));
        }
    }

    @OnClick(R.id.btn_activate)
    void onActivateClick() {
        if (voProgramMain == null) {
            // The "more" card sends only this broadcast action and does no navigation of its own.
            requireActivity().sendBroadcast(new Intent("com.dralerio.ACTION_GOTO_FREESTYLE_MAIN"));
        } else {
            // The selected program is stored in the shared view model before the detail fragment
            // is added to main_container1.
            guidedViewModel.setSelectedGuidedProgram(voProgramMain);

            ((PhoneHomeActivity) requireActivity()).addFragment(
                    R.id.main_container1,
                    new GuidedWeekDetailFragment(),
                    GuidedWeekDetailFragment.class.getSimpleName(),
                    true);

        }

    }
}
