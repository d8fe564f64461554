/*
 * Null-or-zero test for any Number; fractions are truncated first, so 0.5 counts as zero.
 */
package com.belnorex.miyu.util;

public class NumericUtil {

    public static boolean isNullOr0(Number number) {
        return number == null || number.longValue() == 0;
    }
}
