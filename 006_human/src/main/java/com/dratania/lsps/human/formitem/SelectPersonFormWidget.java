/*
 * Input widget for choosing performers. It holds an optional performer collection and a selection
 * type, and the shorter constructor defaults to SINGLE selection.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.os.dto.Performer;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SelectPersonFormWidget extends InputFormWidget {
    private static final long serialVersionUID = 1L;

    private final Collection<Performer> performers;
    private final SelectFormWidget.SelectionType selectionType;

    public SelectPersonFormWidget(
        String id,
        Type type,
        String label,
        String helpText,
        boolean readOnly,
        FormItemValidator validator,
        Collection<Performer> performers,
        SelectFormWidget.SelectionType selectionType,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {
        super(id, type, label, helpText, readOnly, validator, refreshItems, hints);
        // Unlike SelectFormWidget, neither the selection type nor the widget type is checked here,
        // so a null selection type is stored as is.
        this.selectionType = selectionType;
        // The collection is copied into a LinkedHashSet, which keeps order and drops duplicates,
        // then wrapped read-only. Null stays null rather than becoming empty.
        this.performers = performers == null ? null : Collections.unmodifiableSet(new LinkedHashSet<>(performers));
    }

    public SelectPersonFormWidget(
        String id,
        Type type,
        String label,
        String helpText,
        boolean readOnly,
        FormItemValidator validator,
        Collection<Performer> performers,
        Set<String> refreshItems,
        Map<String, Serializable> hints) {
        this(id, type, label, helpText, readOnly, validator, performers, SelectFormWidget.SelectionType.SINGLE, refreshItems, hints);
    }

    public Collection<Performer> getPerformers() {
        return this.performers;
    }

    public SelectFormWidget.SelectionType getSelectionType() {
        return this.selectionType;
    }
}
