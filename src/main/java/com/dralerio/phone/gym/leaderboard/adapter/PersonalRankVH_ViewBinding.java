/*
 * Finds the five views of a PersonalRankVH row by id, stores them in the holder, and clears them
 * again on unbind. A missing id or a view of another type makes construction fail, and a second
 * unbind throws.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class PersonalRankVH_ViewBinding implements Unbinder {
  private PersonalRankVH target;

  @UiThread
  public PersonalRankVH_ViewBinding(PersonalRankVH target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field, so item_personal_rank must define
    // all five ids with these view types.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.title_TextView = Utils.findRequiredViewAsType(source, R.id.title_TextView, "field 'title_TextView'", TextView.class);
    target.value_TextView = Utils.findRequiredViewAsType(source, R.id.value_TextView, "field 'value_TextView'", TextView.class);
    target.gym_TextView = Utils.findRequiredViewAsType(source, R.id.gym_TextView, "field 'gym_TextView'", TextView.class);
    target.global_TextView = Utils.findRequiredViewAsType(source, R.id.global_TextView, "field 'global_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRankVH target = this.target;
    // The first call drops the target, so a repeated unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title_TextView = null;
    target.value_TextView = null;
    target.gym_TextView = null;
    target.global_TextView = null;
  }
}
