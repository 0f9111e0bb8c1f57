package text.sequence;

/**
 * Declares no members of its own.
 */
public abstract class LineFilterBase {}
