/*
 * Yields the localized string for an identifier within a module. Without parameters, the string is
 * looked up once at construction and returned on each call. Otherwise, each execute evaluates the
 * arguments and looks the string up with them.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.LocalizationUtils;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.operation.Operation;

import java.util.List;

public class LocalizationOperation implements Operation {
    private final String moduleHash;
    private final String identifier;
    private final String localizableString;

    public LocalizationOperation(String moduleHash, String identifier, int parameterCount) {
        this.moduleHash = moduleHash;
        this.identifier = identifier;

        // With no parameters the result cannot vary, so it is cached; if that lookup returns null,
        // execute falls back to the per-call path.
        if (parameterCount == 0) {
            this.localizableString = LocalizationUtils.getLocalizableString(moduleHash, identifier);
        } else {
            this.localizableString = null;
        }
    }

    @Override
    public String execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
                          InterpreterStackTrace stackTrace) throws ErrorException {
        if (localizableString != null) {
            return localizableString;
        }

        try {
            int size = args.size();

            Object[] arguments = new Object[size];

            // Arguments are evaluated in order, each against the same stack trace.
            for (int i = 0; i < size; i++) {
                Object arg = interpreter.interpret(args.get(i), stackTrace);
                arguments[i] = arg;
            }

            String result = LocalizationUtils.getLocalizableString(moduleHash, identifier, arguments);

            return result;
        } catch (RuntimeException e) {
            throw ErrorException.wrap(e);
        }
    }
}
