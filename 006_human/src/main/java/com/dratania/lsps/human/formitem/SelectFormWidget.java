/*
 * Input widget for choosing from a fixed list of wrapped values, with a child widget of the item
 * type. The selection type decides whether the widget's type is the item type itself (SINGLE) or a
 * container of items (LIST or SET), and the constructor checks that the types agree.
 * isValueCorrect then checks that a submitted value, or each item of it, is one of the possible
 * values.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectFormWidget extends InputFormWidget implements Serializable {

    private static final long serialVersionUID = 1L;

    public final static String WIDGET_TYPE = "lsps_select_type";
    public final static String WIDGET_DROPDOWN_SELECT = "dropdown";
    public final static String WIDGET_RADIO_SELECT = "radio";
    public final static String WIDGET_CHECKBOX_SELECT = "checkbox";
    public final static String WIDGET_LIST_SELECT = "list";

    public enum SelectionType {
        SINGLE, LIST, SET
    }

    private final SelectionType selectionType;
    private final List<WrappedValue> possibleValues;

    private FormWidget child;

    public SelectFormWidget(
        String id,
        Type type,
        String label,
        String helpText,
        boolean readOnly,
        FormItemValidator validator,
        FormWidget child,
        List<WrappedValue> possibleValues,
        SelectionType selectionType,
        Set<String> refreshItems,
        Map<String, Serializable> hints) {

        super(id, type, label, helpText, readOnly, validator, refreshItems, hints);
        this.child = Assert.checkNotNull(child, "child");
        this.possibleValues = Assert.checkNotNull(possibleValues, "possibleValues");
        // selectionType must be assigned before the next line, because getItemType reads it.
        this.selectionType = Assert.checkNotNull(selectionType, "selectionType");

        // Example: for a LIST selection over a list of strings, the item type is the list's item
        // type, so the child widget must have the string type.
        Assert.checkArgument(child.getType().equals(getItemType()), "invalid child widget type");
        // SET accepts a set type or a generic collection type, and LIST accepts only a list type.
        // SINGLE gets no container check.
        if (selectionType == SelectionType.SET) {
            Assert.checkArgument(type instanceof SetType || type instanceof CollectionType, "type not compatible with selection type");
        } else if (selectionType == SelectionType.LIST) {
            Assert.checkArgument(type instanceof ListType, "type not compatible with selection type");
        }
    }

    @Override
    protected Object clone() {
        SelectFormWidget clone = (SelectFormWidget) super.clone();
        // The child widget is cloned so that changes to the clone's child leave the original
        // untouched.
        clone.child = (FormWidget) this.child.clone();
        return clone;
    }

    public List<WrappedValue> getPossibleValues() {
        return this.possibleValues;
    }

    public SelectionType getSelectionType() {
        return this.selectionType;
    }

    public FormWidget getChild() {
        return this.child;
    }

    public Type getItemType() {
        Type type = getType();
        if (this.selectionType == SelectionType.SINGLE) {
            return type;
        } else {
            // For LIST and SET, the item type comes from the container type.
            return ((ContainerType) type).getItemType();
        }
    }

    public boolean isValueCorrect(Serializable value) {
        switch (this.selectionType) {
        case SINGLE:
            // A null value counts as correct for every selection type.
            if (value == null) {
                return true;
            }

            WrappedValue selectedValue = (WrappedValue) value;
            // One level of nesting is unwrapped, so a WrappedValue holding another WrappedValue is
            // compared by the inner one. List.contains matches by equals.
            if (selectedValue.getValue() instanceof WrappedValue) {
                selectedValue = (WrappedValue) selectedValue.getValue();
            }
            return this.possibleValues.contains(selectedValue);

        case SET:
        case LIST:
            if (value == null) {
                return true;
            }

            // Every item must be a possible value, so an empty collection passes. Example: with
            // possible values [a, b], submitting [a, c] stops at c and returns false.
            if (value instanceof Collection<?>) {
                boolean correct = true;
                @SuppressWarnings("unchecked")
                Collection<WrappedValue> selectedValues = (Collection<WrappedValue>) value;
                for (WrappedValue item : selectedValues) {
                    if (item.getValue() instanceof WrappedValue) {
                        item = (WrappedValue) item.getValue();
                    }
                    if (!this.possibleValues.contains(item)) {
                        correct = false;
                        break;
                    }
                }
                return correct;
            } else {
                // A value that is not a collection falls through to false for LIST and SET.
                break;
            }
        }

        return false;
    }
}
