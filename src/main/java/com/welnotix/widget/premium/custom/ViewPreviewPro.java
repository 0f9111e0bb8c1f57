/*
 * Hosts a three-card swipeable carousel. On the first layout it sizes the cards from its own
 * dimensions and creates a PagePreview for pages 0, 1 and 2, all starting with page 1 centred.
 * Touches go through OnSwipeFolder. Horizontal moves drag all three cards together. Left and right
 * swipes step pageShow within 0..2 and animate every card there, and a cancel snaps them back. The
 * cards are null until the first layout, so each callback checks p1 first. onDestroy stops their
 * endless tilt animations.
 */
package com.welnotix.widget.premium.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.OnSwipeFolder;

public class ViewPreviewPro extends RelativeLayout {
    private PagePreview p1, p2, p3;
    /**
     * Kept between 0 and 2 by the swipe handlers, and starts at 1 to match the page passed to each
     * PagePreview.
     */
    public int pageShow = 1;

    public ViewPreviewPro(Context context) {
        super(context);

        setOnTouchListener(new OnSwipeFolder(context, new OnSwipeFolder.TouchResult() {
            @Override
            public void onSwipeRight() {
                // At the first page a further right swipe leaves pageShow unchanged, but action()
                // still settles the cards back into place after a drag.
                if (pageShow > 0) pageShow--;
                action();
            }

            @Override
            public void onSwipeLeft() {
                if (pageShow < 2) pageShow++;
                action();
            }

            @Override
            public void onCancel() {
                action();
            }

            @Override
            public void onMoveHorizontal(float x) {
                // p1 through p3 are created together, so checking p1 covers all three.
                if (p1 == null) return;
                p1.onTran(x);
                p2.onTran(x);
                p3.onTran(x);
            }
        }));
    }

    public void action() {
        if (p1 == null) return;
        p1.actionAnim(pageShow);
        p2.actionAnim(pageShow);
        p3.actionAnim(pageShow);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cards are built only once, on the first layout, because the view's size is not known
        // before then.
        if (p1 == null) {
            int hCv;
            // The card fits the tighter bound: width 1000 and height 700 give 700 < 800, so hCv =
            // 595; with height 900 the width rule gives hCv = 650.
            if (getHeight() < getWidth() * 8 / 10) {
                hCv = (int) ((getHeight() * 8.5f) / 10);
            } else hCv = (int) ((getWidth() * 6.5f) / 10);

            p1 = new PagePreview(makeCv(hCv, R.drawable.im_preview_pro_1), 0, 1, hCv);
            p2 = new PagePreview(makeCv(hCv, R.drawable.im_preview_pro_2), 1, 1, hCv);
            p3 = new PagePreview(makeCv(hCv, R.drawable.im_preview_pro_3), 2, 1, hCv);
        }
    }


    private CardView makeCv(int h, int res) {
        CardView cv = new CardView(getContext());
        // Corner radius and shadow scale with the card size: 16.1% and 3% of h.
        cv.setRadius(h * 16.1f / 100f);
        cv.setCardElevation(h * 3f / 100);
        LayoutParams lp = new LayoutParams(h, h);
        lp.addRule(CENTER_IN_PARENT);
        addView(cv, lp);
        // Pivoting on the centre makes the tilt animations rock around the card's middle.
        cv.setPivotX(h / 2f);
        cv.setPivotY(h / 2f);

        ImageView im = new ImageView(getContext());
        im.setImageResource(res);
        // -1 is MATCH_PARENT, so the image fills the card.
        cv.addView(im, -1, -1);

        return cv;
    }

    /**
     * Must be called when the screen goes away, since the tilt animators repeat forever otherwise.
     */
    public void onDestroy() {
        if (p1 == null) return;
        p1.stopAnimCv();
        p2.stopAnimCv();
        p3.stopAnimCv();
    }
}
