/*
 * Converts between an LSPS set (SetHolder) used as the model value and a Java Set of
 * Variant-wrapped elements used for presentation. convertToModel unwraps any Variant elements and
 * builds the set through the component context's namespace. convertToPresentation wraps each
 * element with the screen's context holder. Both directions rely on the component data given at
 * construction.
 */
package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.data.util.converter.Converter;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Converter for converting SetHolder to collections of Java objects and vice versa. This is used to convert values in
 * combo boxes with multiple options and values.
 */
public class LspsSetConverter implements Converter<Object, SetHolder> {
    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;

    /**
     * @param componentData
     *            Data for the component owning this converter.
     */
    public LspsSetConverter(UIComponentData componentData) {
        // Throws NullPointerException at construction when no component data is given, so later
        // conversions can dereference it freely.
        this.componentData = Preconditions.checkNotNull(componentData);
    }

    @Override
    public SetHolder convertToModel(Object aValue, Class<? extends SetHolder> targetType, Locale locale) throws ConversionException {
        Set<Object> s = new HashSet<Object>();
        // A null presentation value yields an empty model set. Any other value must be a
        // Collection, or the cast throws ClassCastException.
        if (aValue != null) {
            for (Object v : (Collection<?>) aValue) {
                // Variant elements are unwrapped to their raw value, or null if empty. Other
                // elements are kept as they are. Duplicates collapse in the HashSet.
                s.add(v instanceof Variant ? ((Variant<?>) v).valueOrNull() : v);
            }
        }
        return componentData.getComponentContext().getNamespace().createSet(s);
    }
    
    @Override
    public Object convertToPresentation(SetHolder holder, Class<? extends Object> targetType, Locale locale) throws ConversionException {
        LspsContextHolder ctxHolder = componentData.getScreen().getContextHolder();
        Set<Object> wrapped = new HashSet<>();
        // A null holder produces an empty set rather than null.
        if (holder != null) {
            for (Object element : holder) {
                wrapped.add(Variant.wrap(element, ctxHolder));
            }
        }
        return wrapped;
    }

    @Override
    public Class<SetHolder> getModelType() {
        return SetHolder.class;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Class<Object> getPresentationType() {
        // The double cast is needed because Set.class is a Class<Set>, which cannot be cast
        // straight to Class<Object>.
        return (Class<Object>) (Class) Set.class;
    }

}
