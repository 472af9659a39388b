/*
 * Assigns the activity's three bound fields from views found by id, and sets them back to null on
 * unbind.
 */
package com.dralerio.phone.lifelog.distance;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class DistanceActivity_ViewBinding implements Unbinder {
  private DistanceActivity target;

  public DistanceActivity_ViewBinding(DistanceActivity target) {
    // Searches the window's decor view, which contains the whole layout the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public DistanceActivity_ViewBinding(DistanceActivity target, View source) {
    this.target = target;

    // Fails if a required id is missing or has another type, naming the field in the message.
    target.recyclerViewDistance = Utils.findRequiredViewAsType(source, R.id.rv_daily_calories, "field 'recyclerViewDistance'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.ll_par, "field 'view'");
    target.appBarLogo_ImageView = Utils.findRequiredViewAsType(source, R.id.appBarLogo_ImageView, "field 'appBarLogo_ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DistanceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDistance = null;
    target.view = null;
    target.appBarLogo_ImageView = null;
  }
}
