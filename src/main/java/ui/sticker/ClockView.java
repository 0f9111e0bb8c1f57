/*
 * Draws an analog clock face for the current time in a city's time zone into a square bitmap and
 * shows it, with a small delete icon in the top end corner. The side length is fixed in the
 * constructor from the screen width. setItemTimeShow renders one snapshot, so the face keeps
 * showing that time until it is called again.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemTimeShow;

import java.util.Calendar;
import java.util.TimeZone;

public final class ClockView extends RelativeLayout {
    public static final int FLAG = 0;
    public final ImageView deleteIcon;
    public final ImageView face;
    public final int size;

    public ClockView(Context context) {
        super(context);
        int screenWidth = OtherUtils.getWidthScreen(context);
        // Four clocks share four fifths of the screen width: 1080 px gives (1080 - 216) / 4 = 216
        // px.
        this.size = (screenWidth - (screenWidth / 5)) / 4;
        ImageView imageView = new ImageView(context);
        this.face = imageView;
        addView(imageView, -1, -1);
        ImageView delView = new ImageView(context);
        this.deleteIcon = delView;
        delView.setImageResource(R.drawable.ic_del);
        delView.setPadding(this.size / 5, 0, 0, this.size / 5);
        int side = this.size;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(side / 2, side / 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView(delView, layoutParams);
    }

    /**
     * Null hides the view and clears the face. Otherwise cityItem.name is used as a TimeZone ID,
     * and an ID that TimeZone cannot parse yields GMT.
     */
    public void setItemTimeShow(ItemTimeShow cityItem) {
        if (cityItem != null) {
            setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone(cityItem.name));
            // Fields 11 and 12 are HOUR_OF_DAY (0 to 23) and MINUTE.
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            Paint paint = new Paint(1);
            Bitmap bitmap = Bitmap.createBitmap(this.size, this.size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            float side = this.size;
            // The face radius is 42.8% of the side, for example 92.4 px on a 216 px bitmap, which
            // leaves a margin inside the square.
            float radius = (42.8f * side) / 100.0f;
            // Marks stay -1 on the dark face. The light branch fills with -1 itself, so it
            // switches the marks to -16777216.
            int markColor = -1;
            // light face during the day, dark face at night
            if (6 <= hour && hour < 18) {
                paint.setColor(-1);
                canvas.drawCircle(side / 2.0f, side / 2.0f, radius, paint);
                markColor = -16777216;
            } else {
                paint.setColor(Color.parseColor("#343436"));
                canvas.drawCircle(side / 2.0f, side / 2.0f, radius, paint);
            }
            paint.setColor(markColor);
            float numberOffset = (side * 12.5f) / 100.0f;
            float hourCount = 12;
            canvas.save();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(side / 9.3f);
            Rect rect = new Rect();
            int number = 1;
            while (number < hourCount + 1) {
                String s = number + "";
                // Each pass adds 30 degrees about the center, so the label slot at the top, at y =
                // rect.height() + numberOffset, lands at number * 30 degrees: 1 at 30, 12 at 360.
                canvas.rotate(30.0f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
                paint.getTextBounds(s, 0, s.length(), rect);
                float middle = side / 2.0f;
                // turn back around the label so the number is drawn upright
                canvas.rotate((-30) * number, middle, rect.height() / 2.0f + numberOffset);
                canvas.drawText(s, middle, rect.height() + numberOffset, paint);
                // Undoes the upright turn so the next 30 degree step builds only on the clock
                // position. The save and restore reset the total rotation afterwards.
                canvas.rotate(number * 30, middle, rect.height() / 2.0f + numberOffset);
                number++;
            }
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            float dot = 2.6f * side;
            canvas.drawCircle(side / 2.0f, side / 2.0f, dot / 100.0f, paint);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Hand width is 6.5/180 of the side, and the stroke for the thin center line is a
            // quarter of that.
            float handWidth = (6.5f * side) / 180.0f;
            paint.setStrokeWidth(handWidth / 4.0f);
            paint.setShadowLayer(side / 180.0f, 0.0f, 0.0f, Color.parseColor("#55000000"));
            canvas.save();
            // Six degrees per minute from twelve: minute 15 gives 90 degrees.
            float minuteAngle = minute * 6;
            canvas.rotate(minuteAngle, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
            float pinRadius = (side * 3.3f) / 100.0f;
            float center = side / 2.0f;
            float handEnd = center - ((4.5f * side) / 100.0f);
            canvas.drawLine(center, center, center, handEnd, paint);
            float halfWidth = handWidth / 2.0f;
            // The minute hand is a rounded bar from 9% of the side down to just above the center,
            // joined to the center by the thin line.
            canvas.drawRoundRect(new RectF(center - halfWidth, (side * 9) / 100.0f, center + halfWidth, handEnd), 11.0f, 11.0f, paint);
            // from the minute angle to the hour angle (half a degree per minute)
            canvas.rotate((((hour * 60) + minute) / 2.0f) - minuteAngle, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
            canvas.drawLine(center, center, center, handEnd, paint);
            // The hour hand starts at 24.3% of the side, so it is shorter. At 14:30 the total
            // rotation is 870 / 2 = 435 degrees, which draws the same as 75.
            canvas.drawRoundRect(new RectF(center - halfWidth, (24.3f * side) / 100.0f, center + halfWidth, handEnd), 11.0f, 11.0f, paint);
            canvas.restore();
            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.FILL);
            paint.clearShadowLayer();
            // The pin is drawn last and without shadow, so it covers the point where the hands
            // meet.
            canvas.drawCircle(center, center, pinRadius, paint);
            this.face.setImageBitmap(bitmap);
            return;
        }
        setVisibility(View.GONE);
        this.face.setImageResource(0);
    }

    public void setOnDelClick(final DeleteListener actions) {
        this.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this view so the listener can tell which clock was tapped.
                actions.onDelCityItem(ClockView.this);
            }
        });
    }
}
