/*
 * Filters edits in a text field so the result stays a decimal with at most integerDigits before
 * the point and decimalDigits after it. filter works out, from where the edit lands relative to
 * any existing point, how many of the new characters still fit. It returns null to keep the input,
 * an empty string to reject it, or a shortened prefix of it. A leading sign, typed or already
 * present, widens the integer allowance by one.
 */
package cn.belnorex.middleware.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 输入过滤器，限制输入的有效数位长度，过滤不符合条件的输入
 */
public class DecimalDigitsInputFilter implements InputFilter {

    /**
     * Read on every call, so it can be changed while the filter is attached; when false, any input
     * containing "+" is rejected whole.
     */
    public boolean allowPlusSign = false; // 是否允许出现正号

    public final int integerDigits; // 允许的整数位数
    public final int decimalDigits; // 允许的小数位数

    public DecimalDigitsInputFilter(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 解析参数
        String sourceText = source.toString();
        String destText = dest.toString();

        // 输入内容为空时返回空
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        // 不允许出现正号“+”
        if (!allowPlusSign && sourceText.contains("+")) {
            return "";
        }

        // 小数点位置下标
        int decimalPointIndex = destText.indexOf(".");

        // 允许保留的输入字符数，null 表示不做处理
        Integer count;

        String checkText = sourceText;
        int checkStart = start;
        int checkEnd = end;

        // 输入或已有内容以正负号开头时，整数部分多占一位
        int adjustValue = (sourceText.length() == 1 && isSignChar(sourceText.charAt(0)))
                || (dest.length() >= 1 && isSignChar(dest.charAt(0))) ? 1 : 0;

        // 1.没有小数点
        if (decimalPointIndex < 0) {
            if (sourceText.equals(".")) {
                // 输入的是小数点“.”
                int maxIntegerDigits = integerDigits + adjustValue;
                // Example: with integerDigits 5 and dest "123456", a point typed at index 6 is
                // refused. With decimalDigits 2 and dest "12345", a point at index 2 would leave 3
                // decimals, so it is refused too.
                if (dstart > maxIntegerDigits || dest.length() - dend > decimalDigits) {
                    return ""; // 整数位或小数位超出限制，不允许加点
                } else if (dend == adjustValue) {
                    return "0."; // 在开头（或正负号之后）输入点，补成“0.”
                }
                count = null;
            } else if (!sourceText.contains(".")) {
                int maxIntegerDigits = integerDigits + adjustValue;  // 最大整数部分长度
                // Integer room left once the replaced range is removed: integerDigits 5, dest
                // "1234", typing "99" at the end gives 5 - 4 = 1, so only "9" is kept.
                count = maxIntegerDigits - (destText.length() - (dend - dstart));
            } else {
                // 这里应该是"source.contains(".")
                count = null;
            }
        }
        // 2.有小数点，在整数部分输入
        else if (dend <= decimalPointIndex) {
            int maxIntegerLength = integerDigits + adjustValue;// 最大位数
            count = maxIntegerLength - (decimalPointIndex -
                    (dend - dstart));// 最大整数位数减去保留下来的整数位数
        }
        // 3.有小数点，在小数部分输入
        else if (dstart > decimalPointIndex) {
            // Decimal room left once the replaced range is removed: dest "123.4" has its point at
            // 3, so typing "56" at the end with decimalDigits 2 gives 2 - (5 - 3 - 1) = 1 and
            // returns "5".
            count = decimalDigits - (destText.length() - decimalPointIndex - 1 -
                    (dend - dstart));
        }
        // 4.有小数点，替换范围跨过小数点
        else if (!sourceText.contains(".")) {
            count = integerDigits - (destText.length() - (dend - dstart)) + adjustValue;
        } else {
            // 这里应该是"source.contains(".")
            count = null;
        }

        if (count == null) {
            return null;
        } else if (count <= 0) {
            return "";
        } else if (count + checkStart < checkEnd) {
            return checkText.subSequence(checkStart, checkStart + count);
        } else {
            return null;
        }
    }

    // 是否正负号位
    public final boolean isSignChar(char c) {
        return c == '-' || c == '+';
    }

}
