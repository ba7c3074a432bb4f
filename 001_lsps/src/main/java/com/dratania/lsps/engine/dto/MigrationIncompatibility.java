/*
 * Read-only record, set once by the constructor or by JAXB through its fields, tying a compile
 * message to one expression, its context and the model instance it came from.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An expression of a model instance that does not compile against the new model of a migration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MigrationIncompatibility implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it cannot be null, unlike the ids of Log.
     */
    private long modelInstanceId;

    private String expression;

    private String context;

    private String message;

    /**
     * Offset and length are boxed, so either can be null.
     */
    private Integer offset;

    private Integer length;

    /* Used by JAXB */
    protected MigrationIncompatibility() {
    }

    /**
     * Stores every argument as given; nothing checks that offset and length fall inside the
     * expression.
     */
    public MigrationIncompatibility(final long modelInstanceId, final String expression, final String context,
            final String message, final Integer offset, final Integer length) {
        this.modelInstanceId = modelInstanceId;
        this.expression = expression;
        this.context = context;
        this.message = message;
        this.offset = offset;
        this.length = length;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    public String getExpression() {
        return expression;
    }

    public String getContext() {
        return context;
    }

    public String getMessage() {
        return message;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getLength() {
        return length;
    }
}
