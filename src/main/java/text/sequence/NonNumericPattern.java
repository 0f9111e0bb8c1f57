package text.sequence;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Holds a pattern matching any character that is neither a digit nor a dot.
 */
public final class NonNumericPattern implements Serializable {

    /**
     * The dot is literal inside the class, so '-' or ',' match but digits and '.' do not.
     */
    public final Pattern pattern = Pattern.compile("[^0-9.]");

    @Override
    public final String toString() {
        // Returns the regex source, "[^0-9.]".
        String pattern = this.pattern.toString();
        return pattern;
    }
}
