package text.sequence;

/**
 * Declares no members of its own, and everything comes from na.b_2.
 */
public abstract class LineFilterBase extends na.b_2 {}
