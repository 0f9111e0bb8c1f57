/*
 * Gives a size hint for an iterable: a Collection's exact size, or a fixed guess of 10 for any
 * other iterable.
 */
package app.core.util;

import java.util.Collection;

import helpers.CalendarUtils;

public abstract class SizeEstimator extends CalendarUtils {

    public static int estimateSize(Iterable<?> iterable) {
        // A null iterable throws NullPointerException naming the parameter "<this>".
        ConnectionBase.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
