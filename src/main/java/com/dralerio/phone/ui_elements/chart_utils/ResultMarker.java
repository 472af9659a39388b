/*
 * Shows a one-line tooltip for a highlighted chart point: its y value to two decimals, with a unit
 * chosen by which data set was hit. It reuses the life log marker layout, hiding the second text
 * view and padding the first.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

@SuppressLint("ViewConstructor")
public class ResultMarker extends MarkerView {

    String strUnit;
    TextView tvContent;
    TextView tvContent1;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context        The context.
     */
    public ResultMarker( Context context,String strUnit) {
        super(context, R.layout.life_log_marker_view);
        this.tvContent = findViewById(R.id.tvContent);
        this.tvContent1 = findViewById(R.id.tvContent1);
        this.tvContent1.setVisibility(View.GONE);
        // Padding values are in pixels, so this adds 20 pixels above the single remaining line.
        this.tvContent.setPadding(0,20,0,0);
        this.strUnit = strUnit;
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Log.e("ResultMarker", "getDataSetIndex "+highlight.getDataSetIndex());
        // Uses the device locale, so 3.456 reads as 3.46 or 3,46 depending on the decimal
        // separator.
        String val = String.format(Locale.getDefault(),"%.2f",entry.getY());
        // The first data set gets the unit passed to the constructor; every other data set is
        // labelled N.
        if (highlight.getDataSetIndex() == 0) {
            tvContent.setText( val + strUnit);
        } else {
            tvContent.setText( val + " N");
        }
    }

    /**
     * Together with getYOffset, centres the box horizontally and puts its bottom edge on the
     * point; xpos and ypos are not used.
     */
    public int getXOffset(float xpos) {
        return -(getWidth() / 2);
    }

    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
