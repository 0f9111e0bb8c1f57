/*
 * Shows one circular colour swatch for a picker, wrapping a square inner ViewColor that is 14% of
 * screen width. Callers pass either an ItemColorDefault (solid colour or gradient) or an
 * ItemBorder (solid colour, rainbow sweep or image from the background folder), plus whether the
 * swatch is selected. ViewColor records the choice in mode and its paint, then redraws. A null
 * item shows a rainbow sweep, and the selected state adds a green ring outside the swatch.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemColorDefault;
import com.welnotix.widget.utils.OtherUtils;

public class ViewItemColor extends LinearLayout {
    private final ViewColor viewColor;
    /**
     * Side of the square swatch in px, 151 at 1080. Gradients are also laid out over this size, so
     * they line up with the view while it is laid out at this size.
     */
    private final int size;

    public ViewItemColor(Context context) {
        super(context);

        int w = OtherUtils.getWidthScreen(context);
        size = w * 14 / 100;
        viewColor = new ViewColor(context);
        addView(viewColor, size, size);
    }

    public void setColor(ItemColorDefault color, boolean choose) {
        viewColor.setColor(color, choose);
    }

    public void setColor(ItemBorder color, boolean choose) {
        viewColor.setColor(color, choose);
    }

    /**
     * The cast holds because viewColor was added to this LinearLayout. The left margin is 1/45 of
     * screen width, 24 px at 1080.
     */
    public void onTop() {
        LayoutParams l = (LayoutParams) viewColor.getLayoutParams();
        l.setMargins(OtherUtils.getWidthScreen(getContext()) / 45, 0, 0, 0);
        viewColor.setLayoutParams(l);
    }

    class ViewColor extends View {
        private final Paint paint;
        private final Paint pChoose;
        /**
         * onDraw builds path, rect and rBm lazily and caches them; rBm is cleared whenever a new
         * image is loaded.
         */
        private Path path;
        private RectF rect;
        private Rect rBm;
        private Bitmap bmPhoto;
        private ItemBorder itemBorder;
        /**
         * mode is 1 after the ItemColorDefault overload and 2 after the ItemBorder one. Before
         * either is called it is 0, which draws like mode 2 with a null border.
         */
        private int mode;
        private boolean choose;

        public ViewColor(Context context) {
            super(context);

            int w = OtherUtils.getWidthScreen(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(w / 100f, 0, 0, Color.parseColor("#20000000"));
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);

            pChoose = new Paint(Paint.ANTI_ALIAS_FLAG);
            pChoose.setStyle(Paint.Style.STROKE);
            pChoose.setColor(Color.parseColor("#0C9059"));
            pChoose.setStrokeWidth(getResources().getDimension(R.dimen.stroke_sel) * 1.4f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // mode 1: default color, mode 2: border
            if (mode == 1) {
                // The radius is 7.2/20 of the width (54 px for a 151 px swatch), which leaves room
                // for the selection ring at 8.5/20.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, paint);
            } else {
                // A filled circle is drawn when there is no border item or when its arrColor has
                // colours. Only a border with a null or empty arrColor reaches the image or ring
                // branches.
                if (itemBorder == null || (itemBorder.arrColor != null && itemBorder.arrColor.size() > 0)) {
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, paint);
                } else if (itemBorder.angle == 1) {
                    // Built from the width at the first draw. rect is the circle's bounding
                    // square: 2.8/20 and 17.2/20 are the centre 10/20 ± 7.2/20.
                    if (path == null) {
                        path = new Path();
                        path.addCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, Path.Direction.CW);
                        rect = new RectF(getWidth() * 2.8f / 20, getWidth() * 2.8f / 20, getWidth() * 17.2f / 20, getWidth() * 17.2f / 20);
                    }
                    canvas.save();
                    // save/restore limits the clip to the image, so the selection ring drawn later
                    // is not cut off.
                    canvas.clipPath(path);
                    if (bmPhoto != null && !bmPhoto.isRecycled()) {
                        if (rBm == null) {
                            // This is a centre square crop. A 400×300 bitmap gives side 300 and
                            // source rect (50, 0, 350, 300), which is scaled into rect without
                            // distortion.
                            int side = Math.min(bmPhoto.getWidth(), bmPhoto.getHeight());
                            rBm = new Rect((bmPhoto.getWidth() - side) / 2, (bmPhoto.getHeight() - side) / 2, (bmPhoto.getWidth() + side) / 2, (bmPhoto.getHeight() + side) / 2);
                        }
                        canvas.drawBitmap(bmPhoto, rBm, rect, null);
                    } else {
                        // Without a usable image, a grey disc with a plus sign is drawn. The
                        // shadow is cleared only while the two lines are drawn and is set back
                        // afterwards.
                        canvas.drawColor(Color.parseColor("#D9D9D9"));
                        paint.clearShadowLayer();
                        paint.setStrokeWidth(getWidth() / 15f);
                        paint.setColor(Color.parseColor("#A5A5A5"));
                        canvas.drawLine(getWidth() / 2f, getHeight() / 3f, getWidth() / 2f, getHeight() * 2 / 3f, paint);
                        canvas.drawLine(getWidth() / 3f, getHeight() / 2f, getWidth() * 2 / 3f, getHeight() / 2f, paint);
                        paint.setShadowLayer(OtherUtils.getWidthScreen(getContext()) / 100f, 0, 0, Color.parseColor("#20000000"));
                    }
                    canvas.restore();
                } else {
                    // Other angles without colours draw a ring of width/15 using the current
                    // colour or shader. The paint then goes back to FILL for later fills.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(getWidth() / 15f);
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 7.2f / 20, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
            }

            if (choose) {
                // The ring radius of 8.5/20 lies outside the 7.2/20 swatch, so the highlight
                // encircles it.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 8.5f / 20, pChoose);
            }
        }

        public void setColor(ItemColorDefault color, boolean choose) {
            mode = 1;
            this.choose = choose;
            if (color != null) {
                if (color.single) {
                    paint.setColor(color.cS);
                    paint.setShader(null);
                } else {
                    // The gradient runs diagonally across the swatch, with colours spaced evenly
                    // because positions are null.
                    paint.setShader(new LinearGradient(0, 0, size, size, color.getColors(), null, Shader.TileMode.CLAMP));
                }
            } else {
                // The first and last stops are equal, so the sweep closes without a seam.
                SweepGradient sweepGradient = new SweepGradient(size / 2f, size / 2f,
                        new int[]{
                                Color.parseColor("#FF0000"),
                                Color.parseColor("#FFE600"),
                                Color.parseColor("#00FF38"),
                                Color.parseColor("#207691"),
                                Color.parseColor("#A72E8D"),
                                Color.parseColor("#FF0000")
                        }, null);
                paint.setShader(sweepGradient);
            }
            invalidate();
        }

        public void setColor(ItemBorder color, boolean choose) {
            mode = 2;
            this.choose = choose;
            itemBorder = color;
            // The previous image is recycled on every call, whatever the new item is, so bmPhoto
            // only ever holds the current border's bitmap.
            if (bmPhoto != null) {
                bmPhoto.recycle();
                bmPhoto = null;
            }
            if (color != null) {
                // angle 1: image, angle 2: rainbow
                if (color.angle == 1) {
                    paint.setShader(null);
                    if (color.path != null && !color.path.isEmpty()) {
                        rBm = null;
                        // decodeFile returns null for a missing or undecodable file, and onDraw
                        // then shows the placeholder.
                        bmPhoto = BitmapFactory.decodeFile(OtherUtils.makePathBackground(getContext()) + "/" + color.path);
                    }
                } else if (color.angle == 2) {
                    SweepGradient sweepGradient = new SweepGradient(size / 2f, size / 2f,
                            new int[]{
                                    Color.parseColor("#FF0000"),
                                    Color.parseColor("#FFE600"),
                                    Color.parseColor("#00FF38"),
                                    Color.parseColor("#207691"),
                                    Color.parseColor("#A72E8D"),
                                    Color.parseColor("#FF0000")
                            }, null);
                    paint.setShader(sweepGradient);
                } else {
                    paint.setShader(null);
                    // arrColor needs at least one colour here.
                    paint.setColor(color.arrColor.get(0));
                }
            } else {
                // A null border is never drawn as selected, whatever choose was passed.
                this.choose = false;
                SweepGradient sweepGradient = new SweepGradient(size / 2f, size / 2f,
                        new int[]{
                                Color.parseColor("#FF0000"),
                                Color.parseColor("#FFE600"),
                                Color.parseColor("#00FF38"),
                                Color.parseColor("#207691"),
                                Color.parseColor("#A72E8D"),
                                Color.parseColor("#FF0000")
                        }, null);
                paint.setShader(sweepGradient);
            }
            invalidate();
        }
    }
}
