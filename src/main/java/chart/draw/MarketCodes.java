/*
 * Maps market code strings to bit flags and six-digit strings to small category numbers, then
 * answers membership questions by masking those flags. getCodeFlags puts a group bit in the high
 * part and a number within the group in the low part. Each is-check tests one group bit, and
 * isSupportedForCode also rejects one excluded type string.
 */
package chart.draw;

import androidx.annotation.NonNull;

public class MarketCodes {

    // 高位为分组标志位，低位为组内序号
    static public int getCodeFlags(@NonNull String code) {
        // Matching here ignores case, unlike getCodeType; unknown codes get 0x40000000, which sets
        // none of the bits tested below.
        switch (code.toLowerCase()) {
            case "sh":
                return 0x08000001;
            case "sz":
                return 0x08000002;
            case "hs":
                return 0x08000000;
            case "hk":
                return 0x10000001;
            case "us":
                return 0x20000000;
            case "ny":
                return 0x20000002;
            case "oq":
                return 0x20000001;
            case "am":
                return 0x20000004;
            case "ar":
                return 0x20000008;
            case "ix":
                return 0x20000010;
            case "nb":
                // This value carries both the 0x08000000 and 0x10000000 bits, so isSupported and
                // isRestricted are both true for it.
                return 0x18000004;
            default:
                return 0x40000000;
        }
    }

    static public int getCodeType(@NonNull String code) {
        // Exact, case-sensitive match; unmatched strings give 0.
        switch (code) {
            case "070101":
            case "070102":
            case "070103":
                return 2;
            case "010101":
            case "010102":
            case "010104":
            case "010105":
                return 1;
            case "020102":
                return 5;
            case "060102":
                return 4;
            case "060103":
                return 6;
            case "020105":
                return 3;
            default:
                return 0;
        }
    }

    static public Boolean isSupported(@NonNull String code) {
        // Masks out the group bit, e.g. "SZ" gives 0x08000002, which passes; the result is a boxed
        // Boolean.
        return (getCodeFlags(code) & 0x08000000) == 0x08000000;
    }

    /**
     * The first argument goes through the flag lookup, and the second is only compared with the
     * excluded type string.
     */
    static public boolean isSupportedForCode(String code, String type) {
        return isSupported(code) && !isExcludedCode(type);
    }

    static public Boolean isRestricted(@NonNull String code) {
        return (getCodeFlags(code) & 0x10000000) == 0x10000000;
    }

    static public Boolean isCategoryTwo(String code) {
        return getCodeType(code) == 2;
    }

    static public boolean isExcludedCode(String code) {
        return "010106".equals(code);
    }

    static public Boolean isFlagBit29(@NonNull String code) {
        return (getCodeFlags(code) & 0x20000000) == 0x20000000;
    }
}
