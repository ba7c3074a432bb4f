/*
 * Enumeration functions on type metadata: an enumeration type's constant names are turned into
 * EnumerationImpl literals and back. Callers pass the type as a Type, and it must be an
 * EnumerationType or IncompatibleTypeError is raised before any lookup.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;

/**
 * Functions for working with enumeration types and their literals.
 */
public class EnumerationFunctions {

	/**
	 * Builds one literal per constant, in the order getConstants returns them, and wraps them in a
	 * namespace list.
	 */
	public ListHolder literals(ExecutionContext ctx, final Type enumeration) throws ErrorException {
		Errors.checkParameterNotNull(enumeration, "enumeration", ctx.getStackTrace());
		if (!(enumeration instanceof EnumerationType)) {
			throw new ErrorException("IncompatibleTypeError", "Enumeration is not EnumerationType", ctx.getStackTraceInfo());
		}

		ArrayList<EnumerationImpl> result = new ArrayList<EnumerationImpl>();
		for (String constant : ((EnumerationType) enumeration).getConstants()) {
			result.add(new EnumerationImpl((EnumerationType) enumeration, constant));
		}

		return ctx.getNamespace().createList(result);
	}

	/**
	 * Returns the literal's constant name unchanged.
	 */
	public String literalToName(ExecutionContext ctx, final EnumerationImpl enumeration)  throws ErrorException {
		Errors.checkParameterNotNull(enumeration, "enumeration", ctx.getStackTrace());
		return enumeration.getConstant();
	}

	/**
	 * Checks the name against the type's constants before building a literal, so a name that is
	 * not a constant becomes DoesNotExistError naming the type and the name.
	 */
	public EnumerationImpl nameToLiteral(ExecutionContext ctx, final Type enumeration, final String name) throws ErrorException {
		Errors.checkParameterNotNull(enumeration, "enumeration", ctx.getStackTrace());
		Errors.checkParameterNotNull(name, "name", ctx.getStackTrace());
		if (!(enumeration instanceof EnumerationType)) {
			throw new ErrorException("IncompatibleTypeError", "Enumeration is not EnumerationType", ctx.getStackTraceInfo());
		}

		EnumerationType enumerationType = (EnumerationType) enumeration;
		if (enumerationType.getConstants().contains(name)) {
			return new EnumerationImpl(enumerationType, name);
		} else {
			throw new ErrorException(
					"DoesNotExistError",
					"Enumeration of type " + enumerationType.getName() + " with name " + name + " does not exist.",
					ctx.getStackTraceInfo());
		}
	}
}
