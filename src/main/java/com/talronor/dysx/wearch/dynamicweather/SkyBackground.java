/*
 * Maps each weather type to a pair of colours, index 0 for the top of the sky gradient and index 1
 * for the bottom, as BaseDrawer reads them.
 */
package com.talronor.dysx.wearch.dynamicweather;

/**
 * Top and bottom colours of the sky for each weather type; B_ by day, W_ by night.
 */
public class SkyBackground {
    public static final int[] B_CLEAR = {0xFF3D99C2, 0xFF4FB1D8};
    public static final int[] W_CLEAR = {0xFF0B0F25, 0xFF252B3E};
    public static final int[] B_CLOUDY = {0xFF5C87B0, 0xFF7A9CBF};
    public static final int[] W_CLOUDY = {0xFF2C3A4E, 0xFF3F4F66};
    public static final int[] B_RAINS = {0xFF4A6079, 0xFF6D8299};
    public static final int[] W_RAINS = {0xFF1A2330, 0xFF2E3A4A};
    public static final int[] B_THUNDER = {0xFF3C4656, 0xFF576273};
    public static final int[] W_THUNDER = {0xFF151A24, 0xFF2A303C};
    public static final int[] B_WIND = {0xFF6E8FAA, 0xFF9DB4C6};
    public static final int[] W_WIND = {0xFF1F2B3A, 0xFF34465A};

    /**
     * Returns the shared public arrays themselves, not copies, so writing into one would change
     * that sky for every drawer that uses it.
     */
    public static int[] of(BaseDrawer.Type type) {
        switch (type) {
            case CLEAR_N:
                return W_CLEAR;
            case CLOUDY_D:
                return B_CLOUDY;
            case CLOUDY_N:
                return W_CLOUDY;
            case RAIN_D:
                return B_RAINS;
            case RAIN_N:
                return W_RAINS;
            case THUNDER_D:
                return B_THUNDER;
            case THUNDER_N:
                return W_THUNDER;
            case WIND_D:
                return B_WIND;
            case WIND_N:
                return W_WIND;
            // Every type not listed, DEFAULT and CLEAR_D among them, gets the daytime clear sky.
            default:
                return B_CLEAR;
        }
    }
}
