/*
 * Supplies the runtime values that XML unmarshalling creates. Binaries, sets, lists, maps and
 * records are all made by the namespace given at construction, while enumeration constants are
 * read from their text form by the language parser. One instance binds a single namespace and
 * parser, so every value it makes comes from that namespace.
 */
package com.dratania.lsps.xml.impl;

import com.dratania.lsps.lang.ast.EnumerationExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.util.List;
import java.util.Map;

public class DeserializationContext {

    private final Namespace namespace;
    private final Parser parser;

    public DeserializationContext(Namespace namespace, Parser parser) {
        this.namespace = namespace;
        this.parser = parser;
    }

    public BinaryHolder createBinary(byte[] data) {
        return namespace.createBinaryHolder(data);
    }

    /**
     * The text is parsed as an expression expected to be of type OBJECT, and only an enumeration
     * literal is accepted. Any other expression, or text that fails validation, raises
     * XMLProcessingException quoting the text, with the validation error as its cause when there
     * is one.
     */
    public EnumerationImpl createEnumeration(String value) throws XMLProcessingException {
        try {
            Expression expression = parser.parse(value, SimpleType.OBJECT);

            if (!((Object) expression instanceof EnumerationExpression)) {
                throw new XMLProcessingException("Cannot create value from: '" + value + "'");
            }

            EnumerationExpression enumExpression = (EnumerationExpression) (Object) expression;
            // The value is built from the literal's type and constant rather than by evaluating
            // the expression.
            return new EnumerationImpl(enumExpression.getType(), enumExpression.getConstant());
        } catch (ValidationException e) {
            throw new XMLProcessingException("Cannot create value from: '" + value + "'", e);
        }
    }

    public SetHolder createSet(List<?> data) {
        return namespace.createSet(data);
    }

    public ListHolder createList(List<?> data) {
        return namespace.createList(data);
    }

    public MapHolder createMap(Map<?, ?> data) {
        return namespace.createMap(data);
    }

    public RecordHolder createRecord(RecordType type) {
        return namespace.createRecord(type);
    }

}
