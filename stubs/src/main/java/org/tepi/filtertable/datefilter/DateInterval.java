/*
 * Replacement for the FilterTable add-on (org.tepi.filtertable, not on Maven Central), written
 * from the calls of the form renderer: the value of a date filter, where either end may be open.
 */
package org.tepi.filtertable.datefilter;

import java.io.Serializable;
import java.util.Date;

public class DateInterval implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Date from;
    private final Date to;

    public DateInterval(Date from, Date to) {
        this.from = from;
        this.to = to;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    public boolean isNull() {
        return from == null && to == null;
    }

    @Override
    public String toString() {
        return (from == null ? "" : from.toString()) + " - " + (to == null ? "" : to.toString());
    }
}
