/*
 * Holds one step's number, text resource and image resource, which StepItemView.setItem renders.
 */
package steps.widget;

public final class StepItem {

    public final int imageResId;
    public final int step;
    public final int stepTextRes;

    public StepItem(int step, int stepTextRes, int imageResId) {
        this.step = step;
        this.stepTextRes = stepTextRes;
        this.imageResId = imageResId;
    }
}
