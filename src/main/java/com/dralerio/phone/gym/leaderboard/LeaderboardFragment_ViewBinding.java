/*
 * Wires LeaderboardFragment's fields and click handlers to a given root view. The constructor
 * looks up each view by id and fails when one is missing or has the wrong type. It attaches click
 * listeners that call goBack and gotoPersonal and keeps the two clicked views. unbind uses those
 * views to detach the listeners, then nulls every bound field in the fragment. A binding can be
 * unbound only once.
 */
package com.dralerio.phone.gym.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.google.android.material.tabs.TabLayout;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  private LeaderboardFragment target;

  /**
   * Kept only so unbind can remove the back button's listener; view174 does the same for the
   * personal ranking button.
   */
  private View view159;

  private View view174;

  public LeaderboardFragment_ViewBinding(final LeaderboardFragment target, View source) {
    this.target = target;

    View view;
    target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filter_Spinner, "field 'filterSpinner'", Spinner.class);
    target.filter_TabLayout = Utils.findRequiredViewAsType(source, R.id.filter_TabLayout, "field 'filter_TabLayout'", TabLayout.class);
    target.firstPlace_ImageView = Utils.findRequiredViewAsType(source, R.id.firstPlace_ImageView, "field 'firstPlace_ImageView'", ImageView.class);
    target.name1_TextView = Utils.findRequiredViewAsType(source, R.id.name1_TextView, "field 'name1_TextView'", TextView.class);
    target.secondPlace_ImageView = Utils.findRequiredViewAsType(source, R.id.secondPlace_ImageView, "field 'secondPlace_ImageView'", ImageView.class);
    target.name2_TextView = Utils.findRequiredViewAsType(source, R.id.name2_TextView, "field 'name2_TextView'", TextView.class);
    target.thirdPlace_ImageView = Utils.findRequiredViewAsType(source, R.id.thirdPlace_ImageView, "field 'thirdPlace_ImageView'", ImageView.class);
    target.name3_TextView = Utils.findRequiredViewAsType(source, R.id.name3_TextView, "field 'name3_TextView'", TextView.class);
    // The recycler view id comes from a different R class than the other ids, so the fragment
    // layout must contain a view with that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading_CL = Utils.findRequiredViewAsType(source, R.id.loading_CL, "field 'loading_CL'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ImageView, "method 'goBack'");
    view159 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPersonal_ImageView, "method 'gotoPersonal'");
    view174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPersonal();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSpinner = null;
    target.filter_TabLayout = null;
    target.firstPlace_ImageView = null;
    target.name1_TextView = null;
    target.secondPlace_ImageView = null;
    target.name2_TextView = null;
    target.thirdPlace_ImageView = null;
    target.name3_TextView = null;
    target.recyclerView = null;
    target.loading_CL = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the fragment through the final target parameter.
    view159.setOnClickListener(null);
    view159 = null;
    view174.setOnClickListener(null);
    view174 = null;
  }
}
