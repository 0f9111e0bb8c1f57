package provider;

import app.model.AspectRatio;
import app.size.SizeListener;

import com.welnotix.widget.widget.photo.ActivityPhoto;

/**
 * Ratio pick of ActivityPhoto: the first two colors carry the ratio's width and height (as in
 * WidgetStyleConfigurator), then the photo editor opens.
 */
public final class PhotoProvider implements SizeListener {
    public final ActivityPhoto activity;

    public PhotoProvider(ActivityPhoto activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(AspectRatio size) {
        activity.widget.setColors(size.width, size.height);
        activity.openCustomActivity();
    }
}
