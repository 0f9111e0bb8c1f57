/*
 * Holds a pair of integer ratio values set once by the constructor.
 */
package com.welnotix.widget.widget.photo.item;

public class ItemSize {

    public int ratioX;
    public int ratioY;

    public ItemSize(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }


}
