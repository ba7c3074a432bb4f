/*
 * Reads a named task parameter, evaluating it first when it holds a deferred closure, so callers
 * receive the computed value rather than the holder.
 */
package com.dratania.lsps.ws.util;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ClosureHolder;

public class ParamUtil {
    private ParamUtil() {
    }

    public static Object getParameter(String name, TaskContext taskContext) throws ErrorException {
        Object paramObject = taskContext.getParameter(name);
        if (paramObject instanceof ClosureHolder) {
            // The stack trace entry names the parameter, so a failure while evaluating parameter x
            // is traced as "param " followed by "x".
            return ((ClosureHolder)paramObject).execute(InterpreterStackTrace.create("param ", name));
        } else {
            return paramObject;
        }
    }

}
