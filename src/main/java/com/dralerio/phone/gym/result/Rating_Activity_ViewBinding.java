/*
 * Connects Rating_Activity's annotated fields and click handlers to the views of its layout, and
 * disconnects them again. The constructor finds each view below a root view and assigns it to the
 * matching field. For the four rating images and the button, it also installs a listener that
 * calls the activity's handler, and unbind reverses all of this. The five clickable views are kept
 * in their own fields so their listeners can still be removed after the activity's fields are
 * cleared.
 */
package com.dralerio.phone.gym.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Rating_Activity_ViewBinding implements Unbinder {
  private Rating_Activity target;

  private View view2131362124;

  private View view2131363725;

  private View view2131362987;

  private View view2131364992;

  private View view2131361965;

  public Rating_Activity_ViewBinding(Rating_Activity target) {
    // Given only an activity, the window's decor view becomes the search root, so any view in the
    // content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public Rating_Activity_ViewBinding(final Rating_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the ID is missing
    // from the layout or the view has a different type. A layout change therefore fails when the
    // screen opens rather than as a later null.
    target.totalReps_TextView = Utils.findRequiredViewAsType(source, R.id.totalReps_TextView, "field 'totalReps_TextView'", TextView.class);
    target.totalDuration_TextView = Utils.findRequiredViewAsType(source, R.id.totalDuration_TextView, "field 'totalDuration_TextView'", TextView.class);
    target.totalrespText = Utils.findRequiredViewAsType(source, R.id.totalrespText, "field 'totalrespText'", TextView.class);
    target.view15 = Utils.findRequiredView(source, R.id.view15, "field 'view15'");
    target.TotalCalories_TextView = Utils.findRequiredViewAsType(source, R.id.TotalCalories_TextView, "field 'TotalCalories_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bad_ImageView, "field 'bad_ImageView' and method 'bad_ImageView'");
    target.bad_ImageView = Utils.castView(view, R.id.bad_ImageView, "field 'bad_ImageView'", ImageView.class);
    view2131362124 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap does not run bad_ImageView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bad_ImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_ImageView, "field 'normal_ImageView' and method 'normal_ImageView'");
    target.normal_ImageView = Utils.castView(view, R.id.normal_ImageView, "field 'normal_ImageView'", ImageView.class);
    view2131363725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.normal_ImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_ImageView, "field 'good_ImageView' and method 'good_ImageView'");
    target.good_ImageView = Utils.castView(view, R.id.good_ImageView, "field 'good_ImageView'", ImageView.class);
    view2131362987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.good_ImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.verygood_ImageView, "field 'verygood_ImageView' and method 'verygood_ImageView'");
    target.verygood_ImageView = Utils.castView(view, R.id.verygood_ImageView, "field 'verygood_ImageView'", ImageView.class);
    view2131364992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verygood_ImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ViewLogs_Button, "field 'ViewLogs_Button' and method 'ViewLogs'");
    target.ViewLogs_Button = Utils.castView(view, R.id.ViewLogs_Button, "field 'ViewLogs_Button'", Button.class);
    view2131361965 = view;
    // The button uses the same pattern; its handler may broadcast and finish the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewLogs();
      }
    });
  }

  @Override
  public void unbind() {
    Rating_Activity target = this.target;
    // Unbinding twice is an error. Because target is cleared first, a second call always reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalReps_TextView = null;
    target.totalDuration_TextView = null;
    target.totalrespText = null;
    target.view15 = null;
    target.TotalCalories_TextView = null;
    target.bad_ImageView = null;
    target.normal_ImageView = null;
    target.good_ImageView = null;
    target.verygood_ImageView = null;
    target.ViewLogs_Button = null;

    // Listeners are removed through the stored views, since the activity's view fields are already
    // null at this point. This drops the references the listeners hold to the activity.
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
    view2131363725.setOnClickListener(null);
    view2131363725 = null;
    view2131362987.setOnClickListener(null);
    view2131362987 = null;
    view2131364992.setOnClickListener(null);
    view2131364992 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
  }
}
