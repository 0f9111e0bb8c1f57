/*
 * Breaks a string into lines that fit a pixel width, stacks them until a pixel height is reached,
 * and draws them. paginate fills lineStarts and lineEnds with index ranges into text and sums
 * pageHeight; drawLines reads what the last paginate left behind. Before any paginate, pageHeight
 * is 0 and nothing is drawn. fontMetrics is read from paint once, at construction.
 */
package app.widget.support;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class TextPagination {

    public final Paint paint;
    public final Rect bounds;
    public final Paint.FontMetricsInt fontMetrics;
    public String text;
    public int pageHeight;
    public int lineCount;
    /**
     * Both arrays cap a page at 256 lines; at that count paginate sets truncated instead of
     * writing past them.
     */
    public final int[] lineStarts;
    public final int[] lineEnds;
    /**
     * Set when text remained but the height or the line cap stopped paginate; drawLines then ends
     * the last line with "...".
     */
    public boolean truncated;

    public TextPagination(Paint paint) {
        this.lineStarts = new int[256];
        this.lineEnds = new int[256];
        this.lineCount = 0;
        this.pageHeight = 0;
        this.bounds = new Rect();
        this.text = null;
        this.truncated = false;
        this.fontMetrics = paint.getFontMetricsInt();
        this.paint = paint;
    }

    /**
     * i is the maximum line width and i2 the maximum total height, both in pixels as measured by
     * paint.
     */
    public final void paginate(int i, int i2, String str) {
        this.lineCount = 0;
        this.pageHeight = 0;
        this.text = str;
        this.truncated = false;
        Paint paint = this.paint;
        Rect rect = this.bounds;
        paint.getTextBounds("i", 0, 1, rect);
        // The first line's candidate end is how many "i" glyphs fit in width i; later lines start
        // from the end of the string and shrink.
        int width = i / rect.width();
        int length = str.length();
        if (length < 1) {
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        // Line height is descent minus ascent; e.g. ascent -16 and descent 4 give 20.
        int i5 = -fontMetricsInt.ascent + fontMetricsInt.descent;
        int min = Math.min(width, length);
        int i6 = 0;
        while (true) {
            // skip whitespace at the start of a line
            if (i6 < length && "\n\r\t ".indexOf(str.charAt(i6)) != -1) {
                i6++;
                continue;
            }
            // i7 holds the previous candidate end, so each pass must move i8 strictly left; when
            // it cannot, the loop stops and keeps the current end.
            int i7 = min + 1;
            int i8 = min;
            // shrink the line end until the line fits and contains no line break
            while (i8 < i7 && i8 > i6) {
                int i9 = str.indexOf("\n", i6);
                paint.getTextBounds(str, i6, i8, rect);
                if ((i9 < i6 || i9 >= i8) && rect.width() <= i) {
                    break;
                }
                int i10 = i8 - 1;
                // With no newline in range, the line breaks at the later of the last space or
                // hyphen after the line start; with neither, one character is dropped from the
                // end.
                if (i9 < i6 || i9 > i10) {
                    int lastIndexOf = str.lastIndexOf(" ", i10);
                    int lastIndexOf2 = str.lastIndexOf("-", i10);
                    if (lastIndexOf > i6 && (lastIndexOf2 < i6 || lastIndexOf > lastIndexOf2)) {
                        i9 = lastIndexOf;
                    } else if (lastIndexOf2 > i6) {
                        i9 = lastIndexOf2;
                    }
                }
                if (i9 >= i6 && i9 <= i10) {
                    char charAt = str.charAt(i10);
                    // When the last candidate character is not a newline or space, the break
                    // character stays on this line, e.g. a hyphen before the wrap.
                    if (charAt != '\n' && charAt != ' ') {
                        i9++;
                    }
                    i7 = i8;
                    i8 = i9;
                } else {
                    i7 = i8;
                    i8 = i10;
                }
            }
            if (i6 >= i8) {
                return;
            }
            int i11 = 0;
            // A trailing space or newline is left out of lineEnds, except on a line that reaches
            // the end of the text.
            if (i8 < length) {
                char charAt2 = str.charAt(i8 - 1);
                if (charAt2 == '\n' || charAt2 == ' ') {
                    i11 = 1;
                }
            }
            int i12 = this.pageHeight;
            // E.g. i2 50 and line height 20: the first line makes 20 and the second 42 with
            // leading 2; a third would need 62, so truncated is set.
            if (i12 + i5 > i2) {
                this.truncated = true;
                return;
            }
            int i13 = this.lineCount;
            if (i13 >= 256) {
                this.truncated = true;
                return;
            }
            this.lineStarts[i13] = i6;
            this.lineEnds[i13] = i8 - i11;
            this.lineCount = i13 + 1;
            // Leading is added only between lines, not above the first.
            if (i12 > 0) {
                this.pageHeight = fontMetricsInt.leading + i12;
            }
            this.pageHeight += i5;
            if (i8 >= length) {
                return;
            }
            min = length;
            i6 = i8;
        }
    }

    public final void drawLines(Canvas canvas, int i, int i2) {
        if (this.pageHeight == 0) {
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        int i3 = -fontMetricsInt.ascent;
        // Each baseline sits ascent below the line top; the next line's top is descent plus
        // leading below that baseline.
        int i5 = fontMetricsInt.descent + fontMetricsInt.leading;
        int i6 = this.lineCount - 1;
        for (int i7 = 0; i7 < this.lineCount; i7++) {
            // On a truncated page the last line loses three characters to "...", e.g. "abcdefg"
            // becomes "abcd..."; lines of three characters or fewer stay whole.
            String str = (!this.truncated || i7 != i6) ? text.substring(lineStarts[i7], lineEnds[i7]) : (lineEnds[i7] - lineStarts[i7] > 3 ? text.substring(lineStarts[i7], lineEnds[i7] - 3).concat("...") : text.substring(lineStarts[i7], lineEnds[i7]));
            int i4 = i2 + i3;
            canvas.drawText(str, i, i4, paint);
            i2 = i4 + i5;
        }
    }
}
