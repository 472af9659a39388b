/*
 * Fills Activity_SearchFood's recycler and search fields from the given view tree and clears them
 * on unbind; with no click bindings, unbind only nulls the two fields.
 */
package com.dralerio.phone.diet;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Activity_SearchFood_ViewBinding implements Unbinder {
  private Activity_SearchFood target;

  public Activity_SearchFood_ViewBinding(Activity_SearchFood target) {
    // The one-argument form binds against the activity's decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_SearchFood_ViewBinding(Activity_SearchFood target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    Activity_SearchFood target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
  }
}
