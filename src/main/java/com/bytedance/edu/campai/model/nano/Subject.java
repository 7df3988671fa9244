package com.bytedance.edu.campai.model.nano;

/**
 * The subject a WebApi query names (@Query("subject")). It goes out as its number: the query
 * converter reads getNumber(). The messages carry the same values as plain ints and accept 0 to 3
 * (ExerciseMeta, GoodsInfo, LessonGoodsInfo). 1 is English (English stems and scorers) and 2 is
 * Chinese (stems split into characters); what 3 stands for is not named anywhere in the code.
 */
public enum Subject {
    SUBJECT_UNKNOWN(0),
    ENGLISH(1),
    CHINESE(2),
    SUBJECT_3(3);

    private final int number;

    Subject(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The value for a number, or null for a number outside 0 to 3. */
    public static Subject forNumber(int number) {
        for (Subject s : values()) {
            if (s.number == number) {
                return s;
            }
        }
        return null;
    }
}
