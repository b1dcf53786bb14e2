/*
 * Emptiness test for untyped values; any other non-null value, a map or array included, counts as
 * not empty even with no contents.
 */
package com.tellerel.core.activities.data.common.base;

import java.util.Collection;

public class ValidationUtils {

    /**
     * null、空字符串、空集合为空。
     */
    public static boolean isEmpty(Object value) {
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        return value == null;
    }
}
