package com.bytedance.edu.campai.model.nano;

/**
 * The coin record type the coin-detail query names (@Query("record_type") of get_coin_detail).
 * It goes out as its number: the query converter reads getNumber(). ReqOfGetCoinDetail carries it
 * as a plain int and keeps only 0, 1 and 2; what each value selects is not named in the code.
 */
public enum RecordTypeLite {
    RECORD_TYPE_0(0),
    RECORD_TYPE_1(1),
    RECORD_TYPE_2(2);

    private final int number;

    RecordTypeLite(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The value for a number, or null for a number outside 0 to 2. */
    public static RecordTypeLite forNumber(int number) {
        for (RecordTypeLite t : values()) {
            if (t.number == number) {
                return t;
            }
        }
        return null;
    }
}
