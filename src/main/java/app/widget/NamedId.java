/*
 * Immutable pairing of a name with an int id, both fixed at construction.
 */
package app.widget;

public final class NamedId {
    public final String name;
    public final int id;

    public NamedId(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
