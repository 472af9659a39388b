/*
 * Finds the seven views of a ClanRankingsVH row by id and stores them in the holder's fields.
 * Construction fails if any id is missing or has another view type. unbind clears the fields and
 * may be called only once.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class ClanRankingsVH_ViewBinding implements Unbinder {
  private ClanRankingsVH target;

  @UiThread
  public ClanRankingsVH_ViewBinding(ClanRankingsVH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, so both item_ranking and
    // item_ranking_leaderboard must define every id here with these view types.
    target.parent_CL = Utils.findRequiredViewAsType(source, R.id.parent_CL, "field 'parent_CL'", ConstraintLayout.class);
    target.rank_TextView = Utils.findRequiredViewAsType(source, R.id.rank_TextView, "field 'rank_TextView'", TextView.class);
    target.profilePic_ImageView = Utils.findRequiredViewAsType(source, R.id.profilePic_ImageView, "field 'profilePic_ImageView'", ImageView.class);
    target.name_TextView = Utils.findRequiredViewAsType(source, R.id.name_TextView, "field 'name_TextView'", TextView.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.valueIcon = Utils.findRequiredViewAsType(source, R.id.valueIcon, "field 'valueIcon'", ImageView.class);
    target.value_TextView = Utils.findRequiredViewAsType(source, R.id.value_TextView, "field 'value_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClanRankingsVH target = this.target;
    // The first call drops the target, so a repeated unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder release its row views.
    target.parent_CL = null;
    target.rank_TextView = null;
    target.profilePic_ImageView = null;
    target.name_TextView = null;
    target.timer_TextView = null;
    target.valueIcon = null;
    target.value_TextView = null;
  }
}
