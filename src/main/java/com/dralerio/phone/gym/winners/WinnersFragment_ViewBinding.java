/*
 * Binds WinnersFragment's view fields to the views of an inflated layout, wires the share button
 * to takeScreenshot, and clears these links again in unbind. Each lookup goes through Utils, which
 * throws with a message naming the field when an id is missing or the view has another type. The
 * share button view is kept in its own field so that unbind can remove its listener.
 */
package com.dralerio.phone.gym.winners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class WinnersFragment_ViewBinding implements Unbinder {
    private WinnersFragment target;

    private View shareButtonView;

    @UiThread
    public WinnersFragment_ViewBinding(final WinnersFragment target, View source) {
        this.target = target;

        target.fragment_winner = Utils.findRequiredViewAsType(source, R.id.fragment_winner, "field 'fragment_winner'", ConstraintLayout.class);
        target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filter_Spinner, "field 'filterSpinner'", Spinner.class);
        target.firstPlace_ImageView = Utils.findRequiredViewAsType(source, R.id.firstPlace_ImageView, "field 'firstPlace_ImageView'", ImageView.class);
        target.name1_TextView = Utils.findRequiredViewAsType(source, R.id.name1_TextView, "field 'name1_TextView'", TextView.class);
        target.secondPlace_ImageView = Utils.findRequiredViewAsType(source, R.id.secondPlace_ImageView, "field 'secondPlace_ImageView'", ImageView.class);
        target.name2_TextView = Utils.findRequiredViewAsType(source, R.id.name2_TextView, "field 'name2_TextView'", TextView.class);
        target.thirdPlace_ImageView = Utils.findRequiredViewAsType(source, R.id.thirdPlace_ImageView, "field 'thirdPlace_ImageView'", ImageView.class);
        target.name3_TextView = Utils.findRequiredViewAsType(source, R.id.name3_TextView, "field 'name3_TextView'", TextView.class);
        // One lookup serves both the share_Button field and the click binding, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.share_Button, "field 'share_Button' and method 'takeScreenshot'");
        target.share_Button = Utils.castView(view, R.id.share_Button, "field 'share_Button'", Button.class);
        shareButtonView = view;
        // DebouncingOnClickListener drops further clicks that arrive before its posted reset runs,
        // so a rapid double tap calls takeScreenshot once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeScreenshot();
            }
        });
    }

    @Override
    public void unbind() {
        WinnersFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_winner = null;
        target.filterSpinner = null;
        target.firstPlace_ImageView = null;
        target.name1_TextView = null;
        target.secondPlace_ImageView = null;
        target.name2_TextView = null;
        target.thirdPlace_ImageView = null;
        target.name3_TextView = null;
        target.share_Button = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
    }
}
