/*
 * Lists a header, an ad row and a grid of aspect-ratio previews, and hands the tapped ItemSize to
 * SizeResult. The size list doubles as the row list: its first two entries are null placeholders,
 * so each adapter position indexes arrSizes directly. getItemViewType maps position 0 to the
 * header, 1 to the ad holder and every later position to a preview. Only previews are bound here.
 * Spacing for cells and text is derived from the screen width.
 */
package com.welnotix.widget.widget.photo.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.adapter.HolderMyAds;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.photo.custom.ViewSize;
import com.welnotix.widget.widget.photo.item.ItemSize;

import java.util.ArrayList;

public class AdapterWidgetPhoto extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ItemSize> arrSizes;
    private final SizeResult onItemClick;

    public interface SizeResult {
        void onSizeResult(ItemSize itemSize);
    }

    public AdapterWidgetPhoto(SizeResult onItemClick) {
        this.onItemClick = onItemClick;
        arrSizes = new ArrayList<>();
        // placeholders for the header and the ad rows
        arrSizes.add(null);
        arrSizes.add(null);

        arrSizes.add(new ItemSize(1, 1));
        arrSizes.add(new ItemSize(15, 32));
        arrSizes.add(new ItemSize(32, 15));
        arrSizes.add(new ItemSize(320, 512));
        arrSizes.add(new ItemSize(512, 320));
        arrSizes.add(new ItemSize(3, 4));
        arrSizes.add(new ItemSize(4, 3));
        arrSizes.add(new ItemSize(16, 9));
        arrSizes.add(new ItemSize(1, 2));
        arrSizes.add(new ItemSize(2, 1));
        arrSizes.add(new ItemSize(5, 7));
        arrSizes.add(new ItemSize(7, 5));
        arrSizes.add(new ItemSize(10, 3));
        arrSizes.add(new ItemSize(3, 10));

        arrSizes.add(new ItemSize(5, 4));
        arrSizes.add(new ItemSize(4, 5));
        arrSizes.add(new ItemSize(1, 4));
        arrSizes.add(new ItemSize(4, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types must match getItemViewType: 0 is the header, 2 is the ad row, and anything
        // else is a preview.
        if (viewType == 0) {
            return new HolderTop(new LinearLayout(parent.getContext()));
        }
        if (viewType == 2) {
            return new HolderMyAds(new RelativeLayout(parent.getContext()));
        }
        return new HolderPreview(new RelativeLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and ad rows are not bound here, and their arrSizes entries are null placeholders.
        if (holder.getItemViewType() == 1) {
            ((HolderPreview) holder).imPreview.setItemSize(arrSizes.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return arrSizes.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 2;
        }
        return 1;
    }

    class HolderTop extends RecyclerView.ViewHolder {

        public HolderTop(LinearLayout linearLayout) {
            super(linearLayout);
            // contentP is 1/50 of the screen width, e.g. 21 px on a 1080 px screen. It pads above
            // and below the title and puts 1.5 times that below the description. The -2 passed to
            // addView is WRAP_CONTENT.
            int contentP = OtherUtils.getWidthScreen(linearLayout.getContext()) / 50;
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextW textView = new TextW(linearLayout.getContext());
            textView.updateTextStyle(4.8f, 500);
            textView.setTextColor(Color.parseColor("#0C9059"));
            textView.setText(R.string.photos);
            textView.setPadding(0, contentP, 0, contentP);
            linearLayout.addView(textView, -2, -2);

            TextW textView2 = new TextW(linearLayout.getContext());
            textView2.setGravity(Gravity.CENTER_HORIZONTAL);
            textView2.updateTextStyle(4.3f, 400);
            textView2.setTextColor(Color.parseColor("#B8B8B8"));
            textView2.setText(R.string.photo_content);
            textView2.setPadding(0, 0, 0, contentP * 3 / 2);
            linearLayout.addView(textView2, -2, -2);
        }
    }

    class HolderPreview extends RecyclerView.ViewHolder {
        ViewSize imPreview;

        public HolderPreview(RelativeLayout relativeLayout) {
            super(relativeLayout);
            int widthScreen = OtherUtils.getWidthScreen(relativeLayout.getContext());
            int contentP = widthScreen / 50;
            // Example at 1080 px: contentP is 21 and widthView is (1080 - 168) / 3 = 304. Three
            // cells plus their contentP margins on both sides take 1038 px, leaving two contentP
            // spare.
            int widthView = (widthScreen - contentP * 8) / 3;

            imPreview = new ViewSize(relativeLayout.getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthView, widthView);
            layoutParams.setMargins(contentP, contentP, contentP, contentP);

            relativeLayout.addView(imPreview, layoutParams);
            // The position is read at click time, and only preview rows carry this listener, so
            // the item passed on is a real size rather than a placeholder.
            imPreview.setOnClickListener(view -> onItemClick.onSizeResult(arrSizes.get(getLayoutPosition())));
        }
    }
}
