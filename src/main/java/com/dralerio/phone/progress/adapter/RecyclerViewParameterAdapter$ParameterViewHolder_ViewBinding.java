/*
 * Fills the two view fields of a ParameterViewHolder from its row view when the holder calls
 * ButterKnife.bind. tv_name must be a TextView and img_icon an ImageView, and a missing or wrongly
 * typed view fails the lookup. unbind nulls both fields and allows just one call.
 */
package com.dralerio.phone.progress.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class RecyclerViewParameterAdapter$ParameterViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewParameterAdapter.ParameterViewHolder target;

  @UiThread
  public RecyclerViewParameterAdapter$ParameterViewHolder_ViewBinding(RecyclerViewParameterAdapter.ParameterViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgViewIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgViewIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewParameterAdapter.ParameterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvName = null;
    target.imgViewIcon = null;
  }
}
