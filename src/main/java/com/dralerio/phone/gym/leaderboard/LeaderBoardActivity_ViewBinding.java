/*
 * Connects LeaderBoardActivity's container field to its view. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up container1_Fragment in the given
 * root and fails if the view is missing or is not a FrameLayout. unbind clears the field again.
 */
package com.dralerio.phone.gym.leaderboard;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  private LeaderBoardActivity target;

  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
    this.target = target;

    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LeaderBoardActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container1_Fragment = null;
  }
}
