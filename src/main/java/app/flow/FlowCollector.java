package app.flow;

/**
 * A collector may suspend, and returns through the given continuation.
 */
public interface FlowCollector {
    /**
     * Called for every value the flow produces.
     */
    Object emit(Object value, va.e_2 continuation);
}
