package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.welnotix.widget.R;

/**
 * Item view of the border list: shows one border by name and rings it when selected.
 */
public abstract class GradientView extends RelativeLayout {
    public final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientView(Context context) {
        super(context);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.parseColor("#FF834F"));
        selectionPaint.setStrokeWidth(1.4f * getResources().getDimension(R.dimen.stroke_sel));
    }

    public abstract void setBorder(String border, boolean isSelected);
}
