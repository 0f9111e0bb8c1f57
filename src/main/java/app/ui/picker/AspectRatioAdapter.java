/*
 * Supplies a RecyclerView with a fixed list of eighteen aspect ratios in one of two modes chosen
 * at construction. In mode 0 every row is an AddButtonHolder that gets the ratio at its position.
 * In mode 1 the list begins with two null placeholders, and getItemViewType() maps position 0 to a
 * title header, position 1 to an empty spacer and every later position to a SizeHolder that shows
 * the ratio. onCreateViewHolder() and onBindViewHolder() branch on the same mode, so the list
 * layout, view types and holder classes must stay in step.
 */
package app.ui.picker;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.ViewGroup;
import android.view.Gravity;

import app.model.AspectRatio;
import app.picker.EmptyHolder;
import app.size.SizeHolder;
import app.size.SizeListener;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class AspectRatioAdapter extends Adapter {
    public final SizeListener listener;
    /**
     * Both modes use this list. In mode 1 its first two entries are null, and they are never read
     * because only type 1 rows cast an entry.
     */
    public final ArrayList ratios;
    /**
     * The mode stays fixed for the adapter's life and picks the list layout, view types and
     * holders.
     */
    public final int viewType;

    public AspectRatioAdapter(SizeListener sizeListener, int viewType) {
        super();
        this.viewType = viewType;

        // width and height hold 1 and 2 and serve as the literals for the 1:1, 1:2, 2:1, 1:4 and
        // 4:1 ratios.
        int width = 1;
        int height = 2;
        // Mode 1 returns early once its list is filled, so the plain list below is built only for
        // other modes. Each path assigns every final field exactly once. Both lists hold the same
        // eighteen ratios in the same order.
        switch (viewType) {
            case 1:
                this.listener = sizeListener;
                ArrayList list = new ArrayList();
                this.ratios = list;
                // Placeholders for the header row (0) and the spacer row (1)
                list.add(null);
                list.add(null);
                // In this mode ratios begin at index 2, because getItemViewType() gives positions 0
                // and 1 their own view types.
                list.add(new AspectRatio(width, width));
                list.add(new AspectRatio(15, 32));
                list.add(new AspectRatio(32, 15));
                list.add(new AspectRatio(320, 512));
                list.add(new AspectRatio(512, 320));
                list.add(new AspectRatio(3, 4));
                list.add(new AspectRatio(4, 3));
                list.add(new AspectRatio(16, 9));
                list.add(new AspectRatio(width, height));
                list.add(new AspectRatio(height, width));
                list.add(new AspectRatio(5, 7));
                list.add(new AspectRatio(7, 5));
                list.add(new AspectRatio(10, 3));
                list.add(new AspectRatio(3, 10));
                list.add(new AspectRatio(5, 4));
                list.add(new AspectRatio(4, 5));
                list.add(new AspectRatio(width, 4));
                list.add(new AspectRatio(4, width));
                return;
            default:
                break;
        }
        this.listener = sizeListener;
        ArrayList list2 = new ArrayList();
        this.ratios = list2;
        list2.add(new AspectRatio(width, width));
        list2.add(new AspectRatio(15, 32));
        list2.add(new AspectRatio(32, 15));
        list2.add(new AspectRatio(320, 512));
        list2.add(new AspectRatio(512, 320));
        list2.add(new AspectRatio(3, 4));
        list2.add(new AspectRatio(4, 3));
        list2.add(new AspectRatio(16, 9));
        list2.add(new AspectRatio(width, height));
        list2.add(new AspectRatio(height, width));
        list2.add(new AspectRatio(5, 7));
        list2.add(new AspectRatio(7, 5));
        list2.add(new AspectRatio(10, 3));
        list2.add(new AspectRatio(3, 10));
        list2.add(new AspectRatio(5, 4));
        list2.add(new AspectRatio(4, 5));
        list2.add(new AspectRatio(width, 4));
        list2.add(new AspectRatio(4, width));
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.ratios.size();
            default:
                return this.ratios.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.viewType) {
            case 1:
                if (position == 0) {
                    return 0;
                }
                return position == 1 ? 2 : 1;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ((AddButtonHolder) holder).addButton.setItemSize((AspectRatio) this.ratios.get(position));
                return;
            default:
                if (holder.getItemViewType() == 1) {
                    SizeHolder sizeHolder = (SizeHolder) holder;
                    AspectRatio itemSize = (AspectRatio) this.ratios.get(position);
                    sizeHolder.image.setItemSize(itemSize);
                    return;
                }
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                return new AddButtonHolder(this, new RelativeLayout(parent.getContext()));
            default:
                // Title padding is the screen width divided by 50.
                if (viewType == 0) {
                    LinearLayout root = new LinearLayout(parent.getContext());
                    EmptyHolder emptyHolder = new EmptyHolder(root);
                    int pad = OtherUtils.getWidthScreen(root.getContext()) / 50;
                    root.setGravity(Gravity.CENTER_HORIZONTAL);
                    root.setOrientation(LinearLayout.VERTICAL);
                    TextW title = new TextW(root.getContext());
                    title.updateTextStyle(4.8f, 500);
                    title.setTextColor(Color.parseColor("#FF834F"));
                    title.setText(R.string.photos);
                    title.setPadding(0, pad, 0, pad);
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                    root.addView(title, -2, -2);
                    TextW title2 = new TextW(root.getContext());
                    title2.setGravity(Gravity.CENTER_HORIZONTAL);
                    title2.updateTextStyle(4.3f, 400);
                    title2.setTextColor(Color.parseColor("#B8B8B8"));
                    title2.setText(R.string.photo_content);
                    // Bottom padding is one and a half title paddings. On a 1080-pixel screen pad
                    // is 21, which gives 31 after integer division.
                    title2.setPadding(0, 0, 0, (pad * 3) / 2);
                    root.addView(title2, -2, -2);
                    return emptyHolder;
                } else if (viewType == 2) {
                    // Spacer row: an empty RelativeLayout with no content.
                    return new EmptyHolder(new RelativeLayout(parent.getContext()));
                } else {
                    // Any other row type, which is 1 in mode 1, gets a SizeHolder whose ratio
                    // onBindViewHolder() sets later.
                    return new SizeHolder(this, new RelativeLayout(parent.getContext()));
                }
        }
    }
}
