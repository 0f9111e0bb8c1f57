/*
 * A horizontal section with a header row (accent bar, title, see-all link) and a RecyclerView
 * beneath it. setItemMain takes the title resource and an adapter from a WidgetStyleConfigurator.
 * It picks a two-row staggered grid or a single horizontal row depending on which adapter field is
 * set. The see-all click is supplied by the caller through setOnClickSeeAll.
 */
package ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

import app.widget.WidgetStyleConfigurator;

public final class SectionView extends RelativeLayout {
    public final TextW titleText;
    public final TextW seeAllText;
    public final RecyclerView list;

    public SectionView(Context context) {
        super(context);
        int padding = getResources().getDisplayMetrics().widthPixels / 20;
        int padding2 = getResources().getDisplayMetrics().widthPixels / 50;
        int w = getResources().getDisplayMetrics().widthPixels;

        //titleRow
        LinearLayout titleRow = new LinearLayout(context);
        // The id lets the list sit below this row through a BELOW rule.
        titleRow.setId(120);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        MarginLayoutParams titleRowParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleRowParams.setMargins(0, padding, 0, w/100);
        addView(titleRow, titleRowParams);

        View titleLine = new View(context);
        titleLine.setBackgroundResource(R.drawable.bg_view_rect);
        // The accent bar is 1.1% of width wide and 4.6% tall, e.g. 11 × 49 px on a 1080 px screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (w * 1.1f / 100), (int) (w * 4.6 / 100));
        lp.setMargins(padding, 0, w / 30, 0);
        titleRow.addView(titleLine, lp);

        titleText = new TextW(context);
        titleText.setTextColor(Color.parseColor("#454545"));
        titleText.updateTextStyle(4.2f, 500);
        // Zero width with weight 1 lets the title take the remaining space, which pushes the link
        // to the end.
        titleRow.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        seeAllText = new TextW(context);
        seeAllText.setTextColor(Color.parseColor("#FF834F"));
        seeAllText.updateTextStyle(3.7f, 400);
        seeAllText.setPadding(padding2, padding2, padding2, padding2);
        seeAllText.setText(R.string.see_all);
        LinearLayout.LayoutParams lpseeAllText = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpseeAllText.setMargins(0,0,padding2,0);
        titleRow.addView(seeAllText, lpseeAllText);

        list = new RecyclerView(context, null);

        // With clipToPadding off, items scroll through the padding. The left inset is padding
        // minus padding2, e.g. 54 - 21 = 33 px at 1080 px width, against 54 px on the right.
        list.setClipToPadding(false);
        list.setPadding(padding-padding2,0,padding,0);
        LayoutParams lpList = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpList.addRule(BELOW, titleRow.getId());
        addView(list, lpList);

    }


    public void setItemMain(WidgetStyleConfigurator config) {
        int titleId = config.widgetId;
        // widgetId goes to setText(int), so it must be a string resource id.
        titleText.setText(titleId);
        // The three checks run in order and each non-null adapter replaces the previous one, so
        // extraStyleList wins over defaultStyle, which wins over styleList. If all three are null,
        // the list keeps its old adapter and layout manager.
        if (config.styleList != null) {
            list.setAdapter(config.styleList);
            list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        }
        if (config.defaultStyle != null) {
            list.setAdapter(config.defaultStyle);
            list.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        if (config.extraStyleList != null) {
            list.setAdapter(config.extraStyleList);
            list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        }
        list.requestLayout();
    }

    public void setOnClickSeeAll(View.OnClickListener listener) {
        seeAllText.setOnClickListener(listener);
    }
}
