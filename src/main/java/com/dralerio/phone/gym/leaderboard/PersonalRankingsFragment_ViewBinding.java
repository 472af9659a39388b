/*
 * Connects PersonalRankingsFragment's annotated fields and click handlers to the views of its
 * layout, and undoes that on unbind. The constructor looks up each required view by id, stores it
 * in the target, and attaches debouncing click listeners that call parent() and goBack(). unbind
 * nulls every field, detaches those listeners, and may run only once.
 */
package com.dralerio.phone.gym.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.google.android.material.tabs.TabLayout;

public class PersonalRankingsFragment_ViewBinding implements Unbinder {
  private PersonalRankingsFragment target;

  /**
   * Holds the parent_CL view so unbind can remove the listener that calls parent().
   */
  private View view7f0a07cb;

  /**
   * Holds the back_ImageView view so unbind can remove the listener that calls goBack().
   */
  private View view7f0a013f;

  @UiThread
  public PersonalRankingsFragment_ViewBinding(final PersonalRankingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or of another type,
    // so a layout mismatch fails here rather than as a later null.
    target.filter_TabLayout = Utils.findRequiredViewAsType(source, R.id.filter_TabLayout, "field 'filter_TabLayout'", TabLayout.class);
    target.profilePic_ImageView = Utils.findRequiredViewAsType(source, R.id.firstPlace_ImageView, "field 'profilePic_ImageView'", ImageView.class);
    target.name_TextView = Utils.findRequiredViewAsType(source, R.id.name1_TextView, "field 'name_TextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading_CL = Utils.findRequiredViewAsType(source, R.id.loading_CL, "field 'loading_CL'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.parent_CL, "method 'parent'");
    view7f0a07cb = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parent();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ImageView, "method 'goBack'");
    view7f0a013f = view;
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
    PersonalRankingsFragment target = this.target;
    // Dropping the target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter_TabLayout = null;
    target.profilePic_ImageView = null;
    target.name_TextView = null;
    target.recyclerView = null;
    target.loading_CL = null;

    // Removing the listeners as well as nulling the fields means these views no longer reference
    // the fragment.
    view7f0a07cb.setOnClickListener(null);
    view7f0a07cb = null;
    view7f0a013f.setOnClickListener(null);
    view7f0a013f = null;
  }
}
