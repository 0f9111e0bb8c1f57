package app.size;

import app.model.AspectRatio;

/**
 * Receives the aspect ratio tapped in an AspectRatioAdapter.
 */
public interface SizeListener {
    void onSizeChanged(AspectRatio size);
}
