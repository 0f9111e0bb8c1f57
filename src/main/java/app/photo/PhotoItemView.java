/*
 * Builds one square photo tile in code, sized from the screen width, with a small delete button
 * pinned to the tile's top end corner. setPhoto either loads a stored photo through Glide and
 * shows the delete button, or clears the image, shows an add-photo icon and hides the button.
 * setOnDelClick lets the owner react to a tap on that button.
 */
package app.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;

import androidx.cardview.widget.CardView;

public final class PhotoItemView extends RelativeLayout {
    public final ImageView photoView;
    public final View deleteButton;

    public PhotoItemView(Context context) {
        super(context);
        int width = OtherUtils.getWidthScreen(context);
        RelativeLayout.LayoutParams lp;
        int space = width / 50;
        // On a 1080 px screen space is 21, the card is 172 square and the delete button is 42
        // square.
        int size = width * 16 / 100;
        setPadding(space, 0, 0, 0);
        RelativeLayout container = new RelativeLayout(context);
        // A fixed id is needed so the delete button can use ALIGN_END against this container.
        container.setId(565656);
        addView(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CardView cardView = new CardView(context);
        cardView.setCardElevation(space / 5f);
        cardView.setRadius(size / 7f);
        lp = new RelativeLayout.LayoutParams(size, size);
        lp.setMargins(space, space, space, space * 3 / 4);
        container.addView(cardView, lp);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardView.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        deleteButton = new View(context);
        deleteButton.setBackgroundResource(R.drawable.ic_del);
        // With no vertical rule the button sits at the top edge, overlapping the card's top end
        // corner.
        lp = new LayoutParams(space * 2, space * 2);
        lp.addRule(RelativeLayout.ALIGN_END, container.getId());
        addView(deleteButton, lp);
    }

    public void setOnDelClick(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    public void setPhoto(String path) {
        int isVisible;
        if (path == null || path.isEmpty()) {
            isVisible = View.GONE;
            // Clearing cancels any pending Glide load into photoView, so an earlier request cannot
            // replace the add icon later.
            Glide.with(photoView).clear(photoView);
            photoView.setImageResource(R.drawable.ic_add_photo);
        } else {
            isVisible = View.VISIBLE;
            // path is treated as relative and joined to the OtherUtils.makePathPhoto result with "/".
            String url = OtherUtils.makePathPhoto(getContext()) + "/" + path;
            Glide.with(photoView).load(url).into(photoView);
        }
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        deleteButton.setVisibility(isVisible);
    }
}
