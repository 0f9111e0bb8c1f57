package app.flow;

import bb.l_2;
import bb.p_2;

/** A flow whose collectors get a key mapper, a key comparer and the previous key. */
public final class ChainedFlow implements Flow {
    public final Flow upstream;
    public final l_2 context;
    public final p_2 combiner;

    /**
     * The identity mapper and Combiner are always the defaults, so keys are the values themselves.
     */
    public ChainedFlow(c2.h_2 source) {
        upstream = source;
        context = IdentityMapper.INSTANCE;
        combiner = Combiner.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector collector, va.e_2 continuation) {
        // Holds the previous key; starts with the nb.h_2.a marker.
        cb.l_2 hasLast = new cb.l_2();
        hasLast.a = nb.h_2.a;
        Object result = upstream.collect(
                new ComparingCollector(ChainedFlow.this, hasLast, collector), continuation);
        // A suspension passes up unchanged. Otherwise ra.i_2.a is returned as the completed
        // result.
        if (result == wa.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return ra.i_2.a;
    }
}
