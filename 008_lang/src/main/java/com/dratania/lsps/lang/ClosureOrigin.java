package com.dratania.lsps.lang;

/**
 * Origin of a closure or a reference: the origin of the expression that created it and the
 * position of its creation in the expression text. Code run by the closure has this origin.
 */
public class ClosureOrigin extends ExpressionOrigin {
    private static final long serialVersionUID = 1L;

    /** Origin of closures not created from a model expression */
    public static final ClosureOrigin UNKNOWN = new ClosureOrigin(ExpressionOrigin.UNKNOWN, 0, 0);

    /**
     * Offset and line of the closure's creation in the text of the creating expression.
     */
    private final int offset;
    private final int line;

    /**
     * @param origin origin of the creating expression, {@code null} when unknown
     */
    public ClosureOrigin(ExpressionOrigin origin, int offset, int line) {
        // A null origin gives a null element id and property, the same as UNKNOWN.
        super(origin != null ? origin.getElementId() : null, origin != null ? origin.getProperty() : null);
        this.offset = offset;
        this.line = line;
    }

    public int getOffset() {
        return offset;
    }

    public int getLine() {
        return line;
    }
}
