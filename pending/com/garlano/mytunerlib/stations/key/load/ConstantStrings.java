/*
 * Holds one-character strings built from character codes and assembles three words from them on
 * demand. Each letter field is set during static initialization, so callers read ready strings.
 * Each call to the three builder methods joins letters in a fixed order and produces a new String.
 * constraint builds the first part with a StringBuilder, then hands that builder and three more
 * letters to androidx.exifinterface.media.a_2.m to finish.
 */
package com.garlano.mytunerlib.stations.key.load;

// Single letters, kept apart so the words below are only assembled at runtime.
public final class ConstantStrings {
    /**
     * Singleton instance, although every member shown here is static and can be used without it.
     */
    public static final ConstantStrings INSTANCE = new ConstantStrings();
    /**
     * The code is cast to char before String.valueOf, which yields a one-character string rather
     * than the digits of the number.
     */
    public static final String UNDERSCORE = String.valueOf((char) 95);
    public static final String LETTER_A = String.valueOf((char) 97);
    public static final String LETTER_B = String.valueOf((char) 98);
    public static final String LETTER_C = String.valueOf((char) 99);
    public static final String LETTER_D = String.valueOf((char) 100);
    public static final String LETTER_E = String.valueOf((char) 101);
    public static final String LETTER_F = String.valueOf((char) 102);
    public static final String LETTER_G = String.valueOf((char) 103);
    public static final String LETTER_H = String.valueOf((char) 104);
    public static final String LETTER_I = String.valueOf((char) 105);
    public static final String LETTER_K;
    public static final String LETTER_L;
    public static final String LETTER_M;
    public static final String LETTER_N;
    public static final String LETTER_O;
    public static final String LETTER_P;
    public static final String LETTER_Q;
    public static final String LETTER_R;
    public static final String LETTER_S;
    public static final String LETTER_T;
    public static final String LETTER_U;
    public static final String LETTER_V;
    public static final String LETTER_W;
    public static final String LETTER_X;
    public static final String LETTER_Y;
    public static final String LETTER_Z;

    static {
        String.valueOf((char) 106);
        LETTER_K = String.valueOf((char) 107);
        LETTER_L = String.valueOf((char) 108);
        LETTER_M = String.valueOf((char) 109);
        LETTER_N = String.valueOf((char) 110);
        LETTER_O = String.valueOf((char) 111);
        LETTER_P = String.valueOf((char) 112);
        LETTER_Q = String.valueOf((char) 113);
        LETTER_R = String.valueOf((char) 114);
        LETTER_S = String.valueOf((char) 115);
        LETTER_T = String.valueOf((char) 116);
        LETTER_U = String.valueOf((char) 117);
        LETTER_V = String.valueOf((char) 118);
        LETTER_W = String.valueOf((char) 119);
        LETTER_X = String.valueOf((char) 120);
        LETTER_Y = String.valueOf((char) 121);
        LETTER_Z = String.valueOf((char) 122);
    }

    public static String constraint() {
        StringBuilder builder = new StringBuilder().append(LETTER_C).append(LETTER_O);
        String letterN = LETTER_N;
        StringBuilder builder2 = builder.append(letterN).append(LETTER_S);
        String letterT = LETTER_T;
        // The last three letters go to a_2.m separately instead of being appended here, so the
        // returned word is whatever that helper produces from this builder and these strings.
        return androidx.exifinterface.media.a_2.m(builder2.append(letterT).append(LETTER_R).append(LETTER_A), LETTER_I, letterN, letterT);
    }

    public static String location() {
        String letterL = LETTER_L;
        String letterO = LETTER_O;
        // letterO is held in a local because the word uses that letter twice; string concatenation
        // creates a fresh String on every call.
        return letterL + letterO + LETTER_C + LETTER_A + LETTER_T + LETTER_I + letterO + LETTER_N;
    }

    public static String interval() {
        // Like the other builders, this creates a new String on each call, so callers must compare
        // results with equals, not ==.
        return LETTER_I + LETTER_N + LETTER_T + LETTER_E + LETTER_R + LETTER_V + LETTER_A + LETTER_L;
    }
}
