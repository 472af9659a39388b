/*
 * Connects RepCountFragment to its inflated view: each bound field receives its view by id. Three
 * of those views also get click listeners that forward to openWeightDialog, editCurrentSet and
 * toggleGraph. Four previous-set fields bind ids whose names differ from the field names. unbind
 * clears every field and listener, and a second call throws.
 */
package com.dralerio.phone.gym.freestyle_hr;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.github.mikephil.charting.charts.LineChart;

public class RepCountFragment_ViewBinding implements Unbinder {
	private RepCountFragment target;

	/**
	 * Views with listeners are kept here so unbind can detach them after the fragment's fields are
	 * nulled.
	 */
	private View weightUnitView;
	private View editSetView;
	private View graphToggleView;

	/**
	 * The only constructor needs the fragment's root view as source, since every lookup searches
	 * beneath it.
	 */
	@UiThread
	public RepCountFragment_ViewBinding(final RepCountFragment target, View source) {
		this.target = target;

		View view;
		target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
		target.currentSetHeader_CL = Utils.findRequiredViewAsType(source, R.id.currentSetHeader_CL, "field 'currentSetHeader_CL'", ConstraintLayout.class);
		target.setNumber_TextView = Utils.findRequiredViewAsType(source, R.id.setNumber_TextView, "field 'setNumber_TextView'", TextView.class);
		target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.exerciseName_TextView, "field 'exerciseName_TextView'", TextView.class);
		target.repCount_TextView = Utils.findRequiredViewAsType(source, R.id.repCount_TextView, "field 'repCount_TextView'", TextView.class);
		target.countUnit_TextView = Utils.findRequiredViewAsType(source, R.id.countUnit_TextView, "field 'countUnit_TextView'", TextView.class);
		target.weight_TextView = Utils.findRequiredViewAsType(source, R.id.weight_TextView, "field 'weight_TextView'", TextView.class);
		
		// The view is found once and then cast, so a single lookup serves both the field and the
		// click listener; castView throws if the view is not a TextView.
		view = Utils.findRequiredView(source, R.id.weightUnit_TextView, "field 'weightUnit_TextView' and method 'openWeightDialog'");
		target.weightUnit_TextView = Utils.castView(view, R.id.weightUnit_TextView, "field 'weightUnit_TextView'", TextView.class);
		weightUnitView = view;
		// Debounced, so fast repeated taps on the unit open the weight dialog only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openWeightDialog();
			}
		});

		target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
		target.cal_TextView = Utils.findRequiredViewAsType(source, R.id.cal_TextView, "field 'cal_TextView'", TextView.class);
		
		// Same find-then-cast pattern: the edit icon is both a field and the trigger for
		// editCurrentSet.
		view = Utils.findRequiredView(source, R.id.editSet_ImageView, "field 'editSet_ImageView' and method 'editCurrentSet'");
		target.editSet_ImageView = Utils.castView(view, R.id.editSet_ImageView, "field 'editSet_ImageView'", ImageView.class);
		editSetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.editCurrentSet();
			}
		});

		target.edit_CL = Utils.findRequiredViewAsType(source, R.id.edit_CL, "field 'edit_CL'", ConstraintLayout.class);
		// Only the RecyclerView reference is bound; this class sets no adapter or layout manager.
		target.repCount_RecyclerView = Utils.findRequiredViewAsType(source, R.id.repCount_RecyclerView, "field 'repCount_RecyclerView'", RecyclerView.class);
		target.selectReps_TextView = Utils.findRequiredViewAsType(source, R.id.selectReps_TextView, "field 'selectReps_TextView'", TextView.class);
		// Both spinners are bound without selection listeners.
		target.muscleName_Spinner = Utils.findRequiredViewAsType(source, R.id.muscleName_Spinner, "field 'muscleName_Spinner'", Spinner.class);
		target.exerciseName_Spinner = Utils.findRequiredViewAsType(source, R.id.exerciseName_Spinner, "field 'exerciseName_Spinner'", Spinner.class);
		target.lastSetDetails_CL = Utils.findRequiredViewAsType(source, R.id.lastSetDetails_CL, "field 'lastSetDetails_CL'", ConstraintLayout.class);
		target.status_ImageView = Utils.findRequiredViewAsType(source, R.id.status_ImageView, "field 'status_ImageView'", ImageView.class);
		// These four previous-set fields read ids named differently: txt_ex_name, tv_Reps,
		// session_resting_time and txt_set. Renaming either side breaks the lookup at bind time
		// with an exception that names the field.
		target.previousExerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.txt_ex_name, "field 'previousExerciseName_TextView'", TextView.class);
		target.previousExerciseReps_TextView = Utils.findRequiredViewAsType(source, R.id.tv_Reps, "field 'previousExerciseReps_TextView'", TextView.class);
		target.previousExerciseRest_TextView = Utils.findRequiredViewAsType(source, R.id.session_resting_time, "field 'previousExerciseRest_TextView'", TextView.class);
		target.previousSetNumber_TextView = Utils.findRequiredViewAsType(source, R.id.txt_set, "field 'previousSetNumber_TextView'", TextView.class);
		// Heart-rate readouts bound as required TextViews: the live value, peak, average, five
		// zone values and a baseline.
		target.hr_TextView = Utils.findRequiredViewAsType(source, R.id.hr_TextView, "field 'hr_TextView'", TextView.class);
		target.PeakHR_value_TextView = Utils.findRequiredViewAsType(source, R.id.PeakHR_value_TextView, "field 'PeakHR_value_TextView'", TextView.class);
		target.avgHR_value_TextView = Utils.findRequiredViewAsType(source, R.id.avgHR_value_TextView, "field 'avgHR_value_TextView'", TextView.class);
		target.zone5Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone5Value_TextView, "field 'zone5Value_TextView'", TextView.class);
		target.zone4Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone4Value_TextView, "field 'zone4Value_TextView'", TextView.class);
		target.zone3Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone3Value_TextView, "field 'zone3Value_TextView'", TextView.class);
		target.zone2Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone2Value_TextView, "field 'zone2Value_TextView'", TextView.class);
		target.zone1Value_TextView = Utils.findRequiredViewAsType(source, R.id.zone1Value_TextView, "field 'zone1Value_TextView'", TextView.class);
		target.baseLineValue_TextView = Utils.findRequiredViewAsType(source, R.id.baseLineValue_TextView, "field 'baseLineValue_TextView'", TextView.class);
		
		// Found and cast like the other clickable views; its click calls toggleGraph.
		view = Utils.findRequiredView(source, R.id.graphToggle_TextView, "field 'graphToggle_TextView' and method 'toggleGraph'");
		target.graphToggle_TextView = Utils.castView(view, R.id.graphToggle_TextView, "field 'graphToggle_TextView'", TextView.class);
		graphToggleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toggleGraph();
			}
		});

		// view_hr_graph is bound as a plain View, so any view type in the layout is accepted.
		// lineChart must be an MPAndroidChart LineChart, and graphBackground_LL must be a
		// ConstraintLayout.
		target.view_hr_graph = Utils.findRequiredView(source, R.id.view_hr_graph, "field 'view_hr_graph'");
		target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
		target.graphBackground_LL = Utils.findRequiredViewAsType(source, R.id.graphBackground_LL, "field 'graphBackground_LL'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		RepCountFragment target = this.target;
		// target is nulled before the fields are cleared, so a repeated call fails at this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing each field drops the fragment's references to the old view hierarchy.
		target.header_TextView = null;
		target.currentSetHeader_CL = null;
		target.setNumber_TextView = null;
		target.exerciseName_TextView = null;
		target.repCount_TextView = null;
		target.countUnit_TextView = null;
		target.weight_TextView = null;
		target.weightUnit_TextView = null;
		target.timer_TextView = null;
		target.cal_TextView = null;
		target.editSet_ImageView = null;
		target.edit_CL = null;
		target.repCount_RecyclerView = null;
		target.selectReps_TextView = null;
		target.muscleName_Spinner = null;
		target.exerciseName_Spinner = null;
		target.lastSetDetails_CL = null;
		target.status_ImageView = null;
		target.previousExerciseName_TextView = null;
		target.previousExerciseReps_TextView = null;
		target.previousExerciseRest_TextView = null;
		target.previousSetNumber_TextView = null;
		target.hr_TextView = null;
		target.PeakHR_value_TextView = null;
		target.avgHR_value_TextView = null;
		target.zone5Value_TextView = null;
		target.zone4Value_TextView = null;
		target.zone3Value_TextView = null;
		target.zone2Value_TextView = null;
		target.zone1Value_TextView = null;
		target.baseLineValue_TextView = null;
		target.graphToggle_TextView = null;
		target.view_hr_graph = null;
		target.lineChart = null;
		target.graphBackground_LL = null;

		// Listeners are removed from the views themselves, so those views no longer call back into
		// the fragment.
		weightUnitView.setOnClickListener(null);
		weightUnitView = null;
		editSetView.setOnClickListener(null);
		editSetView = null;
		graphToggleView.setOnClickListener(null);
		graphToggleView = null;
	}
}
