/*
 * Bound service that reads the phone's accelerometer and gyroscope, passes the latest
 * accelerometer values to native rep counting on every fifth sensor event, and broadcasts whenever
 * the native rep count rises. In freestyle mode it also buffers each processed sample as a text
 * row until the native result gives both a first and a fifth valley index, then broadcasts the
 * rows between them once. onBind must run before startRepCount or stopRepCount, because
 * spfFreestyle is only assigned there. startRepCount first calls stopRepCount, so each start also
 * saves the native training indices, records "off" and broadcasts the closed action before it
 * resets state and registers the sensors again.
 */
package com.dralerio.phone.utils.phoneprocessing;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class PhoneSensorService extends Service implements SensorEventListener {
    public static final String TAG = "oxs_" + PhoneSensorService.class.getSimpleName();


    IBinder iBinder = new SBinder();
    SensorManager sensorManager;
    Sensor accelerometerSensor, gyroscopeSensor, hearRateSensor;

    /**
     * Latest readings stored as comma-joined strings; the "0,0,0" default still splits into three
     * parseable parts if no accelerometer event has arrived yet.
     */
    String  acc_data = "0,0,0",
            gyro_data = "0,0,0",
            hr_data = "0";

    /**
     * firstValley and fifthValley use -1 for "not yet known", and storeFirstFiveData keeps
     * buffering while either is -1.
     */
    int frameCount, dataCount, repCount, firstValley, fifthValley;
    float force, velocity,  power;

    boolean sendFirstFive = false;
    StringBuilder rawDataBuffer;
    SharedPreferences spfFreestyle;
    boolean isFreestyle = false;
    @Override public IBinder onBind(Intent intent) {
        spfFreestyle = this.getSharedPreferences("spf_freestyle", MODE_PRIVATE);
        isFreestyle = intent.getBooleanExtra("KEY_IS_FREESTYLE", false);
        return iBinder;
    }



    @Override public void onCreate() {
        super.onCreate();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_REDELIVER_INTENT;
    }
    @Override public void onDestroy() {
        super.onDestroy();
    }


    public class SBinder extends Binder {

        /**
         * Returns the PhoneSensorService instance this binder belongs to.
         *
         * @return
         */
        public PhoneSensorService getService() {
            return PhoneSensorService.this;
        }
    }//End of public class SBinder extends Binder


    public void startRepCount(int repCountTrack) {
        stopRepCount();

        // Native state is reset before the sampling rate is set and before listeners are
        // registered, so the first calcRep call starts from cleared native values.
        CallNativeFunctions.resetVariables();
        this.spfFreestyle.edit().putString("service_status", "on").apply();
        this.sendFirstFive = false;
        this.frameCount = 0;
        this.dataCount = 1;
        this.repCount = 0;
        this.firstValley = -1;
        this.fifthValley = -1;
        this.force = 0;
        this.velocity = 0;
        this.power = 0;
        this.rawDataBuffer = new StringBuilder();

        CallNativeFunctions.setSamplingRate(20);
        registerAvailableSensors();
    }

    private void registerAvailableSensors() {
        // Only the accelerometer and gyroscope get listeners, both at SENSOR_DELAY_GAME; a missing
        // sensor is skipped, and its data string then keeps its last or default value.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            hearRateSensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE);

            if (accelerometerSensor != null) {
                sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
            }
            if (gyroscopeSensor != null) {
                sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    private void logAvailableSensors() {
        Log.d(TAG, "logAvailableSensors: ");
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

        Log.d(TAG, "=== LIST AVAILABLE SENSORS ===");
        // Each row is padded to fixed columns 35, 38 and 6 characters wide so the header and the
        // sensor rows line up in the log.
        Log.d(TAG, String.format(Locale.getDefault(), "|%-35s|%-38s|%-6s|", "SensorName", "StringType", "Type"));
        for (Sensor sensor : sensorList) {
            Log.v(TAG, String.format(Locale.getDefault(), "|%-35s|%-38s|%-6s|", sensor.getName(), sensor.getStringType(), sensor.getType()));
        }
        Log.d(TAG, "=== LIST AVAILABLE SENSORS ===");

    }

    private void unregisterAvailableSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }


    /**
     * frameCount counts events from both sensors together, so with both registered the fifth event
     * can be of either type, yet calcRep always receives the stored accelerometer x, y and z plus
     * four fixed ints.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor sensor = sensorEvent.sensor;
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            this.acc_data = togglePrecision(sensorEvent.values[0]) + "," +
                    togglePrecision(sensorEvent.values[1]) + "," +
                    togglePrecision(sensorEvent.values[2]);
        }
        if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            this.gyro_data = togglePrecision(sensorEvent.values[0]) + "," +
                    togglePrecision(sensorEvent.values[1]) + "," +
                    togglePrecision(sensorEvent.values[2]);
        }

        // Only every fifth sensor event is processed
        this.frameCount++;
        if (this.frameCount % 5 != 0) {
            return;
        }

        // The values are parsed back from the rounded strings, so calcRep sees at most six decimal
        // places.
        String[] accAry = this.acc_data.split(",");
        String[] gyroAry = this.gyro_data.split(",");

        int[] repData = CallNativeFunctions.calcRep(
                Float.parseFloat(accAry[0]),
                Float.parseFloat(accAry[1]),
                Float.parseFloat(accAry[2]),
                20,
                0,
                25,
                101
        );

        // Read by position, as GuidedWorkoutViewModel and BTService read it: 0 set start, 1 end of
        // the last rep, 2 rep count. Only a count above the last one is broadcast; force, velocity
        // and power are not in the result and stay 0.
        if (this.repCount < repData[2]) {
            // The stored count only moves up; a native count equal to or below it changes nothing
            // and sends no broadcast.
            this.repCount = repData[2];

            firstValley = repData[0];
            // fifthValley is set only once the count reaches 5, for example a count of 5 takes
            // repData[1]; later rises overwrite both valleys, but storeFirstFiveData has already
            // sent by then.
            if (this.repCount >= 5)
                fifthValley = repData[1];

            // SEND Rep COUNT
            sendBroadcast(new Intent("com.dralerio.ACTION_REP_DETECTED")
                    .putExtra("key_rep_count", this.repCount)
                    .putExtra("key_rep_force", force)
                    .putExtra("key_rep_power", power)
                    .putExtra("key_rep_velocity", velocity)
            );
        }

        if(isFreestyle) {
            // A freestyle row has seven fields: three accelerometer values, three gyroscope values
            // and hr_data.
            String rawData = acc_data + "," + gyro_data + "," + hr_data;
            storeFirstFiveData(rawData + "\n", firstValley, fifthValley);
            writeData(rawData);
        }
    }

    /**
     * Rounds to six decimals: 0.1234567f becomes 123456.7, rounds to 123457 and returns 0.123457.
     * Math.round on a float gives an int, so magnitudes above about 2147.48 saturate at the int
     * limits.
     */
    private double togglePrecision(float value) {
        return Math.round(value * 1000000) / 1000000d;
    }
    /**
     * While either index is -1, the row is appended and nothing is sent; the row that arrives when
     * both are known is not appended. Rows are counted from 0 and those from firstFifth up to but
     * not including fifthIndex are kept: with 2 and 5, rows 2, 3 and 4 are sent. sendFirstFive is
     * cleared only in startRepCount, so this sends at most once per run.
     */
    private void storeFirstFiveData(String value, int firstFifth, int fifthIndex) {
        if (sendFirstFive) {
            return;
        }
        if (fifthIndex == -1 || firstFifth == -1) {
            rawDataBuffer.append(value);
            return;
        }
        sendFirstFive = true;
        String entireFiveRows = "";
        int s = 0;
        for (String row : rawDataBuffer.toString().split("\n")) {
            if (s >= firstFifth) {
                entireFiveRows += row + "\n";
            }
            if (++s == fifthIndex) {
                break;
            }
        }
        sendBroadcast(new Intent("com.dralerio.ACTION_FIRST_FIVE_REPS_DATA").putExtra("/first_five_reps_data", entireFiveRows));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void stopRepCount() {
        // Native training indices are saved before the sensors are unregistered.
        saveTrainingIndices();
        this.spfFreestyle.edit().putString("service_status", "off").apply();
        unregisterAvailableSensors();
        sendBroadcast(new Intent("ACTION_SENSOR_SERVICE_CLOSED"));
    }



    /**
     * Expects the native string in the form "first,last"; a missing comma or a non-numeric part
     * makes this throw, so stopRepCount and startRepCount would fail before the sensors are
     * unregistered.
     */
    private void saveTrainingIndices() {
        String trainingIndices = CallNativeFunctions.getTrainingIndices();
        String[] indices = trainingIndices.split(",");

        SharedPreferences.Editor spfEditor = this.spfFreestyle.edit();
        spfEditor.putInt("first_indices", Integer.parseInt(indices[0]));
        spfEditor.putInt("last_indices", Integer.parseInt(indices[1]));
        spfEditor.apply();
    }

    private void writeData(String rawData) {
    }
}
