/*
 * Binds the activity's three view fields by looking up required views by id, starting from the
 * given root or, by default, the window's decor view; a missing view fails the binding. unbind
 * clears those fields and can run only once.
 */
package com.dralerio.phone.lifelog.calories;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class CaloriesActivity_ViewBinding implements Unbinder {
  private CaloriesActivity target;

  public CaloriesActivity_ViewBinding(CaloriesActivity target) {
    // Uses the decor view as the search root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CaloriesActivity_ViewBinding(CaloriesActivity target, View source) {
    this.target = target;

    target.recyclerViewCalories = Utils.findRequiredViewAsType(source, R.id.rv_daily_calories, "field 'recyclerViewCalories'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.ll_par, "field 'view'");
    target.appBarLogo_ImageView = Utils.findRequiredViewAsType(source, R.id.appBarLogo_ImageView, "field 'appBarLogo_ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaloriesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCalories = null;
    target.view = null;
    target.appBarLogo_ImageView = null;
  }
}
