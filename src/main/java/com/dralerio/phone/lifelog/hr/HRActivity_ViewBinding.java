/*
 * Binds the activity's RecyclerView by id and clears it in unbind. unbind may run only once,
 * because the cleared target makes a second call throw.
 */
package com.dralerio.phone.lifelog.hr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class HRActivity_ViewBinding implements Unbinder {
  private HRActivity target;

  public HRActivity_ViewBinding(HRActivity target) {
    // The one-argument form searches the whole window's decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  public HRActivity_ViewBinding(HRActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
