/*
 * Debugger callbacks keyed on an expression, its Interpreter and its InterpreterStackTrace. They
 * cover stopping at a breakpoint or step and tracking pushes and pops, and they expose the active
 * interpreter, its trace and an eval-mode flag.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.Debugger;
import com.dratania.lsps.lang.ast.Expression;

public interface ExpressionDebugger extends Debugger {
	void stopOnBreakpointOrStep(Expression expression, Interpreter interpreter,
			InterpreterStackTrace stackTrace);

	boolean getEvalMode();

	void setEvalMode(boolean evalMode);

	void pushToStack(Expression expression, Interpreter interpreter, InterpreterStackTrace stackTrace);

	void popFromStack(Expression expression, Interpreter interpreter,
			InterpreterStackTrace stackTrace);

	Interpreter getActiveInterpreter();

	InterpreterStackTrace getActiveInterpreterStackTrace();

}
