/*
 * Fills the rows of a drop-down list of VOExList items, showing the muscle name or the exercise
 * name depending on the type given at construction. Every drop-down row uses one layout. For
 * exercises, the image in that layout is hidden.
 */
package com.dralerio.phone.gym.freestyle_hr.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.vo.VOExList;

import java.util.List;

public class ExerciseSpinnerAdapter extends ArrayAdapter<VOExList> {
    LayoutInflater inflater;
    List<VOExList> arrayList;
    /**
     * Holds TYPE_MUSCLE or TYPE_EXERCISE. With any other value, getDropDownView leaves the row
     * text as it was inflated.
     */
    int type;

    public static final int TYPE_MUSCLE = 1;
    public static final int TYPE_EXERCISE = 2;

    public ExerciseSpinnerAdapter(Context context, int resource, int textViewResourceId, List<VOExList> objects, int type) {
        super(context, resource, textViewResourceId, objects);
        inflater = LayoutInflater.from(context);
        this.arrayList = objects;
        this.type = type;
    }


    @Override
    public VOExList getItem(int position) {
        // Indexes the list given to the constructor, which is the same reference passed to the
        // base class.
        return arrayList.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when none is offered for reuse. A reused row is rebound in place.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.layout_spinner_muscle, parent,false);
        VOExList currentItem = getItem(position);
        if (type == TYPE_MUSCLE) {
            TextView tv = convertView.findViewById(R.id.muscleName_TextView);
            tv.setText(currentItem.getMuscleName());
        } else if (type == TYPE_EXERCISE) {
            // Exercise rows show text only, so the muscle image is removed from the layout.
            convertView.findViewById(R.id.muscle_ImageView).setVisibility(View.GONE);
            TextView tv = convertView.findViewById(R.id.muscleName_TextView);
            tv.setText(currentItem.getExerciseName());
        }
        return convertView;
    }

}
