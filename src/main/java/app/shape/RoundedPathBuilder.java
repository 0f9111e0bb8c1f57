/*
 * Builds a closed outline for a rectangle whose four corners come from a ShapeAppearance,
 * optionally recording shadow renderers for each corner shape and connecting segment. The first
 * pass computes every corner shape and two transforms per index: one placing the shape at its
 * corner, and one at the shape's end point for the segment that follows. The second pass links the
 * corners into the output path, routing a segment into a separate corner path when it overlaps a
 * neighbouring corner, and finally merges that path in.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.r01;

import java.util.ArrayList;
import java.util.BitSet;

import k.CornerTreatment;
import p5.InterstitialListener;

/**
 * Every scratch path, matrix and array is reused across calls, so one instance must build only one
 * path at a time.
 */
public final class RoundedPathBuilder {
    public final ShapeEdge[] edges = new ShapeEdge[4];
    /**
     * edgeMatrices[i] places shape i at its rectangle corner, and cornerMatrices[i] starts at that
     * shape's mapped end point with the same rotation.
     */
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final PointF point = new PointF();
    public final Path cornerPath = new Path();
    public final Path edgePath = new Path();
    public final ShapeEdge tempEdge = new ShapeEdge();
    public final float[] tempVertices = new float[2];
    public final float[] tempPoints = new float[2];
    public final Path shadowPath = new Path();
    public final Path boundsPath = new Path();
    public final boolean shadowsEnabled = true;

    public RoundedPathBuilder() {
        for (int i = 0; i < 4; i++) {
            edges[i] = new ShapeEdge();
            edgeMatrices[i] = new Matrix();
            cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * The output is written into path, which is cleared first. Index 0 is the top-right corner,
     * and indices then go clockwise through bottom-right, bottom-left and top-left.
     */
    public final void buildPath(ShapeAppearance appearance, float interpolation, RectF rect, InterstitialListener listener, Path path) {
        path.rewind();
        cornerPath.rewind();
        edgePath.rewind();
        // edgePath holds the full bounds rectangle and is later subtracted from the segment path.
        edgePath.addRect(rect, Path.Direction.CW);
        r01 parameter = new r01(appearance, interpolation, rect, listener, path);
        // Place each of the four shapes at its corner of the bounds, rotated by 90 degrees per index.
        for (int i = 0; i < 4; i++) {
            ShapeAppearance shapeAppearance = (ShapeAppearance) parameter.b;
            getCornerTreatmentForIndex(i, shapeAppearance).getCornerPath(
                    parameter.a,
                    getCornerSizeForIndex(i, shapeAppearance).resolve((RectF) parameter.d),
                    edges[i]);
            // i = 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0, so each shape is turned to
            // face its own corner.
            float angle = (i + 1) % 4 * 90;
            edgeMatrices[i].reset();
            setEdgeOrigin(i, (RectF) parameter.d, point);
            edgeMatrices[i].setTranslate(point.x, point.y);
            edgeMatrices[i].preRotate(angle);
            ShapeEdge edge = edges[i];
            tempVertices[0] = edge.endX;
            tempVertices[1] = edge.endY;
            // The end point is mapped into canvas space so the following segment starts exactly
            // where this corner shape ends.
            edgeMatrices[i].mapPoints(tempVertices);

            cornerMatrices[i].reset();
            cornerMatrices[i].setTranslate(tempVertices[0], tempVertices[1]);
            cornerMatrices[i].preRotate(angle);
        }
    
        // This pass must follow the first, because it reads the matrix of the next index i2 as
        // well as index i.
        for (int i = 0; i < 4; i++) {
            ShapeEdge edge = edges[i];
            tempVertices[0] = edge.startX;
            tempVertices[1] = edge.startY;
            edgeMatrices[i].mapPoints(tempVertices);
            // The first corner opens the contour, and the others join it with a straight line from
            // wherever the previous segment stopped.
            if (i == 0) {
                ((Path) parameter.c).moveTo(tempVertices[0], tempVertices[1]);
            } else {
                ((Path) parameter.c).lineTo(tempVertices[0], tempVertices[1]);
            }
            edges[i].applyToPath(edgeMatrices[i], ((Path) parameter.c));
            InterstitialListener shadowListener = (InterstitialListener) parameter.e;
            if (shadowListener != null) {
                BitSet renderFlags = ((ShapePathProvider) shadowListener.pathProvider).renderFlags;
                ShapeEdge edge2 = edges[i];
                Matrix matrix = edgeMatrices[i];
                edge2.getClass();
                // Bits 0 to 3 flag the four corner-shape renderers. The matrix and point list are
                // copied so later reuse of these scratch objects does not change the stored
                // renderer.
                renderFlags.set(i, false);
                ShapeRenderer[] shadowEdgeRenderers = ((ShapePathProvider) shadowListener.pathProvider).edgeRenderers;
                edge2.addPoints(edge2.points);
                Matrix matrix2 = new Matrix(matrix);
                ArrayList arrayList = new ArrayList(edge2.pathPoints);
                shadowEdgeRenderers[i] = new TransformedPath(arrayList, matrix2);
            }

            int i2 = (i + 1) % 4;
            ShapeEdge edge3 = edges[i];
            tempVertices[0] = edge3.endX;
            tempVertices[1] = edge3.endY;
            edgeMatrices[i].mapPoints(tempVertices);
            ShapeEdge edge4 = edges[i2];
            tempPoints[0] = edge4.startX;
            tempPoints[1] = edge4.startY;
            edgeMatrices[i2].mapPoints(tempPoints);
            // This is the gap between corner i's end and corner i2's start. For example, on a
            // 100-wide side with both radii 10 it is 80, shortened to 79.999 and never below 0.
            float tempVertices1 = (float) Math.hypot(tempVertices[0] - tempPoints[0], tempVertices[1] - tempPoints[1]);
            float shortDistance = Math.max(tempVertices1 - 0.001f, 0.0F);
            RectF rect2 = (RectF) parameter.d;

            ShapeEdge edge5 = edges[i];
            tempVertices[0] = edge5.endX;
            tempVertices[1] = edge5.endY;
            edgeMatrices[i].mapPoints(tempVertices);

            float attachedEdgeLength;
            if (i == 1 || i == 3) {
                attachedEdgeLength = Math.abs(rect2.centerX() - tempVertices[0]);
            } else {
                attachedEdgeLength = Math.abs(rect2.centerY() - tempVertices[1]);
            }

            tempEdge.setArc(0.0F, 270.0F, 0.0F);
            ShapeAppearance shapeAppearance = (ShapeAppearance) parameter.b;
            (i != 1 ? i != 2 ? i != 3 ? shapeAppearance.rightEdge : shapeAppearance.topEdge : shapeAppearance.leftEdge : shapeAppearance.bottomEdge).getClass();
            // The segment runs along the corner matrix's x axis, which the rotation lines up with
            // the side between the two corners.
            tempEdge.setLine(shortDistance, 0.0F);
            Path shadowPath2 = shadowPath;
            shadowPath2.reset();
            tempEdge.applyToPath(cornerMatrices[i], shadowPath2);
            // isEdgeIntersecting intersects shadowPath in place, so the test against i2 runs on
            // what the test against i left. When either test hits, the segment goes to cornerPath;
            // otherwise it extends the main contour.
            if (shadowsEnabled && (isEdgeIntersecting(shadowPath2, i) || isEdgeIntersecting(shadowPath2, i2))) {
                shadowPath2.op(shadowPath2, edgePath, Path.Op.DIFFERENCE);
                tempVertices[0] = tempEdge.startX;
                tempVertices[1] = tempEdge.startY;
                cornerMatrices[i].mapPoints(tempVertices);
                cornerPath.moveTo(tempVertices[0], tempVertices[1]);
                tempEdge.applyToPath(cornerMatrices[i], cornerPath);
            } else {
                tempEdge.applyToPath(cornerMatrices[i], (Path) parameter.c);
            }

            InterstitialListener interstitialListener = (InterstitialListener) parameter.e;
            if (interstitialListener != null) {
                Matrix matrix3 = cornerMatrices[i];
                BitSet renderFlags2 = ((ShapePathProvider) interstitialListener.pathProvider).renderFlags;
                // Bits 4 to 7 flag the segment renderers, next to the corner bits 0 to 3.
                renderFlags2.set(i + 4, false);
                ShapeRenderer[] shadowCornerRenderers = ((ShapePathProvider) interstitialListener.pathProvider).cornerRenderers;
                tempEdge.addPoints(tempEdge.points);
                Matrix matrix4 = new Matrix(matrix3);
                ArrayList arrayList2 = new ArrayList(tempEdge.pathPoints);
                shadowCornerRenderers[i] = new TransformedPath(arrayList2, matrix4);
            }
        }
    
        // cornerPath is only merged when some segment was routed into it, which avoids a union
        // with an empty path.
        path.close();
        cornerPath.close();
        if (!cornerPath.isEmpty()) {
            path.op(cornerPath, Path.Op.UNION);
        }
    }

    /**
     * This replaces shadowPath with its intersection with the mapped corner shape at index. The
     * two earlier computeBounds calls are overwritten, and the result is true exactly when the
     * intersection's bounds have positive width and height; for example, a bare line touch of
     * height 0 gives false.
     */
    public final boolean isEdgeIntersecting(Path shadowPath, int index) {
        Path path = boundsPath;
        path.reset();
        ShapeEdge edge = edges[index];
        Matrix matrix = edgeMatrices[index];
        edge.applyToPath(matrix, path);
        RectF rect = new RectF();
        shadowPath.computeBounds(rect, true);
        path.computeBounds(rect, true);
        shadowPath.op(path, Path.Op.INTERSECT);
        shadowPath.computeBounds(rect, true);
        return !rect.isEmpty() || (rect.width() > 1.0F && rect.height() > 1.0F);
    }

    private CornerRadius getCornerSizeForIndex(int i, ShapeAppearance shapeAppearance) {
        // Any index other than 1 to 3 falls through to the top-right corner size.
        return i != 1 ? i != 2 ? i != 3 ? shapeAppearance.topRightCornerSize : shapeAppearance.topLeftCornerSize : shapeAppearance.bottomLeftCornerSize : shapeAppearance.bottomRightCornerSize;
    }

    private CornerTreatment getCornerTreatmentForIndex(int i, ShapeAppearance shapeAppearance) {
        // This uses the same index mapping as the corner sizes, so a corner's size and treatment
        // always come from the same corner.
        return i != 1 ? i != 2 ? i != 3 ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner : shapeAppearance.bottomLeftCorner : shapeAppearance.bottomRightCorner;
    }

    private void setEdgeOrigin(int i, RectF bounds, PointF edgeOrigin) {
        if (i == 1) {
            edgeOrigin.set(bounds.right, bounds.bottom);
            return;
        }
        if (i == 2) {
            edgeOrigin.set(bounds.left, bounds.bottom);
            return;
        }
        // The top-right corner is the fallback for index 0 and any unexpected index, matching the
        // two lookups above.
        if (i != 3) {
            edgeOrigin.set(bounds.right, bounds.top);
        } else {
            edgeOrigin.set(bounds.left, bounds.top);
        }
    }
}
