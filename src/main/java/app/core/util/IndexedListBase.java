/*
 * AbstractList base whose subclasses implement count() and removeAt(int); the final size() and
 * remove(int) forward to them and cannot be overridden.
 */
package app.core.util;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedListBase extends AbstractList implements List {

    public abstract int count();
    public abstract Object removeAt(int index);

    @Override
    public final Object remove(int i) { return removeAt(i); }

    @Override
    public final int size() { return count(); }
}
