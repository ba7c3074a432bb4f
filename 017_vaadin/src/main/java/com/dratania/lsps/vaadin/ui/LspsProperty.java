package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.data.util.AbstractProperty;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIValueChangeEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

/**
 * Property, which reads and stores data with help of a {@link ReferenceHolder}.
 */
public class LspsProperty extends AbstractProperty<Object> implements PushableProperty<Object> {
    private static final long serialVersionUID = 1L;
    
    /**
     * Transient, so it is null after deserialization and getBinding() looks it up again from the
     * component definition on first use.
     */
    private transient ReferenceHolder binding;
    private final UIComponent component;

    /**
     * Value which this property provides in {@link #getValue()} while {@link #pendingChange} is <code>true</code>.
     */
    private Variant<?> localValue;
    /**
     * While this flag is <code>false</code>, {@link #getValue()} gets its result from {@link #binding}. When
     * {@link #setValue(Object)} is called this property stores provided value locally and subsequent calls to
     * {@link #getValue()} return this value until {@link #pushChangesToContext()} is called. After
     * {@link #pushChangesToContext()} is called this property's value is once again stored in the context and
     * {@link #getValue()} starts to return value from {@link #binding}. In other words, if pendingChange is
     * <code>false</code>, one should perform all direct context operations before and if pendingChange is
     * <code>true</code> one should perform all direct context operations after a call to {@link #getValue()}.
     */
    private boolean pendingChange = false;

    private boolean localizeBindingValue = false;

    /**
     * 
     * @param aComponent
     *            Component which owns this property.
     */
    public LspsProperty(UIComponent aComponent) {
        component = Preconditions.checkNotNull(aComponent);
        // Starts with an empty variant so localValue is never null, even before any setValue call.
        localValue = Variant.wrap(null, component.getComponentData().getScreen().getContextHolder());
        // Just to check if the binding exists
        getBinding();
    }
    
    /**
     * Lazy lookup that also rebuilds the transient binding after deserialization; every access to
     * the binding goes through here.
     */
    private ReferenceHolder getBinding() {
        if (binding == null) {
            binding = Variant.definitionOf(component).getPropertyValue("binding").reference().get();
        }
        return binding;
    }

    public boolean isLocalizeBindingValue() {
        return localizeBindingValue;
    }

    public void setLocalizeBindingValue(boolean localizeBindingValue) {
        this.localizeBindingValue = localizeBindingValue;
    }

    @Override
    public Object getValue() {
        return getLspsValue();
    }

    /**
     * {@link #getValue()} redirects to this to compute value.
     * 
     * @return While {@link #pendingChange} is <code>false</code>, returns value which is currently stored in binding,
     *         otherwise returns local value stored in this property.
     * @throws LspsRuntimeException
     *             When some exception has occurred in client code.
     */
    private Object getLspsValue() {
        // While a change is pending, the binding is not read, so the component shows the value it
        // was given even before the context is updated.
        if (pendingChange) {
            return localValue.valueOrNull();
        }
        try {
            // The context must be brought up to date before the binding is evaluated, or the
            // binding may read a variable from another context.
            component.getComponentData().updateContext();
            Object value = getBinding().getValue(createBindingStackTrace());
            // Only String values are localized, and only when the flag is set; other types pass
            // through unchanged.
            if (value instanceof String && isLocalizeBindingValue()) {
                value = component.getComponentData().getLocalizedString((String) value, component);
            }
            return value;
        } catch (ErrorException e) {
            // Converts the checked interpreter error into a runtime exception that names the error
            // code and the component.
            throw wrap(e);
        }
    }

    /**
     * Stores given value to this property.
     * 
     * @param newValue
     *            New value of the property. Can be anything that can be stored to an LSPS variable, any object with
     *            basic type or {@link RecordHolder}, {@link ClosureHolder} or {@link SetHolder}.
     */
    @Override
    public void setValue(Object newValue) {
        // The previous value is read before pendingChange is set, so it comes from the binding
        // when no change is pending, or from the earlier local value otherwise.
        Object previousValue = getLspsValue();
        localValue = Variant.wrap(newValue, component.getComponentData().getScreen().getContextHolder());
        pendingChange = true;
        // Fires only on a real change: identical references and equal non-null values are skipped.
        // A null new value with a non-null previous value counts as a change.
        if (newValue != previousValue && (newValue == null || !newValue.equals(previousValue))) {
            fireValueChanged(previousValue, newValue);
        }
    }
    
    private Variant<Object> toVariant(Object obj) {
        return Variant.wrap(obj, component.getComponentData().getScreen().getContextHolder());
    }
    
    private void fireValueChanged(Object previousValue, Object newValue) {
        UIEvent uiEvent = new UIValueChangeEvent(component, toVariant(previousValue), toVariant(newValue));
        component.fireUIEvent(uiEvent);
        // Immediate components start event processing right away; other components only queue the
        // event through fireUIEvent.
        if (component.isImmediate()) {
            component.getComponentData().getScreen().triggerEventProcessing(uiEvent);
        }
    }
    
    @Override
    public void pushChangesToContext() {
        try {
            // Does nothing when no change is pending, so calling it repeatedly writes the binding
            // at most once per setValue.
            if (pendingChange) {
                // Ensure context is correct now.
                // The pendingChange flag is used to ensure value is correct in the component now, even if update()
                // has not executed yet.
                component.getComponentData().updateContext();
                getBinding().setValue(localValue.valueOrNull(), createBindingStackTrace());
                // The local value is cleared and the flag reset only after a successful write. If
                // setValue throws, the change stays pending.
                localValue = Variant.wrap(null, component.getComponentData().getScreen().getContextHolder());
                pendingChange = false;
            }
        } catch (ErrorException e) {
            throw wrap(e);
        }
    }
    
    private InterpreterStackTrace createBindingStackTrace() {
        return InterpreterStackTrace.create("Binding of " + UIComponents.toString(component));
    }
    
    private LspsRuntimeException wrap(ErrorException e) {
        return new LspsRuntimeException(e.getErrorCode() + ": " + UIComponents.toString(component), e);
    }

    /**
     * Maps LSPS interpreter type to corresponding java class.
     */
    public static Class<?> getPropertyType(Type valueType) {
        // A null interpreter type maps to Object.class.
        if (valueType != null) {
            return valueType.getJavaClass();
        }
        return Object.class;
    }
    
    @Override
    public Class<?> getType() {
        Type valueType = getBinding().getType().getReferencedType();
        return getPropertyType(valueType);
    }
    
    @Override
    public boolean isReadOnly() {
        // Always writable; setReadOnly below ignores its argument.
        return false;
    }
    
    @Override
    public void setReadOnly(boolean newStatus) {
    }
    
    /**
     * @param component
     *            Component, binding of which will be read and which can bind to property.
     * @return If component can be bound to a property, returns a value based on type of the property. Otherwise,
     *         returns <b>null</b>.
     */
    public static Type getLspsType(UIComponent component) {
        // Unlike getBinding(), this reads the binding afresh from the definition every time and
        // caches nothing.
        return Variant.definitionOf(component).getPropertyValue("binding").reference().get().getType().getReferencedType();
    }

}
