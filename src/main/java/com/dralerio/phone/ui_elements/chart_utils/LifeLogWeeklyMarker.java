/*
 * Shows a tooltip over a highlighted chart point with the date label for its x index and its value
 * worded for the chosen metric. The constructor inflates the given layout through MarkerView and
 * then looks up the two text views once. refreshContent fills those views for each highlight,
 * using the dateArray and valueFilter captured at construction. getOffset places the box centred
 * above the point.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class LifeLogWeeklyMarker extends MarkerView {

    TextView tvContent1;
    TextView tvContent;
    Context context;
    float[] fltData;
    int layoutResource;
    /**
     * Labels indexed by an entry's x value truncated to int, so the array needs an element for
     * every x the chart can highlight.
     */
    String dateArray[];
    /**
     * Selects the wording in refreshContent: 1 steps, 2 distance, 3 calories, 5 sleep minutes; any
     * other value leaves both text views unchanged.
     */
    int valueFilter;
    /**
     * Computed on the first getOffset call and reused afterwards.
     */
    private MPPointF mOffset;
    CaloriesXValueFormatter xValueFormatter;
    WeeklyXvalueFormatter weeklyXvalueFormatter;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context        The context.
     */
    public LifeLogWeeklyMarker(Context context, WeeklyXvalueFormatter weeklyXvalueFormatter, float[] fltData, String[] dateArray, int valueFilter, int layoutResource) {
        super(context, layoutResource);
        // Called after super so the layout is already inflated; the layout must contain tvContent
        // and tvContent1 or the later setText calls hit null views.
        getTvContent();
        this.weeklyXvalueFormatter = weeklyXvalueFormatter;
        this.context = context;
        this.fltData = fltData;
        this.dateArray = dateArray;
        this.valueFilter = valueFilter;
    }

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context        The context.
     */
    public LifeLogWeeklyMarker(Context context, float[] fltData, String[] dateArray, int valueFilter, int layoutResource) {
        super(context, layoutResource);
        // This constructor leaves weeklyXvalueFormatter null.
        getTvContent();
        this.context = context;
        this.fltData = fltData;
        this.dateArray = dateArray;
        this.valueFilter = valueFilter;
    }

    private void getTvContent() {
        // The null check makes repeat calls a no-op once the views are found.
        if (tvContent == null) {
            tvContent = findViewById(R.id.tvContent);
            tvContent1 = findViewById(R.id.tvContent1);
        }
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        switch (valueFilter) {
            case 1: // steps
                tvContent.setText(dateArray[(int) entry.getX()]);
                // Y is truncated before formatting and the steps string is appended with no space,
                // e.g. 1234.7 becomes 1234 passed through numberFormat, followed by the label.
                tvContent1.setText(PhoneHomeActivity.numberFormat.format((int) entry.getY()) + context.getResources().getString(R.string.steps));
                break;
            case 2: // distance
                tvContent.setText(dateArray[(int) entry.getX()]);
                SharedPreferences ppreferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
                // Reads the stored length-unit preference; a missing key counts as 0, the km case.
                int length = ppreferences.getInt("length", 0);
                if (length == 0) { //km
                    tvContent1.setText(PhoneHomeActivity.df.format(entry.getY() / 1000) + " " + context.getResources().getString(R.string.km));
                } else { //miles
                    // Uses the same division by 1000 as the km branch, with only the unit label
                    // differing, e.g. y 2500 gives 2.5 before df formatting.
                    tvContent1.setText(PhoneHomeActivity.df.format(entry.getY() / 1000) + " " + context.getResources().getString(R.string.miles));
                }
                break;
            case 3: // calories
                tvContent.setText(dateArray[(int) entry.getX()]);
                tvContent1.setText(PhoneHomeActivity.numberFormat.format((int) entry.getY()) + context.getResources().getString(R.string.cal));
                break;
            case 5: // sleep, value in minutes
                // Integer split of the truncated minutes, e.g. 135 gives 2 hr 15 min.
                int hour = (int) entry.getY() / 60;
                int mint = (int) entry.getY() % 60;
                tvContent.setText(dateArray[(int) entry.getX()]);
                tvContent1.setText(hour
                        + " hr " + mint + " min");
                break;
        }
    }

    @Override
    public MPPointF getOffset() {
        // Width and height are read on the first call only, so the offset keeps the size the
        // marker had at that moment.
        if(mOffset == null) {
            // center the marker horizontally and place it above the point
            mOffset = new MPPointF(-(getWidth() / 2f), -getHeight());
        }

        return mOffset;
    }
}
