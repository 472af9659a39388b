/*
 * Looks up the four views of one quick-link row by id, checks their types and stores them on the
 * row's holder, and unbind sets them to null again. A lookup fails in the constructor if its view
 * is missing or has another type. Calling unbind a second time throws.
 */
package com.dralerio.phone.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class QuickLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null afterwards marks the bindings as released.
   */
  private QuickLinkAdapter.ViewHolder target;

  @UiThread
  public QuickLinkAdapter$ViewHolder_ViewBinding(QuickLinkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.background_ql = Utils.findRequiredViewAsType(source, R.id.background_ql, "field 'background_ql'", ConstraintLayout.class);
    target.ql_name_Textview = Utils.findRequiredViewAsType(source, R.id.ql_name_Textview, "field 'ql_name_Textview'", TextView.class);
    target.ql_type_Textview = Utils.findRequiredViewAsType(source, R.id.ql_type_Textview, "field 'ql_type_Textview'", TextView.class);
    target.ql_icons = Utils.findRequiredViewAsType(source, R.id.ql_icons, "field 'ql_icons'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLinkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, all four of the holder's view fields are null.
    target.background_ql = null;
    target.ql_name_Textview = null;
    target.ql_type_Textview = null;
    target.ql_icons = null;
  }
}
