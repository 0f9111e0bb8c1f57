/*
 * Renders a battery widget as one square ARGB bitmap in one of twelve looks, chosen by
 * getBgBattery from the item's style index. Every makeStyle method runs in the same order: size
 * the canvas, let ContactUtils.drawBg paint the background, read the charge and charging state
 * from a fresh ItemStatus, draw rings, gauges, icons and text, and call PhotoUtils.drawBorder last
 * so the border lies above everything. Parts that need their own clip or shadow are drawn into
 * scratch bitmaps, composited onto the main canvas and then recycled. initPath supplies a shared
 * twelve-piece outline and changeColor re-alphas a colour. One Paint per method is reused
 * throughout, so each step resets the shader, style or flags it depends on.
 */
package com.welnotix.widget.widget.battery.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;

import androidx.core.graphics.PathParser;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BitmapUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.TimeUtils;
import com.welnotix.widget.widget.battery.item.ItemStatus;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

import app.widget.GradientColor;
import app.widget.support.WidgetPrefs;

import java.util.Calendar;

public class BatteryUtils {

	/**
	 * Style 0 draws a large progress ring that nearly fills the widget and has a shadow. The
	 * percentage sits in the middle. While charging, a bolt goes above the number and a charging
	 * label below it. getBgBattery also returns this style for style indices it does not know.
	 */
	public static Bitmap makeStyle0(Context context, ItemRemiWidget itemRemiWidget) {

		// The canvas edge is 70% of the screen width but never below 1000 px. A 1080 px screen
		// gives 756, which is raised to 1000; a 1600 px screen gives 1120. Every later position is
		// a percentage of this value, so the layout scales with it.
		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		// ARGB_8888 takes 4 bytes per pixel, so the 1000 px minimum already costs about 4 MB. This
		// is the bitmap that is returned, and it is not recycled here.
		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		// The background is painted first, and everything drawn afterwards covers it.
		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		// Read once per render. getPer() gives the whole-number percentage used for the arc sweep
		// and the label, and isChange() switches on the bolt and the charging label.
		ItemStatus itemStatus = new ItemStatus(context, true);

		// The ring gets its own bitmap at 95% of the canvas (950 px at 1000). That lets
		// makeShadowImage work on the ring alone before the ring is centred on the canvas.
		int sizeImgToop = (sizeWidth * 95) / 100;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The stroke is 7% of the ring bitmap, which is 66.5 px at 950.
		paint.setStrokeWidth((7 * sizeImgToop) / 100.0f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(Color.parseColor("#35ffffff"));

		Bitmap bitmap = Bitmap.createBitmap(sizeImgToop, sizeImgToop, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(bitmap);

		// The arc bounds are inset by half the stroke on every side, because a stroke is centred
		// on its path. Without the inset, the outer half of the ring would fall outside the bitmap
		// and be cut off.
		RectF f = new RectF(paint.getStrokeWidth() / 2.0f, paint.getStrokeWidth() / 2.0f, sizeImgToop - paint.getStrokeWidth() / 2, sizeImgToop - paint.getStrokeWidth() / 2);

		// A faint full-circle track is drawn first, so the unfilled part of the ring stays visible
		// under the progress arc.
		canvas1.drawCircle(sizeImgToop / 2.0f, sizeImgToop / 2.0f, (sizeImgToop - paint.getStrokeWidth()) / 2.0f, paint);

		// The track colour left the paint at alpha 0x35. A shader's colours are multiplied by the
		// paint alpha, so without this reset the gradient branch below would come out faint.
		paint.setAlpha(255);

		// A single gradient uses startColor; otherwise toIntArray() runs diagonally from the
		// top-right to the bottom-left corner of the ring bitmap. Styles without a renderer of their
		// own come here and may have no battery colour; their ring takes the text colour.
		GradientColor gradient = itemRemiWidget.getGradient() != null ? itemRemiWidget.getGradient() : new GradientColor(itemRemiWidget.getColorAt(0));
		if (gradient.isSingle) {
			paint.setColor(gradient.startColor);
		} else {
			paint.setShader(new LinearGradient(sizeImgToop, 0, 0, sizeImgToop, gradient.toIntArray(), null, Shader.TileMode.CLAMP));
		}

		// A full charge draws a closed circle. Below that, the arc starts at -90 degrees (twelve
		// o'clock) and sweeps clockwise by 3.6 degrees per percent, so 25% ends at three o'clock
		// after 90 degrees.
		if (itemStatus.getPer() >= 100) {
			canvas1.drawCircle(sizeImgToop / 2.0f, sizeImgToop / 2.0f, (sizeImgToop - paint.getStrokeWidth()) / 2.0f, paint);
		} else {
			canvas1.drawArc(f, -90, 360 * itemStatus.getPer() / 100.0f, false, paint);
		}

		// Fill style for the bolt. The ring's colour or gradient shader is still on the paint, so
		// the bolt takes the ring's colouring.
		paint.setStyle(Paint.Style.FILL);

		// This is the default top edge of the percentage box, 43% down (430 px at 1000).
		int textSizeToop = sizeWidth * 43 / 100;

		// While charging, the bolt is drawn 9% of the ring bitmap tall (85 px at 950), with its
		// left edge at (sizeWidth - height) / 2 and its top 31% down. The value drawIconWithPath
		// returns then replaces the default top edge.
		if (itemStatus.isChange()) {
			Path pathCharging = new Path(PathParser.createPathFromPathData("M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z"));
			int height = sizeImgToop * 9 / 100;
			textSizeToop = (int) BitmapUtils.drawIconWithPath(canvas, pathCharging, paint, height, (sizeWidth - height) / 2.0f, sizeWidth * 31 / 100.0f);
		}

		// A font name on the item loads a typeface from assets/fonts. A null or empty name keeps
		// the default typeface. Every style repeats this step.
		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "%";
		// The shader must be cleared before the label. While a gradient is on the paint, setColor
		// alone does not change what the text is drawn with.
		paint.setShader(null);
		paint.setColor(itemRemiWidget.getColorAt(0));

		// When not charging, the percentage fills the box from 25% to 75% across and 43% to 57%
		// down. When charging, its box starts 5% below the value returned for the bolt and ends at
		// 61%. The charging string gets a smaller box from 33% to 67% across and 65% to 70% down
		// (333 to 666 and 650 to 700 at 1000).
		if (!itemStatus.isChange()) {
			ContactUtils.drawRectTextFit(canvas, paint, text, new Rect((sizeWidth) / 4, textSizeToop, 3 * (sizeWidth) / 4, (sizeWidth * 57) / 100));
		} else {
			ContactUtils.drawRectTextFit(canvas, paint, text, new Rect((sizeWidth) / 4, textSizeToop + sizeWidth * 5 / 100, 3 * (sizeWidth) / 4, (sizeWidth * 61) / 100));
			ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.charging), new Rect((sizeWidth) / 3, sizeWidth * 65 / 100, 2 * (sizeWidth) / 3, (sizeWidth * 70) / 100));
		}

		// makeShadowImage receives the ring bitmap, the item's shadow alpha, a tenth of the ring
		// size and the item's second colour. Its result is drawn into the same centred 95% square.
		// The text is already on the canvas, so this image goes over it.
		Bitmap bmImgShadow = BitmapUtils.makeShadowImage(bitmap, itemRemiWidget.getAlphaShadow(), sizeImgToop / 10, itemRemiWidget.getColorAt(1), Color.WHITE);
		canvas.drawBitmap(bmImgShadow, null, new RectF((sizeWidth - sizeImgToop) / 2.0f, (sizeWidth - sizeImgToop) / 2.0f, (sizeWidth + sizeImgToop) / 2.0f, (sizeWidth + sizeImgToop) / 2.0f), new Paint(Paint.FILTER_BITMAP_FLAG));

		// Both scratch bitmaps are finished once drawn and are recycled here; only bitmapBg leaves
		// the method.
		bitmap.recycle();
		bmImgShadow.recycle();

		// The border is drawn last so the ring and text cannot cover it.
		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 1 is a clock face. The time runs across the top, the date sits below it, and a smaller
	 * progress ring in the lower part holds the percentage. While charging, a bolt is centred 40%
	 * down at the top of the ring and a charging label goes under the percentage.
	 */
	public static Bitmap makeStyle1(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		// The ring is 52% of the canvas and is drawn straight onto it, centred 50% across and 66%
		// down. At 1000 px that is a 520 px square around (500, 660).
		int sizeImgToop = sizeWidth * 52 / 100;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth((7 * sizeImgToop) / 100.0f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(Color.parseColor("#35aaaaaa"));

		// The bounds use the same half-stroke inset as the track circle. With a 36.4 px stroke at
		// 1000 px they run from (258.2, 418.2) to (741.8, 901.8), which matches the track's radius
		// of 241.8.
		RectF f = new RectF((sizeWidth - sizeImgToop + paint.getStrokeWidth()) / 2.0f, 66 * sizeWidth / 100.0f - sizeImgToop / 2.0f + paint.getStrokeWidth() / 2, (sizeWidth + sizeImgToop - paint.getStrokeWidth()) / 2.0f, 66 * sizeWidth / 100.0f + sizeImgToop / 2.0f - paint.getStrokeWidth() / 2);

		canvas.drawCircle(sizeWidth / 2.0f, 66 * sizeWidth / 100.0f, (sizeImgToop - paint.getStrokeWidth()) / 2.0f, paint);

		// This resets the track's alpha so a gradient shader is not drawn faint.
		paint.setAlpha(255);

		// The gradient is read here without the null fallback makeStyle0 uses, so an item that
		// reaches this style must carry one.
		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			paint.setShader(new LinearGradient(sizeImgToop, 0, 0, sizeImgToop, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		if (itemStatus.getPer() >= 100) {
			canvas.drawCircle(sizeWidth / 2.0f, 66 * sizeWidth / 100.0f, (sizeImgToop - paint.getStrokeWidth()) / 2.0f, paint);
		} else {
			canvas.drawArc(f, -90, 360 * itemStatus.getPer() / 100.0f, false, paint);
		}

		paint.setStyle(Paint.Style.FILL);
		// setFlags replaces the whole flag set. Anti-aliasing is listed again so it stays on while
		// bitmap filtering is added.
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		// The bolt uses a fixed colour and a faint dark shadow layer of radius 1. The layer is
		// cleared right after, so the charging label and all later text are drawn without it.
		if (itemStatus.isChange()) {
			paint.setShader(null);
			paint.setColor(Color.parseColor("#1CD7FC"));
			paint.setShadowLayer(1f, 0.0f, 0.0f, Color.parseColor("#5a000000"));
			Path pathCharging = new Path(PathParser.createPathFromPathData("M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z"));
			// The bolt is 12% of the ring tall (62 px at 1000). Its top sits half its height above
			// the 40% line, so it is centred on that line.
			int height = sizeImgToop * 12 / 100;
			BitmapUtils.drawIconWithPath(canvas, pathCharging, paint, height, (sizeWidth - height) / 2.0f, 40 * sizeWidth / 100.0f - height / 2.0f);
			paint.clearShadowLayer();
			paint.setColor(itemRemiWidget.getColorAt(0));
			// The charging label box spans 33% to 67% across and 74% to 79% down, below the
			// percentage.
			ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.charging), new Rect((sizeWidth) / 3, sizeWidth * 74 / 100, 2 * (sizeWidth) / 3, (sizeWidth * 79) / 100));
		}

		// When not charging, the ring's gradient is still on the paint here, so it must be cleared
		// before the percentage is drawn in the text colour.
		paint.setShader(null);
		String text = itemStatus.getPer() + "%";
		paint.setColor(itemRemiWidget.getColorAt(0));
		ContactUtils.drawRectTextFit(canvas, paint, text, new Rect(sizeWidth * 3 / 10, 59 * sizeWidth / 100, sizeWidth * 7 / 10, (sizeWidth * 70) / 100));

		// One Calendar snapshot feeds both the date and the time, so the two cannot disagree if a
		// minute passes during the draw.
		Calendar calendar = Calendar.getInstance();

		// Calendar.MONTH is zero-based, hence the + 1: the third month reads 2 and shows as 3. The
		// weekday text comes from TimeUtils, using DAY_OF_WEEK.
		text = OtherUtils.setNum((calendar.get(Calendar.MONTH) + 1)) + "/" + OtherUtils.setNum(calendar.get(Calendar.DAY_OF_MONTH)) + " " + TimeUtils.getCurrentDayWeekCamel(calendar.get(Calendar.DAY_OF_WEEK), context);

		ContactUtils.drawRectTextFit(canvas, paint, text, new Rect((sizeWidth * 3) / 10, 27 * sizeWidth / 100, sizeWidth * 7 / 10, (sizeWidth * 32) / 100));

		// The time box spans 30% to 70% across and 10% to 22% down. WidgetPrefs decides between
		// 24-hour and 12-hour text.
		Rect rectTimer = new Rect(sizeWidth * 3 / 10, 10 * sizeWidth / 100, sizeWidth * 7 / 10, (sizeWidth * 22) / 100);
		if (WidgetPrefs.is24HourFormat(context)) {
			ContactUtils.drawRectTextFit(canvas, paint, OtherUtils.setNum(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.setNum(calendar.get(Calendar.MINUTE)), rectTimer);
		} else {
			// Calendar.HOUR runs from 0 to 11, so 0 (midnight or noon) is shown as 12.
			String timer = OtherUtils.setNum(calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)) + ":" + OtherUtils.setNum(calendar.get(Calendar.MINUTE));
			// AM_PM is 0 for Calendar.AM and 1 for PM. The branch below maps 0 to am and any other
			// value to pm.
			int amp = calendar.get(Calendar.AM_PM);

			ContactUtils.drawRectTextFit(canvas, paint, timer, rectTimer);
			Rect stringBounds = new Rect();
			// The time string is measured with the paint in whatever state drawRectTextFit left
			// it. The measured width decides where the am/pm label starts.
			paint.getTextBounds(timer, 0, timer.length(), stringBounds);

			String textAmp;
			if (amp == 0) {
				textAmp = "am";
			} else {
				textAmp = "pm";
			}
			// The am/pm box starts just right of a time centred on the canvas: left = (textWidth +
			// sizeWidth) / 2 + 2%, with the right edge 18% further on, top at 15% and bottom at
			// 22%. A 300 px time at 1000 px gives a left-aligned box from 670 to 850 across and
			// 150 to 220 down.
			ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, textAmp, new Rect((stringBounds.width() + sizeWidth) / 2 + 2 * sizeWidth / 100, 15 * sizeWidth / 100, (stringBounds.width() + sizeWidth) / 2 + 20 * sizeWidth / 100, (sizeWidth) * 22 / 100));
		}
		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);
		return bitmapBg;
	}

	/**
	 * Style 2 draws a single ring 70.8% across, centred on the canvas. The percentage sits inside
	 * it, and a bolt goes under the number while charging.
	 */
	public static Bitmap makeStyle2(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		// At 1000 px the ring is 708 px across with a 70 px stroke, so the circle's radius is (708
		// - 70) / 2 = 319.
		float sizeImgToop = 70.8f * sizeWidth / 100.0f;
		float width0 = (7f * sizeWidth) / 100.0f;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(width0);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);

		// The track is drawn only below 100%. At 100% the full progress circle drawn below covers
		// the same place.
		if (itemStatus.getPer() < 100) {
			paint.setColor(Color.parseColor("#35aaaaaa"));
			canvas.drawCircle(sizeWidth / 2.0f, sizeWidth / 2.0f, (sizeImgToop - width0) / 2.0f, paint);
			paint.setAlpha(255);
		}


		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			paint.setShader(new LinearGradient(sizeImgToop, 0, 0, sizeImgToop, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		// Only exactly 100 draws the closed circle. Any other value draws an arc from twelve
		// o'clock at 3.6 degrees per percent.
		if (itemStatus.getPer() == 100) {
			canvas.drawCircle(sizeWidth / 2.0f, sizeWidth / 2.0f, (sizeImgToop - width0) / 2.0f, paint);
		} else {
			// The bounds are inset by half the stroke. The left and top edges are (1000 - 708 +
			// 70) / 2 = 181, which is the centre 500 minus the radius 319.
			RectF f = new RectF((sizeWidth - sizeImgToop + width0) / 2.0f, (sizeWidth - sizeImgToop + width0) / 2.0f, (sizeWidth + sizeImgToop - width0) / 2.0f, (sizeWidth + sizeImgToop - width0) / 2.0f);
			canvas.drawArc(f, -90, 360 * itemStatus.getPer() / 100.0f, false, paint);
		}


		// The shader is cleared so the text and the bolt use the item's text colour, which is set
		// below.
		paint.setShader(null);
		paint.setStyle(Paint.Style.FILL);

		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		paint.setColor(itemRemiWidget.getColorAt(0));

		String text = itemStatus.getPer() + "%";

		// The percentage box is 16% tall, centred vertically, and spans 25% to 75% across: (250,
		// 420, 750, 580) at 1000 px.
		int centerHeight = sizeWidth * 16 / 100;

		ContactUtils.drawRectTextFit(canvas, paint, text, new Rect((sizeWidth) / 4, (sizeWidth - centerHeight) / 2, 3 * (sizeWidth) / 4, (sizeWidth + centerHeight) / 2));

		if (itemStatus.isChange()) {
			Path pathCharging = new Path(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z"));
			// The bolt is 8% tall (80 px), with its left edge at (sizeWidth - height) / 2 and its
			// top 63% down under the number, drawn in the text colour.
			int height = sizeWidth * 8 / 100;
			BitmapUtils.drawIconWithPath(canvas, pathCharging, paint, height, (sizeWidth - height) / 2.0f, sizeWidth * 63 / 100.0f);
		}

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 3 fills an outline path with the battery colouring. Then, clipped by a second path, it
	 * adds up to four horizontal bars that light up with the charge. A white bolt goes on top
	 * while charging.
	 */
	public static Bitmap makeStyle3(Context context, ItemRemiWidget itemRemiWidget) {


		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		// The icon bitmap is 76% of the canvas, which is 760 px at 1000.
		int heightIcon = 76 * sizeWidth / 100;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			// Unlike the ring styles, this gradient runs straight down the icon, from y = 0 to its
			// height.
			paint.setShader(new LinearGradient(0, 0, 0, heightIcon, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		Path pathPin = new Path(PathParser.createPathFromPathData("M272.7,1c-91.4,8.8 -170.5,56.6 -221.9,134 -9.7,14.7 -25.5,45.6 -31.3,61.3 -15.6,42.5 -22.7,94.1 -18.1,130.5 3.9,30.6 13.1,58.1 31,92.7 50.7,98.3 166.8,217.5 333.6,342.4 52.5,39.4 119.8,86.1 127.9,88.9 4.8,1.7 9,1.4 13.9,-0.8 10.3,-4.7 81.9,-54.6 128.7,-89.9 166.2,-125.1 280.7,-242.8 331.1,-340.6 17.9,-34.6 27.1,-62.1 31,-92.7 2.9,-23 0.9,-56.2 -5.2,-85.1 -5.9,-28 -12.7,-47.5 -25.9,-74.2 -15.3,-31 -33.5,-56.6 -57.5,-80.5 -45.8,-45.8 -102.7,-74.5 -167.1,-84.2 -21,-3.1 -61.1,-3.1 -81.9,-0 -51.5,7.9 -94.6,25.9 -135.5,56.6 -6,4.6 -14.3,11.4 -18.2,15.1l-7.3,6.7 -7.2,-6.7c-4,-3.7 -12.3,-10.5 -18.3,-15.1 -40.9,-30.6 -85.6,-49.3 -135.4,-56.5 -16.4,-2.3 -51.5,-3.4 -66.4,-1.9zM332.8,41.5c39.5,5.8 75.6,19.7 107.2,41.3 14.1,9.6 22.1,16.2 36,29.8 6.9,6.7 13.9,12.9 15.7,13.8 1.8,0.9 5.5,1.6 8.3,1.6 2.8,-0 6.5,-0.7 8.3,-1.6 1.8,-0.9 8.8,-7.1 15.7,-13.8 6.9,-6.7 15.7,-14.7 19.5,-17.7 36.7,-29.1 76.8,-46.3 124.2,-53.6 15,-2.3 53.6,-2.3 68.6,-0 75.7,11.6 138.9,52.2 181,116.2 9.4,14.4 22,39.7 27.6,55.5 14.1,40 19.4,85.9 13.6,118.1 -9.6,53.5 -45.7,115.3 -109.9,187.9 -23.5,26.6 -71.8,74.1 -107.1,105.5 -61,54.3 -146.3,120.1 -221.2,170.9l-20.3,13.7 -19.8,-13.4c-89.2,-60.4 -177.5,-130 -248.7,-195.7 -20.3,-18.8 -64.6,-63.5 -79.6,-80.5 -67.4,-76 -104.2,-140.6 -111.5,-196 -3.8,-28.1 1.4,-70.5 12.6,-104.4 23.1,-69.6 75.4,-128.1 141,-157.6 22,-9.9 50.4,-17.8 73,-20.4 5.2,-0.6 11.1,-1.3 13,-1.5 7.3,-0.9 42.9,0.4 52.8,1.9z"));
		Bitmap bitmap = Bitmap.createBitmap(heightIcon, heightIcon, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(bitmap);
		// The first clip is saved and restored around drawPaint, so only that fill is limited to
		// the outer path. The second clip, set afterwards, is never restored and stays active for
		// all four bars.
		canvas1.save();
		ContactUtils.clipPathCanvas(canvas1, pathPin);
		canvas1.drawPaint(paint);
		canvas1.restore();

		// pathPin is emptied and reused to hold the second outline.
		pathPin.reset();
		pathPin.addPath(new Path(PathParser.createPathFromPathData("M269.3,62.1c-54.4,7.4 -100.4,30.1 -138.8,68.4 -20.4,20.4 -35.7,41.7 -48.5,68 -5.8,11.8 -15.4,37.3 -17.4,46.5 -8,35.3 -10.2,60.5 -7.1,79.5 0.9,4.9 1.8,10.6 2.1,12.5 0.3,1.9 2.2,8.7 4.1,15 14.1,46.5 47.9,99.7 102.7,161.4 11.6,13.1 70.6,72 86.1,86.2 23.2,21 65,56.8 82.9,70.9 2.1,1.6 7.8,6.1 12.6,10 36.9,29.5 84.8,64.8 135.8,100.1l16.2,11.3 12.8,-8.9c7,-4.8 16.5,-11.4 21.1,-14.7 24.4,-16.9 75.6,-54.5 95.5,-70 13.2,-10.3 31.2,-24.5 34.6,-27.3 26.7,-21.7 61.6,-51.6 83.5,-71.4 15.6,-14.2 74.5,-73.2 86.1,-86.2 31.6,-35.6 57.4,-69.9 74.8,-99.7 13,-22.2 28.5,-58.1 31.1,-72.4 0.2,-1.5 0.7,-3.9 1,-5.3 2,-9.9 3.5,-22.3 3.5,-29.4 0,-7.1 -2.1,-29.5 -3.4,-36.1 -0.2,-1.1 -1.1,-6.1 -2,-11 -8.6,-46.8 -34.1,-94.4 -69.5,-129.5 -23.3,-23.1 -49.5,-40.5 -78.8,-52.4 -44.4,-17.9 -91.6,-22 -137.8,-12 -27.9,6 -58.1,18.8 -81.4,34.4 -14.7,9.8 -22.3,16.2 -39.1,32.5 -14.8,14.4 -19.5,16.9 -32,16.9 -12.7,-0 -16.9,-2.3 -33.4,-18.3 -22.9,-22.1 -41.1,-35.1 -65.9,-47.1 -41,-19.9 -88.6,-27.8 -131.4,-21.9z")));
		ContactUtils.clipPathCanvas(canvas1, pathPin);

		// The bar layout at 760 px works out as follows, with all integer divisions truncating: h
		// is 73% of the icon, 554; the gap, top, is 3% of h, 16; each bar is (554 - 3 * 16) / 4 =
		// 126 tall; and the vertical offset xxx is (760 - 630.8) / 2 = 64.6.
		int h = 73 * heightIcon / 100;
		int top = 3 * h / 100;
		int heightRec = (h - 3 * top) / 4;

		float xxx = (heightIcon - 83 * heightIcon / 100.0f) / 2.0f;

		int per = itemStatus.getPer();

		// The bars fill from the bottom. Each threshold is a strict greater-than, so 4% shows
		// none, 5% to 20% one, 21% to 60% two, 61% to 80% three, and 81% and up all four. At 760
		// px the lowest bar spans y 506.6 to 632.6. Each bar above sits a 16 px gap higher, and
		// the top bar starts at 0, so it also covers the space above it.
		if (per > 4) {
			canvas1.drawRect(new RectF(0, 4 * top + xxx + heightRec * 3, heightIcon, 4 * top + xxx + heightRec * 4), paint);
		}

		if (per > 20) {
			canvas1.drawRect(new RectF(0, 3 * top + xxx + heightRec * 2, heightIcon, 3 * top + xxx + heightRec * 3), paint);
		}

		if (per > 60) {
			canvas1.drawRect(new RectF(0, 2 * top + xxx + heightRec, heightIcon, 2 * top + xxx + heightRec * 2), paint);
		}

		if (per > 80) {
			canvas1.drawRect(new RectF(0, 0, heightIcon, xxx + top + heightRec), paint);
		}

		// The icon bitmap is drawn centred on the canvas, with filtering for the scaled draw.
		canvas.drawBitmap(bitmap, null, new RectF((sizeWidth - heightIcon) / 2.0f, (sizeWidth - heightIcon) / 2.0f, (sizeWidth + heightIcon) / 2.0f, (sizeWidth + heightIcon) / 2.0f), new Paint(Paint.FILTER_BITMAP_FLAG));

		if (itemStatus.isChange()) {

			paint.setShader(null);
			// The bolt is always white, not the item colour. It is 12% of the canvas tall with its
			// top 40% down, and pathPin is reused once more to hold it.
			paint.setColor(Color.WHITE);
			pathPin.reset();
			pathPin.addPath(new Path(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z")));
			int height = sizeWidth * 12 / 100;

			BitmapUtils.drawIconWithPath(canvas, pathPin, paint, height, (sizeWidth - height) / 2.0f, sizeWidth * 40 / 100.0f);
		}

		// The bitmap is recycled only after the last draw that reads it.
		bitmap.recycle();
		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 4 draws a pie clipped to the initPath outline that grows in twelfths and is coloured
	 * by a red-yellow-green sweep. The percentage number, without a % sign, sits in the middle,
	 * and a small bolt goes below it while charging.
	 */
	public static Bitmap makeStyle4(Context context, ItemRemiWidget itemRemiWidget) {


		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		// The pie bitmap is 72% of the canvas, which is 720 px at 1000.
		int sizeImg = 72 * sizeWidth / 100;

		Bitmap bitmapAuto = Bitmap.createBitmap(sizeImg, sizeImg, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(bitmapAuto);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);

		// The sweep has three stops and no positions, so the stops are spread evenly around the
		// turn: red at the start, yellow halfway, green at the end.
		int[] sColors = {
				Color.parseColor("#FF0000"),
				Color.parseColor("#FBE30F"),
				Color.parseColor("#06FF17"),
		};

		SweepGradient sweepGradient = new SweepGradient(sizeImg / 2f, sizeImg / 2f, sColors, null);
		paint.setShader(sweepGradient);
		Path pathPinBg = initPath();
		// The clip stays on for both the backing and the pie. drawColor respects the clip, so the
		// translucent grey covers only the outline, and the pie cannot spill outside it.
		ContactUtils.clipPathCanvas(canvas1, pathPinBg);
		canvas1.drawColor(Color.parseColor("#50aaaaaa"));
		// Degrees are rounded up to the next multiple of 30, one twelfth of a turn, and capped at
		// 359; initPath is also built from twelve pieces. For example, 50% gives 180 and stays,
		// 51% gives 183 and becomes 210, and 99% gives 356, becomes 360 and is capped to 359. 100%
		// gives exactly 360 and skips the rounding, and 0% gives 0, so nothing is drawn.
		int per = 360 * itemStatus.getPer() / 100;
		if ((per % (15 * 2)) != 0) {
			per = ((per / 30 + 1) * 30);
			if (per > 359) {
				per = 359;
			}
		}
		canvas1.save();
		// Rotating the canvas by -90 moves both the pie's start and the sweep gradient's start
		// from three o'clock to twelve o'clock, because the shader is drawn in the rotated
		// coordinates. save and restore keep the rotation to this one arc.
		canvas1.rotate(-90f, sizeImg / 2f, sizeImg / 2f);
		// useCenter set to true makes a filled wedge from the centre rather than a bare arc.
		canvas1.drawArc(0, 0, sizeImg, sizeImg, 0, per, true, paint);
		canvas1.restore();

		paint.setShader(null);
		// setFlags replaces every flag, so this turns anti-aliasing off and bitmap filtering on
		// while the pie bitmap is scaled. A few lines on, anti-aliasing goes back on and filtering
		// off for the text.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmapAuto, null, new RectF((sizeWidth - sizeImg) / 2.0f, (sizeWidth - sizeImg) / 2.0f, (sizeWidth + sizeImg) / 2.0f, (sizeWidth + sizeImg) / 2.0f), paint);

		bitmapAuto.recycle();

		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		paint.setColor(itemRemiWidget.getColorAt(0));

		// The number box is a centred square 31.5% of the canvas across: 63 * 1000 / 200 = 315,
		// giving (342, 342, 657, 657).
		int sizeString = 63 * sizeWidth / 200;

		ContactUtils.drawRectTextFit(canvas, paint, itemStatus.getPer() + "", new Rect((sizeWidth - sizeString) / 2, (sizeWidth - sizeString) / 2, (sizeWidth + sizeString) / 2, (sizeWidth + sizeString) / 2));


		if (itemStatus.isChange()) {
			Path pathCharging = new Path(PathParser.createPathFromPathData("M3.822,24C3.714,24 3.604,23.975 3.503,23.923C3.21,23.771 3.071,23.433 3.176,23.124L6.031,14.666H0.682C0.428,14.666 0.196,14.529 0.078,14.309C-0.04,14.089 -0.023,13.823 0.121,13.62L9.566,0.285C9.751,0.024 10.104,-0.069 10.399,0.053C10.698,0.181 10.863,0.497 10.793,0.808L8.873,9.333H14.318C14.577,9.333 14.814,9.477 14.93,9.705C15.045,9.933 15.016,10.205 14.858,10.406L4.362,23.74C4.23,23.909 4.028,24 3.822,24ZM1.984,13.333H6.975C7.194,13.333 7.399,13.435 7.527,13.609C7.655,13.782 7.691,14.005 7.621,14.209L5.726,19.821L12.933,10.666H8.025C7.819,10.666 7.623,10.574 7.493,10.417C7.364,10.259 7.314,10.053 7.358,9.855L8.716,3.827L1.984,13.333Z"));
			pathPinBg.reset();
			pathPinBg.addPath(pathCharging);
			// The bolt is 6% tall (60 px), with its top 63.5% down, drawn in the text colour still
			// on the paint.
			float heightIcon = 6 * sizeWidth / 100f;
			BitmapUtils.drawIconWithPath(canvas, pathCharging, paint, heightIcon, (sizeWidth - heightIcon) / 2.0f, 63.5f * sizeWidth / 100.0f);
		}

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 5 is a dial gauge. Tick marks and three coloured bands span 264 degrees, and a needle
	 * points at the charge. The percentage runs along the bottom, with a bolt above it.
	 */
	public static Bitmap makeStyle5(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		// The bolt path is wrapped in a new Path so it can be reset later and rebuilt as the
		// needle outline.
		Path pathAuto = new Path();
		pathAuto.addPath(new Path(PathParser.createPathFromPathData("M3.822,24C3.714,24 3.604,23.975 3.503,23.923C3.21,23.771 3.071,23.433 3.176,23.124L6.031,14.666H0.682C0.428,14.666 0.196,14.529 0.078,14.309C-0.04,14.089 -0.023,13.823 0.121,13.62L9.566,0.285C9.751,0.024 10.104,-0.069 10.399,0.053C10.698,0.181 10.863,0.497 10.793,0.808L8.873,9.333H14.318C14.577,9.333 14.814,9.477 14.93,9.705C15.045,9.933 15.016,10.205 14.858,10.406L4.362,23.74C4.23,23.909 4.028,24 3.822,24ZM1.984,13.333H6.975C7.194,13.333 7.399,13.435 7.527,13.609C7.655,13.782 7.691,14.005 7.621,14.209L5.726,19.821L12.933,10.666H8.025C7.819,10.666 7.623,10.574 7.493,10.417C7.364,10.259 7.314,10.053 7.358,9.855L8.716,3.827L1.984,13.333Z")));

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "%";
		paint.setColor(itemRemiWidget.getColorAt(0));

		// The percentage box spans 10% to 90% across and 79% to 93% down.
		ContactUtils.drawRectTextFit(canvas, paint, text, new Rect((sizeWidth) / 10, 79 * sizeWidth / 100, 9 * (sizeWidth) / 10, (sizeWidth * 93) / 100));

		int heightIcon = 8 * sizeWidth / 100;

		// There is no isChange() check here, so this bolt appears at every charge level. It is 8%
		// tall with its top 60% down, in the text colour.
		BitmapUtils.drawIconWithPath(canvas, pathAuto, paint, heightIcon, (sizeWidth - heightIcon) / 2.0f, 60 * sizeWidth / 100);

		// Each tick is drawn as a vertical line starting 24% down the canvas and is then rotated
		// about the centre. sizeImgTop therefore sets the ticks' distance from the centre: 500 -
		// 240 = 260 px for their outer end at 1000 px.
		float sizeImgTop = 24 * sizeWidth / 100.0f;
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND); //此处设置的为圆头样式
		paint.setStyle(Paint.Style.STROKE);

		canvas.save(); //保存当前画布
		canvas.rotate(-132f, sizeWidth / 2f, sizeWidth / 2f); //画布旋转
		// Thirteen ticks 22 degrees apart cover 12 * 22 = 264 degrees, from -132 to +132 around
		// twelve o'clock. Every fourth tick (i = 0, 4, 8, 12) is a thick major tick 5% of the
		// canvas long. The others are thinner and 1/45 of the canvas long, and all ticks end at
		// the same inner radius. The major ticks fall at 0%, 33.3%, 66.7% and 100% on the needle's
		// scale.
		for (int i = 0; i < 13; i++) {
			if (i % 4 == 0) {
				paint.setStrokeWidth(sizeWidth / 55f);
				canvas.drawLine(sizeWidth / 2f, sizeImgTop, sizeWidth / 2f, sizeImgTop + sizeWidth / 20f, paint);
			} else {
				paint.setStrokeWidth(sizeWidth / 100f);
				canvas.drawLine(sizeWidth / 2f, sizeImgTop + sizeWidth / 20f - sizeWidth / 45f, sizeWidth / 2f, sizeImgTop + sizeWidth / 20f, paint);
			}
			canvas.rotate(22f, sizeWidth / 2f, sizeWidth / 2f);
		}
		canvas.restore();

		// The colour bands lie on a circle 64% across with a 7% stroke. Butt caps make the ends of
		// neighbouring bands meet flush.
		float sizeImg2 = sizeWidth * 64 / 100.0f;
		RectF f2 = new RectF((sizeWidth - sizeImg2) / 2.0f, (sizeWidth - sizeImg2) / 2.0f, (sizeWidth + sizeImg2) / 2.0f, (sizeWidth + sizeImg2) / 2.0f);

		paint.setStrokeJoin(Paint.Join.MITER);
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStrokeWidth(7 * sizeWidth / 100.0f);

		paint.setColor(Color.parseColor("#FF0000"));
		// drawArc measures from three o'clock, so twelve o'clock is -90 and the gauge's range of
		// -132 to +132 becomes -222 to +42. Red covers 55 degrees (0% to about 20.8%), yellow 66
		// (up to about 45.8%), and green the remaining 143. 55 + 66 + 143 = 264, the full sweep.
		canvas.drawArc(f2, -222f, 55f, false, paint);
		paint.setColor(Color.parseColor("#FFD000"));
		canvas.drawArc(f2, -167f, 66f, false, paint);
		paint.setColor(Color.parseColor("#00FF00"));
		canvas.drawArc(f2, -101f, 143f, false, paint);

		paint.setStyle(Paint.Style.FILL);
		// The hub circle has a radius of 4% and is drawn before the needle, which keeps this same
		// fill colour.
		paint.setColor(Color.parseColor("#FF6200"));
		canvas.drawCircle(sizeWidth / 2f, sizeWidth / 2f, sizeWidth * 4 / 100f, paint);

		// pathAuto is emptied and rebuilt as the needle triangle.
		pathAuto.reset();
		canvas.save();
		// The needle turns per × 2.64 − 132 degrees from twelve: 0 gives -132, 50 leaves it
		// upright, 100 gives 132.
		canvas.rotate(itemStatus.getPer() * 264f / 100f - 132f, sizeWidth / 2f, sizeWidth / 2f);

		// The needle is a thin triangle drawn pointing straight up. Its tip is at the minor ticks'
		// outer end, 267.8 px down at 1000 px, and its base runs 1/90 of the canvas either side of
		// the centre. The rotation above turns it to the charge.
		pathAuto.moveTo(sizeWidth / 2f, sizeImgTop + sizeWidth / 20f - sizeWidth / 45f);
		pathAuto.lineTo(sizeWidth / 2f + sizeWidth / 90f, sizeWidth / 2f);
		pathAuto.lineTo(sizeWidth / 2f - sizeWidth / 90f, sizeWidth / 2f);
		pathAuto.lineTo(sizeWidth / 2f, sizeImgTop + sizeWidth / 20f - sizeWidth / 45f);
		canvas.drawPath(pathAuto, paint);
		canvas.restore();

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 6 places a phone icon near the centre. Around it, a progress arc is clipped to the
	 * initPath outline over a grey diagonal fill. The number, without a % sign, is right-aligned
	 * at the bottom right.
	 */
	public static Bitmap makeStyle6(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		Path pathPhone = new Path();
		pathPhone.addPath(new Path(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z")));

		// While charging, the bolt is added to the phone's path, so one drawIconWithPath call
		// draws both. The bolt's coordinates lie within the phone's bounds.
		if (itemStatus.isChange()) {
			pathPhone.addPath(new Path(PathParser.createPathFromPathData("M29.822,46C29.715,46 29.604,45.975 29.503,45.923C29.21,45.771 29.071,45.433 29.176,45.124L32.031,36.666H26.682C26.428,36.666 26.196,36.529 26.078,36.309C25.96,36.089 25.977,35.824 26.121,35.619L35.566,22.285C35.751,22.024 36.104,21.931 36.399,22.053C36.698,22.181 36.863,22.497 36.793,22.808L34.873,31.333H40.318C40.577,31.333 40.814,31.477 40.93,31.705C41.045,31.933 41.016,32.205 40.858,32.406L30.362,45.74C30.23,45.909 30.028,46 29.822,46ZM27.984,35.333H32.975C33.194,35.333 33.399,35.435 33.527,35.609C33.655,35.782 33.691,36.005 33.621,36.209L31.726,41.821L38.933,32.666H34.025C33.819,32.666 33.623,32.574 33.493,32.417C33.364,32.259 33.314,32.053 33.358,31.855L34.716,25.827L27.984,35.333Z")));
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "";
		paint.setColor(itemRemiWidget.getColorAt(0));
		// The number is right-aligned in a box from 50% to 93% across and 80% to 93% down.
		ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.RIGHT, text, new Rect(sizeWidth * 5 / 10, 80 * sizeWidth / 100, (sizeWidth * 93) / 100, (sizeWidth * 93) / 100));

		// The icon is 15% of the canvas tall and placed at 37% on both axes.
		float heightIcon = 15 * sizeWidth / 100f;
		float position = 37 * sizeWidth / 100f;

		BitmapUtils.drawIconWithPath(canvas, pathPhone, paint, heightIcon, position, position);

		// The arc bitmap is 71% of the canvas (710 px at 1000). pathPhone is then reused to hold a
		// fresh initPath outline.
		int heightImgBat = 71 * sizeWidth / 100;

		pathPhone.reset();
		pathPhone.addPath(initPath());

		Bitmap bitmap = Bitmap.createBitmap(heightImgBat, heightImgBat, Bitmap.Config.ARGB_8888);

		// The outline is filled with a light-to-dark grey gradient along the bitmap's diagonal.
		paint.setShader(new LinearGradient(0, 0, heightImgBat, heightImgBat, new int[]{Color.parseColor("#F4F4F4"), Color.parseColor("#555555")}, null, Shader.TileMode.CLAMP));
		Canvas canvas1 = new Canvas(bitmap);
		// This clip is never lifted, so the progress arc drawn next also shows only inside the
		// outline.
		ContactUtils.clipPathCanvas(canvas1, pathPhone);
		canvas1.drawPaint(paint);

		paint.setShader(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.BUTT);

		paint.setStrokeJoin(Paint.Join.ROUND); //弧形结合处

		// The battery colouring for the arc is set after the grey fill's shader has been cleared.
		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			paint.setShader(new LinearGradient(heightImgBat, 0, 0, heightImgBat, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		// The stroke is 6% of the bitmap (42.6 px) on a circle 88% across (624.8 px). Butt caps
		// end the arc square.
		paint.setStrokeWidth(heightImgBat * 6 / 100.0f);

		float sizeArc = heightImgBat * 88 / 100.0f;

		// Exactly 100 closes the ring. Any other value draws clockwise from twelve o'clock at 3.6
		// degrees per percent.
		if (itemStatus.getPer() == 100) {
			canvas1.drawOval(new RectF((heightImgBat - sizeArc) / 2.0f, (heightImgBat - sizeArc) / 2.0f, (heightImgBat + sizeArc) / 2.0f, (heightImgBat + sizeArc) / 2.0f), paint);
		} else {
			RectF f = new RectF((heightImgBat - sizeArc) / 2.0f, (heightImgBat - sizeArc) / 2.0f, (heightImgBat + sizeArc) / 2.0f, (heightImgBat + sizeArc) / 2.0f);
			canvas1.drawArc(f, -90f, 360 * itemStatus.getPer() / 100f, false, paint);
		}

		paint.setMaskFilter(null);
		paint.setShader(null);

		// Only filtering is on while the clipped bitmap is scaled onto the canvas.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, null, new RectF((sizeWidth - heightImgBat) / 2.0f, (sizeWidth - heightImgBat) / 2.0f, (sizeWidth + heightImgBat) / 2.0f, (sizeWidth + heightImgBat) / 2.0f), paint);
		bitmap.recycle();

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 7 puts a small badge in the top left: a sweep-coloured pie inside the initPath outline
	 * with a phone icon on it. The percentage is left-aligned below, and a bolt appears near the
	 * badge while charging.
	 */
	public static Bitmap makeStyle7(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "%";
		paint.setColor(itemRemiWidget.getColorAt(0));

		// The text is left-aligned in a box from 10% to 93% across and 64% to 88% down. Styles 8
		// to 11 use the same box.
		ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, text, new Rect((sizeWidth) / 10, 64 * sizeWidth / 100, (sizeWidth * 93) / 100, (sizeWidth * 88) / 100));

		// The badge bitmap is a third of the canvas (333 px at 1000) and is drawn 10% in from the
		// top-left corner.
		int sizeImgToop = sizeWidth / 3;

		Path pathPhone = initPath();

		Bitmap bitmapIcon = Bitmap.createBitmap(sizeImgToop, sizeImgToop, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(bitmapIcon);
		// The outer save holds the initPath clip. The inner save and restore around the rotation
		// undo only the rotation. The second restore lifts the clip, so the outline does not cut
		// the phone icon.
		canvas1.save();
		ContactUtils.clipPathCanvas(canvas1, pathPhone);
		canvas1.drawColor(Color.parseColor("#717171"));

		// This uses the same 30-degree rounding as style 4: 34% gives 122 and becomes 150, while
		// 100% stays at 360.
		int per = 360 * itemStatus.getPer() / 100;
		if ((per % (15 * 2)) != 0) {
			per = ((per / 30 + 1) * 30);
			if (per > 359) {
				per = 359;
			}
		}

		paint.setStyle(Paint.Style.FILL);

		int[] sColors = {
				Color.parseColor("#FF0000"),
				Color.parseColor("#FBE30F"),
				Color.parseColor("#06FF17"),
		};
		SweepGradient sweepGradient = new SweepGradient(sizeImgToop / 2f, sizeImgToop / 2f, sColors, null);
		paint.setShader(sweepGradient);

		canvas1.save();
		// The rotation moves both the wedge's start and the gradient's start to twelve o'clock.
		canvas1.rotate(-90f, sizeImgToop / 2f, sizeImgToop / 2f);
		canvas1.drawArc(0, 0, sizeImgToop, sizeImgToop, 0, per, true, paint);
		canvas1.restore();

		canvas1.restore();

		pathPhone.reset();
		pathPhone.addPath(new Path(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z")));

		paint.setShader(null);
		paint.setColor(itemRemiWidget.getColorAt(0));
		// The phone icon is a fifth of the badge tall (66.6 px), placed at 33% of the badge on
		// both axes and drawn in the text colour. It is drawn into the badge, not onto the main
		// canvas.
		float height = 33 * sizeImgToop / 100f;
		BitmapUtils.drawIconWithPath(canvas1, pathPhone, paint, sizeImgToop / 5f, height, height);

		// Only filtering is on while the badge is scaled onto the canvas.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmapIcon, null, new RectF(sizeWidth / 10f, sizeWidth / 10f, sizeWidth / 10f + sizeImgToop, sizeWidth / 10f + sizeImgToop), paint);
		bitmapIcon.recycle();

		if (itemStatus.isChange()) {
			pathPhone.reset();
			// Anti-aliasing goes back on and filtering off for the bolt. The bolt goes onto the
			// main canvas at 70% and 25% of the badge size, and is a sixth of the badge tall.
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			pathPhone.addPath(new Path(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z")));
			BitmapUtils.drawIconWithPath(canvas, pathPhone, paint, sizeImgToop / 6f, 70 * sizeImgToop / 100.0f, 25 * sizeImgToop / 100.0f);
		}

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 8 is a top-left badge with the progress shown in a ring band between two grey rims. A
	 * phone icon sits inside, and a small bolt is added while charging.
	 */
	public static Bitmap makeStyle8(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "%";
		paint.setColor(itemRemiWidget.getColorAt(0));

		ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, text, new Rect((sizeWidth) / 10, 64 * sizeWidth / 100, (sizeWidth * 93) / 100, (sizeWidth * 88) / 100));

		int sizeImgToop = sizeWidth / 3;

		Path pathPhone = new Path();

		Bitmap bitmapIcon = Bitmap.createBitmap(sizeImgToop, sizeImgToop, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(bitmapIcon);
		canvas1.save();
		// An outer oval drawn clockwise and an inner one drawn counter-clockwise cancel under the
		// default winding fill. The clip is therefore only the band from 3.7% to 11.1% in from the
		// edge, 7.4% of the badge wide.
		pathPhone.addOval(3.7f * sizeImgToop / 100.0f, 3.7f * sizeImgToop / 100.0f, 96.3f * sizeImgToop / 100, 96.3f * sizeImgToop / 100f, Path.Direction.CW);
		pathPhone.addOval(11.1f * sizeImgToop / 100.0f, 11.1f * sizeImgToop / 100.0f, 88.9f * sizeImgToop / 100, 88.9f * sizeImgToop / 100f, Path.Direction.CCW);

		canvas1.clipPath(pathPhone);

		paint.setStrokeJoin(Paint.Join.ROUND); //弧形结合处
		paint.setStrokeCap(Paint.Cap.ROUND); //此处设置的为圆头样式

		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			paint.setShader(new LinearGradient(sizeImgToop, 0, 0, sizeImgToop, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		// At exactly 100, a filled oval over the whole badge is drawn and the clip leaves only the
		// band. Otherwise a stroke 7.4% wide is centred 7.4% in, which covers the band from 3.7%
		// to 11.1%, and it sweeps clockwise from twelve o'clock. The round caps extend each end of
		// the arc by about half the stroke width.
		if (itemStatus.getPer() == 100) {
			canvas1.drawOval(new RectF(0, 0, sizeImgToop, sizeImgToop), paint);
		} else {
			paint.setStrokeWidth(7.4f * sizeImgToop / 100.0f);
			paint.setStyle(Paint.Style.STROKE);
			float offset = 3.7f * sizeImgToop / 100;
			RectF rectFSize2 = new RectF(offset + paint.getStrokeWidth() / 2.0f,
					offset + paint.getStrokeWidth() / 2.0f,
					96.3f * sizeImgToop / 100 - paint.getStrokeWidth() / 2.0f,
					96.3f * sizeImgToop / 100 - paint.getStrokeWidth() / 2.0f);

			canvas1.drawArc(rectFSize2, -90f, 360 * itemStatus.getPer() / 100.0f, false, paint);
			paint.setStyle(Paint.Style.FILL);
		}
		// Restoring to the save at the top removes the band clip before the rims are drawn.
		canvas1.restore();

		// Eight greys are spread evenly around the sweep. The first and last are equal, so there
		// is no seam where the sweep wraps round.
		int[] colors = new int[]{
				Color.parseColor("#3C3C3C"),
				Color.parseColor("#2C2C2C"),
				Color.parseColor("#898989"),
				Color.parseColor("#3C3C3C"),
				Color.parseColor("#848484"),
				Color.parseColor("#343434"),
				Color.parseColor("#858585"),
				Color.parseColor("#3C3C3C"),
		};

		SweepGradient sweepGradient = new SweepGradient(sizeImgToop / 2f, sizeImgToop / 2f, colors, null);
		paint.setShader(sweepGradient);

		canvas1.save();

		pathPhone.reset();
		// The four ovals alternate direction. Each clockwise oval around a point counts +1 and
		// each counter-clockwise one counts -1. The outer 3.7% (count 1) and the ring from 11.1%
		// to 14.9% (count 1) are kept, while the progress band (count 0) and the centre (count 0)
		// are left out, so the rims frame the band on both sides.
		pathPhone.addOval(0, 0, sizeImgToop, sizeImgToop, Path.Direction.CW);
		pathPhone.addOval(3.7f * sizeImgToop / 100.0f, 3.7f * sizeImgToop / 100.0f, 96.3f * sizeImgToop / 100, 96.3f * sizeImgToop / 100f, Path.Direction.CCW);
		pathPhone.addOval(11.1f * sizeImgToop / 100.0f, 11.1f * sizeImgToop / 100.0f, 88.9f * sizeImgToop / 100, 88.9f * sizeImgToop / 100f, Path.Direction.CW);
		pathPhone.addOval(14.9f * sizeImgToop / 100.0f, 14.9f * sizeImgToop / 100.0f, 85.1f * sizeImgToop / 100, 85.1f * sizeImgToop / 100f, Path.Direction.CCW);

		canvas1.clipPath(pathPhone);

		canvas1.drawPaint(paint);
		canvas1.restore();

		pathPhone.reset();
		pathPhone.addPath(new Path(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z")));
		paint.setShader(null);
		paint.setColor(itemRemiWidget.getColorAt(0));
		// The phone icon and the bolt go onto the main canvas before the badge bitmap is drawn
		// over them. They sit in the badge's centre, where nothing is drawn into the bitmap. The
		// phone is a quarter of the badge tall, at 19.5% of the canvas.
		float height = 19.5f * sizeWidth / 100.0f;
		BitmapUtils.drawIconWithPath(canvas, pathPhone, paint, sizeImgToop / 4f, height, height);

		if (itemStatus.isChange()) {
			pathPhone.reset();
			pathPhone.addPath(new Path(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z")));
			// The bolt is 8% of the badge tall (26.6 px), placed at 25% of the canvas on both
			// axes.
			BitmapUtils.drawIconWithPath(canvas, pathPhone, paint, sizeImgToop * 8 / 100.0f, sizeWidth * 25 / 100.0f, sizeWidth * 25 / 100.0f);
		}

		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmapIcon, null, new RectF(sizeWidth / 10f, sizeWidth / 10f, sizeWidth / 10f + sizeImgToop, sizeWidth / 10f + sizeImgToop), paint);

		bitmapIcon.recycle();

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 9 works like style 8, but the badge's thick outer band, the phone and the bolt are all
	 * painted with the text's fading gradient. The progress arc is stroked over that band.
	 */
	public static Bitmap makeStyle9(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "%";
		int color = itemRemiWidget.getColorAt(0);
		// The gradient runs from the text colour to the same colour at alpha 50 of 255, going from
		// (0, sizeWidth / 2) to (sizeWidth, sizeWidth). The paint keeps this shader for the badge
		// fill and icons below, where it is read in the badge bitmap's own coordinates.
		paint.setShader(new LinearGradient(0, sizeWidth / 2f, sizeWidth, sizeWidth, new int[]{color, Color.argb(50, Color.red(color), Color.green(color), Color.blue(color))}, null, Shader.TileMode.CLAMP));

		ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, text, new Rect((sizeWidth) / 10, 64 * sizeWidth / 100, (sizeWidth * 93) / 100, (sizeWidth * 88) / 100));

		int sizeImgToop = sizeWidth / 3;

		Path pathPhone = new Path();

		Bitmap bitmapIcon = Bitmap.createBitmap(sizeImgToop, sizeImgToop, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(bitmapIcon);
		canvas1.save();
		// The outer oval is clockwise and the inner one, at 14.9%, is counter-clockwise, so they
		// cancel in the middle. That leaves a band from the edge to 14.9% in.
		pathPhone.addOval(0, 0, sizeImgToop, sizeImgToop, Path.Direction.CW);
		pathPhone.addOval(14.9f * sizeImgToop / 100.0f, 14.9f * sizeImgToop / 100.0f, 85.1f * sizeImgToop / 100, 85.1f * sizeImgToop / 100f, Path.Direction.CCW);

		canvas1.clipPath(pathPhone);

		canvas1.drawPaint(paint);
		// The clip is lifted before the icons, so they are drawn in the hollow centre without
		// being cut.
		canvas1.restore();

		pathPhone.reset();
		pathPhone.addPath(new Path(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z")));
		float height = 33 * sizeImgToop / 100f;
		// The phone is a fifth of the badge tall, placed at 33% of the badge on both axes.
		BitmapUtils.drawIconWithPath(canvas1, pathPhone, paint, sizeImgToop / 5f, height, height);

		if (itemStatus.isChange()) {
			pathPhone.reset();
			pathPhone.addPath(new Path(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z")));
			// The bolt is 11% of the badge tall, at 43% on both axes, drawn with the same
			// gradient.
			BitmapUtils.drawIconWithPath(canvas1, pathPhone, paint, sizeImgToop * 11 / 100.0f, sizeImgToop * 43 / 100.0f, sizeImgToop * 43 / 100.0f);
		}

		// The shader is cleared before the battery colouring for the arc is chosen.
		paint.setShader(null);
		paint.setStrokeJoin(Paint.Join.ROUND); //弧形结合处
		paint.setStrokeCap(Paint.Cap.ROUND); //此处设置的为圆头样式

		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			paint.setShader(new LinearGradient(sizeImgToop, 0, 0, sizeImgToop, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		// Both branches stroke 7.4% wide, centred 7.4% in, so the arc covers 3.7% to 11.1%, inside
		// the 14.9% band. 100 draws a closed oval, and any other value an arc clockwise from
		// twelve o'clock.
		if (itemStatus.getPer() == 100) {
			paint.setStrokeWidth(7.4f * sizeImgToop / 100.0f);
			paint.setStyle(Paint.Style.STROKE);
			float inset = 3.7f * sizeImgToop / 100 + paint.getStrokeWidth() / 2.0f;
			canvas1.drawOval(new RectF(inset, inset, sizeImgToop - inset, sizeImgToop - inset), paint);
			paint.setStyle(Paint.Style.FILL);
		} else {
			paint.setStrokeWidth(7.4f * sizeImgToop / 100.0f);
			paint.setStyle(Paint.Style.STROKE);
			float offset = 3.7f * sizeImgToop / 100;
			RectF rectFSize2 = new RectF(offset + paint.getStrokeWidth() / 2.0f,
					offset + paint.getStrokeWidth() / 2.0f,
					96.3f * sizeImgToop / 100 - paint.getStrokeWidth() / 2.0f,
					96.3f * sizeImgToop / 100 - paint.getStrokeWidth() / 2.0f);

			canvas1.drawArc(rectFSize2, -90f, 360 * itemStatus.getPer() / 100.0f, false, paint);
			paint.setStyle(Paint.Style.FILL);
		}
		// Only filtering is on for the scaled badge draw.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmapIcon, null, new RectF(sizeWidth / 10f, sizeWidth / 10f, sizeWidth / 10f + sizeImgToop, sizeWidth / 10f + sizeImgToop), paint);

		bitmapIcon.recycle();

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 10 draws a horizontal battery outline in the top left. Its inside fills from the left
	 * up to the charge, ending in an uneven, rounded leading edge that fades out. The percentage
	 * sits below, and a bolt goes over the top-left corner while charging.
	 */
	public static Bitmap makeStyle10(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "%";
		paint.setColor(itemRemiWidget.getColorAt(0));

		ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, text, new Rect((sizeWidth) / 10, 64 * sizeWidth / 100, (sizeWidth * 93) / 100, (sizeWidth * 88) / 100));

		// The battery bitmap is 34% of the canvas wide with a 442:810 aspect ratio: 340 * 185 px
		// at 1000, since 442 * 340 / 810 = 185.5 is truncated.
		int widthBattery = sizeWidth * 34 / 100;
		int heightBattery = 442 * widthBattery / 810;

		Bitmap bitmapBSize2 = Bitmap.createBitmap(widthBattery, heightBattery, Bitmap.Config.ARGB_8888);
		Canvas canvasBattery2 = new Canvas(bitmapBSize2);

		canvasBattery2.save();

		int h = heightBattery;
		int w = widthBattery;

		// hClip is w/15 (22.7 px). wFake = w - hClip (317.3) is the distance the leading edge
		// travels from 0% to 100%.
		float hClip = w / 15.0f;
		float wFake = (float) (w - hClip);

		Path pathClip = new Path();
		// The fill is clipped to the inside of the outline: w/30 (11.3 px) in from the top, left
		// and bottom, and out to 93% of the width on the right.
		pathClip.addRect(w / 30f, w / 30f, 93 * w / 100f, h - w / 30f, Path.Direction.CW);

		canvasBattery2.clipPath(pathClip);

		// The fill uses two colours. With a single colour, it is that colour plus the same colour
		// at alpha 20. With a gradient, it is the first colour plus the last colour at alpha 20.
		int[] colors;
		if (itemRemiWidget.getGradient().isSingle) {
			int cC = itemRemiWidget.getGradient().startColor;
			colors = new int[]{cC, changeColor(20, cC)};
		} else {
			colors = new int[]{itemRemiWidget.getGradient().toIntArray()[0], changeColor(20, itemRemiWidget.getGradient().toIntArray()[itemRemiWidget.getGradient().toIntArray().length - 1])};
		}
		// The horizontal gradient starts a fifth of the width left of the charge point and ends at
		// the right edge, so the fill fades as it nears and passes the leading edge. At 50% it
		// runs from x = 170 - 68 = 102 to 340.
		paint.setShader(new LinearGradient(itemStatus.getPer() * w / 100.0f - w / 5.0f, 0, w, 0, colors, null, Shader.TileMode.CLAMP));

		// From 99% up, the whole clipped inside is filled and the shaped edge is skipped.
		if (itemStatus.getPer() >= 99) {
			canvasBattery2.drawPaint(paint);
		} else {
			// The corner effect rounds every vertex of the two polygons below with a radius of 12%
			// of the width (40.8 px).
			paint.setPathEffect(new CornerPathEffect(w * 12 / 100.0f));

			Path path = new Path();
			// xx is where the leading edge sits: wFake * per / 100 + w/30. At 50% that is 158.7 +
			// 11.3 = 170 px.
			float xx = (wFake * itemStatus.getPer()) / 100f + w / 30f;

			path.moveTo(w / 30f, w / 30f);
			path.lineTo(xx - w / 30f, w / 30f);
			// xxx is the first polygon's upper inner point, w/10 left of the edge (136 at 50%). It
			// is clamped to the left inner wall so a low charge cannot push it outside. At 0%, xx
			// = 11.3 and xxx would be -22.7 before the clamp.
			float xxx = xx - w / 10.0f;
			if (xxx < w / 30f) {
				xxx = w / 30f;
			}
			path.lineTo(xxx, h / 5.0f);
			path.lineTo(xxx + w / 100f, h * 2 / 5.0f);
			// The lower point reaches hClip past the edge (192.7 at 50%) at 80% of the height, so
			// the two overlapping polygons form an uneven edge rather than a straight vertical
			// line.
			path.lineTo(xx + hClip, h * 8 / 10.0f);
			path.lineTo(xx, h - w / 30f);
			path.lineTo(w / 30f, h - w / 30f);
			path.lineTo(w / 30f, w / 30f);
			canvasBattery2.drawPath(path, paint);

			path.reset();
			path.moveTo(w / 30f, w / 30f);
			path.lineTo(xx, w / 30f);
			// The second polygon's top-right point also lies hClip past the edge, but it is
			// clamped to w - w/30. Its lower point pulls back by w/13 at 74% of the height.
			float xx2 = xx + hClip;
			if (xx2 > w - w / 30f) {
				xx2 = w - w / 30f;
			}
			path.lineTo(xx2, h / 10.0f);
			path.lineTo(xx - w / 13f, 7.4f * h / 10.0f);
			path.lineTo(xx, h - w / 50.0f);
			path.lineTo(w / 30f, h - w / 30f);
			path.lineTo(w / 30f, w / 30f);
			canvasBattery2.drawPath(path, paint);
		}

		// This removes the fill clip so the outline can be drawn across the whole bitmap.
		canvasBattery2.restore();

		// The shader and the corner effect are cleared, so the outline uses the text colour still
		// set on the paint from the percentage.
		paint.setShader(null);
		paint.setPathEffect(null);
		paint.setStrokeWidth(w / 20f);
		paint.setStyle(Paint.Style.STROKE);

		// The body outline ends at 95% of the width. Its stroke is w/20 (17 px), inset by half so
		// it stays inside the bitmap, with a corner radius of 8.5% of the width (28.9 px).
		float wi = 95 * w / 100.0f;

		canvasBattery2.drawRoundRect(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2, wi - paint.getStrokeWidth() / 2, h - paint.getStrokeWidth() / 2, w * 17 / 200f, w * 17 / 200f, paint);

		paint.setStrokeCap(Paint.Cap.ROUND); // 控制Path的结尾处(圆形)
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(w / 10f);

		// The terminal is a short vertical line at the body's right edge, w/10 thick with round
		// caps, spanning w/10 centred on the middle height.
		canvasBattery2.drawLine(wi, h / 2.0f - w / 20f, wi, h / 2.0f + w / 20f, paint);

		// Only filtering is on while the battery bitmap is drawn 10% in from the top-left corner.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmapBSize2, null, new RectF(sizeWidth / 10f, sizeWidth / 10f, sizeWidth / 10f + widthBattery, sizeWidth / 10f + heightBattery), paint);

		bitmapBSize2.recycle();


		if (itemStatus.isChange()) {
			// Anti-aliasing and fill style come back for the bolt, which is 5.4% of the canvas
			// tall, placed 6.5% across and 7% down, in the text colour.
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(itemRemiWidget.getColorAt(0));
			Path pathAuto = new Path();
			pathAuto.addPath(new Path(PathParser.createPathFromPathData("M29.822,46C29.715,46 29.604,45.975 29.503,45.923C29.21,45.771 29.071,45.433 29.176,45.124L32.031,36.666H26.682C26.428,36.666 26.196,36.529 26.078,36.309C25.96,36.089 25.977,35.824 26.121,35.619L35.566,22.285C35.751,22.024 36.104,21.931 36.399,22.053C36.698,22.181 36.863,22.497 36.793,22.808L34.873,31.333H40.318C40.577,31.333 40.814,31.477 40.93,31.705C41.045,31.933 41.016,32.205 40.858,32.406L30.362,45.74C30.23,45.909 30.028,46 29.822,46ZM27.984,35.333H32.975C33.194,35.333 33.399,35.435 33.527,35.609C33.655,35.782 33.691,36.005 33.621,36.209L31.726,41.821L38.933,32.666H34.025C33.819,32.666 33.623,32.574 33.493,32.417C33.364,32.259 33.314,32.053 33.358,31.855L34.716,25.827L27.984,35.333Z")));
			float height = 5.4f * sizeWidth / 100f;
			BitmapUtils.drawIconWithPath(canvas, pathAuto, paint, height, sizeWidth * 13 / 200f, sizeWidth * 14 / 200f);
		}

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Style 11 is a top-left ring badge over a dark translucent track. The percentage below is
	 * drawn in the battery colour or gradient. A phone icon sits inside the ring, and a bolt is
	 * added while charging.
	 */
	public static Bitmap makeStyle11(Context context, ItemRemiWidget itemRemiWidget) {

		int sizeWidth = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);

		Bitmap bitmapBg = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapBg);

		ContactUtils.drawBg(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		ItemStatus itemStatus = new ItemStatus(context, true);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		String font = itemRemiWidget.getFontAt(0);
		if (font != null && !font.isEmpty()) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font));
		}

		String text = itemStatus.getPer() + "%";

		// Here the percentage itself takes the battery colouring. A gradient is laid diagonally
		// across the text box, from (10%, 64%) to (93%, 88%).
		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			paint.setShader(new LinearGradient(sizeWidth / 10f, 64 * sizeWidth / 100f, (sizeWidth * 93) / 100f, (sizeWidth * 88) / 100f, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		ContactUtils.drawRectTextFit(canvas, paint, Paint.Align.LEFT, text, new Rect((sizeWidth) / 10, 64 * sizeWidth / 100, (sizeWidth * 93) / 100, (sizeWidth * 88) / 100));

		int sizeImgToop = sizeWidth / 3;
		// The stroke is a tenth of the badge (33.3 px at 1000). The radius is half the badge minus
		// half the stroke, so the stroke reaches the bitmap edge without being cut.
		float width0 = sizeImgToop / 10f;

		Bitmap bitmap = Bitmap.createBitmap(sizeImgToop, sizeImgToop, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(bitmap);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(width0);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);

		// The text gradient is cleared before the dark track is drawn. setAlpha(255) afterwards
		// undoes the track's alpha for the gradient branch.
		paint.setShader(null);
		paint.setColor(Color.parseColor("#40000000"));
		canvas1.drawCircle(sizeImgToop / 2f, sizeImgToop / 2f, sizeImgToop / 2f - width0 / 2, paint);

		paint.setAlpha(255);

		if (itemRemiWidget.getGradient().isSingle) {
			paint.setColor(itemRemiWidget.getGradient().startColor);
		} else {
			paint.setShader(new LinearGradient(0, 0, sizeImgToop, sizeImgToop, itemRemiWidget.getGradient().toIntArray(), null, Shader.TileMode.CLAMP));
		}

		// 100 closes the circle. Any other value uses style 4's 30-degree rounding, so 1% gives 3,
		// which becomes 30, and any charge above zero shows at least a twelfth of the ring. The
		// arc runs clockwise from twelve o'clock.
		if (itemStatus.getPer() == 100) {
			canvas1.drawCircle(sizeImgToop / 2f, sizeImgToop / 2f, sizeImgToop / 2f - width0 / 2, paint);
		} else {
			int per = 360 * itemStatus.getPer() / 100;
			if ((per % (15 * 2)) != 0) {
				per = ((per / 30 + 1) * 30);
				if (per > 359) {
					per = 359;
				}
			}
			canvas1.drawArc(width0 / 2f, width0 / 2f, sizeImgToop - width0 / 2f, sizeImgToop - width0 / 2f, -90, per, false, paint);
		}
		paint.setShader(null);
		// Only filtering is on for the scaled badge draw.
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, null, new RectF(sizeWidth / 10f, sizeWidth / 10f, sizeWidth / 10f + sizeImgToop, sizeWidth / 10f + sizeImgToop), paint);
		bitmap.recycle();

		paint.setStyle(Paint.Style.FILL);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(null);
		paint.setColor(itemRemiWidget.getColorAt(0));
		Path pathPhone = new Path();
		pathPhone.addPath(new Path(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z")));
		// The phone icon is a quarter of the badge tall, placed at 19.5% of the canvas on both
		// axes, drawn in the text colour with anti-aliasing restored.
		float height = 19.5f * sizeWidth / 100.0f;
		BitmapUtils.drawIconWithPath(canvas, pathPhone, paint, sizeImgToop / 4f, height, height);

		if (itemStatus.isChange()) {
			pathPhone.reset();
			pathPhone.addPath(new Path(PathParser.createPathFromPathData("M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z")));

			// The bolt is 16% of the badge tall (53.3 px), placed 24% across and 8% down on the
			// main canvas.
			BitmapUtils.drawIconWithPath(canvas, pathPhone, paint, sizeImgToop * 16 / 100.0f, sizeWidth * 24 / 100.0f, sizeWidth * 8 / 100.0f);
		}

		PhotoUtils.drawBorder(context, sizeWidth, sizeWidth, canvas, itemRemiWidget);

		return bitmapBg;
	}

	/**
	 * Chooses the renderer from getStyle(): 0 to 11 map to makeStyle0 to makeStyle11. Any other
	 * value, negative or above 11, falls through to makeStyle0. Each call builds a new bitmap.
	 */
	public static Bitmap getBgBattery(Context context, ItemRemiWidget itemRemiWidget) {
		switch (itemRemiWidget.getStyle()) {
			case 0:
				return makeStyle0(context, itemRemiWidget);
			case 1:
				return makeStyle1(context, itemRemiWidget);
			case 2:
				return makeStyle2(context, itemRemiWidget);
			case 3:
				return makeStyle3(context, itemRemiWidget);
			case 4:
				return makeStyle4(context, itemRemiWidget);
			case 5:
				return makeStyle5(context, itemRemiWidget);
			case 6:
				return makeStyle6(context, itemRemiWidget);
			case 7:
				return makeStyle7(context, itemRemiWidget);
			case 8:
				return makeStyle8(context, itemRemiWidget);
			case 9:
				return makeStyle9(context, itemRemiWidget);
			case 10:
				return makeStyle10(context, itemRemiWidget);
			case 11:
				return makeStyle11(context, itemRemiWidget);
		}

		return makeStyle0(context, itemRemiWidget);
	}


	/**
	 * Builds one Path from twelve separate subpaths, added in turn. A new Path is returned on each
	 * call, so callers such as makeStyle4 and makeStyle6 can reset or extend it without affecting
	 * the next caller. Styles 4, 6 and 7 use it as a clip outline.
	 */
	private static Path initPath() {
		Path path = new Path();
		path.addPath(new Path(PathParser.createPathFromPathData("M439.5,1.1c-61.8,3 -119.5,17.9 -178.2,45.9 -7.9,3.8 -14.3,7.3 -14.3,7.9 0,0.8 48.5,92.8 49.5,93.9 0.2,0.2 4.9,-2 10.6,-4.9 39.7,-19.9 84.3,-32.2 126.4,-35 8.8,-0.5 19.3,-1.3 23.3,-1.5l7.2,-0.6 0,-53.4 0,-53.4 -4.7,0.2c-2.7,-0 -11.5,0.4 -19.8,0.9z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M480,5.1c0,2.4 -0.7,21.9 -1.5,43.4 -0.8,21.4 -1.5,43.5 -1.6,49l-0.2,10 14.9,1.1c23.9,1.9 37.7,4 57.9,9 28.4,7.1 58.4,18.7 83.4,32.3 5.2,2.8 9.5,5 9.6,4.9 0.1,-0.2 12.2,-21 26.8,-46.3l26.6,-46 -7.7,-4.3c-57.9,-32.4 -130.3,-53.6 -193.9,-56.8l-14.3,-0.7 0,4.4z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M217.9,71.3c-45.6,28.1 -88.7,67.4 -122.6,111.7 -8.3,10.9 -24.7,35 -24.1,35.5 0.2,0.1 20.5,12.9 45.2,28.3l44.9,28.2 7.6,-11.3c28,-41.3 65.7,-77.5 106.4,-102.3 5.3,-3.2 9.6,-6.5 9.5,-7.1 -0.4,-1.8 -52.2,-91.3 -52.9,-91.3 -0.3,-0 -6.6,3.7 -14,8.3z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M681.3,116.2l-28.1,45.2 9.6,6.5c38.5,26.1 69.3,56.7 94.7,93.6 4.5,6.6 9.7,14.6 11.6,17.7 1.8,3.2 3.7,5.8 4.1,5.8 0.6,-0 90.8,-51.7 91.7,-52.6 0.6,-0.6 -12.2,-21.5 -21.2,-34.4 -26,-37.3 -61.7,-74.6 -97.5,-101.8 -9.8,-7.5 -35.5,-25.2 -36.4,-25.2 -0.2,-0 -13,20.4 -28.5,45.2z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M57.4,241.7c-2.6,4.8 -5.5,10.1 -6.5,11.8 -3.3,5.7 -14.1,30.1 -19.9,45 -16.6,42.8 -27.2,91.7 -29.6,136.7l-0.7,12.8 4.4,-0c2.4,-0 23.5,0.7 46.9,1.6 23.4,0.8 45.4,1.4 49,1.2l6.5,-0.3 0.7,-10.5c3.1,-48.3 15.4,-93.2 37.7,-137.2l8.8,-17.5 -45,-25.9c-24.8,-14.2 -45.6,-26 -46.3,-26.2 -0.7,-0.2 -3.3,3.5 -6,8.5z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M828.5,270.1c-23.6,12.7 -44.5,23.8 -46.2,24.7l-3.3,1.7 7.4,15.5c15.9,33.4 26.1,67.6 31.1,104 1.2,8.9 3.4,38.4 3.5,46.7 0,1 11.4,1.3 53.4,1.3l53.5,-0 -0.5,-11.3c-2.9,-73.3 -16.9,-130.2 -47.4,-193 -3.4,-7 -6.7,-12.7 -7.3,-12.6 -0.7,-0 -20.5,10.4 -44.2,23z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M0.6,476.2c2.5,70 17.2,129.9 46.9,191 3.7,7.6 7.1,13.8 7.6,13.8 0.7,-0 92.5,-48.4 93.6,-49.4 0.1,-0.1 -2.1,-4.9 -4.9,-10.6 -22,-45.7 -32.8,-87 -35.8,-137 -0.5,-9.1 -1,-17.3 -1,-18.3 0,-1.6 -3.2,-1.7 -53.4,-1.7l-53.4,-0 0.4,12.2z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M819.7,488.7c-2.5,45.8 -15.1,91.5 -37.6,136.4l-8.9,17.6 45.1,25.9c24.7,14.2 45.6,26 46.3,26.2 2.6,0.7 21.3,-36.7 31.9,-63.8 16.8,-42.9 27.6,-92.9 30.1,-138.3l0.7,-12.7 -5.9,-0c-3.3,-0 -23,-0.7 -43.9,-1.5 -20.9,-0.8 -42.3,-1.5 -47.6,-1.5l-9.6,-0 -0.6,11.7z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M109.5,668.6c-24.2,14 -44.7,25.9 -45.5,26.4 -1.1,0.7 -0.1,3 5.5,12.2 33.6,55.2 82.3,105.7 137.9,142.8 8.3,5.5 11.1,6.9 11.7,5.9 0.4,-0.8 13.1,-21.2 28.3,-45.3l27.5,-44 -12.2,-8.2c-19.1,-12.9 -32.8,-24.4 -50.8,-42.3 -21.7,-21.8 -35.9,-39.6 -50.4,-63.3 -3.3,-5.4 -6.4,-9.7 -7,-9.7 -0.5,-0 -20.8,11.5 -45,25.5z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M762.5,659.3c-18.8,29.2 -46.8,60.1 -75,82.6 -10.6,8.5 -32,23.4 -41.2,28.7 -1.8,1 -3.3,2.2 -3.3,2.7 0,0.7 51.5,90.4 52.6,91.6 0.7,0.7 22.4,-12.9 36.4,-22.7 45.6,-32.2 85.6,-73.3 116.9,-120 4.5,-6.8 8.1,-12.5 7.9,-12.6 -0.5,-0.5 -84,-52.8 -87.3,-54.7l-3,-1.8 -4,6.2z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M261.7,814.3c-13.1,22.6 -25.1,43.4 -26.7,46.2l-2.9,5 12.7,6.8c48.8,26.4 103.3,44 157.7,51.1 12.7,1.7 44.3,4.1 44.9,3.5 0.3,-0.3 3,-70.8 3.8,-99.9l0.2,-6.5 -10.5,-0.7c-52.2,-3.4 -101.1,-17.4 -146,-41.8 -5.1,-2.8 -9.2,-5 -9.3,-5 -0.1,-0 -10.8,18.6 -23.9,41.3z")));

		path.addPath(new Path(PathParser.createPathFromPathData("M620.5,784.2c-39.1,19.9 -87.8,33 -131,35.3 -6,0.3 -14.3,0.8 -18.2,1.1l-7.3,0.6 0,53.4 0,53.4 13.8,-0.6c51.2,-2 94.8,-10.1 139.4,-25.8 26.6,-9.4 64.2,-26.5 63.6,-29 -0.5,-2 -49.2,-93.6 -49.8,-93.5 -0.3,-0 -5,2.3 -10.5,5.1z")));
		return path;
	}

	// Replaces the alpha of a color, keeping its RGB channels.
	public static int changeColor(int alpha, int color) {
		// Color.argb packs the alpha into the top byte, so changeColor(20, 0xFF3366CC) gives
		// 0x143366CC. makeStyle10 uses it with 20 to make the far end of its fill nearly
		// transparent.
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
	}

	/**
	 * Returns a new array on each call, listing five style indices within getBgBattery's range. A
	 * caller can change its copy without affecting anyone else's.
	 */
	public static int[] styleIsPremium() {
		return new int[]{0, 1, 4, 8, 10};
	}
}
