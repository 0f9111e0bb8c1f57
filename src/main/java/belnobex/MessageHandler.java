/*
 * Handler callback that routes each message to one owner chosen by type, casting target to the
 * matching class. Type 0 finishes an interstitial request. Type 1 builds a native ad card in a
 * ScreenLayout or hides it. Type 2 refreshes an open grid dialog's list, and type 3 saves
 * delivered weather and redraws widgets. Other types refilter a location list. Every branch
 * returns true, marking the message as handled.
 */
package belnobex;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import ui.ViewClickListener;
import com.welnotix.remiads.nativenew.ItemNative;
import com.welnotix.widget.R;
import com.welnotix.widget.widget.clock.ActivityPickLocation;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import adlisteners.AdFinishedListener;
import app.dialog.GridDialog;
import app.ui2.ScreenLayout;
import app.widget.support.LocationFetcher;
import app.widget.support.WidgetPrefs;
import app.widget2.WidgetUpdater;
import androidx.cardview.widget.CardView;

public final class MessageHandler implements Handler.Callback
{
	public final Object target;
	public final int type;

	public MessageHandler(final int type, final Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final boolean handleMessage(final Message message) {
		// Type 0 is InterstitialManager, 1 ScreenLayout, 2 GridDialog, 3 WidgetUpdater, 4 LocationFetcher, any
		// other value ActivityPickLocation.
		switch (this.type) {
			case 0: {
				// The callback is null until showInterstitial stores one, so the null check is
				// required.
				final AdFinishedListener callback = ((InterstitialManager)this.target).callback;
				if (callback != null) {
					callback.onFinished();
				}
				return true;
			}
			case 1: {
				final ScreenLayout screenLayout = (ScreenLayout)this.target;
				final int defaultMode = ScreenLayout.DEFAULT_MODE;
				screenLayout.getClass();
				// Only what == 1 with a host native item draws the card; any other message, or a
				// null item, falls through and hides the layout.
				if (message.what == 1) {
					final ItemNative itemNative = (ItemNative)screenLayout.host;
					if (itemNative != null) {
						// Old content is removed first so repeated messages do not stack cards.
						screenLayout.removeAllViews();
						// Sizes scale with screen width: 1080 px gives a margin of 21, a corner
						// radius of 27 and an elevation of 13.5.
						final int widthPixels = screenLayout.getContext().getResources().getDisplayMetrics().widthPixels;
						final int margin = widthPixels / 50;
						final CardView cardFrame = new CardView(screenLayout.getContext());
						cardFrame.setRadius(widthPixels / 40.0f);
						cardFrame.setCardElevation(widthPixels / 80.0f);
						final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						// The top margin is twice the side and bottom margins.
						layoutParams.setMargins(margin, margin * 2, margin, margin);
						layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						screenLayout.addView(cardFrame, layoutParams);
						final View inflate = LayoutInflater.from(screenLayout.getContext()).inflate(R.layout.layout_ads_other, null);
						// -1 is MATCH_PARENT for both width and height, so the inflated ad fills
						// the card.
						cardFrame.addView(inflate, -1, -1);
						final ImageView imageView = (ImageView)inflate.findViewById(R.id.ad_app_icon);
						final TextView textView = (TextView)inflate.findViewById(R.id.ad_headline);
						final TextView textView2 = (TextView)inflate.findViewById(R.id.ad_body);
						final ImageView imageView2 = (ImageView)inflate.findViewById(R.id.ad_media);
						// Call-to-action clicks go to ViewClickListener type 4 with this layout as
						// target.
						inflate.findViewById(R.id.ad_call_to_action).setOnClickListener(new ViewClickListener(4, screenLayout));
						// Glide loads the icon and cover images asynchronously into their views.
						Glide.with(screenLayout.getContext()).load(itemNative.icon).into(imageView);
						Glide.with(screenLayout.getContext()).load(itemNative.cover).into(imageView2);
						textView.setText(itemNative.title);
						textView2.setText(itemNative.content);
						return true;
					}
				}
				screenLayout.setVisibility(View.GONE);
				return true;
			}
			case 2: {
				final GridDialog gridDialog = (GridDialog)this.target;
				// The list is refreshed only while the dialog is on screen; otherwise the message
				// is dropped.
				if (gridDialog.isShowing()) {
					gridDialog.adapter.notifyDataSetChanged();
				}
				return true;
			}
			case 3: {
				final WidgetUpdater widgetUpdater = (WidgetUpdater)this.target;
				// The loading flag is cleared for every result, successful or not, so another
				// fetch can start.
				widgetUpdater.weatherLoading = false;
				// Weather is saved and the widget images pushed only for what == 2 with a non-null
				// ItemWeather; other results just end the load.
				if (message.what == 2) {
					final ItemWeather itemWeather = (ItemWeather)message.obj;
					if (itemWeather != null) {
						WidgetPrefs.saveWeather(widgetUpdater.context, itemWeather, true);
						widgetUpdater.pushWidgetImages();
					}
				}
				return true;
			}
			case 4: {
				((LocationFetcher)this.target).getClass();
				return true;
			}
			default: {
				final ActivityPickLocation activityPickLocation = (ActivityPickLocation)this.target;
				final int defaultIndex = ActivityPickLocation.DEFAULT_INDEX;
				// The list is refiltered only when the activity is not finishing, destroyed or
				// being recreated for a configuration change.
				if (!activityPickLocation.isDestroyed() && !activityPickLocation.isFinishing() && !activityPickLocation.isChangingConfigurations()) {
					activityPickLocation.adapter.filter("");
				}
				return true;
			}
		}
	}
}
