/*
 * Fragment version of the grouped training list: it inflates the list layout, binds the list view,
 * loads muscle groups with their exercises from a TrainingDatabase and shows them through an inner
 * expandable adapter. The adapter reads the fragment's arrayList field on every call, so the
 * delete handler refreshes the view by reassigning that field and calling notifyDataSetChanged.
 * Tapping a recorded exercise's tick deletes its native recording and resets its status, and
 * tapping the video icon opens a VideoDialog for that exercise id. onCreateView must run before
 * onViewCreated, since the adapter's field initializers read the context that onCreateView sets.
 */
package com.dralerio.phone.gym.training;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.dialog.VideoDialog;
import com.dralerio.phone.utils.phoneprocessing.CallNativeFunctions;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.storage.FileUtility;
import com.dralerio.phone.utils.shared.vo.VOExList;

import java.util.ArrayList;

public class TrainingFragment extends Fragment {
    private static final String TAG = "oxs_TrainingFrag";
    /**
     * Set to the host activity in onCreateView; the adapter's initializers and each row's
     * FileUtility use it.
     */
    Context context;
    ArrayList<VOExList> arrayList = new ArrayList<>();
    /**
     * Created in setListView and reused by the delete handler to update a status and reload the
     * list.
     */
    TrainingDatabase trainingTable;

    TrainingExpandableAdapter adapter;
    @BindView(R.id.training_ExpandableListView)
    ExpandableListView training_ExpandableListView;


    /**
     * Passes no arguments bundle; the fragment needs none.
     */
    public static TrainingFragment newInstance() {
        return new TrainingFragment();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public TrainingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_training, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound list view and context are ready.
        setListView();
    }

    private void setListView() {
        // A fresh database helper per view creation, backed by the host's context.
        trainingTable = new TrainingDatabase(getContext());
        arrayList = trainingTable.getTrainingExList();
        Log.d(TAG, "setListView: " + arrayList.size());
        adapter = new TrainingExpandableAdapter();
        // Clearing the indicator and dividers removes the default expand arrow and all separator
        // lines.
        training_ExpandableListView.setGroupIndicator(null);
        training_ExpandableListView.setDivider(null);
        training_ExpandableListView.setChildDivider(null);
        training_ExpandableListView.setAdapter(adapter);

    }


    /**
     * Built in setListView after context is set, because its field initializers read context for
     * colours and drawables.
     */
    class TrainingExpandableAdapter extends BaseExpandableListAdapter {
        LayoutInflater inflater;
        /**
         * Indexed by group position in getGroupView: the nth group gets the nth icon, so at most
         * nine groups can be shown.
         */
        int[] imageArray = {R.drawable.bicep_24, R.drawable.tricep_icon_24, R.drawable.shoulder_24, R.drawable.back_24, R.drawable.chest_24, R.drawable.leg_24, R.drawable.abs_24, R.drawable.functionality_24, R.drawable.kettlebell_24};
        int colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        int buttonTxtColor = ContextCompat.getColor(context, R.color.colorSecondaryTextDark);
        int colorTransparent = R.color.colorTransparent;
        int colorSecondaryText = R.color.colorSecondaryText;
        Drawable greenDot = ResourcesCompat.getDrawable(context.getResources(), R.drawable.dot_green, null);
        Drawable redDot = ResourcesCompat.getDrawable(context.getResources(), R.drawable.dot_red, null);

        public TrainingExpandableAdapter() {
            this.inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getGroupCount() {
            return arrayList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null exercise list counts as zero children, so that group expands to nothing.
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
            // Positions double as ids, so child 0 of every group has id 0.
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
            return (arrayList == null || arrayList.isEmpty());
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            VOExList groupItem = (VOExList) getGroup(groupPosition);
            // convertView is ignored and a new group row is inflated each time, so no group state
            // carries over.
            View groupView = inflater.inflate(R.layout.layout_text_and_image_item, parent, false);
            TextView nameTextView = groupView.findViewById(R.id.name_TextView);
            nameTextView.setText(groupItem.getMuscleName());

            ImageView imageView = groupView.findViewById(R.id.muscle_image_view);
            imageView.setImageResource(imageArray[groupPosition]);
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.black));
            return groupView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A reused convertView still holds the previous exercise's state, so both branches
            // below reset the tick icon and its listener, and the video icon's visibility is set
            // each time.
            VOExList exlist = (VOExList) getGroup(groupPosition);
            VOExList exList = (VOExList) getChild(groupPosition, childPosition);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_training_exlist, parent, false);
            }
            TextView exerciseName = convertView.findViewById(R.id.exerciseName_TextView);
            ImageView imgView = convertView.findViewById(R.id.img_status);
            final String s = exList.getExerciseName();
            exerciseName.setText(s);

            // Exact match on "Recorded"; any other status shows the empty tick, and a null status
            // would throw.
            if (exList.getTrainingStatus().equals("Recorded")) {
                imgView.setImageResource(R.drawable.guided_tick_24);
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exlist.getExListArrayList() != null) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Delete")
                                    .setMessage("Do you want to delete '" + s + "'?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            String exercise_id = exList.getExerciseId();
                                            // The id string must parse as a decimal int for the
                                            // native call; a return of 1 from deleteEx is the only
                                            // success.
                                            int success = CallNativeFunctions.deleteEx(Integer.parseInt(exercise_id));
                                            // Native recording removed, so the exercise can be recorded again
                                            if (success == 1) {
                                                trainingTable.updateStatus(exercise_id, "Record");
                                            }


                                            // Reloaded whatever the native result, so the rows
                                            // show the status stored in the table.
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
            // Checked on every bind, so the video icon follows the files present at that moment.
            FileUtility fileUtility = new FileUtility(context );
            boolean condition = fileUtility.exerciseVideoExits(exID);
            if (condition) {
                youtubeImage.setVisibility(View.VISIBLE);
                youtubeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VideoDialog takes the exercise id as an int and is shown through the
                        // activity's framework fragment manager, tagged with TAG.
                        VideoDialog videoDialog = new VideoDialog(Integer.parseInt(exID));
                        videoDialog.show(getActivity().getFragmentManager(), TAG);
                    }
                });
            } else {
                // INVISIBLE keeps the icon's space so rows stay aligned.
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


}
