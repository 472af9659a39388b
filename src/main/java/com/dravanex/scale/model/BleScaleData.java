package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One reading: what the scale sent (weight in kg, impedance at 50 kHz and 500 kHz in ohms, time,
 * heart rate) and the body composition init works out from it for a user.
 * <p>
 * Sources of the formulas:
 * <ul>
 * <li>BMI = weight / height(m)^2.</li>
 * <li>Fat-free mass from the 50 kHz impedance, Sun et al. 2003 (NHANES III BIA equations):
 * men -10.678 + 0.262 W + 0.652 H^2/R + 0.015 R, women -9.529 + 0.168 W + 0.696 H^2/R + 0.016 R
 * (W kg, H cm, R ohm). Body fat rate = (W - FFM) / W.</li>
 * <li>Water, protein and bone from the reference make-up of fat-free mass: 73.8 % water, 19.4 %
 * protein, 6.8 % mineral of which about 82 % is bone (0.056 of FFM). Muscle mass = FFM - bone.</li>
 * <li>Muscle rate (skeletal muscle) from Janssen et al. 2000: SM = 0.401 H^2/R + 3.825 sex
 * - 0.071 age + 5.102 (sex 1 male, 0 female), as a share of weight.</li>
 * <li>BMR: the kcal-per-kg table by age band that the app uses (QnLogic.getBMR, 0 under 18).</li>
 * <li>Subcutaneous fat, visceral fat level, body age, body type and score are placed against the
 * app's reference ranges (FragmentMeasure: body fat male 11/22/26, female 21/31/36; subcutaneous
 * fat male 8.6-16.7, female 18.5-26.7; visceral fat 10/14; muscle mass by height; BMI
 * 18.5/25): subcutaneous fat keeps the ratio of the two standard bands, the visceral level maps
 * the body fat high/exceeded bounds onto 10/14, body age moves one year per point of body fat
 * away from the middle of its standard band, and body type codes follow QnLogic.getPhysique.</li>
 * </ul>
 */
public class BleScaleData implements Parcelable {

    private String mac;
    private int method;
    private Date measureTime;
    private boolean hasMeasured;
    private double weight;
    private int resistance50;
    private int resistance500;
    private int trueResistance50;
    private int trueResistance500;
    /** -1 while the scale reported none. */
    private int heartRate = -1;
    private double heartIndex;

    private int gender;
    private double bmi;
    private double bodyfat;
    private double subfat;
    private double visfat;
    private double water;
    private double muscle;
    private double bone;
    private int bmr;
    private int bodyShape;
    private double protein;
    private double lbm;
    private double muscleMass;
    private int bodyAge;
    private double score;

    public BleScaleData() {
    }

    /**
     * Works out BMI and, when an impedance was measured, the body composition for the user.
     * Without impedance only BMI is set and the other values stay 0.
     *
     * @param method measuring method of the model (kept with the data)
     * @param user   the measured user
     */
    public void init(int method, BleUser user) {
        this.method = method;
        if (user == null) {
            return;
        }
        gender = user.getGender();
        boolean male = gender == 1;
        int heightCm = user.getHeight();
        int age = user.calcAge();
        if (heightCm > 0 && weight > 0) {
            double heightM = heightCm / 100d;
            bmi = round1(weight / (heightM * heightM));
        }
        if (resistance50 <= 0 || heightCm <= 0 || weight <= 0) {
            return;
        }
        double h2r = (double) heightCm * heightCm / resistance50;
        double ffm = male
                ? -10.678 + 0.262 * weight + 0.652 * h2r + 0.015 * resistance50
                : -9.529 + 0.168 * weight + 0.696 * h2r + 0.016 * resistance50;
        double fatRate = (weight - ffm) / weight * 100;
        fatRate = clamp(fatRate, 3, 70);
        bodyfat = round1(fatRate);
        ffm = weight * (1 - fatRate / 100);
        lbm = round1(ffm);
        water = round1(0.738 * ffm / weight * 100);
        protein = round1(0.194 * ffm / weight * 100);
        bone = round1(0.056 * ffm);
        muscleMass = round1(ffm - 0.056 * ffm);
        double skeletalMuscle = 0.401 * h2r + 3.825 * (male ? 1 : 0) - 0.071 * age + 5.102;
        muscle = round1(clamp(skeletalMuscle / weight * 100, 10, 80));

        // Subcutaneous fat keeps the ratio of the middles of the two standard bands.
        subfat = round1(fatRate * (male ? (8.6 + 16.7) / (11 + 22) : (18.5 + 26.7) / (21 + 31)));
        // The body fat high and exceeded bounds fall on visceral levels 10 and 14.
        double vis = male ? 10 + (fatRate - 22) * 4 / (26 - 22) : 10 + (fatRate - 31) * 4 / (36 - 31);
        visfat = Math.round(clamp(vis, 1, 30));

        bmr = Math.round(bmrFactor(male, age) * (float) weight);

        double standardFatMiddle = male ? (11 + 22) / 2d : (21 + 31) / 2d;
        int ageForBody = (int) Math.round(age + (fatRate - standardFatMiddle));
        bodyAge = (int) clamp(ageForBody, Math.max(age - 10, 1), age + 10);

        bodyShape = bodyShapeOf(male, fatRate, muscleMass, heightCm);
        score = scoreOf(male, bmi, fatRate, visfat);
    }

    /**
     * kcal per kg of weight by age band, 0 under 18 (the app's table).
     */
    private static float bmrFactor(boolean male, int age) {
        if (age < 18) {
            return 0;
        }
        if (male) {
            if (age <= 29) return 24.0f;
            if (age <= 49) return 22.3f;
            return 21.5f;
        } else {
            if (age <= 29) return 23.6f;
            if (age <= 49) return 21.7f;
            return 20.7f;
        }
    }

    /**
     * Body type code as QnLogic.getPhysique names them, from the body fat band and the muscle mass
     * band: 1 Potential Overweight (high fat, low muscle), 2 Under Exercised (standard fat, low
     * muscle), 3 Thin (low fat, low muscle), 4 Standard, 5 Thin Muscular (low fat, standard
     * muscle), 6 Obese (fat beyond the high band), 7 Overweight (high fat, standard muscle),
     * 8 Standard Muscular (standard fat, high muscle), 9 Strong Muscular (low fat, high muscle),
     * 10 Strong Body (high fat, high muscle).
     */
    private static int bodyShapeOf(boolean male, double fatRate, double muscleMass, int heightCm) {
        double[] fat = male ? new double[]{11, 22, 26} : new double[]{21, 31, 36};
        double[] mm;
        if (male) {
            mm = heightCm < 160 ? new double[]{38.5, 46.5} : heightCm <= 170 ? new double[]{44, 52.4} : new double[]{49.4, 59.4};
        } else {
            mm = heightCm < 150 ? new double[]{29.1, 34.7} : heightCm <= 160 ? new double[]{32.9, 37.5} : new double[]{36.5, 42.5};
        }
        if (fatRate > fat[2]) {
            return 6;
        }
        int fatBand = fatRate < fat[0] ? 0 : fatRate <= fat[1] ? 1 : 2;
        int muscleBand = muscleMass < mm[0] ? 0 : muscleMass <= mm[1] ? 1 : 2;
        int[][] codes = {
                {3, 5, 9},
                {2, 4, 8},
                {1, 7, 10}
        };
        return codes[fatBand][muscleBand];
    }

    /**
     * 100 less 5 per BMI point outside 18.5-25, 2 per body fat point outside the standard band and
     * 3 per visceral level from 10 up; never below 50.
     */
    private static double scoreOf(boolean male, double bmi, double fatRate, double visfat) {
        double[] fat = male ? new double[]{11, 22} : new double[]{21, 31};
        double score = 100;
        if (bmi < 18.5) score -= 5 * (18.5 - bmi);
        if (bmi > 25) score -= 5 * (bmi - 25);
        if (fatRate < fat[0]) score -= 2 * (fat[0] - fatRate);
        if (fatRate > fat[1]) score -= 2 * (fatRate - fat[1]);
        if (visfat >= 10) score -= 3 * (visfat - 9);
        return round1(clamp(score, 50, 100));
    }

    /**
     * Cardiac index, L/min/m²: heart rate times a reference stroke volume (70 mL men, 60 mL women)
     * over the Du Bois body surface area. 0 without a heart rate, height or weight.
     */
    public double calcHeartIndex(int height, int age, int gender, double weight, int heartRate) {
        if (heartRate <= 0 || height <= 0 || weight <= 0) {
            return 0;
        }
        double bsa = 0.007184 * Math.pow(weight, 0.425) * Math.pow(height, 0.725);
        double strokeVolume = gender == 1 ? 0.070 : 0.060;
        return round1(heartRate * strokeVolume / bsa);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10d;
    }

    /**
     * A copy of the reading as the scale sent it, without the worked-out values.
     */
    public BleScaleData copy() {
        BleScaleData d = new BleScaleData();
        d.mac = mac;
        d.method = method;
        d.measureTime = measureTime;
        d.hasMeasured = hasMeasured;
        d.weight = weight;
        d.resistance50 = resistance50;
        d.resistance500 = resistance500;
        d.trueResistance50 = trueResistance50;
        d.trueResistance500 = trueResistance500;
        d.heartRate = heartRate;
        return d;
    }

    protected BleScaleData(Parcel in) {
        mac = in.readString();
        method = in.readInt();
        long time = in.readLong();
        measureTime = time == -1 ? null : new Date(time);
        hasMeasured = in.readByte() != 0;
        weight = in.readDouble();
        resistance50 = in.readInt();
        resistance500 = in.readInt();
        trueResistance50 = in.readInt();
        trueResistance500 = in.readInt();
        heartRate = in.readInt();
        heartIndex = in.readDouble();
        gender = in.readInt();
        bmi = in.readDouble();
        bodyfat = in.readDouble();
        subfat = in.readDouble();
        visfat = in.readDouble();
        water = in.readDouble();
        muscle = in.readDouble();
        bone = in.readDouble();
        bmr = in.readInt();
        bodyShape = in.readInt();
        protein = in.readDouble();
        lbm = in.readDouble();
        muscleMass = in.readDouble();
        bodyAge = in.readInt();
        score = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeInt(method);
        dest.writeLong(measureTime != null ? measureTime.getTime() : -1);
        dest.writeByte(hasMeasured ? (byte) 1 : (byte) 0);
        dest.writeDouble(weight);
        dest.writeInt(resistance50);
        dest.writeInt(resistance500);
        dest.writeInt(trueResistance50);
        dest.writeInt(trueResistance500);
        dest.writeInt(heartRate);
        dest.writeDouble(heartIndex);
        dest.writeInt(gender);
        dest.writeDouble(bmi);
        dest.writeDouble(bodyfat);
        dest.writeDouble(subfat);
        dest.writeDouble(visfat);
        dest.writeDouble(water);
        dest.writeDouble(muscle);
        dest.writeDouble(bone);
        dest.writeInt(bmr);
        dest.writeInt(bodyShape);
        dest.writeDouble(protein);
        dest.writeDouble(lbm);
        dest.writeDouble(muscleMass);
        dest.writeInt(bodyAge);
        dest.writeDouble(score);
    }

    public static final Creator<BleScaleData> CREATOR = new Creator<BleScaleData>() {
        @Override
        public BleScaleData createFromParcel(Parcel in) {
            return new BleScaleData(in);
        }

        @Override
        public BleScaleData[] newArray(int size) {
            return new BleScaleData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public boolean isHasMeasured() {
        return hasMeasured;
    }

    public void setHasMeasured(boolean hasMeasured) {
        this.hasMeasured = hasMeasured;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getResistance50() {
        return resistance50;
    }

    public void setResistance50(int resistance50) {
        this.resistance50 = resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public int getTrueResistance50() {
        return trueResistance50;
    }

    public void setTrueResistance50(int trueResistance50) {
        this.trueResistance50 = trueResistance50;
    }

    public int getTrueResistance500() {
        return trueResistance500;
    }

    public void setTrueResistance500(int trueResistance500) {
        this.trueResistance500 = trueResistance500;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public double getHeartIndex() {
        return heartIndex;
    }

    public void setHeartIndex(double heartIndex) {
        this.heartIndex = heartIndex;
    }

    /**
     * 1 male, 0 female, as set by init.
     */
    public int getGender() {
        return gender;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    public double getSubfat() {
        return subfat;
    }

    public double getVisfat() {
        return visfat;
    }

    public double getWater() {
        return water;
    }

    public double getMuscle() {
        return muscle;
    }

    public double getBone() {
        return bone;
    }

    public int getBmr() {
        return bmr;
    }

    public int getBodyShape() {
        return bodyShape;
    }

    public double getProtein() {
        return protein;
    }

    public double getLbm() {
        return lbm;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public double getScore() {
        return score;
    }
}
