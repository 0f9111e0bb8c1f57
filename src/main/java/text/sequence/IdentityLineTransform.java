/*
 * A single shared function object whose invoke returns its argument as a String unchanged. A
 * non-String argument makes the cast throw.
 */
package text.sequence;

import bb.l_2;

/**
 * Transform that does not modify the line
 */
public final class IdentityLineTransform extends cb.i_2 implements l_2 {

    public static final IdentityLineTransform instance =
            new IdentityLineTransform(1);

    @Override
    public final Object invoke(Object p1) {
        final String line = (String) p1;
        return line;
    }

    public IdentityLineTransform(int arity) {
        super(arity);
    }
}
