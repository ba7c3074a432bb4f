/*
 * Wraps a JSON data source so that report fields typed as java.util.Date are read as numbers and
 * turned into Date objects, while the row cursor and every other field pass straight through. For
 * a Date field, the inner class presents the same field under a Long value class, so the JSON
 * source is asked for a Long, and the wrapper then builds the Date from that millisecond value.
 */
package com.dratania.lsps.jasperreports.query;

import java.util.Date;
import java.util.Objects;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPropertiesHolder;
import net.sf.jasperreports.engine.JRPropertiesMap;
import net.sf.jasperreports.engine.JRPropertyExpression;
import net.sf.jasperreports.engine.data.JsonDataSource;

/**
 * An {@link JRDataSource} delegating to {@link JsonDataSource}
 * and correctly interpreting {@link java.util.Date} values.
 */
class LspsJsonDataSourceDelegate implements JRDataSource {
    private final JsonDataSource dataSource;

    LspsJsonDataSourceDelegate(JsonDataSource dataSource) {
        this.dataSource = Objects.requireNonNull(dataSource);
    }

    @Override
    public boolean next() throws JRException {
        return dataSource.next();
    }

    @Override
    public Object getFieldValue(JRField jrField) throws JRException {
        Class<?> valueClass = jrField.getValueClass();
        // The check is exact class equality, so subclasses such as java.sql.Timestamp are not
        // converted and take the plain path below.
        if (valueClass.equals(Date.class)) {
            final Long timestamp;
            try {
                // The cast relies on the JSON source honouring the Long value class of the
                // substitute field; e.g. a JSON value 86400000 gives Long 86400000 and then a Date
                // one day after the epoch.
                timestamp = (Long) dataSource.getFieldValue(new DateFieldDelegate(jrField));
            } catch (JRException e) {
                throw new JRException("Getting the field value for java.util.Date field failed.", e);
            }

            // A missing or null JSON value yields a null field instead of a Date at the epoch.
            return timestamp == null ? null : new Date(timestamp);
        }

        // Non-Date fields keep their declared value class and are converted by the JSON source
        // alone.
        return dataSource.getFieldValue(jrField);
    }

    /**
     * Mimics a field whose value maps to different java type understood
     * by the underlying data source.
     */
    private static class DateFieldDelegate implements JRField {
        private final JRField field;

        private DateFieldDelegate(JRField field) {
            this.field = field;
        }

        @Override
        public boolean hasProperties() {
            return field.hasProperties();
        }

        @Override
        public JRPropertiesMap getPropertiesMap() {
            return field.getPropertiesMap();
        }

        @Override
        public JRPropertiesHolder getParentProperties() {
            return field.getParentProperties();
        }

        @Override
        public String getName() {
            return field.getName();
        }

        @Override
        public String getDescription() {
            return field.getDescription();
        }

        @Override
        public void setDescription(String description) {
            field.setDescription(description);
        }

        @Override
        public JRPropertyExpression[] getPropertyExpressions() {
            return field.getPropertyExpressions();
        }

        @Override
        public Class<?> getValueClass() {
            // Reporting Long in place of the real Date class is the point of this delegate; it and
            // getValueClassName are the only members with their own values, and the rest except
            // clone forward to the wrapped field.
            return Long.class;
        }

        @Override
        public String getValueClassName() {
            return Long.class.getName();
        }

        @Override
        public Object clone() {
            throw new UnsupportedOperationException();
        }
    }
}
