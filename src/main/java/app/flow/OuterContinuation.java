/*
 * Keeps the suspended state of SourceFlow.collectTo, including upstreamResult across a suspension.
 * e stores the resumed value, sets the top bit of label, and calls owner.collectTo again with
 * itself.
 */
package app.flow;

import lb.r_2;

/** Continuation for SourceFlow.collectTo. */
public final class OuterContinuation extends xa.c_2 {
    public final SourceFlow owner;
    public r_2 upstreamResult;
    public Object result;
    public int label;

    public OuterContinuation(SourceFlow o, va.e_2 c) {
        super(c);
        owner = o;
    }

    @Override
    public final Object e(Object resumeResult) {
        result = resumeResult;
        label |= Integer.MIN_VALUE;
        return owner.collectTo(null, this);
    }
}
