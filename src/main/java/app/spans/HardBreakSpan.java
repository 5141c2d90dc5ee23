package app.spans;

/**
 * Marks a hard line break in the rendered text; it changes no drawing.
 */
public class HardBreakSpan {
}
