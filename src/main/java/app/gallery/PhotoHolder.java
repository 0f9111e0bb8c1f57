package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.widget.photo.adapter.AdapterPhoto;

import app.photo.PhotoItemView;
import app.picker.ContentAdapter;

/**
 * Photo cell of ContentAdapter mode 5. The adapter's state hears the taps: a cell tap reports the
 * raw position (0 is the add slot), a delete tap the photo's list index (position minus one).
 */
public final class PhotoHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final PhotoItemView view;

    public PhotoHolder(ContentAdapter adapter, PhotoItemView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setOnDelClick(v -> ((AdapterPhoto.PhotoResult) adapter.state).onDeletePhoto(getLayoutPosition() - 1));
        view.setOnClickListener(v -> ((AdapterPhoto.PhotoResult) adapter.state).onPickPhoto(getLayoutPosition()));
    }
}
