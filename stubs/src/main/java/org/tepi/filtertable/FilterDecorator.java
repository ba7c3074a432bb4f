/*
 * Replacement for the FilterTable add-on (org.tepi.filtertable, not on Maven Central), written
 * from the calls of the form renderer: supplies the captions, icons and settings of a table's
 * filter fields.
 */
package org.tepi.filtertable;

import com.vaadin.server.Resource;
import com.vaadin.shared.ui.datefield.Resolution;

import java.io.Serializable;
import java.util.Locale;

import org.tepi.filtertable.numberfilter.NumberFilterPopupConfig;

public interface FilterDecorator extends Serializable {
    String getEnumFilterDisplayName(Object propertyId, Object value);

    Resource getEnumFilterIcon(Object propertyId, Object value);

    String getBooleanFilterDisplayName(Object propertyId, boolean value);

    Resource getBooleanFilterIcon(Object propertyId, boolean value);

    boolean isTextFilterImmediate(Object propertyId);

    int getTextChangeTimeout(Object propertyId);

    String getFromCaption();

    String getToCaption();

    String getSetCaption();

    String getClearCaption();

    Resolution getDateFieldResolution(Object propertyId);

    String getDateFormatPattern(Object propertyId);

    Locale getLocale();

    String getAllItemsVisibleString();

    NumberFilterPopupConfig getNumberFilterPopupConfig();

    boolean usePopupForNumericProperty(Object propertyId);
}
