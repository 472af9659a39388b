package com.dralerio.phone.gym.freestyle_hr.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Links the single number view of a RepCountRecyclerAdapter.TextViewHolder by id, checking
 * presence and type. unbind releases it once.
 */
public class RepCountRecyclerAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private RepCountRecyclerAdapter.TextViewHolder target;

  public RepCountRecyclerAdapter$TextViewHolder_ViewBinding(RepCountRecyclerAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.number_TextView = Utils.findRequiredViewAsType(source, R.id.number_TextView, "field 'number_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RepCountRecyclerAdapter.TextViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number_TextView = null;
  }
}
