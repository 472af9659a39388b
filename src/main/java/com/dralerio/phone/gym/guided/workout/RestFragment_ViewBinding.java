/*
 * ButterKnife binder for the guided RestFragment: the set list and the end-rest control, whose tap
 * ends the rest.
 */
package com.dralerio.phone.gym.guided.workout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

/**
 * Binds the fragment's two views from the inflated root and wires the end-rest tap; unbind
 * reverses every step, so the fragment holds no views after its view is gone.
 */
public class RestFragment_ViewBinding implements Unbinder {
  private RestFragment target;

  private View view_endRest;

  @UiThread
  public RestFragment_ViewBinding(final RestFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click listener; a missing id throws, naming
    // both in the message.
    view = Utils.findRequiredView(source, R.id.endRest_TextView, "field 'endRest_TextView' and method 'endRest'");
    target.endRest_TextView = Utils.castView(view, R.id.endRest_TextView, "field 'endRest_TextView'", TextView.class);
    view_endRest = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // which keeps endRest from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endRest();
      }
    });
  }

  @Override
  public void unbind() {
    RestFragment target = this.target;
    // A second unbind throws instead of clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.endRest_TextView = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener held.
    view_endRest.setOnClickListener(null);
    view_endRest = null;
  }
}
