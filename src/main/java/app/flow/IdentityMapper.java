/*
 * One-argument key mapper whose invoke returns its argument unchanged, so each key is the value
 * itself; INSTANCE is the shared default.
 */
package app.flow;

import bb.l_2;

/** Default mapper: identity. */
public final class IdentityMapper extends cb.i_2 implements l_2 {
    public static final IdentityMapper INSTANCE = new IdentityMapper(1);

    public IdentityMapper(int n) {
        super(n);
    }

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}
