package app.flow;

/**
 * ChainedFlow passes wa.a_2.COROUTINE_SUSPENDED from collect through as is.
 */
public interface Flow {
    /**
     * Collects values from this flow into the collector.
     */
    Object collect(FlowCollector collector, va.e_2 continuation);
}
