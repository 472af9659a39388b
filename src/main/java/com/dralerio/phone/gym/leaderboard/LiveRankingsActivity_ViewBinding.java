/*
 * Binds the container FrameLayout of LiveRankingsActivity to its field and clears it again on
 * unbind. The one-argument constructor looks the view up in the window's decor view. Lookup fails
 * if the id is missing, and unbind throws when called a second time, since the target is cleared
 * on the first call.
 */
package com.dralerio.phone.gym.leaderboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class LiveRankingsActivity_ViewBinding implements Unbinder {
    private LiveRankingsActivity target;

    @UiThread
    public LiveRankingsActivity_ViewBinding(LiveRankingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRankingsActivity_ViewBinding(LiveRankingsActivity target, View source) {
        this.target = target;

        target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRankingsActivity target = this.target;
        // The target is nulled below, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container1_Fragment = null;
    }
}
