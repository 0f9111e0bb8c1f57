/*
 * Immutable record of three int values for one help step, read back through getters; the help
 * adapter reads only the image.
 */
package com.welnotix.widget.help.item;

public class ItemHelp {
    private final int steep;
    private final int content;
    private final int image;

    public ItemHelp(int steep, int content, int image) {
        this.steep = steep;
        this.content = content;
        this.image = image;
    }

    public int getSteep() {
        return steep;
    }

    public int getContent() {
        return content;
    }

    public int getImage() {
        return image;
    }
}
