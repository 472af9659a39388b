/*
 * Backs a list view with one row per VOSet, inflated from prediction_list_layout, showing a
 * 1-based serial number, the exercise name and the prediction percentage. The list passed in goes
 * to the ArrayAdapter and is also kept in arrayList, which getView reads rows from.
 */
package com.dralerio.phone.gym.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.vo.VOSet;

import java.util.ArrayList;

public class PredictionListAdapter extends ArrayAdapter<VOSet> {
    Context context;
    LayoutInflater inflater;
    ArrayList<VOSet> arrayList;
    String resultID;

    PredictionListAdapter(Context context, int resourceID, ArrayList<VOSet> arrayList, String resultID) {
        super(context, resourceID, arrayList);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.arrayList = arrayList;
        this.resultID = resultID;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every text field is overwritten below, so no values
        // from its earlier position remain.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.prediction_list_layout, parent, false);
        VOSet exercises = arrayList.get(position);
        TextView pisition_TextView =  convertView.findViewById(R.id.predictionSerialNumber);
        // Positions start at 0, so the row at position 2 shows "3.".
        pisition_TextView.setText((position+1)+".");
        TextView predictionName_TextView =  convertView.findViewById(R.id.predictionName_TextView);
        predictionName_TextView.setText(exercises.getExerciseName());
        TextView predictionPercentage_TextView =  convertView.findViewById(R.id.predictionPercentage_TextView);
        predictionPercentage_TextView.setText(exercises.getPrediction_percentage());
        return convertView;
    }
}
