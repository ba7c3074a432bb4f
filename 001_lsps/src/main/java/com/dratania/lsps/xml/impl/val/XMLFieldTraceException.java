/*
 * Wraps a failure raised while processing a record field and keeps the path of record and field
 * pairs that led to it. Each enclosing record can add its pair at the front as the exception
 * passes outward. The list therefore runs from the outermost field to the innermost, and
 * getMessage appends it to the message.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class XMLFieldTraceException extends XMLProcessingException {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the pairs in order, outermost first, because each call puts its pair at the front.
     */
    private final LinkedList<FieldTrace> fieldTrace = new LinkedList<>();

    static class FieldTrace implements Serializable {

        private static final long serialVersionUID = 1L;

        final RecordType type;

        final Field field;

        public FieldTrace(RecordType type, Field field) {
            this.type = type;
            this.field = field;
        }

    }

    XMLFieldTraceException(RecordType type, Field field, Throwable cause) {
        super(cause);
        addFieldTrace(type, field);
    }

    void addFieldTrace(RecordType type, Field field) {
        // Adding at the front puts an outer record's field before the inner ones already recorded.
        this.fieldTrace.addFirst(new FieldTrace(type, field));
    }

    List<FieldTrace> getFieldTrace() {
        // Returns the internal list itself, so any change by a caller changes the trace.
        return this.fieldTrace;
    }

    /**
     * For a trace of Order.customer then Customer.name the text is "<message> [in Order.customer
     * -> Customer.name]". " -> " goes only between entries.
     */
    @Override
    public String getMessage() {
        StringBuilder result = new StringBuilder();
        String message = super.getMessage();
        if (message != null && !message.isEmpty()) {
            result.append(message);
        } else {
            result.append("No root cause message!");
        }
        if (fieldTrace.isEmpty()) {
            result.append(" [no field trace!]");
        } else {
            result.append(" [in ");
            Iterator<FieldTrace> i = fieldTrace.iterator();
            while (i.hasNext()) {
                FieldTrace trace = i.next();
                result.append(trace.type.toString());
                result.append(".");
                result.append(trace.field.getName());
                if (i.hasNext()) {
                    result.append(" -> ");
                }
            }
            result.append("]");
        }
        return result.toString();
    }


}
