/*
 * Shows a fragment dialog whose VideoView plays the exercise video file that FileUtility resolves
 * from the exercise id. Playback starts once the player is prepared. When it completes, the view
 * is suspended and the dialog dismisses itself, and onDestroyView stops playback in case the
 * dialog closes before the video ends.
 */
package com.dralerio.phone.ui_elements.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.storage.FileUtility;

import java.io.File;

/**
 * Plays the stored video of one exercise (exercise library folder, <id>.mp4) and closes itself
 * when playback ends.
 */
public class VideoDialog extends DialogFragment {

    private int exerciseId;
    private VideoView videoView;

    public VideoDialog(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_exercise_video, container, false);
        videoView = view.findViewById(R.id.exercise_VideoView);
        File videoFile = new FileUtility(getActivity()).getExerciseVideoFile(String.valueOf(exerciseId));
        videoView.setVideoPath(videoFile.getAbsolutePath());
        videoView.setOnPreparedListener(player -> player.start());
        videoView.setOnCompletionListener(player -> {
            // A failure while suspending is only logged, so dismiss() still runs.
            try {
                videoView.suspend();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // videoView is still null if onCreateView never ran.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
