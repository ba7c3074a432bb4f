/*
 * Holds a date value as a millisecond count since the epoch, which JAXB writes as an attribute.
 * The no-argument constructor serves JAXB, and the public one converts from a Date.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A Date value, kept as milliseconds since the epoch.
 */
public final class DateValue extends Value {

    @XmlAttribute
    private long value;

    DateValue() {
    }

    public DateValue(final Date value) {
        // Only the count is kept, so later changes to the caller's Date do not reach this value; a
        // null Date throws NullPointerException.
        this.value = value.getTime();
    }

    public Date getValue() {
        // Each call builds a new Date, so a caller that changes the result leaves the stored count
        // unchanged.
        return new Date(value);
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return SimpleType.DATE;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof DateValue && ((DateValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        // This is the same mix Long.hashCode uses: it folds the high 32 bits into the low ones, so
        // equal counts give equal hashes.
        return (int) (value ^ (value >>> 32));
    }
}
