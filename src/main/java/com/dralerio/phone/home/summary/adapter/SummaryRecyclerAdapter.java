/*
 * Backs the home summary RecyclerView with a list of SummaryListViewObject rows, each shown by one
 * of three holders. getItemViewType reads each row's main type, onCreateViewHolder maps it to a
 * layout and holder, and onBindViewHolder copies the row's event name and three values into that
 * holder's text views. setData replaces the list and redraws every row. Tapping a workout card
 * opens ResultActivity for that row's workout id, using the context given to the constructor.
 */
package com.dralerio.phone.home.summary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.home.summary.SummaryListViewObject;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SummaryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by SummaryListViewObject.getMainType; only HEALTH and DIET get their own
     * layout, and every other value falls through to the workout layout.
     */
    public static final int VIEW_TYPE_WORKOUTS = 1;
    public static final int VIEW_TYPE_HEALTH = 2;
    public static final int VIEW_TYPE_DIET = 3;
    public static final int VIEW_TYPE_WORKOUTS_SESSIONS = 4;


    private List<SummaryListViewObject> summaryListViewObjects;

    /**
     * Used to build and start the ResultActivity intent from the click handlers.
     */
    Context context;


    public SummaryRecyclerAdapter(Context context) {
        this.context = context;
        // Starts empty so that getItemCount returns 0 before setData is first called.
        summaryListViewObjects = new ArrayList<>();
    }

    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to that list must
     * be followed by another notify call.
     */
    public void setData(List<SummaryListViewObject> summaryListView) {
        summaryListViewObjects = summaryListView;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case VIEW_TYPE_HEALTH: {
                View view = layoutInflater.inflate(R.layout.item_health_logs, parent,
                        false);
                return new SmartScaleViewHolder(view);
            }
            case VIEW_TYPE_DIET: {
                View view = layoutInflater.inflate(R.layout.item_diet_logs, parent, false);
                return new DietViewHolder(view);
            }
        }
        // Reached for VIEW_TYPE_WORKOUTS, VIEW_TYPE_WORKOUTS_SESSIONS and any unknown type; for
        // example, main type 4 gets a WorkoutsViewHolder and is bound as a workout row.
        View view = layoutInflater.inflate(R.layout.item_workout_summary, parent,
                false);
        return new WorkoutsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SummaryListViewObject viewObject = summaryListViewObjects.get(position);

        // Diet holders match neither branch, so their inflated layout is shown unchanged.
        if (holder instanceof WorkoutsViewHolder) {

            WorkoutsViewHolder workoutsViewHolder = (WorkoutsViewHolder) holder;

            workoutsViewHolder.summaryTime_TextView.setText(viewObject.getEventName());

            workoutsViewHolder.summaryDuration_TextView.setText(viewObject.getValue1());

            workoutsViewHolder.summaryCalories_TextView.setText(viewObject.getValue2());

            workoutsViewHolder.summaryHeartRate_TextView.setText(viewObject.getValue3());

            workoutsViewHolder.ResultID_TextView.setText(viewObject.getWorkout_id());

            // A new listener is set on every bind, replacing the one left by the row this holder
            // showed before, so a recycled card opens its current row's workout.
            workoutsViewHolder.CardClick_LinearLayout.setOnClickListener(v -> {
                // The action runs on the io scheduler, and any exception it throws reaches
                // onError, where it is only logged.
                Completable.fromAction(() -> {
                            Timber.d("Clicked_Okay : %s", viewObject.getWorkout_id());
                            String ID = viewObject.getWorkout_id();
                            Intent intent = new Intent(context, ResultActivity.class);
                            // The workout id is passed as a String extra under the key result_id.
                            intent.putExtra("result_id", ID);
                            context.startActivity(intent);
                        }
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }
                        });
            });

        } else if (holder instanceof SmartScaleViewHolder) {

            SmartScaleViewHolder health = (SmartScaleViewHolder) holder;

            health.title_TextView.setText(viewObject.getEventName());

            health.weight_TextView.setText(viewObject.getValue1());
            health.bodyFat_TextView.setText(viewObject.getValue2());
            health.bmr_TextView.setText(viewObject.getValue3());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return summaryListViewObjects.get(position).getMainType();
    }

    @Override
    public int getItemCount() {
        return summaryListViewObjects.size();
    }
}
