/*
 * Gives handlers their element, its model element and an interpreter bound to the process instance
 * namespace, all fixed at construction. The interpret helpers return a default instead of calling
 * the interpreter when no expression is given.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;

/**
 * Base of handlers that evaluate expressions in the context of a process instance element.
 *
 * @param <E> type of the model element
 */
abstract class BaseHandler<E> implements Handler {

    private final GOElement goElement;
    private final E modelElement;
    private final Interpreter interpreter;
    final ProcessInterpreterContext pic;

    protected BaseHandler(final GOElement goElement, final ProcessInterpreterContext pic) {
        this.goElement = goElement;
        // The unchecked cast to E is not checked at runtime; a wrong type surfaces only where a
        // subclass uses the model.
        this.modelElement = (E) goElement.getElement(pic.modelProviderService());
        // One interpreter is built per handler and reused for every expression, so every
        // expression uses the namespace built here.
        this.interpreter = new Interpreter(
                new ExecutionContextImpl(goElement.getProcessInstance().getContext(), pic.modelProviderService()).getNamespace());
        this.pic = pic;
    }

    protected GOElement getElement() {
        return goElement;
    }

    protected E getModel() {
        return modelElement;
    }

    protected boolean interpret(Expression expression, boolean defaultValue, InterpreterStackTrace stackTrace) throws ErrorException {
        // A missing expression yields defaultValue; for example, AchieveGoalHandler passes true
        // for a precondition and false for a deactivate condition.
        if (expression == null) {
            return defaultValue;
        }
        // The expression must evaluate to a Boolean: any other type fails with ClassCastException,
        // and a null result fails when it is unboxed.
        return (Boolean) interpreter.interpret(expression, stackTrace);
    }

    protected Object interpret(Expression expression, InterpreterStackTrace stackTrace) throws ErrorException {
        if (expression == null) {
            return null;
        }
        return interpreter.interpret(expression, stackTrace);
    }
}
