/*
 * Holds six shared colour-parameter presets, each made of two three-point float channels, three
 * weights and an enabled flag. Every instance starts with the ramp 0, 0.5, 1 in both channels and
 * weights 0.24, 0.52, 0.24. The static block then overwrites points on each preset, pairing one of
 * three second-channel variants with one of two first-channel variants for six distinct
 * combinations. The arrays are final but their contents are public and mutable, so a change to a
 * preset is seen by every user of that static instance.
 */
package com.vivo.mobilead.util.colors;

public final class ColorTheme {

    /**
     * These fields come before the static block, so all six instances exist, already filled with
     * the default ramps, before any helper below runs.
     */
    public static final ColorTheme DEFAULT = new ColorTheme();
    public static final ColorTheme PRESET_1 = new ColorTheme();
    public static final ColorTheme PRESET_2 = new ColorTheme();
    public static final ColorTheme PRESET_3 = new ColorTheme();
    public static final ColorTheme PRESET_4 = new ColorTheme();
    public static final ColorTheme PRESET_5 = new ColorTheme();

    static {
        // DEFAULT ends as first channel 0.35, 1, 1 and second channel 0.55, 0.74, 1; each helper
        // sets only two or three points, so the rest keep the constructor's ramp values.
        setSecondChannelStart(DEFAULT);
        setFirstChannelStart(DEFAULT);

        setSecondChannelRamp(PRESET_1);
        setFirstChannelStart(PRESET_1);

        setSecondChannelEnd(PRESET_2);
        setFirstChannelStart(PRESET_2);

        setSecondChannelStart(PRESET_3);
        setFirstChannelEnd(PRESET_3);

        setSecondChannelRamp(PRESET_4);
        setFirstChannelEnd(PRESET_4);

        setSecondChannelEnd(PRESET_5);
        setFirstChannelEnd(PRESET_5);
    }

    public final float[] firstChannel = new float[3];
    public final float[] secondChannel = new float[3];
    public final float[] weights = new float[3];
    public boolean enabled = false;

    public ColorTheme() {
        fillRamp(firstChannel);
        fillRamp(secondChannel);
        initWeights();
    }

    private void initWeights() {
        // The three defaults add up to 1.0, so normalizeWeights on a fresh instance leaves them
        // unchanged apart from float rounding.
        weights[0] = 0.24f;
        weights[1] = 0.52f;
        weights[2] = 0.24f;
    }

    public float getWeightMid() {
        return weights[1];
    }

    public float getSecondChannelHigh() {
        return secondChannel[2];
    }

    public float getFirstChannelHigh() {
        return firstChannel[2];
    }

    public float getSecondChannelLow() {
        return secondChannel[0];
    }

    public float getFirstChannelLow() {
        return firstChannel[0];
    }

    public float getWeightHigh() {
        return weights[2];
    }

    public float getWeightLow() {
        return weights[0];
    }

    public float getSecondChannelMid() {
        return secondChannel[1];
    }

    public float getFirstChannelMid() {
        return firstChannel[1];
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Scales the positive weights so that they add up to 1.
    public void normalizeWeights() {
        float sum = 0;
        for (float f : weights) {
            if (f > 0) {
                sum += f;
            }
        }
        if (sum == 0) {
            return;
        }
        // Example: weights 0.5, -1, 1.5 give a sum of 2 and become 0.25, -1, 0.75; entries that
        // are zero or negative are never changed.
        for (int i = 0; i < weights.length; i++) {
            float f = weights[i];
            if (f > 0) {
                weights[i] = f / sum;
            }
        }
    }

    private static void fillRamp(float[] channel) {
        channel[0] = 0;
        channel[1] = 0.5f;
        channel[2] = 1;
    }

    private static void setSecondChannelStart(ColorTheme colorTheme) {
        colorTheme.secondChannel[0] = 0.55f;
        colorTheme.secondChannel[1] = 0.740f;
    }

    private static void setFirstChannelEnd(ColorTheme colorTheme) {
        colorTheme.firstChannel[1] = 0.30f;
        colorTheme.firstChannel[2] = 0.40f;
    }

    private static void setSecondChannelRamp(ColorTheme colorTheme) {
        colorTheme.secondChannel[0] = 0.3f;
        colorTheme.secondChannel[1] = 0.5f;
        colorTheme.secondChannel[2] = 0.7f;
    }

    private static void setFirstChannelStart(ColorTheme colorTheme) {
        colorTheme.firstChannel[0] = 0.35f;
        colorTheme.firstChannel[1] = 1f;
    }

    private static void setSecondChannelEnd(ColorTheme colorTheme) {
        colorTheme.secondChannel[1] = 0.260f;
        colorTheme.secondChannel[2] = 0.450f;
    }

}
