package com.dratania.lsps.lang.type;

/**
 * Common supertype of all record types.
 */
public final class RecordBaseType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Record";

    private static final long serialVersionUID = 1L;

    /**
     * Package-private, so the only instance is SimpleType.RECORD.
     */
    RecordBaseType() {
        // Values of any record type are held as RecordHolder.
        super(NAME, com.dratania.lsps.lang.exec.RecordHolder.class);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
