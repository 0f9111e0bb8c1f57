/*
 * Holds one, two or three color ints, plus a flag that records whether the set was built from a
 * single color.
 */
package com.welnotix.widget.item;

public class ItemColorDefault {
    public boolean single;
    public int cS;
    public int cC;
    public int cE;

    public ItemColorDefault(int cS, int cC, int cE) {
        this.cS = cS;
        this.cC = cC;
        this.cE = cE;
        this.single = false;
    }

    public ItemColorDefault(int cS) {
        this.cS = cS;
        single = true;
    }

    public int[] getColors() {
        // A middle color of 0 gives two stops instead of three; for example, an object from the
        // single-color constructor returns {cS, 0}.
        if (cC == 0) {
            return new int[]{cS, cE};
        } else {
            return new int[]{cS, cC, cE};
        }
    }

    public boolean check(ItemColorDefault item) {
        return item.single == single && item.cS == cS && item.cC == cC
                && item.cE == cE;
    }
}
