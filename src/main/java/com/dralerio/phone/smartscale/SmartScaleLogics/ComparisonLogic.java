/*
 * Classifies one scale measurement against reference cut-offs and stores, per metric, a
 * ComparisonVO with a position fraction for a horizontal range bar and the drawable id of a band
 * label. The constructor does all the work: each reading is converted to a float and passed with
 * its ranges to one band classifier. The classifiers differ in band count and in the label each
 * band gets, and they share isInRangeIncluding for boundary checks. The physique and fat-free
 * images are set last.
 */
package com.dralerio.phone.smartscale.SmartScaleLogics;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;

public class ComparisonLogic {

    public ComparisonVO weightVO, bmiVO, bodyFatVO, subFatVO, visFatVO, bodyWaterVo,
            skeletalVO, muscleMassVO, boneMassVO, proteinVO,
            bmrVO, metaAgeVO;

    public int physiqueSrc;
    public int fatFreeSrc;

    /**
     * Each ranges array is read as ascending cut-offs: four for weight, three for body fat and two
     * for the rest, and a shorter array throws ArrayIndexOutOfBoundsException. bmr and metaAge are
     * single reference values.
     */
    public ComparisonLogic(ScaleDataEntity entity, float[] weightRanges,
                           float[] bmiRanges,
                           float[] bodyFatRanges,
                           float[] subFatRanges,
                           float[] visFatRanges,
                           float[] bodyWaterRanges,
                           float[] skeletalMuscleRanges,
                           float[] muscleMassRanges,
                           float[] boneMassRanges,
                           float[] proteinRanges,
                           float bmr,
                           int metaAge
    ) {

        // Each reading passes through String.valueOf and parseFloat. If a getter returns null,
        // valueOf yields "null" and parseFloat throws NumberFormatException.
        weightVO = getForFive(Float.parseFloat(String.valueOf(entity.getWeight())), weightRanges);
        bmiVO = getForThreeLSH(Float.parseFloat(String.valueOf(entity.getBmi())), bmiRanges);
        bodyFatVO = getForFour(Float.parseFloat(String.valueOf(entity.getBody_fat())), bodyFatRanges);
        subFatVO = getForThreeLSH(Float.parseFloat(String.valueOf(entity.getSubcutaneous_fat())), subFatRanges);
        // Visceral fat has no low band, so a value below the first cut-off already counts as
        // standard.
        visFatVO = getForThreeSHSH(Float.parseFloat(String.valueOf(entity.getVisceral_fat())), visFatRanges);
        // Water, muscle mass and protein label their top band adequate instead of high.
        bodyWaterVo = getForThreeLSA(Float.parseFloat(String.valueOf(entity.getBody_water())), bodyWaterRanges);
        skeletalVO = getForThreeLSH(Float.parseFloat(String.valueOf(entity.getSkeletal_muscle())), skeletalMuscleRanges);
        muscleMassVO = getForThreeLSA(Float.parseFloat(String.valueOf(entity.getMuscle_mass())), muscleMassRanges);
        boneMassVO = getForThreeLSH(Float.parseFloat(String.valueOf(entity.getBone_mass())), boneMassRanges);
        proteinVO = getForThreeLSA(Float.parseFloat(String.valueOf(entity.getProtein())), proteinRanges);
        // BMR and metabolic age compare against one reference with opposite meanings: a BMR at or
        // below it is not standard, while a metabolic age at or below it is standard.
        bmrVO = getForTwoBMR(Float.parseFloat(String.valueOf(entity.getBmr())), bmr);
        metaAgeVO = getForTwoMetaAge(Float.parseFloat(String.valueOf(entity.getMetabolic_age())), metaAge);

        // Physique is stored as a String, so it gets a null guard; when it is null, physiqueSrc
        // stays 0.
        if (entity.getPhysique() != null) {
            physiqueSrc = getPhysique(Float.parseFloat(String.valueOf(entity.getPhysique())));
        }

        // Fat-free weight has no classifier of its own and shows the body-fat band's image.
        fatFreeSrc = bodyFatVO.getImageResource();

    }

    private ComparisonVO getForTwoBMR(float currentValue, float ref) {
        if (currentValue <= ref) {
            return new ComparisonVO(0.25f, R.drawable.not_standard);
        }
        return new ComparisonVO(0.75f, R.drawable.standard);
    }

    private ComparisonVO getForTwoMetaAge(float currentValue, float ref) {
        if (currentValue <= ref) {
            return new ComparisonVO(0.25f, R.drawable.standard);
        }
        return new ComparisonVO(0.75f, R.drawable.not_standard);
    }

    /**
     * Three bands: below ranges[0] is low, ranges[0] to ranges[1] inclusive is standard, and
     * anything else is high. NaN fails both tests and lands in the last band.
     */
    private ComparisonVO getForThreeLSH(float currentValue, float[] ranges) {
        if (currentValue < ranges[0]) {
            return new ComparisonVO(0.15f, R.drawable.low);
        }
        if (isInRangeIncluding(ranges[0], ranges[1], currentValue)) {
            return new ComparisonVO(0.5f, R.drawable.standard);
        }
        return new ComparisonVO(0.85f, R.drawable.high);
    }

    private ComparisonVO getForThreeSHSH(float currentValue, float[] ranges) {
        if (currentValue < ranges[0]) {
            return new ComparisonVO(0.15f, R.drawable.standard);
        }
        if (isInRangeIncluding(ranges[0], ranges[1], currentValue)) {
            return new ComparisonVO(0.5f, R.drawable.high);
        }
        return new ComparisonVO(0.85f, R.drawable.exceeded);
    }

    private ComparisonVO getForThreeLSA(float currentValue, float[] ranges) {
        if (currentValue < ranges[0]) {
            return new ComparisonVO(0.15f, R.drawable.low);
        }
        if (isInRangeIncluding(ranges[0], ranges[1], currentValue)) {
            return new ComparisonVO(0.5f, R.drawable.standard);
        }
        return new ComparisonVO(0.85f, R.drawable.adequate);
    }

    /**
     * The biases 0.125 to 0.875 sit at the centres of four equal segments, just as getForFive's
     * 0.1 to 0.9 do for five. With ranges {10, 20, 30}, a value of 25 matches [20, 30] and gets
     * 0.625 and high. A value of exactly 20 matches [10, 20] first, so a shared boundary goes to
     * the lower band.
     */
    private ComparisonVO getForFour(float currentValue, float[] ranges) {
        if (currentValue < ranges[0]) {
            return new ComparisonVO(0.125f, R.drawable.low);
        }
        if (isInRangeIncluding(ranges[0], ranges[1], currentValue)) {
            return new ComparisonVO(0.375f, R.drawable.standard);
        }
        if (isInRangeIncluding(ranges[1], ranges[2], currentValue)) {
            return new ComparisonVO(0.625f, R.drawable.high);
        }
        return new ComparisonVO(0.875f, R.drawable.exceeded);
    }

    private ComparisonVO getForFive(float currentValue, float[] ranges) {
        if (currentValue < ranges[0]) {
            return new ComparisonVO(0.1f, R.drawable.seriously_low);
        }
        if (isInRangeIncluding(ranges[0], ranges[1], currentValue)) {
            return new ComparisonVO(0.3f, R.drawable.low);
        }
        if (isInRangeIncluding(ranges[1], ranges[2], currentValue)) {
            return new ComparisonVO(0.5f, R.drawable.standard);
        }
        if (isInRangeIncluding(ranges[2], ranges[3], currentValue)) {
            return new ComparisonVO(0.7f, R.drawable.high);
        }
        return new ComparisonVO(0.9f, R.drawable.exceeded);
    }

    private boolean isInRangeIncluding(float min, float max, float currentValue) {
        return currentValue >= min && currentValue <= max ? true : false;
    }

    /**
     * Codes 1, 2, 6 and 7 give the overweight image, and 4, 8, 9 and 10 give standard. Every other
     * value, including 3, 5 and unknown codes, gives lean. The exact float comparison matches
     * whole-number codes such as "4.0" written by QnLogic.
     */
    public int getPhysique(float physiqueCode) {
        if (physiqueCode == 1 || physiqueCode == 2 || physiqueCode == 6 || physiqueCode == 7) {
            return R.drawable.overweight;
        } else if (physiqueCode == 4 || physiqueCode == 8 || physiqueCode == 9 || physiqueCode == 10) {
            return R.drawable.standard;
        } else {
            return R.drawable.lean;
        }
    }

}
