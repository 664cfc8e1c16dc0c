/*
 * Maps ranks to integer codes, which Gson writes as the code's string, with lookup by code and a
 * highest-rank pick.
 */
package jp.co.valvilio.rennevia.partnersdk.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rank type
 */
public enum RankType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    REGULAR(1),
    @SerializedName("2")
    SILVER(2),
    @SerializedName("3")
    GOLD(3),
    @SerializedName("4")
    PLATINUM(4),
    @SerializedName("5")
    DIAMOND(5),
    ;

    private final int mValue;

    RankType(int value) {
        this.mValue = value;
    }

    /**
     * Starts from NONE and keeps the entry with the greatest ordinal, so max(SILVER, GOLD) gives
     * GOLD and an empty argument list gives NONE.
     */
    public static RankType max(RankType... rankTypes) {
        RankType max = NONE;
        for (RankType rankType : rankTypes) {
            int maxOrdinal = max.ordinal();
            int rankOrdinal = rankType.ordinal();
            if (maxOrdinal < rankOrdinal) {
                max = rankType;
            }
        }

        return max;
    }

    /**
     * An unmatched code such as 9 yields NONE instead of an exception.
     */
    public static RankType valueOf(int value) {
        for (RankType rankType : RankType.values()) {
            if (rankType.getValue() == value) {
                return rankType;
            }
        }
        return NONE;
    }

    public int getValue() {
        return mValue;
    }

}
