/*
 * Binds the freestyle card's image and button to the fragment's fields and routes button clicks to
 * gotoFreestyle through a debouncing listener. The button is also kept in btnFreeStyleView so
 * unbind can remove its listener after nulling the fragment's fields. The listener captures the
 * fragment, so removing it releases that reference. A missing ID or a view of the wrong class
 * makes the constructor throw, and calling unbind twice throws IllegalStateException.
 */
package com.dralerio.phone.home.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Fragment_FreeStyle_DeskBoard_ViewBinding implements Unbinder {
  private Fragment_FreeStyle_DeskBoard target;

  private View btnFreeStyleView;

  public Fragment_FreeStyle_DeskBoard_ViewBinding(final Fragment_FreeStyle_DeskBoard target,
      View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnfreestyle, "field 'btnFreeStyle' and method 'gotoFreestyle'");
    target.btnFreeStyle = Utils.castView(view, R.id.btnfreestyle, "field 'btnFreeStyle'", Button.class);
    btnFreeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFreestyle();
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_FreeStyle_DeskBoard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.btnFreeStyle = null;

    btnFreeStyleView.setOnClickListener(null);
    btnFreeStyleView = null;
  }
}
