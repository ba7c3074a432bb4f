/*
 * Evaluates the function's arguments and pairs them with parameter names to build a role-unit name
 * with parameters as a string. It then has the model instance find or create the external value of
 * the signature's record return type under that string, and converts that value to its runtime
 * form.
 */
package com.dratania.lsps.orgstructure.context;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.FunctionArgumentInterpreter;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The operation of a function that an org model gives its module for a role-unit: Clerk("Bratislava", "1"), or
 * Clerk({"city" -> "Bratislava", "desk" -> "1"}), gives the role-unit record (a {@link RoleUnitHolder}) of the
 * role-unit name with the arguments as parameters, in the unit's order.
 */
public class RoleUnitOperation implements Operation {

    private final FunctionSignature signature;
    private final String name;
    private final List<String> parameterNames;

    /**
     * @param name the role-unit's name with its module name
     */
    public RoleUnitOperation(FunctionSignature signature, String name, List<String> parameterNames) {
        this.signature = signature;
        this.name = name;
        // Copied, so later changes to the caller's list do not change the positional naming.
        this.parameterNames = new ArrayList<String>(parameterNames);
    }

    @Override
    public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
            InterpreterStackTrace stackTrace) throws ErrorException {
        Object[] values = new FunctionArgumentInterpreter(signature).interpret(interpreter, args, true, variadicArgAsList,
                stackTrace);
        List<RoleUnitParameter> parameters = new ArrayList<RoleUnitParameter>();
        // A single map argument supplies names together with values; its keys and values are cast
        // to String, so other types throw ClassCastException.
        if (values.length == 1 && values[0] instanceof MapHolder) {
            for (Map.Entry<Object, Object> entry : ((MapHolder) values[0]).entrySet()) {
                parameters.add(new RoleUnitParameter((String) entry.getKey(), (String) entry.getValue()));
            }
        } else {
            // Positional values take their names from parameterNames in order; more values than
            // names throws IndexOutOfBoundsException.
            for (int i = 0; i < values.length; i++) {
                parameters.add(new RoleUnitParameter(parameterNames.get(i), (String) values[i]));
            }
        }
        // Parameter names are applied to both argument forms, so equal parameters give the same
        // string whether they came by position or by map.
        String roleUnitName = RoleUnitName.valueOf(name, parameters).withParameterNames(parameterNames)
                .getNameWithParameters();
        // The cast assumes the engine's own execution context, which supplies the model instance
        // and the model provider service.
        ExecutionContextImpl context = (ExecutionContextImpl) interpreter.getNamespace().getExecutionContext();
        ModelInstance modelInstance = context.getModelInstance();
        // The return type must be a record type; its full name, such as one of the role-unit
        // types, selects the type of the external value.
        return modelInstance.getConverter(context.getModelProviderService()).convertToRuntime(
                modelInstance.findCreateExternalValue(((RecordType) signature.getReturnType()).getFullName(), roleUnitName,
                        null));
    }
}
