/*
 * Binds the views of LiveRankingsFragment and wires the back arrow to goBack, then undoes all of
 * it on unbind. Each lookup is required, so a layout without one of these ids fails at bind time.
 * The click listener is a debouncing one, which ignores a second click that arrives in quick
 * succession. unbind clears every field and the listener and throws if the binding was already
 * cleared.
 */
package com.dralerio.phone.gym.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class LiveRankingsFragment_ViewBinding implements Unbinder {
  private LiveRankingsFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backImageView;

  @UiThread
  public LiveRankingsFragment_ViewBinding(final LiveRankingsFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the same recyclerView id as the fragment's annotation, and each lookup fails at
    // once if the view is absent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.myDetails_CL = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.myDetails_CL, "field 'myDetails_CL'", ConstraintLayout.class);
    target.rank_TextView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.rank_TextView, "field 'rank_TextView'", TextView.class);
    target.profilePic_ImageView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.profilePic_ImageView, "field 'profilePic_ImageView'", ImageView.class);
    target.name_TextView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.name_TextView, "field 'name_TextView'", TextView.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.valueIcon = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.valueIcon, "field 'valueIcon'", ImageView.class);
    target.value_TextView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.value_TextView, "field 'value_TextView'", TextView.class);
    target.filterSpinner = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.filter_Spinner, "field 'filterSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, com.dralerio.phone.R.id.back_ImageView, "method 'goBack'");
    backImageView = view;
    // Debounced, so a quick double tap calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRankingsFragment target = this.target;
    // Clearing target below makes any repeated unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myDetails_CL = null;
    target.rank_TextView = null;
    target.profilePic_ImageView = null;
    target.name_TextView = null;
    target.timer_TextView = null;
    target.valueIcon = null;
    target.value_TextView = null;
    target.filterSpinner = null;

    // The listener holds the fragment, so removing it drops that reference from the view.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
