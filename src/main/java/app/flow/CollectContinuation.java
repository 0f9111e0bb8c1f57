/*
 * Keeps the suspended state of a collection routine. e stores the resumed value, sets the top bit
 * of label, and re-enters xa.f_2.a with null arguments and this continuation.
 */
package app.flow;

import lb.t_2;

/**
 * Continuation of the collection routine called through xa.f_2.a.
 */
public final class CollectContinuation extends xa.c_2 {
    public Object value;
    public t_2 flowState;
    public boolean started;
    public FlowCollector collector;
    public lb.a_2 sharedState;
    public int label;

    public CollectContinuation(va.e_2 c) {
        super(c);
    }

    @Override
    public final Object e(Object resumeResult) {
        value = resumeResult;
        label |= Integer.MIN_VALUE;
        return xa.f_2.a(null, null, false, this);
    }
}
