package app.text;

/**
 * String joins for file paths.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends both parts to builder and returns its whole text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
