/*
 * Connects FreestyleActivity to its layout. The constructor looks up each bound view in the source
 * view and stores it in the activity's fields. It then wires the right button's click to endSet,
 * and the left button's click and long click to endSessionSnackbar and endSession. unbind reverses
 * all of this by clearing the fields and listeners, and it may run only once.
 */
package com.dralerio.phone.gym.freestyle_hr;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FreestyleActivity_ViewBinding implements Unbinder {
	private FreestyleActivity target;

	private View buttonRightView;
	private View buttonLeftView;

	@UiThread
	public FreestyleActivity_ViewBinding(FreestyleActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FreestyleActivity_ViewBinding(final FreestyleActivity target, View source) {
		this.target = target;

		View view;
		// The required lookups throw if the id is missing or, in the typed variant, if the view
		// has another class; the description string names the field or method in that error.
		target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
		target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
		target.bottomButton_Inc = Utils.findRequiredView(source, R.id.bottomButton_Inc, "field 'bottomButton_Inc'");
		target.base_CL = Utils.findRequiredViewAsType(source, R.id.base_CL, "field 'base_CL'", ConstraintLayout.class);
		target.rightButton_ImageView = Utils.findRequiredViewAsType(source, R.id.rightButton_ImageView, "field 'rightButton_ImageView'", ImageView.class);
		target.leftButton_ImageView = Utils.findRequiredViewAsType(source, R.id.leftButton_ImageView, "field 'leftButton_ImageView'", ImageView.class);
		target.rightButton_TextView = Utils.findRequiredViewAsType(source, R.id.rightButton_TextView, "field 'rightButton_TextView'", TextView.class);
		
		view = Utils.findRequiredView(source, R.id.buttonRight_LL, "method 'endSet'");
		buttonRightView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has run its next
		// message, so rapid repeated taps call endSet once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.endSet();
			}
		});

		view = Utils.findRequiredView(source, R.id.buttonLeft_LL, "method 'endSessionSnackbar' and method 'endSession'");
		buttonLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.endSessionSnackbar();
			}
		});

		// The long-click listener has no debouncing, and the boolean from endSession decides
		// whether the press is consumed.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View p0) {
				return target.endSession();
			}
		});
	}

	@Override
	public void unbind() {
		FreestyleActivity target = this.target;
		// target is nulled below, so a second unbind fails here instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.container1_Fragment = null;
		target.container2_Fragment = null;
		target.bottomButton_Inc = null;
		target.base_CL = null;
		target.rightButton_ImageView = null;
		target.leftButton_ImageView = null;
		target.rightButton_TextView = null;

		// The listener views have their own fields because the activity's fields were just
		// cleared.
		buttonRightView.setOnClickListener(null);
		buttonRightView = null;
		buttonLeftView.setOnClickListener(null);
		buttonLeftView.setOnLongClickListener(null);
		buttonLeftView = null;
	}
}
