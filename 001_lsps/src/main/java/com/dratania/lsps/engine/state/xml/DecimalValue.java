/*
 * Keeps a Decimal or Integer as the text of its BigDecimal form, written as an attribute, and
 * builds a new Decimal from that text on each read. The compiled type is chosen from the rebuilt
 * value.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A Decimal or Integer value; an Integer is a Decimal of scale 0.
 */
public final class DecimalValue extends Value {

    @XmlAttribute
    private String value;

    DecimalValue() {
    }

    public DecimalValue(final Decimal value) {
        // BigDecimal.toString keeps the scale, so 1.50 and 1.5 are stored as different strings.
        this.value = value.toBigDecimal().toString();
    }

    public Decimal getValue() {
        return new Decimal(value);
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        // isInteger on the rebuilt value picks INTEGER; any other value gives DECIMAL.
        return getValue().isInteger() ? SimpleType.INTEGER : SimpleType.DECIMAL;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality compares the stored strings, so 1.50 and 1.5 are not equal though numerically
        // the same. hashCode uses the same string, so it agrees with equals.
        return obj instanceof DecimalValue && ((DecimalValue) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
