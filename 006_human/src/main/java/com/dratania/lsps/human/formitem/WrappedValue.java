package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.dto.HandleResolver;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.lang.type.TypeType;

import java.io.Serializable;

/**
 * Class to encapsulate values for transporting to UI tier. In case the original value is referenced by a handle
 * it keeps both the handle and the editable value. Otherwise it keeps the value and its original value.
 */
public abstract class WrappedValue implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Type type;
  /**
   * Label to be displayed for the given value (e.g. for enumeration items), may be null.
   */
  private final String label;
  /**
   * String representation of the value, for display.
   */
  private final String stringValue;
  /**
   * Value of the element.
   */
  private final Serializable value;

  protected WrappedValue(Type type, String label, String stringValue, Serializable value) {
    this.type = type;
    this.label = label;
    // When stringValue is null it is derived: a null value gives "", otherwise value.toString(),
    // e.g. Integer 5 gives "5".
    this.stringValue = (stringValue != null) ? stringValue : ((value == null) ? "" : value.toString());
    this.value = value;
  }
  
  public Type getType() {
    return type;
  }
  
  public String getLabel() {
    return label;
  }
  
  public Serializable getValue() {
    return value;
  }

  /**
   * Returns the original value, or its handle (in case of an object wrapper).
   */
  public abstract Serializable getOriginalValue();
  
  /**
   * Returns the original value, resolved from the possible handle.
   * @param resolver used to resolve the handle
   */
  public abstract Object getOriginalValue(HandleResolver resolver);

  @Override
  public String toString() {
    // A non-null label wins over the string value, e.g. for enumeration items.
    return (label == null) ? this.stringValue : label;
  }
  
  @Deprecated
  public static WrappedValue newInstance(Serializable value, String stringValue) {
    return newInstance(null, value, stringValue);
  }


  /**
   * Creates a new wrapped basic value without an original value. Label is null.
   * @param type tag to be used on UI side
   * @param value the wrapped value
   * @param stringValue string representation of the value; if null, derived from the value
   */
  public static WrappedValue newInstance(Type type, Serializable value, String stringValue) {
    // Created with existing false, so getOriginalValue() returns null and the wrapper counts as
    // new.
    return new WrappedBasicValue(type, null, stringValue, value, false);
  }


  /**
   * Creates a new existing wrapped value.
   * @param type tag to be used on UI side
   * @param label display label, may be null
   * @param editableValue value kept in the wrapper for editing
   * @param originalValue the original value; if it is a {@code Handle}, a holder wrapper is created
   * @param stringValue string representation of the value (used for holder wrappers)
   */
  public static WrappedValue existingInstance(Type type, String label, Serializable editableValue, Serializable originalValue, String stringValue) {

    // A handle as original value selects the holder wrapper; anything else must pass the
    // basic-type check.
    if (originalValue instanceof Handle) {
      return new WrappedHolderValue(type, label, stringValue, editableValue, (Handle) originalValue);
    }
    else {
      return existingBasicInstance(type, label, editableValue, originalValue);
    }
  }

  /**
   * Same as {@link #existingInstance(Type, String, Serializable, Serializable, String)} but for cases
   * when the original value is known to be a handle.
   */
  public static WrappedValue existingHolderInstance(Type type, String label, Serializable editableValue, Handle originalValue,
                                                    String stringValue) {
    // without a handle, treat it as an empty basic value
    if (originalValue == null) {
      // A null handle gives a basic wrapper whose value and original are both null, with
      // stringValue "".
      return existingBasicInstance(type, label, null);
    }
    else {
      return new WrappedHolderValue(type, label, stringValue, editableValue, originalValue);
    }
  }

  /**
   * Same as {@link #existingInstance(Type, String, Serializable, Serializable, String)} but known to have always a basic type.
   * The original value, if not null, must be of a basic type.
   */
  public static WrappedValue existingBasicInstance(Type type, String label, Serializable editableValue,
                                                   Serializable originalValue) {
    // only basic types may be wrapped directly
    if (originalValue != null) {
      // The check uses the runtime type of the original value, not the declared type argument.
      Type t = TypeHelper.typeForRuntimeObject(originalValue);
      // Object types and other complex values are rejected here; they must go through a handle.
      Assert.checkArgument(isBasicType(t), "not a basic type: " + t);
    }
    // stringValue comes from the editable value, not the original, e.g. editable 7 and original 5
    // display "7".
    return new WrappedBasicValue(type, label, (editableValue == null) ? "" : editableValue.toString(), originalValue, editableValue);
  }

  /**
   * Creates an existing wrapped value whose value is also its original value.
   * The value, if not null, must be of a basic type.
   */
  public static WrappedValue existingBasicInstance(Type type, String label, Serializable value) {
    // only basic types may be wrapped directly
    if (value != null) {
      Type t = TypeHelper.typeForRuntimeObject(value);
      Assert.checkArgument(isBasicType(t), "not a basic type: " + t);
    }
    // With existing true the value doubles as the original value.
    return new WrappedBasicValue(type, label, (value == null) ? "" : value.toString(), value, true);
  }

  /**
   * Recognizes the types that qualify as basic (ie not complex or referenced by a holder).
   */
  private static boolean isBasicType(Type type) {
    // ObjectType is excluded even though it is a SimpleType.
    return ((type instanceof SimpleType) && !(type instanceof ObjectType)) || (type instanceof TypeType) ||
      (type instanceof EnumerationType);
  }

  /**
   * Wrapper for basic values. Stores the original value alongside the value.
   */
  private static final class WrappedBasicValue extends WrappedValue {
    private static final long serialVersionUID = 1L;

    /**
     * The original value. If null, it is a new instance.
     */
    private final Serializable originalValue;


    /**
     * @param label display label, may be null
     * @param existing if true the value is also kept as the original value, otherwise the original value is null
     */
    private WrappedBasicValue(Type type, String label, String stringValue, Serializable value, boolean existing) {
      super(type, label, stringValue, value);
      
      // existing false leaves originalValue null, which marks a new instance.
      this.originalValue = existing ? value : null;
    }
    
    /**
     * Used for existing values.
     * @param label display label, may be null
     * @param originalValue the original value
     * @param clientValue the value kept for the client
     */
    private WrappedBasicValue(Type type, String label, String stringValue, Serializable originalValue,
                              Serializable clientValue) {
      super(type, label, stringValue, clientValue);
      this.originalValue = originalValue;
    }

    @Override
    public Serializable getOriginalValue() {
      return originalValue;
    }
    
    @Override
    public Object getOriginalValue(HandleResolver resolver) {
      return originalValue;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      // Exact class match, so a basic wrapper never equals a holder wrapper.
      if (getClass() != obj.getClass()) {
        return false;
      }
      final WrappedValue other = (WrappedValue) obj;
      // Equality and hash use only the value; label, type and original value are ignored, so
      // wrappers that differ only there compare equal.
      if (super.value == null) {
        if (other.value != null) {
          return false;
        }
      }
      else if (!super.value.equals(other.value)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((super.value == null) ? 0 : super.value.hashCode());
      return result;
    }

  }

  /**
   * Wrapper for values referenced by a handle; keeps the handle instead of the original value.
   */
  private static final class WrappedHolderValue extends WrappedValue {
    private static final long serialVersionUID = 1L;
    /**
     * The handle to a value holder in the engine. May not be null.
     */
    private final Handle handle;


    /** Used exclusively for existing values. */
    private WrappedHolderValue(Type type, String label, String stringValue, Serializable editableValue, Handle originalValue) {
      super(type, label, stringValue, editableValue);
      
      // A null handle fails here, so the handle is always set afterwards.
      this.handle = Assert.checkNotNull(originalValue, "originalValue");
    }

    @Override
    public Serializable getOriginalValue() {
      return handle;
    }
    
    @Override
    public Object getOriginalValue(HandleResolver resolver) {
      // The resolver must not be null; the result is the engine value holder, not the plain value.
      return (handle == null) ? null : resolver.getValueHolder(handle);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      // Equality is by handle only; the editable value and label are ignored.
      final WrappedHolderValue other = (WrappedHolderValue) obj;
      if (handle == null) {
        if (other.handle != null) {
          return false;
        }
      }
      else if (! handle.equals(other.handle)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Doubled hash of the handle; -1 is used for a null handle.
      return handle == null ? -1 : 2 * handle.hashCode();
    }

  }

}
