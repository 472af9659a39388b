/*
 * Binds Activity_foodInfo's image, name and nutrient text fields from the given view tree, and
 * wires two views that are both fields and click targets: the add-food text to
 * setLinerInsightBtn_click and the delete text to setDelete. unbind nulls every field, removes
 * both listeners and may run only once.
 */
package com.dralerio.phone.diet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class Activity_foodInfo_ViewBinding implements Unbinder {
  private Activity_foodInfo target;

  private View view7f0a0003;

  private View view7f0a036c;

  public Activity_foodInfo_ViewBinding(Activity_foodInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_foodInfo_ViewBinding(final Activity_foodInfo target, View source) {
    this.target = target;

    View view;
    target.itemImage_ImageView = Utils.findRequiredViewAsType(source, R.id.itemImage_ImageView, "field 'itemImage_ImageView'", ImageView.class);
    target.ItemName_TextView = Utils.findRequiredViewAsType(source, R.id.ItemName_TextView, "field 'ItemName_TextView'", TextView.class);
    // Field and id names differ here, as with txtdiscalaries for txtCalculateCal; the id is what
    // the layout must contain.
    target.txtCalculateCal = Utils.findRequiredViewAsType(source, R.id.txtdiscalaries, "field 'txtCalculateCal'", TextView.class);
    target.txtProtine = Utils.findRequiredViewAsType(source, R.id.txtprotines, "field 'txtProtine'", TextView.class);
    target.txtCarb = Utils.findRequiredViewAsType(source, R.id.txtcarb, "field 'txtCarb'", TextView.class);
    target.txtFat = Utils.findRequiredViewAsType(source, R.id.txtfat, "field 'txtFat'", TextView.class);
    target.txtFiber = Utils.findRequiredViewAsType(source, R.id.txtfiber, "field 'txtFiber'", TextView.class);
    // One lookup serves both roles: the view is found once, cast to TextView for the field and
    // kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.AddFood_TextView, "field 'AddFood_TextView' and method 'setLinerInsightBtn_click'");
    target.AddFood_TextView = Utils.castView(view, R.id.AddFood_TextView, "field 'AddFood_TextView'", TextView.class);
    view7f0a0003 = view;
    // Debouncing drops rapid repeat taps, so a double tap runs setLinerInsightBtn_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLinerInsightBtn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'setDelete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    // Kept so unbind can detach the delete listener.
    view7f0a036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDelete();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_foodInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call hits the null check and throws.
    this.target = null;

    target.itemImage_ImageView = null;
    target.ItemName_TextView = null;
    target.txtCalculateCal = null;
    target.txtProtine = null;
    target.txtCarb = null;
    target.txtFat = null;
    target.txtFiber = null;
    target.AddFood_TextView = null;
    target.delete = null;

    // Listeners are removed as well as fields nulled, since each listener holds target and would
    // otherwise keep the activity reachable from its views.
    view7f0a0003.setOnClickListener(null);
    view7f0a0003 = null;
    view7f0a036c.setOnClickListener(null);
    view7f0a036c = null;
  }
}
