package util;

import android.graphics.Typeface;

/**
 * Weighted faces of a family; Typeface.create with a weight exists from API 28, so callers check
 * the version first.
 */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    public static Typeface createWithWeight(Typeface family, int weight) {
        return Typeface.create(family, weight, false);
    }

    public static Typeface createRegular(Typeface family) {
        return createWithWeight(family, 400);
    }
}
