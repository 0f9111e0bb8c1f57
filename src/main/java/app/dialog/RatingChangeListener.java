/*
 * Keeps RateDialog.rating in step with the rating bar and refreshes the label and image on every
 * change, whether or not it came from the user.
 */
package app.dialog;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        dialog.rating = rating;
        dialog.updateUi();
    }
}
