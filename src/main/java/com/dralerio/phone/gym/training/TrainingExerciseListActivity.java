/*
 * Shows training exercises grouped by muscle in an expandable list loaded from the inherited
 * trainingTable when the activity is created. The inner adapter reads the activity's arrayList
 * field on every call, so the view refreshes when that field is reassigned and
 * notifyDataSetChanged is called. An exercise whose status is "Recorded" shows a tick; tapping it
 * asks for confirmation, deletes the native recording, resets the status to "Record" when that
 * succeeds, and reloads the list. Rows whose video file exists show a video icon that opens
 * showExerciseVideoDialog, which plays the file in a dialog and closes the dialog when playback
 * ends.
 */
package com.dralerio.phone.gym.training;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.phoneprocessing.CallNativeFunctions;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.dralerio.phone.utils.shared.vo.VOExList;

import java.io.File;
import java.util.ArrayList;

public class TrainingExerciseListActivity extends BaseActivity {
    private static final String TAG = "oxs_ExerciseList";
    /**
     * Muscle groups, each carrying its exercises in getExListArrayList; replaced on load and again
     * after every delete confirmation.
     */
    ArrayList<VOExList> arrayList = new ArrayList<>();

    @BindView(R.id.training_ExpandableListView)
    ExpandableListView training_ExpandableListView;

    /**
     * Kept so the delete handler inside the adapter can call notifyDataSetChanged after reloading.
     */
    TrainingExpandableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        setListView();

    }

    /**
     * Needs ButterKnife.bind to have run, since it configures the bound list view; called once
     * from onCreate.
     */
    private void setListView() {
        arrayList = trainingTable.getTrainingExList();
        Log.d(TAG, "setListView: " + arrayList.size());
        adapter = new TrainingExpandableAdapter(arrayList);
        // Clearing the indicator and both dividers removes the default expand arrow and the
        // separator lines between groups and between children.
        training_ExpandableListView.setGroupIndicator(null);
        training_ExpandableListView.setDivider(null);
        training_ExpandableListView.setChildDivider(null);
        training_ExpandableListView.setAdapter(adapter);

    }


    /**
     * Its field initializers run at construction and read the inherited context, so context must
     * be set before setListView creates the adapter.
     */
    class TrainingExpandableAdapter extends BaseExpandableListAdapter {
        LayoutInflater inflater;
        /**
         * Indexed by group position in getGroupView, so the nth group gets the nth icon and the
         * list can hold at most nine groups.
         */
        int[] imageArray = {R.drawable.bicep_24, R.drawable.tricep_icon_24, R.drawable.shoulder_24, R.drawable.back_24, R.drawable.chest_24, R.drawable.leg_24, R.drawable.abs_24, R.drawable.functionality_24, R.drawable.kettlebell_24};
        int colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        int buttonTxtColor = ContextCompat.getColor(context, R.color.colorSecondaryTextDark);
        int colorTransparent = R.color.colorTransparent;
        int colorSecondaryText = R.color.colorSecondaryText;
        Drawable greenDot = ResourcesCompat.getDrawable(context.getResources(), R.drawable.dot_green, null);
        Drawable redDot = ResourcesCompat.getDrawable(context.getResources(), R.drawable.dot_red, null);

        public TrainingExpandableAdapter(ArrayList<VOExList> arrayList) {
            this.inflater = LayoutInflater.from(TrainingExerciseListActivity.this);
        }

        @Override
        public int getGroupCount() {
            return arrayList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose exercise list is null counts as having no children, so it expands to
            // nothing instead of failing on size().
            return arrayList.get(groupPosition).getExListArrayList() != null ? arrayList.get(groupPosition).getExListArrayList().size() : 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arrayList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return arrayList.get(groupPosition).getExListArrayList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, so child 0 of every group gets id 0; with hasStableIds
            // returning true, the list treats these positions as the identities.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isEmpty() {
            // A null list counts as empty as well.
            return (arrayList == null || arrayList.isEmpty());
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            VOExList groupItem = (VOExList) getGroup(groupPosition);
            // A new view is inflated on every call and convertView is not reused, so group rows
            // never carry state from another group.
            View groupView = inflater.inflate(R.layout.layout_text_and_image_item, parent, false);
            TextView nameTextView = groupView.findViewById(R.id.name_TextView);
            nameTextView.setText(groupItem.getMuscleName());

            ImageView imageView = groupView.findViewById(R.id.muscle_image_view);
            imageView.setImageResource(imageArray[groupPosition]);
            // Tints every muscle icon black, whatever colours the drawable holds.
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.black));
            return groupView;
        }

        /**
         * convertView may be a row that showed another exercise, so each branch below sets the
         * icon, its click listener and the video icon visibility again.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // exlist is the parent group and exList the child exercise; the two names differ only
            // in case.
            VOExList exlist = (VOExList) getGroup(groupPosition);
            VOExList exList = (VOExList) getChild(groupPosition, childPosition);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_training_exlist, parent, false);
            }
            TextView exerciseName = convertView.findViewById(R.id.exerciseName_TextView);
            ImageView imgView = convertView.findViewById(R.id.img_status);
            final String s = exList.getExerciseName();
            exerciseName.setText(s);

            // Compares exact text, so only "Recorded" gets the tick and delete action; a null
            // status would throw here.
            if (exList.getTrainingStatus().equals("Recorded")) {
                imgView.setImageResource(R.drawable.guided_tick_24);
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is offered only when the parent group holds an exercise list.
                        if (exlist.getExListArrayList() != null) {
                            new AlertDialog.Builder(TrainingExerciseListActivity.this)
                                    .setTitle("Delete")
                                    .setMessage("Do you want to delete '" + s + "'?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            String exercise_id = exList.getExerciseId();
                                            // The id string is parsed as a decimal int for the
                                            // native call, so a non-numeric id throws
                                            // NumberFormatException; only a return of 1 counts as
                                            // success.
                                            int success = CallNativeFunctions.deleteEx(Integer.parseInt(exercise_id));
                                            // Native recording removed, so the exercise can be recorded again
                                            if (success == 1) {
                                                trainingTable.updateStatus(exercise_id, "Record");
                                            }


                                            // Reloads from the table even when deletion failed, so
                                            // the list always shows the stored status; the adapter
                                            // sees the new list because it reads this field.
                                            arrayList = trainingTable.getTrainingExList();
                                            adapter.notifyDataSetChanged();

                                        }

                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }

                                    }).show();

                        }
                    }
                });
            } else {
                imgView.setImageResource(R.drawable.guided_untick_24);
                // A recycled row may still hold the delete listener of another exercise
                imgView.setOnClickListener(null);
            }
            exerciseName.setClickable(true);

            String exID = exList.getExerciseId();
            ImageView youtubeImage = convertView.findViewById(R.id.youtube_ImageView);
            // The file check runs each time a row is bound, so the icon follows whatever video
            // files exist at that moment.
            FileUtility fileUtility = new FileUtility(context);
            boolean condition = fileUtility.exerciseVideoExits(exID);
            if (condition) {
                youtubeImage.setVisibility(View.VISIBLE);
                youtubeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showExerciseVideoDialog(exID);
                    }
                });
            } else {
                // INVISIBLE keeps the icon's space, so exercise rows line up the same whether or
                // not a video exists.
                youtubeImage.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }
    }


    /**
     * Builds a dialog around a VideoView playing the stored video for exID; playback starts once
     * the player is prepared, and the dialog closes when playback ends.
     */
    private void showExerciseVideoDialog(String exID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because setView places it inside the dialog.
        View view = inflater.inflate(R.layout.layout_exercise_video, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        VideoView videoView = view.findViewById(R.id.exercise_VideoView);
        FileUtility fileUtility = new FileUtility(context);
        File videoFile = fileUtility.getExerciseVideoFile(exID);
        String videoPath = videoFile.getAbsolutePath();
        videoView.setVideoPath(videoPath);
        // Playback starts only once the media has been prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Any exception from suspend is printed and swallowed so that dismiss below still
                // runs.
                try {
                    videoView.suspend();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });


        dialog.show();
    }


}
