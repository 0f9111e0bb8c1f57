/*
 * Two-argument key comparer whose c passes both keys unchanged to sa.f_2.b and returns that
 * result; INSTANCE is the shared default.
 */
package app.flow;

import bb.p_2;

/** Default comparer of two keys. */
public final class Combiner extends cb.i_2 implements p_2 {
    public static final Combiner INSTANCE = new Combiner(2);

    public Combiner(int n) {
        super(n);
    }

    @Override
    public final Object c(Object first, Object second) {
        return sa.f_2.b(first, second);
    }
}
