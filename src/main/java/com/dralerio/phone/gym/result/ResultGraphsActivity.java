/*
 * Shows the result graphs for one recorded set: per-rep peak power bars, a peak velocity against
 * peak force line chart, a velocity speedometer, time-under-tension details and a ten-bar
 * one-rep-max table. onCreate calls initializeObjects first, which loads the set record by its
 * unique key, splits its comma-separated per-rep strings into arrays, converts the lifted weight
 * and computes and stores the one-rep max. The chart builders then read those shared fields.
 * Per-rep values are multiplied by weightLifted before display, so power and force scale with the
 * load while velocity is divided back out.
 */
package com.dralerio.phone.gym.result;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.speedview.SpeedView;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.ResultUtility;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The String[] fields hold one entry per rep, in rep order; the chart builders read index i-1 for
 * x position i.
 */
public class ResultGraphsActivity extends BaseActivity {
    TextView resultDate_TextView, exerciseName_TextView, setNumb_TextView;
    TextView avgPeakPower_TextView, peakPower_TextView, avgVelocity_TextView, peakVelocity_TextView,
            avgForce_TextView, peakForce_TextView, peakExplosive_TextView, weight_TextView;
    LinearLayout power_layout, velocity_vs_force_layout, explosive_layout;
    BarChart powerBarChart, explosiveBarChart;
    LineChart peakForceVelocity_Graph;
    String[] peakPowerArray, peakForceArray, peakVelocityArray, explosiveArray;
    CalculationsClass calculationsClass;
    private String weightUnit;
    /**
     * Load in kilograms used as the multiplier for per-rep values; a stored weight of zero becomes
     * 1 so raw values pass through unchanged.
     */
    float weightLifted;
    int lightBlack, brightBlue;
    int colorAccent, colorTransparent, colorSecondaryTextLight, colorSecondaryTextDark;
    Button finishActivity;
    VOSet voSet;
    Description description;
    SpeedView speedView;
    String[] zoneArray = new String[4];
    /**
     * Starts as the set's stored velocity for the speedometer, then setForceVsVelocityView
     * replaces it with the rounded average of the per-rep peak velocities.
     */
    float velocity;
    TextView tvZone, tvVelocityValue;
    double orm;
    String[] ormArray;
    @BindView(R.id.tut_CL)
    ConstraintLayout tut_CL;
    @BindView(R.id.form_CL)
    ConstraintLayout form_CL;
    @BindView(R.id.rom_CL)
    ConstraintLayout rom_CL;
    @BindView(R.id.repTime_CL)
    ConstraintLayout repTime_CL;
    @BindView(R.id.tempo_CL)
    ConstraintLayout tempo_CL;
    @BindView(R.id.speed_view_layout)
    LinearLayout layoutSpeedView;
    @BindView(R.id.tutValue_TextView)
    TextView tutValue_TextView;
    @BindView(R.id.formValue_TextView)
    TextView formValue_TextView;
    @BindView(R.id.repTimeValue_TextView)
    TextView repTimeValue_TextView;
    @BindView(R.id.romValue_TextView)
    TextView romValue_TextView;
    @BindView(R.id.tempoValue_TextView)
    TextView tempoValue_TextView;

    /**
     * initializeObjects must run before anything else because every builder reads the arrays,
     * views and weight it fills in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_graphs);
        ButterKnife.bind(this);
        initializeObjects();
        // A single "0" entry is the placeholder initializeObjects writes when peak power is
        // unusable; the force, velocity and explosive arrays then stay null, so the power,
        // speedometer and force-velocity builders must be skipped.
        if (peakPowerArray.length == 1 && peakPowerArray[0].equals("0")) {
            power_layout.setVisibility(View.GONE);
            velocity_vs_force_layout.setVisibility(View.GONE);
            layoutSpeedView.setVisibility(View.GONE);
        }


        else {
            // The speedometer runs before setForceVsVelocityView so it shows the stored velocity,
            // not the per-rep average that replaces it.
            setVelocitySpeedometer();
            setPowerView();
            setForceVsVelocityView();
        }

        // TUT details and the one-rep-max chart depend only on the set record and orm, so they are
        // built in both branches.
        setTUTParams();
        setOneRepMax();



    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Form, range of motion, rep time and tempo rows are always hidden first, so only the TUT row
     * can end up visible.
     */
    private void setTUTParams() {
        form_CL.setVisibility(View.GONE);
        rom_CL.setVisibility(View.GONE);
        repTime_CL.setVisibility(View.GONE);
        tempo_CL.setVisibility(View.GONE);

        // Both rep speed and TUT at or below zero counts as no timing data; the value TextViews
        // are then left unfilled.
        if (voSet.getRepSpeed() <= 0 && voSet.getTUT() <= 0) {
            tut_CL.setVisibility(View.VISIBLE);
        } else {
            tutValue_TextView.setText(calculationsClass.getTwoDecimal(voSet.getTUT()) + " Sec");
            repTimeValue_TextView.setText(calculationsClass.getTwoDecimal(voSet.getRepSpeed()) + " sec");
            romValue_TextView.setText(calculationsClass.getTwoDecimal(voSet.getROM()) + " %");
            tempoValue_TextView.setText(voSet.getTempoRise() + " : " + voSet.getTempoFall());
            // The prediction text can be a comma list, "NA" or a single number; each case yields
            // the text shown before " %".
            String predictionPercent = voSet.getPrediction_percentage();

            // For a list such as "87.5,12.5" only the first value, "87.5", is shown, without
            // reformatting.
            if (predictionPercent.contains(",")) {
                predictionPercent = predictionPercent.split(",")[0];
            } else if (predictionPercent.equals("NA")) {
                form_CL.setVisibility(View.GONE);
            } else {
                // A value that is neither "NA" nor contains a comma must parse as a float, or
                // parseFloat throws NumberFormatException.
                float form = Float.parseFloat(predictionPercent);
                predictionPercent = calculationsClass.getTwoDecimal(form);
            }
            formValue_TextView.setText(predictionPercent + " %");
        }
    }

    private void setVelocitySpeedometer() {
        ResultUtility resultUtility = new ResultUtility();
        // getVelocityZone picks a label from the velocity_zone_array resource loaded in
        // initializeObjects.
        String zone = resultUtility.getVelocityZone(velocity, zoneArray);
        float speedMeterVelocity = resultUtility.getSpeedviewVelocity(velocity);
        // The dial spans 0 to 4, so the velocity is first mapped through getSpeedviewVelocity
        // rather than passed as is.
        speedView.setMinMaxSpeed(0, 4);
        speedView.speedTo(speedMeterVelocity);
        // Locale.ENGLISH keeps a '.' decimal separator whatever the device locale, e.g. 0.756
        // becomes "0.76".
        tvVelocityValue.setText(String.format(Locale.ENGLISH, "%.2f", velocity));
        tvZone.setText(zone);
    }


    /**
     * Fills the shared state in a fixed order: set record, weight, views, per-rep arrays, then
     * one-rep max.
     */
    private void initializeObjects() {
        description = new Description();
        description.setText("");
        String zoneData[] = getResources().getStringArray(R.array.velocity_zone_array);
        zoneArray = zoneData;
        power_layout = findViewById(R.id.power_layout);
        velocity_vs_force_layout = findViewById(R.id.velocity_vs_force_layout);
        explosive_layout = findViewById(R.id.explosive_layout);
        brightBlue = ContextCompat.getColor(context, R.color.bar_highlight_color);
        colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
        lightBlack = ContextCompat.getColor(context, R.color.light_black);
        colorSecondaryTextLight = ContextCompat.getColor(context, R.color.colorSecondaryText);
        colorSecondaryTextDark = ContextCompat.getColor(context, R.color.colorSecondaryTextDark);

        Intent intent = getIntent();
        String resultId = intent.getStringExtra("result_id");
        intent.getStringExtra("sequence_number");
        String setNumber = intent.getStringExtra("set_number");
        String uniqueSetKey = intent.getStringExtra("unique_set_key");
        // Every later read of per-rep data and reps comes from this record.
        voSet = resultTable.getGraphDetails(uniqueSetKey);


        String resultDate = spfFreeStyle.getString("date_header", "");
        String exerciseName = intent.getStringExtra("exercise_name");
        int reps = voSet.getSetReps();
        // The weight string is compared as text, so both "0" and "0.0" select the fallback of 1;
        // any thousands comma is stripped before parsing.
        String weightLiftedS = String.valueOf(voSet.getWeightLifted());
        if (weightLiftedS.equals("0") || weightLiftedS.equals("0.0"))
            weightLifted = 1;
        else
            weightLifted = Float.parseFloat(weightLiftedS.replace(",", ""));

        String peakVelocityS = voSet.getPeakVelocity();
        String peakForceS = voSet.getPeakForce();
        String peakPowerS = voSet.getPeakPower();
        String explosiveS = voSet.getExplosiveness();

        velocity = voSet.getmVelocity();


//setting heading with date and exercise name
        resultDate_TextView = findViewById(R.id.resultDate_TextView);
        resultDate_TextView.setText(resultDate);
        exerciseName_TextView = findViewById(R.id.excName_TextView);
        exerciseName_TextView.setText(exerciseName.replace("_", " "));
        setNumb_TextView = findViewById(R.id.setNumber_TextView);
        setNumb_TextView.setText("Set " + setNumber);

//getting weight unit
        SharedPreferences sharedPreferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        weightUnit = sharedPreferences.getString("lifting", "");
        ImageView imageView = findViewById(R.id.weight_graph_icon);
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.black));

        if (weightUnit.equalsIgnoreCase("Kg")) {
            imageView.setImageResource(R.drawable.weight_kg_24dp);
        } else if (weightUnit.equalsIgnoreCase("Lbs")) {
            // Pounds are converted to kilograms (1 lb = 0.453592 kg), so 100 lbs becomes about
            // 45.36 for every later multiplication and the one-rep max.
            weightLifted = weightLifted * 0.453592f;
            imageView.setImageResource(R.drawable.weight_lbs_24dp);
        } else {
            imageView.setImageResource(R.drawable.weight_kg_24dp);
        }

        weight_TextView = findViewById(R.id.weight_TextView);
        // The label shows the stored weight string and unit, not the converted value.
        weight_TextView.setText(weightLiftedS + " " + weightUnit);

        // Must exist before getOrmArray runs below and before any builder formats values.
        calculationsClass = new CalculationsClass();
//power
        powerBarChart = findViewById(R.id.peakPower_Graph);
        avgPeakPower_TextView = findViewById(R.id.avgPeakPower_TextView);
        peakPower_TextView = findViewById(R.id.peakPower_TextView);
//velocity
        peakForceVelocity_Graph = findViewById(R.id.peakForceVelocity_Graph);
        avgVelocity_TextView = findViewById(R.id.avgVelocity_TextView);
        peakVelocity_TextView = findViewById(R.id.peakVelocity_TextView);
        avgForce_TextView = findViewById(R.id.avgForce_TextView);
        peakForce_TextView = findViewById(R.id.peakForce_TextView);

//explosive
        explosiveBarChart = findViewById(R.id.explosiveStrength_Graph);
        peakExplosive_TextView = findViewById(R.id.peakExplosive_TextView);

        // A peak power string containing "E" or "NaN" is treated as unusable and replaced by the
        // one-element placeholder checked in onCreate; the other arrays are split only in the
        // normal branch.
        if (peakPowerS.contains("E") || peakPowerS.contains("NaN")) {
            peakPowerArray = new String[]{"0"};
        } else {
            peakPowerArray = peakPowerS.split(",");
            peakForceArray = peakForceS.split(",");
            peakVelocityArray = peakVelocityS.split(",");
            explosiveArray = explosiveS.split(",");

        }


        ResultUtility resultUtility = new ResultUtility();
        // Uses the kilogram-converted weightLifted together with the unit; the result is written
        // back to the result table and expanded into the ten-value table.
        orm = resultUtility.getOneRepMax(reps, weightLifted, weightUnit);
        resultTable.updateORM(resultId, orm);
        ormArray = new String[10];
        ormArray = getOrmArray(orm);
        speedView = findViewById(R.id.speed_view);
        tvVelocityValue = findViewById(R.id.tv_velocity_value);
        tvZone = findViewById(R.id.tv_zone_value);
    }

    /**
     * Returns weightLifted times the largest entry, formatted with two decimals. With entries
     * "1.2","1.5" and weightLifted 10 it formats 15. An empty or non-numeric entry throws, since
     * index 0 is always read.
     */
    public String getMaxValue(String[] dataArray) {
        double max = Double.parseDouble(dataArray[0]);
        for (int i = 1; i < dataArray.length; i++) {
            if (Float.parseFloat(dataArray[i]) > max) {
                max = Float.parseFloat(dataArray[i]);
            }
        }
        return calculationsClass.getTwoDecimal(weightLifted * max);
    }

    /**
     * Plain mean of the entries, e.g. "2","4","6" gives 12 / 3 = 4; a zero-length array would
     * divide by zero, though String.split always returns at least one element.
     */
    public float getAvgValue(String[] dataArray) {
        float sum = (Float.parseFloat(dataArray[0]));
        for (int i = 1; i < dataArray.length; i++) {
            sum = sum + Float.parseFloat(dataArray[i]);
        }
        return sum / dataArray.length;
    }


    /**
     * Both text values and every bar are scaled by weightLifted, so a rep value of 3.0 at 20 kg
     * plots as 60 W.
     */
    private void setPowerView() {
        //Average Peak Power Text View
        String avgPower = calculationsClass.getTwoDecimal(weightLifted * getAvgValue(peakPowerArray)) + " Watt";
        avgPeakPower_TextView.setText(avgPower);
        //Peak Power Text View
        String maxPowerText = getMaxValue(peakPowerArray) + " Watt";
        peakPower_TextView.setText(maxPowerText);
        //Peak Power Bar Chart
        powerBarChart.setDescription(description);
        powerBarChart.setPinchZoom(false);
        powerBarChart.setScaleEnabled(false);
        powerBarChart.setDragEnabled(false);

        XAxis xAxis = powerBarChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(colorSecondaryTextDark);
        xAxis.setDrawGridLines(false);
        // Bars sit at x = 1..n; padding half a unit on each side keeps the first and last bars
        // whole, e.g. 5 reps span 0.5 to 5.5.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(peakPowerArray.length + 0.5f);

        YAxis yAxis = powerBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(colorSecondaryTextDark);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(lightBlack);
        yAxis.setAxisMinimum(0f);

        powerBarChart.getAxisRight().setEnabled(false);
        powerBarChart.getLegend().setEnabled(false);

        List<BarEntry> barValues = new ArrayList<BarEntry>();
        for (int i = 1; i <= peakPowerArray.length; i++) {
            barValues.add(new BarEntry(i, weightLifted * Float.parseFloat(peakPowerArray[i - 1])));
        }

        BarDataSet barDataSet = new BarDataSet(barValues, "");
        barDataSet.setColor(colorAccent);
        barDataSet.setDrawValues(false);
        barDataSet.setBarBorderWidth(.1f);

        ArrayList<IBarDataSet> dataSet = new ArrayList<IBarDataSet>();
        dataSet.add(barDataSet);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.8f);

        powerBarChart.setData(barData);
        powerBarChart.setFitBars(true);
        powerBarChart.invalidate();

    }

    /**
     * Fills the velocity and force labels, then the line chart with velocity on the left axis and
     * force on the right.
     */
    private void setForceVsVelocityView() {
        //Average Velocity Text View
        velocity = Float.parseFloat(calculationsClass.getTwoDecimal(getAvgValue(peakVelocityArray)).replace(',', '.'));
        avgVelocity_TextView.setText(velocity + " m/s");
        //Peak Velocity Text View
        Float peakVelocity = Float.parseFloat(getMaxValue(peakVelocityArray).replace(',', '.'));

        peakVelocity_TextView.setText(calculationsClass.getTwoDecimal(peakVelocity / weightLifted) + " m/s");
        //Average Force Text View
        avgForce_TextView.setText(calculationsClass.getTwoDecimal(weightLifted * getAvgValue(peakForceArray)) + " N");
        //Peak Force Text View
        peakForce_TextView.setText(getMaxValue(peakForceArray) + " N");
        //Peak Force vs Velocity Graph
        peakForceVelocity_Graph.setDescription(description);
        peakForceVelocity_Graph.setTouchEnabled(true);
        peakForceVelocity_Graph.setDragDecelerationFrictionCoef(0.9f);
        // disable scaling and dragging
        peakForceVelocity_Graph.setPinchZoom(false);
        peakForceVelocity_Graph.setDragEnabled(false);
        peakForceVelocity_Graph.setScaleEnabled(false);

        // Data is set before the axes are configured, and both loops assume the velocity array is
        // at least as long as the force array.
        setData(peakForceArray.length);

        XAxis xAxis = peakForceVelocity_Graph.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(colorSecondaryTextDark);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(lightBlack);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisMinValue(.5f);
        xAxis.setAxisMaxValue(peakForceArray.length + .5f);

        YAxis yAxisLeft = peakForceVelocity_Graph.getAxisLeft();
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setTextColor(colorSecondaryTextLight);
        // The left axis tops out 2 m/s above the peak velocity so the highest point is not drawn
        // at the edge.
        yAxisLeft.setAxisMaxValue(peakVelocity / weightLifted + 2);
        yAxisLeft.setAxisMinValue(0f);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setGranularityEnabled(true);

        YAxis yAxisRight = peakForceVelocity_Graph.getAxisRight();
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setTextColor(colorSecondaryTextLight);
        // The right axis ceiling is 1.5 times the average scaled force, e.g. average 400 N gives
        // 600 N; a rep far above average can exceed it.
        yAxisRight.setAxisMaxValue(weightLifted * getAvgValue(peakForceArray) * 1.5f);
        yAxisRight.setAxisMinValue(0f);
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setGridColor(lightBlack);
        yAxisRight.setGranularityEnabled(false);
        yAxisRight.setDrawZeroLine(false);

        Legend legend = peakForceVelocity_Graph.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Builds two line sets over x = 1..count: raw velocities on the left axis and weight-scaled
     * forces on the right.
     */
    private void setData(int count) {
        //peak velocity
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 1; i <= count; i++) {
            float velocity = Float.parseFloat(peakVelocityArray[i - 1]);

            values.add(new Entry(i, velocity));
        }

        LineDataSet set = getLineDataSet(YAxis.AxisDependency.LEFT, values, brightBlue);

        //peak force
        ArrayList<Entry> forceValues = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            float force = weightLifted * Float.parseFloat(peakForceArray[i - 1]);
            forceValues.add(new Entry(i, force));
        }
        LineDataSet setForce = getLineDataSet(YAxis.AxisDependency.RIGHT, forceValues, colorAccent);


        // Only the velocity line gets the fading fill; the force line stays an unfilled stroke.
        set.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fading_blue));
        set.setDrawFilled(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(set);
        dataSets.add(setForce);

        LineData lineData = new LineData(dataSets);
        lineData.setValueTextColor(colorTransparent);
        lineData.setValueTextSize(9f);
        peakForceVelocity_Graph.setData(lineData);

    }

    /**
     * Both lines share this styling and differ only in axis and color; fill alpha 65 of 255 keeps
     * any fill mostly transparent.
     */
    private LineDataSet getLineDataSet(YAxis.AxisDependency axisDependency, ArrayList<Entry> values, int setColor) {
        LineDataSet set = new LineDataSet(values, "");
        set.setAxisDependency(axisDependency);

        set.setColor(setColor);
        set.setCircleColor(Color.WHITE);
        set.setLineWidth(1f);
        set.setCircleRadius(1.5f);
        set.setFillAlpha(65);
        set.setFillColor(setColor);
        set.setDrawCircleHole(false);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        return set;
    }


    /**
     * Turns a one-rep max into loads for 1 to 10 reps using fixed fractions: for 100 the table is
     * 100, 95, 93, 90, 87, 85, 83, 80, 77, 75.
     */
    private String[] getOrmArray(double oneRepMax) {
        String oneRep = calculationsClass.getTwoDecimal(oneRepMax);
        String twoRep = calculationsClass.getTwoDecimal(0.95 * oneRepMax);
        String threeRep = calculationsClass.getTwoDecimal(0.93 * oneRepMax);
        String fourRep = calculationsClass.getTwoDecimal(0.9 * oneRepMax);
        String fiveRep = calculationsClass.getTwoDecimal(0.87 * oneRepMax);
        String sixRep = calculationsClass.getTwoDecimal(0.85 * oneRepMax);
        String sevenRep = calculationsClass.getTwoDecimal(0.83 * oneRepMax);
        String eightRep = calculationsClass.getTwoDecimal(0.8 * oneRepMax);
        String nineRep = calculationsClass.getTwoDecimal(0.77 * oneRepMax);
        String tenRep = calculationsClass.getTwoDecimal(oneRepMax * 0.75);

        return new String[]{oneRep, twoRep, threeRep, fourRep, fiveRep, sixRep, sevenRep, eightRep, nineRep, tenRep};
    }


    /**
     * Draws ormArray as ten bars; each formatted string is parsed back to a float, with a ','
     * decimal separator from getTwoDecimal turned into '.' first.
     */
    private void setOneRepMax() {
        // The headline value is ormArray[0], the one-rep max itself.
        peakExplosive_TextView.setText(ormArray[0] + " " + weightUnit);

        explosiveBarChart.setDescription(description);
        explosiveBarChart.setPinchZoom(false);
        explosiveBarChart.setScaleEnabled(false);
        explosiveBarChart.setDragEnabled(false);

        XAxis xAxis = explosiveBarChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(colorSecondaryTextDark);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinValue(.5f);
        xAxis.setAxisMaxValue(ormArray.length + .5f);

        YAxis yAxis = explosiveBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(colorSecondaryTextDark);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(lightBlack);
        yAxis.setAxisMinValue(0f);

        YAxis yAxisRight = explosiveBarChart.getAxisRight();
        yAxisRight.setDrawAxisLine(false);
        // The right axis stays enabled but its labels are drawn in the transparent color, hiding
        // them.
        yAxisRight.setTextColor(colorTransparent);
        // This later call overrides the earlier setDrawGridLines(true) on the same left axis, so
        // no grid lines are drawn.
        explosiveBarChart.getAxisLeft().setDrawGridLines(false);

        Legend legend = explosiveBarChart.getLegend();
        legend.setEnabled(false);

        List<BarEntry> barValues = new ArrayList<BarEntry>();
        for (int i = 1; i <= ormArray.length; i++) {
            barValues.add(new BarEntry(i, Float.parseFloat(ormArray[i - 1].replace(',', '.'))));
        }


        BarDataSet barDataSet = new BarDataSet(barValues, "");
        barDataSet.setColor(colorAccent);
        barDataSet.setDrawValues(false);
        barDataSet.setBarBorderWidth(.1f);

        ArrayList<IBarDataSet> dataSet = new ArrayList<IBarDataSet>();
        dataSet.add(barDataSet);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.8f);

        explosiveBarChart.setData(barData);
        explosiveBarChart.setFitBars(true);
        explosiveBarChart.invalidate();

    }

}
