/*
 * Wires up a ranking list row. The constructor looks up four child views of the given row view by
 * id and stores them in the holder's fields, and unbind clears them again. Each lookup is
 * required, so a missing id, or a view of another type, fails at construction.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class RankingViewHolder_ViewBinding implements Unbinder {
  private RankingViewHolder target;

  public RankingViewHolder_ViewBinding(RankingViewHolder target, View source) {
    this.target = target;

    target.type_ImageView = Utils.findRequiredViewAsType(source, R.id.type_ImageView, "field 'type_ImageView'", ImageView.class);
    target.title_TextView = Utils.findRequiredViewAsType(source, R.id.title_TextView, "field 'title_TextView'", TextView.class);
    target.value_TextView = Utils.findRequiredViewAsType(source, R.id.value_TextView, "field 'value_TextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.dralerio.phone.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RankingViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_ImageView = null;
    target.title_TextView = null;
    target.value_TextView = null;
    target.progressBar = null;
  }
}
