/*
 * Chart marker that shows the time and value of the highlighted entry. Each entry's x counts
 * five-minute steps and is read as a 12-hour clock time. valueFilter, fixed at construction, then
 * picks the unit and shape of the text written to the layout's tvContent view.
 */
package com.dralerio.phone.ui_elements.chart_utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class DayDetailMarker extends MarkerView {
    TextView tvContent;
    int valueFilter;
    CaloriesXValueFormatter xValueFormatter;
    Context context;


    /**
     * This constructor neither looks up tvContent nor sets context, and valueFilter stays 0, which
     * matches no case in refreshContent, so the text is never changed.
     */
    public DayDetailMarker(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public DayDetailMarker(Context context, CaloriesXValueFormatter xValueFormatter, int valueFilter, int layoutResource) {
        super(context, layoutResource);
        getTvContent();
        this.context = context;
        this.xValueFormatter = xValueFormatter;
        this.valueFilter = valueFilter;
    }

    public DayDetailMarker(Context context, int valueFilter, int layoutResource) {
        super(context, layoutResource);
        getTvContent();
        this.context = context;
        this.valueFilter = valueFilter;
    }

    /**
     * Looks the view up once; the null check keeps a view already found.
     */
    private void getTvContent() {

        if (tvContent == null)
            tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x 150 gives 750 minutes, so hour 12, PM, shown as 12, with 750 % 60 = 30 minutes: "12:30
        // PM"; x 3 gives "12:15 AM".
        int hours = (int) (e.getX() * 5) / 60;

        String sHoursType = (hours > 11) ? "PM" : "AM";
        // Hours 0 and 12 both show as 12.
        hours = (hours % 12 == 0) ? 12 : (hours % 12);

        int minutes = (int) (e.getX() * 5) % 60;

        // Pads single-digit minutes, so 5 reads as "05".
        String sMinutes = (minutes < 10) ? "0" + minutes : "" + minutes;

        String value = hours + ":" + sMinutes + " " + sHoursType;

        switch (valueFilter) {
            case 1:
                tvContent.setText(value + "\n " + (int) e.getY() + " " + context.getResources().getString(R.string.steps));
                break;

            case 2:
                // The distance value is divided by 1000 in both branches; only the unit label
                // depends on whether the saved "length" setting is 0.
                SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
                int length = spfUser.getInt("length", 0);
                if (length == 0) {
                    tvContent.setText(value + "\n " + PhoneHomeActivity.df.format(e.getY() / 1000) + " " + context.getResources().getString(R.string.km));
                } else {
                    tvContent.setText(value + "\n " + PhoneHomeActivity.df.format(e.getY() / 1000) + " " + context.getResources().getString(R.string.miles));
                }

                break;

            case 3:
                tvContent.setText(value + "\n " + (int) e.getY() + " " + context.getResources().getString(R.string.cal));
                break;

            case 4:
                tvContent.setText(value + "\n " + (int) e.getY() + " " + context.getResources().getString(R.string.bpm));
                break;

            // Case 5 shows fixed text without time or value, and case 6 shows the value without
            // the time; any other filter leaves the text as it was.
            case 5:
                tvContent.setText("SLEEP");
                break;

            case 6:
                tvContent.setText((int) e.getY() + " " + context.getResources().getString(R.string.bpm));
                break;
        }
    }

    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
    }
}
