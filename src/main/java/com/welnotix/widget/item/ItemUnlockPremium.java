package com.welnotix.widget.item;

import j7.b_2;

public class ItemUnlockPremium {
    @b_2("type")
    public int type;
    @b_2("style")
    public int style;

    /**
     * Type comes before style; both are plain ints, so a swap still compiles.
     */
    public ItemUnlockPremium(int type, int style) {
        this.type = type;
        this.style = style;
    }
}
