/*
 * Immutable index and value pair compared by value: two pairs are equal when their indexes match
 * and their values are equal or both null.
 */
package app.core.util;

import java.util.Objects;

/**
 * Pairs a value with its index.
 */
public final class IndexedValue {

    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IndexedValue)) return false;
        return index == ((IndexedValue) obj).index && Objects.equals(value, ((IndexedValue) obj).value);
    }

    @Override
    public int hashCode() {
        // Index 2 with a null value hashes to 62; equal pairs always give equal hashes.
        return index * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
