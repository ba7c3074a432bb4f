/*
 * Converts between the text form of a role-unit name and a RoleUnitName. parse splits the text at
 * the first '(' and the last ')', reads the name part as a QID and the bracket content through
 * DataParser as a map of string keys to string-or-null values, then fills the given object through
 * init. toString does the reverse, appending the DataParser rendering of the parameters in
 * brackets. RoleUnitName calls parse from valueOf and after deserialization, and calls toString
 * from init to build its full name.
 */
package com.dratania.lsps.os.dto;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.DataParser;
import com.dratania.lsps.lang.type.QID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses string to into (optionally parameterized) role-unit name object.
 */
final class RoleUnitNameParser {

    /**
     * Fills and returns the object passed in, which lets readResolve and postUnmarshal rebuild the
     * derived fields of an existing instance.
     */
    public RoleUnitName parse(String expr, RoleUnitName roleUnitName) {
        int leftPar = expr.indexOf('(');
        String namePart;
        String paramPart;
        if (leftPar < 0) {
            namePart = expr;
            paramPart = null;
        } else {
            namePart = expr.substring(0, leftPar);
            // A missing closing bracket is accepted: the parameter text then runs to the end, so
            // "r(x" and "r(x)" both give "x".
            int lastPar = expr.lastIndexOf(')');
            if (lastPar < 0) {
                lastPar = expr.length();
            }
            paramPart = expr.substring(leftPar + 1, lastPar);
        }
        try {
            QID nameQid = QID.parse(namePart);
            List<RoleUnitParameter> parameters = new ArrayList<RoleUnitParameter>();
            if (paramPart != null) {
                // Bracket content that parses to null or to something other than a map raises
                // ValidationException, which the catch below turns into IllegalArgumentException
                // naming the input.
                Map<?, ?> params = checkTypeNotNull(new DataParser().parse(paramPart), Map.class);
                for (Map.Entry<?, ?> entry: params.entrySet()) {
                    String key = checkTypeNotNull(entry.getKey(), String.class);
                    // Keys must be strings; values may be null or strings.
                    String value= checkType(entry.getValue(), String.class);
                    parameters.add(new RoleUnitParameter(key, value));
                }
            }
            // Exceptions other than ValidationException, such as the duplicate-parameter
            // IllegalArgumentException from init, pass through unwrapped.
            roleUnitName.init(nameQid.getModule(), nameQid.getId(), parameters);
            return roleUnitName;
        }catch (ValidationException e) {
            throw new IllegalArgumentException("Invalid role-unit name " + expr , e);
        }
    }

    /**
     * Null passes and is returned as null.
     */
    private <E> E checkType(Object object, Class<E> clazz) throws ValidationException {
        if (object != null && !clazz.isInstance(object)) {
            throw new ValidationException("Invalid role-unit name format");
        }
        return clazz.cast(object);
    }

    /**
     * Rejects null, then defers to checkType for the type test.
     */
    private <E> E checkTypeNotNull(Object object, Class<E> clazz) throws ValidationException {
        if (object != null) {
            return checkType(object, clazz);
        } else {
            throw new ValidationException("Invalid role-unit name format");
        }
    }

    /**
     * With no parameters the bare name is returned without brackets; otherwise the LinkedHashMap
     * keeps the parameters in input order.
     */
    public String toString(String name, Collection<RoleUnitParameter> parameters) {
        if (parameters.isEmpty()) {
            return name;
        } else {
            Map<String, String> parametersMap = new LinkedHashMap<String, String>();
            for (RoleUnitParameter parameter: parameters) {
                parametersMap.put(parameter.getName(), parameter.getValue());
            }
            String parametersString = new DataParser().toString(parametersMap);
            return name + "(" + parametersString + ")";
        }
    }

}
