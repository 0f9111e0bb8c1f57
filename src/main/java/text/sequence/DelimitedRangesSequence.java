/*
 * Stores a string, a start index, a limit and a search function. Each iterator() call hands the
 * sequence to a new DelimitedRangesIterator, so iterations do not share position.
 */
package text.sequence;

import bb.p_2;

import java.util.Iterator;

public final class DelimitedRangesSequence implements hb.b_2 {

    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final p_2 nextSearch;

    public DelimitedRangesSequence(
            String input,
            int startIndex,
            int limit,
            NextSearchFunction nextSearch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextSearch = nextSearch;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedRangesIterator(this);
    }
}
