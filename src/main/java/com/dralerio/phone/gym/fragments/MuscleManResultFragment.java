/*
 * Shows the result of a gym session as a body outline with the worked muscles drawn over it, plus
 * totals for energy, volume, exercises, reps and sets. When the view is created it reads the
 * result id and gender from the "spf_user" preferences and picks the outline and the two
 * number-to-image tables by gender. It then loads the session from GymResultDatabase, overlays the
 * muscle images and fills the text. The tables must be built before setMuscles runs, since it
 * indexes into them. When a static flag on PhoneHomeActivity is set, tapping the view opens
 * ResultActivity.
 */
package com.dralerio.phone.gym.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOGymSession;
import com.bumptech.glide.Glide;

public class MuscleManResultFragment extends Fragment {

    private static final String TAG = "MuscleManFragment";
    /**
     * Session key read from the "result_id" preference; an empty string when the key is absent.
     */
    String resultID;
    @BindView(R.id.front_canvas_image)
    ImageView front_canvas_image;
    @BindView(R.id.back_canvas_image)
    ImageView back_canvas_image;
    @BindView(R.id.front_canvas)
    FrameLayout front_canvas;
    @BindView(R.id.back_canvas)
    FrameLayout back_canvas;
    Context context;
    @BindView(R.id.tv_work_done)
    TextView tvWorkDone;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_exercise)
    TextView tvExercise;
    @BindView(R.id.tv_reps)
    TextView tvReps;
    @BindView(R.id.tv_sets)
    TextView tvSets;
    /**
     * Map a muscle number (0 to 9) to a drawable for the front and back outlines; a 0 in a slot
     * means nothing is drawn on that side. Built by setArray.
     */
    int[] muscleFrontImages;
    int[] muscleBackImages;
    SharedPreferences spfUser;
    String gender;


    public MuscleManResultFragment() {
        // Required empty public constructor
    }

    public static MuscleManResultFragment newInstance() {
        return new MuscleManResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_muscle_man_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first, since every view field used below is null until it runs.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because setTextData and setMuscles use it after this method returns.
        context = getContext();
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        resultID = spfUser.getString("result_id", "");

        gender = spfUser.getString("gender", "");
        // Any gender value other than "M", including an empty one, gets the female outline;
        // setArray makes the same split.
        if (!gender.equalsIgnoreCase("M")) {
            front_canvas_image.setImageResource(R.drawable.female_front_canvas);
            back_canvas_image.setImageResource(R.drawable.female_back_canvas);
        } else {
            front_canvas_image.setImageResource(R.drawable.male_front_canvas);
            back_canvas_image.setImageResource(R.drawable.male_back_canvas);
        }

        // Must follow the gender read above and come before setMuscles, which reads the arrays
        // built here.
        setArray();

        GymResultDatabase gymResultDatabase = new GymResultDatabase(context);
        // Both setMuscles and setTextData read from this one session object.
        VOGymSession voGymSession = gymResultDatabase.getSessionData(resultID);
        setMuscles(voGymSession);
        setTextData(voGymSession);
        openResult(view);
    }

    private void openResult(View view) {

        // Without the flag no click listener is set, so tapping the view does nothing.
        if (!PhoneHomeActivity.clickAndOpenResult) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "resultClick: ");
                // The click opens the latest timestamp stored in SummaryTable, which need not be
                // the resultID this fragment shows.
                SummaryTable summaryTable = new SummaryTable(ApplicationClass.getAppContext());
                String timeStamp = summaryTable.getLastTimeStamp();
                Intent resultIntent = new Intent(getActivity(), ResultActivity.class);
                resultIntent.putExtra("result_id", timeStamp);
                startActivity(resultIntent);
            }
        });
    }

    private void setTextData(VOGymSession voGymSession) {
        Resources resource = context.getResources();

        // Each total is shown with a unit string appended from resources.
        tvWorkDone.setText(voGymSession.getEnergy_burnt() + resource.getString(R.string.kj));
        tvVolume.setText(voGymSession.getTonnage() + resource.getString(R.string.t));
        tvExercise.setText(voGymSession.getTotal_exercise());
        String totalReps = voGymSession.getTotal_reps();
        // A reps total of exactly "0" is shown as "-" instead.
        if (totalReps.equals("0")) {
            totalReps = "-";
        }
        tvReps.setText(totalReps);
        tvSets.setText(voGymSession.getTotal_sets());
    }

    private void setMuscles(@NonNull VOGymSession voGymSession) {

        // The muscle list is a comma-separated string of numbers.
        String muscle = voGymSession.getMuscles();

        // Deletes every '0' character, not just whole zero entries; for example "0,3,5" becomes
        // ",3,5".
        muscle = muscle.replaceAll("0", "");

        // For ",3,5" the split gives "", "3" and "5"; the loop below skips the empty entry.
        String[] muscles = muscle.split(",");

        // One params object is shared by every overlay, so each image fills its canvas and the
        // overlays stack on top of the outline.
        RelativeLayout.LayoutParams staticLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        try {
            // "8" alone means all muscles
            if (muscles.length == 1 && muscles[0].equals("8")) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(staticLP);
                // Index 8 of each table holds the full-body image for that side.
                Glide.with(context).load(muscleFrontImages[8]).into(imageView);
                front_canvas.addView(imageView);


                ImageView imageViewBack = new ImageView(context);
                imageViewBack.setLayoutParams(staticLP);
                Glide.with(context).load(muscleBackImages[8]).into(imageViewBack);
                back_canvas.addView(imageViewBack);
            } else {
                // Each number adds at most one front and one back overlay. With the tables from
                // setArray, "3" has an image in both tables and draws on both canvases, while "5"
                // has only a front image.
                for (String mus : muscles) {
                    // An "8" mixed with other numbers is ignored here; only a lone "8" draws the
                    // full-body images.
                    if (!mus.equals("") && !mus.equals("8")) {
                        // A non-numeric entry throws here, and a number above 9 throws when the
                        // tables are indexed. Either lands in the catch below, which leaves the
                        // overlays already added in place.
                        int m = Integer.parseInt(mus);
                        // A slot holding 0 has no image on that side and is skipped.
                        if (m != 0 && muscleFrontImages[m] != 0) {

                            ImageView imageView = new ImageView(context);

                            imageView.setLayoutParams(staticLP);
                            Glide.with(context).load(muscleFrontImages[m]).into(imageView);
                            front_canvas.addView(imageView);
                        }


                        if (m != 0 && muscleBackImages[m] != 0) {

                            ImageView imageView = new ImageView(context);

                            imageView.setLayoutParams(staticLP);
                            Glide.with(context).load(muscleBackImages[m]).into(imageView);
                            back_canvas.addView(imageView);
                        }

                    }

                }
            }
        } catch (Exception e) {


        }
    }

    private void setArray() {

        // Same split as in onViewCreated: any value but "M" gets the female tables.
        if (!gender.equalsIgnoreCase("M")) {
            // Ten slots, indexes 0 to 9, with slots 8 and 9 both holding the full-body image. The
            // front tables have images at 1, 3, 5, 6, 7, 8 and 9.
            muscleFrontImages = new int[]{
                    0,
                    R.drawable.female_front_biceps,
                    0,
                    R.drawable.female_front_shoulder,
                    0,
                    R.drawable.female_front_chest,
                    R.drawable.female_front_legs,
                    R.drawable.female_front_abs,
                    R.drawable.female_front_all_muscle,
                    R.drawable.female_front_all_muscle
            };

            // The back tables have images at 2, 3, 4, 6, 8 and 9, so 3 and 6 draw on both sides.
            muscleBackImages = new int[]{
                    0,
                    0,
                    R.drawable.female_back_triceps,
                    R.drawable.female_back_shoulder,
                    R.drawable.female_back_back,
                    0,
                    R.drawable.female_back_legs,
                    0,
                    R.drawable.female_back_all_muscle,
                    R.drawable.female_back_all_muscle
            };
        } else {
            // The male tables use the same layout as the female ones, slot for slot.
            muscleFrontImages = new int[]{
                    0,
                    R.drawable.male_front_biceps,
                    0,
                    R.drawable.male_front_shoulders,
                    0,
                    R.drawable.male_front_chest,
                    R.drawable.male_front_legs,
                    R.drawable.male_front_abs,
                    R.drawable.male_front_all_muscle,
                    R.drawable.male_front_all_muscle
            };

            muscleBackImages = new int[]{
                    0,
                    0,
                    R.drawable.male_back_triceps,
                    R.drawable.male_back_shoulder,
                    R.drawable.male_back_back,
                    0,
                    R.drawable.male_back_legs,
                    0,
                    R.drawable.male_back_all_muscle,
                    R.drawable.male_back_all_muscle
            };
        }
    }
}
