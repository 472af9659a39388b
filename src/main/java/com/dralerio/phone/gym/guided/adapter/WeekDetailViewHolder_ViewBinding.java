/*
 * Resolves each WeekDetailViewHolder field from the row view and connects day_CV to the holder's
 * tap and long-press methods. The card is looked up once, cast to CardView for the field, and kept
 * here so unbind can detach both listeners. unbind then nulls every field and may run only once.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class WeekDetailViewHolder_ViewBinding implements Unbinder {
  private WeekDetailViewHolder target;

  private View dayCardView;

  public WeekDetailViewHolder_ViewBinding(WeekDetailViewHolder target, View source) {
    this.target = target;

    target.week_layout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'week_layout'", RelativeLayout.class);
    target.weekName = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'weekName'", TextView.class);
    // blue_view is only used as a plain View, so no cast is needed.
    target.blue_view = Utils.findRequiredView(source, R.id.blue_view, "field 'blue_view'");
    target.exerciseName_TextView = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'exerciseName_TextView'", TextView.class);
    target.dayName_TextView = Utils.findRequiredViewAsType(source, R.id.btn_daylist, "field 'dayName_TextView'", TextView.class);
    target.performedOn_TextView = Utils.findRequiredViewAsType(source, R.id.tv_perform_date, "field 'performedOn_TextView'", TextView.class);
    // A single lookup serves the field and both handlers, and its failure message names all three
    // uses.
    View view = Utils.findRequiredView(source, R.id.day_CV, "field 'day_CV', method 'dayViewClicked', and method 'deleteDay'");
    target.day_CV = Utils.castView(view, R.id.day_CV, "field 'day_CV'", CardView.class);
    dayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dayViewClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.deleteDay();
        // Returning true consumes the long press, so a regular click does not also fire when the
        // finger lifts.
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    WeekDetailViewHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.week_layout = null;
    target.weekName = null;
    target.blue_view = null;
    target.exerciseName_TextView = null;
    target.dayName_TextView = null;
    target.performedOn_TextView = null;
    target.day_CV = null;

    // Clears only the listeners this binding attached. A listener set later by the adapter on the
    // same card is removed here as well.
    dayCardView.setOnClickListener(null);
    dayCardView.setOnLongClickListener(null);
    dayCardView = null;
  }
}
