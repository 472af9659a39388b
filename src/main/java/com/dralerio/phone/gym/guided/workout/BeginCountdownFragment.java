/*
 * Runs a three-second countdown and then swaps itself for RepCountFragment in the host activity.
 * The countdown starts as soon as the view is bound. Ticks are produced on an io thread, but each
 * remaining second is written to the timer text on the main thread. On completion the fragment
 * asks GuidedWorkoutActivity to replace the container content.
 */
package com.dralerio.phone.gym.guided.workout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BeginCountdownFragment extends Fragment {

    @BindView(R.id.timer_TextView)
    TextView timer_TextView;

    private Disposable countdownDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_begin_count_down, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // interval emits 0, 1, 2, with the first value one second after subscribing, and take(3)
        // completes after the third. onNext therefore shows 3, 2, 1, and onComplete fires about
        // three seconds after start.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    // Kept so the callbacks can dispose their own subscription.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // Turns the tick index into the seconds left: value 0 shows "3" and value
                        // 2 shows "1".
                        timer_TextView.setText(String.valueOf(3 - value));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                        disposable.dispose();
                    }

                    // The cast requires GuidedWorkoutActivity as the host. The new fragment goes
                    // into container_FrameLayout, tagged with its simple class name.
                    @Override
                    public void onComplete() {
                        ((GuidedWorkoutActivity) requireActivity()).replaceFragment(R.id.container_FrameLayout,
                                new RepCountFragment(), RepCountFragment.class.getSimpleName(), null);
                        disposable.dispose();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroyView();
    }
}
