package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.LspsRuntimeException;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Identifies a value outside the engine. A value of a model instance is identified by the model
 * instance, the evaluation level and its value id in the base level; a shared record (external
 * value) by its type and primary key, and the process instance it was reached from, if any. The
 * id of a handle is its string form, as returned by {@link #getId()} and read by
 * {@link #fromString(String)}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public final class Handle implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String ENCODING = "UTF-8";

    /**
     * A regex metacharacter, so fromString escapes it; URL encoding turns a literal | inside a
     * part into %7C.
     */
    private static final String SEPARATOR = "|";

    private static final String VALUE = "V";

    private static final String EXTERNAL = "E";

    private String type;

    private Long modelInstanceId;

    private String evaluationLevel;

    private long baseLevelValueid;

    private String primaryKeyString;

    private Long processInstanceId;

    /* Used by JAXB */
    private Handle() {
    }

    private Handle(final String type, final Long modelInstanceId, final String evaluationLevel,
            final long baseLevelValueid, final String primaryKeyString, final Long processInstanceId) {
        this.type = type;
        this.modelInstanceId = modelInstanceId;
        this.evaluationLevel = evaluationLevel;
        this.baseLevelValueid = baseLevelValueid;
        this.primaryKeyString = primaryKeyString;
        this.processInstanceId = processInstanceId;
    }

    /**
     * Handle of a value of a model instance.
     */
    public static Handle forValueHolder(final String type, final long modelInstanceId, final String evaluationLevel,
            final long baseLevelValueid) {
        return new Handle(type, modelInstanceId, evaluationLevel, baseLevelValueid, null, null);
    }

    /**
     * Handle of a shared record, by its primary key.
     */
    public static Handle forExternalValue(final String type, final String primaryKeyString, final Long processInstanceId) {
        // The value-holder fields stay null or 0 and are left out of the string form.
        return new Handle(type, null, null, 0, primaryKeyString, processInstanceId);
    }

    /**
     * Reads the string form of a handle.
     *
     * @throws IllegalArgumentException when the string is no handle
     */
    public static Handle fromString(final String id) {
        // The limit -1 keeps trailing empty parts, so "E|Order|A%7C1|" still splits into four with
        // an empty last one.
        final String[] parts = id.split("\\" + SEPARATOR, -1);
        if (parts.length == 5 && VALUE.equals(parts[0])) {
            // For example "V|Order|42|base|7" gives type Order, model instance 42, level base,
            // value id 7. A bad number throws NumberFormatException, an IllegalArgumentException.
            return forValueHolder(decode(parts[1]), Long.parseLong(parts[2]), decode(parts[3]), Long.parseLong(parts[4]));
        }
        if (parts.length == 4 && EXTERNAL.equals(parts[0])) {
            // An empty last part means the record was reached from no process instance.
            return forExternalValue(decode(parts[1]), decode(parts[2]), parts[3].isEmpty() ? null : Long.valueOf(parts[3]));
        }
        throw new IllegalArgumentException("Invalid handle " + id);
    }

    public String getId() {
        // A primary key selects the external form; otherwise the value form is written.
        if (primaryKeyString != null) {
            return EXTERNAL + SEPARATOR + encode(type) + SEPARATOR + encode(primaryKeyString) + SEPARATOR
                    + (processInstanceId == null ? "" : processInstanceId.toString());
        }
        return VALUE + SEPARATOR + encode(type) + SEPARATOR + modelInstanceId + SEPARATOR + encode(evaluationLevel)
                + SEPARATOR + baseLevelValueid;
    }

    public String getType() {
        return type;
    }

    /**
     * Null for a shared record.
     */
    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public String getEvaluationLevel() {
        return evaluationLevel;
    }

    public long getBaseLevelValueid() {
        return baseLevelValueid;
    }

    /**
     * Null for a value of a model instance.
     */
    public String getPrimaryKeyString() {
        return primaryKeyString;
    }

    public Long getProcessInstanceId() {
        return processInstanceId;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality and hash follow the string form, so handles are equal exactly when their ids
        // match.
        return obj instanceof Handle && getId().equals(((Handle) obj).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return getId();
    }

    private static String encode(final String text) {
        try {
            // Null becomes an empty part, which decode turns back into null.
            return text == null ? "" : URLEncoder.encode(text, ENCODING);
        } catch (final UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected in practice.
            throw new LspsRuntimeException(e);
        }
    }

    private static String decode(final String text) {
        try {
            // A malformed % escape makes URLDecoder throw IllegalArgumentException.
            return text.isEmpty() ? null : URLDecoder.decode(text, ENCODING);
        } catch (final UnsupportedEncodingException e) {
            throw new LspsRuntimeException(e);
        }
    }
}
