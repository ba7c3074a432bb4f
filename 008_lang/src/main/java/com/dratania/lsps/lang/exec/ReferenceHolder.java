package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.ReferenceType;

import java.util.List;

/**
 *
 * A reference to a variable, a property path or a key in a map in LandaScript.
 *
 */
public interface ReferenceHolder extends ValueHolder {

    @Override
    ReferenceType getType();

    /**
     * Sets the value of an explicit path for this reference.
     *
     * @param value
     *            value to set
     * @throws ErrorException
     *             if any error occurs
     */
    default void setValue(Object value) throws ErrorException {
        setValue(value, InterpreterStackTrace.create());
    }

    /**
     * Sets the value of an explicit path for this reference with a given stack trace.
     *
     * @param value
     *            value to set
     * @param interpreterStackTrace
     *            interpreter stack trace
     * @throws ErrorException
     *             if any error occurs
     */
    void setValue(Object value, InterpreterStackTrace interpreterStackTrace) throws ErrorException;

    /**
     * Gets the value on an explicit path for this reference.
     *
     * @return value value on an explicit path
     * @throws ErrorException
     *             if any error occurs
     */
    default Object getValue() throws ErrorException {
        return getValue(InterpreterStackTrace.create());
    }

    /**
     * Gets the value on an explicit path for this reference with a given stack trace.
     *
     * @param interpreterStackTrace
     *            interpreter stack trace
     * @return value value on an explicit path
     * @throws ErrorException
     *             if any error occurs
     */
    Object getValue(InterpreterStackTrace interpreterStackTrace) throws ErrorException;

    /**
     * Gets the text representation of this reference.
     *
     * @return text representation of this reference
     */
    String getExpressionString();

    Property getProperty();

    List<Property> getAdditionalProperties();

    Path getPath();

    /**
     * Gets the reference record holder.
     *
     * @return reference record holder
     * @throws ErrorException
     *             if it is not a record holder
     */
    default RecordHolder getPropertyRecord() throws ErrorException {
        return getPropertyRecord(InterpreterStackTrace.create());
    }

    /**
     * Gets the reference record holder with a given stack trace.
     *
     * @param interpreterStackTrace interpreter stack trace
     * @return reference record holder
     * @throws ErrorException
     *             if it is not a record holder
     */
    RecordHolder getPropertyRecord(InterpreterStackTrace interpreterStackTrace) throws ErrorException;

    /**
     * Gets the indication if the reference is changed in the scope of the current thread of the code.
     *
     * @return {@code true}, if the reference is updated
     */
    boolean isChanged();

    /**
     * Gets the value directly without a CSI checking.
     *
     * @param name
     *            variable name.
     * @param interpreterStackTrace
     *            interpreter stack trace
     * @return the {@code value} of the variable
     * @throws ErrorException
     *             if any error occurs
     */
    Object getValue(String name, InterpreterStackTrace interpreterStackTrace) throws ErrorException;

    /**
     * Gets the namespace where reference is declared.
     *
     * @return namespace where reference is declared
     */
    Namespace getNamespace();

    ClosureOrigin getClosureOrigin();
}
