/*
 * Feeds the rest-screen list. Row 0 is a countdown header, row 1 is a statistics table only when
 * PhoneHomeActivity.deviceType is 3, and each remaining row shows one entry of arrayList as a set
 * card. Binding the header caches its timer, heart-rate, calorie and progress views, so setTime,
 * setHR and setCalories can write to them later; until a header has been bound, those setters do
 * nothing.
 */
package com.dralerio.phone.gym.guided.workout.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedDetailEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.ui_elements.countdownprogressbar.CircleProgressBar;
import com.dralerio.phone.utils.shared.vo.VOSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RestRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Cached from the bound header and null until the first header bind; the live setters check
     * this before writing.
     */
    private TextView restTimer_TextView;
    private TextView hr_TextView;
    private TextView calorieTextView;
    private CircleProgressBar circularProgressBar;

    private int colorAccent;
    private int colorSelected;

    /**
     * Statistics for the table row; while this is null, binding leaves that row's text untouched.
     */
    private VOSet voSet;
    /**
     * currentSet supplies the rest time and id, and it must be non-null by the first header bind.
     * nextSet may be null, which shows the finished label.
     */
    private GuidedDetailEntity currentSet, nextSet;
    private List<GuidedDetailEntity> arrayList;
    /**
     * Text for the header weight view. It starts as a dash, and setWeightUnit changes it only for
     * later header binds.
     */
    private String weight;

    final int VIEW_GUIDED_REST_HEADER = 0;
    final int VIEW_GUIDED_PREVIOUS_SET_STATS = 1;
    final int VIEW_GUIDED_DETAILS = 2;

    public RestRecyclerAdapter(Context context, GuidedDetailEntity cSet, GuidedDetailEntity nSet) {
        this.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        this.colorSelected = ContextCompat.getColor(context, R.color.colorOrange);
        this.weight = "-";
        this.currentSet = cSet;
        this.nextSet = nSet;
        this.arrayList = new ArrayList<>();
    }

    public void setArrayList(List<GuidedDetailEntity> arr) {
        this.arrayList = arr;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_GUIDED_REST_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_freestyle_rest_timer, parent, false);
            return new RestHeaderViewHolder(view);
        } else if (viewType == VIEW_GUIDED_PREVIOUS_SET_STATS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_detail_table, parent, false);
            return new PreviousSetDetailsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_list_program_child_view, parent, false);
            return new SetViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RestHeaderViewHolder) {
            // The header is set up whenever a new header view is bound; its views are kept for the live timer, HR and calorie updates
            if (restTimer_TextView != ((RestHeaderViewHolder) holder).restTimer_TextView) {
                RestHeaderViewHolder cHolder = (RestHeaderViewHolder) holder;
                // Checked before the fields are overwritten. The ring is never reset to null, so
                // the animation starts only on the adapter's first header bind.
                boolean firstBind = circularProgressBar == null;
                restTimer_TextView = cHolder.restTimer_TextView;
                calorieTextView = cHolder.calorieTextView;
                hr_TextView = cHolder.hr_TextView;
                circularProgressBar = cHolder.circularProgressBar;
                String str;
                if (nextSet == null) {
                    str = cHolder.nextSet_TextView.getResources().getString(R.string.finished);
                } else {
                    // If nextSet has the same id as currentSet, the label also reads finished;
                    // otherwise it shows the next-set string followed by that set's number.
                    if (currentSet.getId().equals(nextSet.getId())) {
                        str = cHolder.nextSet_TextView.getResources().getString(R.string.finished);
                    } else {
                        str = cHolder.nextSet_TextView.getResources().getString(R.string.next__set) + " " + nextSet.getSet();
                    }
                }
                cHolder.nextSet_TextView.setText(str);
                cHolder.exerciseName_TextView.setText("Recommended rest is " + currentSet.getRestTime() + " seconds");
                // Starts the animation on the first bind only; it runs for the rest time in seconds and keeps writing
                // to the cached progress ring.
                if (firstBind) {
                    simulateProgress(currentSet.getRestTime());
                }
                cHolder.weight_TextView.setText(weight);
            }
        } else if (holder instanceof PreviousSetDetailsViewHolder) {
            if (voSet != null) {
                PreviousSetDetailsViewHolder cHolder = (PreviousSetDetailsViewHolder) holder;
                // peakForce is a string parsed here, so a non-numeric value throws
                // NumberFormatException. All three values print with two decimals in the English
                // locale, so 12.5 becomes 12.50.
                cHolder.peakForce_TextView.setText(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(voSet.getPeakForce())));
                cHolder.oneRepMax_TextView.setText(String.format(Locale.ENGLISH, "%.2f", voSet.getOrm()));
                cHolder.tut_TextView.setText(String.format(Locale.ENGLISH, "%.2f", voSet.getTUT()));
            }
        } else if (holder instanceof SetViewHolder) {
            GuidedDetailEntity entity;
            // Skips the rows that come before the sets. With deviceType 3 and five entries,
            // positions 2 to 6 map to indexes 0 to 4; otherwise positions 1 to 5 do.
            if (PhoneHomeActivity.deviceType == 3) {
                entity = arrayList.get(position - 2);
            } else {
                entity = arrayList.get(position - 1);
            }
            SetViewHolder cHolder = (SetViewHolder) holder;
            cHolder.status_ImageView.setVisibility(View.GONE);
            cHolder.exerciseName_TextView.setText(entity.getExerciseName());
            int repsTaken = entity.getRepsTaken();
            String repsStr;
            // A nonzero repsTaken takes priority. When it is zero, exerciseType 0 shows the
            // required time in seconds and any other type shows the required reps.
            if (repsTaken != 0) {
                repsStr = "Reps Taken: " + repsTaken;
            } else if (entity.getExerciseType() == 0) {
                repsStr = "Active Time Required:\n" + entity.getReps() + " Seconds";
            } else {
                repsStr = "Reps Required: " + entity.getReps();
            }
            cHolder.reps_TextView.setText(repsStr);

            cHolder.setNumber_TextView.setText("Set " + entity.getSet());
            cHolder.restTime_TextView.setText("Rest:\n" + entity.getRestTime() + " Seconds");
            // The background is reset on every bind because holders are recycled; without this, a
            // card that once held nextSet would stay highlighted.
            cHolder.childCard_CL.setBackgroundColor(colorAccent);
            if (nextSet != null) {
                if (entity.getId().equals(nextSet.getId())) {
                    cHolder.childCard_CL.setBackgroundColor(colorSelected);
                }
            }
        }
    }

    /**
     * Animates 0 to 100 over sec seconds, so the countdown shows the seconds left. With
     * sec 60, at progress 50 the ring reads 30.
     */
    private void simulateProgress(int sec) {
        // Integer math truncates: with sec 45 at progress 33, 33*45/100 is 14, so the countdown
        // reads 31. The animator is not stored, so nothing here cancels it.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(valueAnimator -> {
            int progress = (int) valueAnimator.getAnimatedValue();
            circularProgressBar.setCountDown(sec - progress * sec / 100);
            circularProgressBar.setProgress(progress);
        });
        animator.setDuration(sec * 1000);
        animator.start();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 1 is the statistics row only when deviceType is 3; otherwise it is already a
        // set card.
        if (position == 0) {
            return VIEW_GUIDED_REST_HEADER;
        }
        if (position == 1) {
            if (PhoneHomeActivity.deviceType == 3) {
                return VIEW_GUIDED_PREVIOUS_SET_STATS;
            }
        }
        return VIEW_GUIDED_DETAILS;
    }

    @Override
    public int getItemCount() {
        // Counts the header plus, for deviceType 3, the statistics row. Five entries give 7 rows
        // in that case and 6 otherwise.
        if (PhoneHomeActivity.deviceType == 3) {
            return arrayList.size() + 2;
        } else {
            return arrayList.size() + 1;
        }
    }

    public void setTime(String time) {
        if (restTimer_TextView != null) {
            restTimer_TextView.setText(time);
        }
    }

    public void setCalories(String calories) {
        if (calorieTextView != null) {
            calorieTextView.setText(calories);
        }
    }

    public void setHR(String hr) {
        if (hr_TextView != null) {
            hr_TextView.setText(hr);
        }
    }

    public void setCurrentVOSet(VOSet voSet) {
        this.voSet = voSet;
        // Rebinds position 1, which is the statistics row only when deviceType is 3; otherwise the
        // first set card is redrawn and voSet is not shown.
        notifyItemChanged(1);
    }

    public void setWeightUnit(String unit) {
        // No notify call follows, so the new text appears only when a header view is freshly
        // bound.
        this.weight = unit;
    }
}
