/*
 * Looks up the invitation list, its empty-state text and the swipe layout by id inside the
 * fragment's root view, and stores them in the fragment's fields. unbind clears those fields once,
 * and throws if it is called a second time.
 */
package com.dralerio.phone.gym.guided.detail_ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Fragment_Trainer_Invitations_ViewBinding implements Unbinder {
  private Fragment_Trainer_Invitations target;

  @UiThread
  public Fragment_Trainer_Invitations_ViewBinding(Fragment_Trainer_Invitations target, View source) {
    this.target = target;

    target.recycler_trainer_invitations = Utils.findRequiredViewAsType(source, R.id.recycler_trainer_invitations, "field 'recycler_trainer_invitations'", RecyclerView.class);
    target.invitations_TextView = Utils.findRequiredViewAsType(source, R.id.invitations_TextView, "field 'invitations_TextView'", TextView.class);
    // Each lookup throws if no view with that id exists under source.
    target.trainerSwipe = Utils.findRequiredViewAsType(source, R.id.trainerSwipe, "field 'trainerSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Trainer_Invitations target = this.target;
    // The target is nulled on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_trainer_invitations = null;
    target.invitations_TextView = null;
    target.trainerSwipe = null;
  }
}
