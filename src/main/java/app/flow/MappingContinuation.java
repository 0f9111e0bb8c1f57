/*
 * Keeps the suspended state of ComparingCollector.emit. e stores the resumed value in result, sets
 * the top bit of label, and calls owner.emit again with a null value and itself.
 */
package app.flow;

/** Continuation for ComparingCollector.emit. */
public final class MappingContinuation extends xa.c_2 {
    public final ComparingCollector owner;
    public Object result;
    public int label;

    public MappingContinuation(ComparingCollector o, va.e_2 c) {
        super(c);
        owner = o;
    }

    @Override
    public final Object e(Object resumeResult) {
        result = resumeResult;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
