/*
 * Local EJB contract for reflection over the current process model's language module. It finds
 * functions by name and argument types, forms that return UI components, all goal variables, and
 * role or organization unit functions, returning each result as a language list.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.type.Type;

import javax.ejb.Local;

@Local
public interface AdvancedReflectionFunctions {

    ListHolder getFunctions(ExecutionContext ctx, String namePattern, MapHolder arguments, Type returnType);

    ListHolder getFunctions(ExecutionContext ctx, String namePattern, ListHolder arguments, Type returnType,
            MapHolder metadataPattern);

    ListHolder getForms(ExecutionContext ctx, String namePattern, ListHolder arguments,
            MapHolder metadataPattern);

    ListHolder getAllGoals(ExecutionContext ctx);

    ListHolder getAllRoleUnits(ExecutionContext ctx);
}
