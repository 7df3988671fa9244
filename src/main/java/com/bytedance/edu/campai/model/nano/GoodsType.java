package com.bytedance.edu.campai.model.nano;

/**
 * The goods type a WebApi query names (@Query("goods_type")). It goes out as its number: the
 * query converter reads getNumber(). Messages carry it as a plain int and accept 0 to 5
 * (GoodsInfo, ReqOfGetGoodsInfoV2). The sale tab treats 3 as system courses and 4 as trial
 * courses (SaleViewModel); the other values are not named anywhere in the code.
 */
public enum GoodsType {
    GOODS_TYPE_UNKNOWN(0),
    GOODS_TYPE_1(1),
    GOODS_TYPE_2(2),
    SYSTEM_COURSE(3),
    TRIAL_COURSE(4),
    GOODS_TYPE_5(5);

    private final int number;

    GoodsType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The value for a number, or null for a number outside 0 to 5. */
    public static GoodsType forNumber(int number) {
        for (GoodsType t : values()) {
            if (t.number == number) {
                return t;
            }
        }
        return null;
    }
}
