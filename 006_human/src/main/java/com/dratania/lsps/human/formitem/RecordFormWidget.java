/*
 * Input widget for a record value, whose child form items sit in a read-only map keyed by
 * serializable keys. Besides the main constructor, one overload fills in default flags and another
 * copies an existing widget with new children. Clone copies each child, so the clone's tree is
 * independent of the original. The widget also keeps flags for showing an empty record and
 * allowing removal. It holds a handle for the initial value, which the setter can replace later.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.lang.type.RecordType;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RecordFormWidget extends InputFormWidget implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String PROTOTYPE_KEY = "__proto__";
    public static final String EMPTY_KEY = "__empty__";


    private Map<Serializable, FormItem> children;
    private boolean allowRemove;
    private boolean displayEmpty;
    private Handle initialValueHandle;


    public RecordFormWidget(
        String id,
        RecordType type,
        String label,
        String helpText,
        boolean readOnly,
        boolean displayEmpty,
        boolean allowRemove,
        FormItemValidator validator,
        Map<Serializable, FormItem> children,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints,
        Handle initialValueHandle) {

        super(id, type, label, helpText, readOnly, validator, refreshItems, hints);
        // Null children are rejected. The map is wrapped rather than copied, so later changes to
        // the caller's map show through this view.
        this.children = Collections.unmodifiableMap(Assert.checkNotNull(children, "children"));
        this.displayEmpty = displayEmpty;
        this.allowRemove = allowRemove;
        this.initialValueHandle = initialValueHandle;
    }

    public RecordFormWidget(
        String id,
        RecordType type,
        String label,
        String helpText,
        boolean readOnly,
        FormItemValidator validator,
        Map<Serializable, FormItem> children,
        Set<String> refreshItems,
        Map<String, Serializable> hints,
        Handle initialValueHandle) {

        // Defaults are displayEmpty true and allowRemove false.
        this(id, type, label, helpText, readOnly, true, false, validator, children, refreshItems, hints, initialValueHandle);
    }


    // copies the given widget with new children
    public RecordFormWidget(RecordFormWidget recordWidget, Map<Serializable, FormItem> children) {

        // All other properties, including the same validator instance and the initial-value
        // handle, are taken over as they are, without cloning.
        this(
            recordWidget.getId(), recordWidget.getType(), recordWidget.getLabel(), recordWidget.getHelpText(),
            recordWidget.isReadOnly(), recordWidget.isDisplayEmpty(), recordWidget.isAllowRemove(), recordWidget.getValidator(), children,
            recordWidget.getRefreshItems(), recordWidget.getHints(), recordWidget.getInitialValueHandle());
    }

    @Override
    protected Object clone() {
        RecordFormWidget clone = (RecordFormWidget) super.clone();
        // The LinkedHashMap keeps the children in the source map's iteration order. Each child is
        // cloned before it is put in, so the clone shares no child with the original.
        Map<Serializable, FormItem> map = new LinkedHashMap<>(this.children.size());
        for (Map.Entry<Serializable, FormItem> entry : this.children.entrySet()) {
            map.put(entry.getKey(), (FormItem) entry.getValue().clone());
        }
        clone.children = Collections.unmodifiableMap(map);
        return clone;
    }

    public Map<Serializable, FormItem> getChildren() {
        return this.children;
    }

    @Override
    public RecordType getType() {
        // The cast holds because every constructor passes a RecordType up.
        return (RecordType) super.getType();
    }

    public boolean isDisplayEmpty() {
        return displayEmpty;
    }

    public boolean isAllowRemove() {
        return allowRemove;
    }

    public Handle getInitialValueHandle() {
        return this.initialValueHandle;
    }

    public void setInitialValueHandle(Handle initialValueHandle) {
        this.initialValueHandle = initialValueHandle;
    }
}
