/*
 * Null-tolerant collection check: isNotEmpty gives false for null or empty, true otherwise.
 */
package com.hikvision.hikconnect.sdk.util;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
