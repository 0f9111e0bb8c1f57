/*
 * Lets an AbstractSet subclass supply its size through count(), which the final size() returns.
 */
package app.core.util;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set {
    public abstract int count();

    @Override
    public final int size() { return count(); }
}
