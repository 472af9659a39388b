/*
 * Connects the leaderboard activity's views to its fields and click handlers, and undoes that
 * link. The constructor looks up each view under the given root and assigns it to the target's
 * field. For the four week labels it also keeps the view in a private field and sets a listener
 * that calls the matching target method. unbind() may be called only once after construction; it
 * clears the target's fields and removes those listeners through the kept views.
 */
package com.dralerio.phone.wellness_challenge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class LeaderBoard_Wellness_ViewBinding implements Unbinder {
  private LeaderBoard_Wellness target;

  private View view699;

  private View view700;

  private View view702;

  private View view701;

  @UiThread
  public LeaderBoard_Wellness_ViewBinding(LeaderBoard_Wellness target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderBoard_Wellness_ViewBinding(final LeaderBoard_Wellness target, View source) {
    this.target = target;

    View view;
    // This view serves as both a field and a click target; the description string is what the
    // library reports if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tv_week2' and method 'tv_week2Click'");
    target.tv_week2 = Utils.castView(view, R.id.tv_week2, "field 'tv_week2'", TextView.class);
    // The kept views are view699 for week 2, view700 for week 3, view702 for week 4 and view701
    // for week 5, so unbind() can remove each listener later.
    view699 = view;
    // The debouncing listener filters taps that arrive together before forwarding to the target's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_week2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tv_week3' and method 'tv_week3Click'");
    target.tv_week3 = Utils.castView(view, R.id.tv_week3, "field 'tv_week3'", TextView.class);
    view700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_week3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tv_week4' and method 'tv_week4Click'");
    target.tv_week4 = Utils.castView(view, R.id.tv_week4, "field 'tv_week4'", TextView.class);
    view702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_week4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tv_week5' and method 'tv_week5Click'");
    target.tv_week5 = Utils.castView(view, R.id.tv_week5, "field 'tv_week5'", TextView.class);
    view701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_week5Click();
      }
    });
    // The recycler and root layout are bound as fields only, with no listener, so unbind() only
    // nulls them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_leaderboard, "field 'recyclerView'", RecyclerView.class);
    target.constraintLayoutmain = Utils.findRequiredViewAsType(source, R.id.consmain, "field 'constraintLayoutmain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LeaderBoard_Wellness target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind() call throw instead of running again.
    this.target = null;

    target.tv_week2 = null;
    target.tv_week3 = null;
    target.tv_week4 = null;
    target.tv_week5 = null;
    target.recyclerView = null;
    target.constraintLayoutmain = null;

    // Listeners are removed through the kept views because the target's fields were already nulled
    // above.
    view699.setOnClickListener(null);
    view699 = null;
    view700.setOnClickListener(null);
    view700 = null;
    view702.setOnClickListener(null);
    view702 = null;
    view701.setOnClickListener(null);
    view701 = null;
  }
}
