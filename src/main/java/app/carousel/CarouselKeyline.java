/*
 * Wraps a CarouselLayoutManager with a helperType flag. Type 0 and any other value select
 * different layout manager values for the start bound, the end bound and the anchor. The
 * orientation is only passed on to k3_2.
 */
package app.carousel;

import com.google.android.gms.internal.ads.k3_2;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeyline extends k3_2 {
    public final int helperType;
    public final CarouselLayoutManager layoutManager;

    public CarouselKeyline(int orientation, CarouselLayoutManager layoutManager, int helperType) {
        super(orientation);
        this.helperType = helperType;
        this.layoutManager = layoutManager;
    }

    /**
     * Type 0 gives o as is; other types subtract B(). For example, o = 1000 and B() = 40 give 960.
     */
    public int getStartBound() {
        switch (helperType) {
            case 0:
                return layoutManager.o;
            default:
                return layoutManager.o - layoutManager.B();
        }
    }

    /**
     * Type 0 subtracts D() from n; other types return n unchanged.
     */
    public int getEndBound() {
        switch (helperType) {
            case 0:
                return layoutManager.n - layoutManager.D();
            default:
                return layoutManager.n;
        }
    }

    /**
     * The inner switches repeat the outer test, so type 0 always yields 0. Other types yield
     * getEndBound(), which is n, when D0() is true, and 0 otherwise.
     */
    public int getAnchor() {
        int anchor = 0;
        switch (helperType) {
            case 0:
                switch (helperType) {
                    case 0:
                        break;
                    default:
                        anchor = layoutManager.E();
                        break;
                }
                return anchor;
            default:
                if (layoutManager.D0()) {
                    anchor = getEndBound();
                } else {
                    switch (helperType) {
                        case 0:
                            anchor = layoutManager.C();
                            break;
                        default:
                            break;
                    }
                }
                return anchor;
        }
    }
}
