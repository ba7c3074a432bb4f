/*
 * Decides whether process execution should pause on a state change while debugging is on. Token
 * additions and moves, and GO element state changes, are mapped to element ids and looked up as
 * breakpoints in the model's debug state. A plain hit, or a conditional breakpoint whose condition
 * evaluates to true, is recorded in the shared triggered-breakpoints map under the model instance
 * id before true is returned; everything else returns false.
 */
package com.dratania.lsps.engine.debug;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.GOElementStateChange;
import com.dratania.lsps.engine.change.TokenAddedChange;
import com.dratania.lsps.engine.change.TokenAfterMovedChange;
import com.dratania.lsps.engine.change.TokenChange;
import com.dratania.lsps.engine.dto.Breakpoint;
import com.dratania.lsps.engine.dto.DebugState;
import com.dratania.lsps.engine.dto.ModelDebugState;
import com.dratania.lsps.engine.lang.EJBRollbackChecker;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.SimpleType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DebugEngine {

    private ModelProviderService modelProviderService;
    private final ModelInstance modelInstance;
    /**
     * Shared debug state: holds the active flag, the breakpoints per model and the
     * triggered-breakpoints map that suspendOnElement writes to.
     */
    private DebugState debugState;
    private static final Logger log = LoggerFactory.getLogger(DebugEngine.class.getName());

    public DebugEngine(ModelInstance modelInstance, DebugState debugState, final ModelProviderService modelProviderService) {
        this.debugState = debugState;
        this.modelProviderService = modelProviderService;
        this.modelInstance = modelInstance;
    }

    /**
     * Entry point for each change. Only token additions, token moves and GO element state changes
     * can suspend, and nothing suspends while debugging is inactive; any other change type returns
     * false.
     */
    public boolean suspendOnChange(final Change change) {
        if (this.isDebugActive()) {
            if (change instanceof TokenAddedChange || change instanceof TokenAfterMovedChange) {
                // Both checked classes are cast to TokenChange here, so they must share that
                // supertype.
                return suspendOnTokenChange((TokenChange) change);
            } else if (change instanceof GOElementStateChange) {
                return suspendOnGOElementStateChange((GOElementStateChange) change);
            }
        }
        return false;
    }

    /**
     * Checks the token's element first and then its flow. Because of ||, the flow breakpoint is
     * neither evaluated nor recorded when the element breakpoint already fires. Both checks share
     * one execution context built from the token's process instance context.
     */
    private boolean suspendOnTokenChange(TokenChange change) {
        Token token = change.getElement();
        ExecutionContext context = new ExecutionContextImpl(token.getProcessInstance().getContext(), modelProviderService);
        return this.suspendOnElement(token.getElementId(), context) || this.suspendOnElement(token.getFlowId(), context);
    }

    /**
     * GO elements are matched by their element id only, which needs the model provider service to
     * look up.
     */
    private boolean suspendOnGOElementStateChange(GOElementStateChange change) {
        GOElement goElement = change.getElement();
        ExecutionContext context = new ExecutionContextImpl(goElement.getProcessInstance().getContext(), modelProviderService);
        return this.suspendOnElement(goElement.getElementId(modelProviderService), context);
    }

    private boolean suspendOnElement(final String elementId, final ExecutionContext context) {
        // Breakpoints are looked up by model id, so every instance of the same model shares them;
        // a model with no debug state never suspends.
        ModelDebugState modelDebugState = this.debugState.getModelDebugState(modelInstance.getModelId());
        if (modelDebugState == null) {
            return false;
        }
        Breakpoint breakpoint = modelDebugState.getBreakpoint(elementId);
        // Inactive breakpoints are ignored as if absent.
        if (breakpoint != null && breakpoint.isActive()) {
            String conditionString = breakpoint.getConditionString();
            // A breakpoint without a condition string skips this block and fires unconditionally
            // below.
            if (conditionString != null) {
                Boolean result = false;
                try {
                    // The condition is parsed once against the language module of the context's
                    // model element and cached on the breakpoint, so later hits reuse that
                    // expression.
                    Expression condition = getExpression(breakpoint, context.getModelElement().getLangModule());
                    // Evaluation runs at a temporary evaluation level with the model instance's
                    // compatibility version; the cast expects a Boolean, the type the parser was
                    // asked for.
                    result = (Boolean) new Interpreter(context.getNamespace(),
                            new InterpreterConfiguration(EvaluationLevelUtils.temporaryEvaluationLevel(),
                                    new EJBRollbackChecker(), modelInstance.getCompatibilityVersion(modelProviderService)))
                            .interpret(condition, InterpreterStackTrace.create("breakpoint condition"));
                    // Data created at the temporary level while evaluating is discarded
                    // afterwards, so the condition leaves no values behind in the instance.
                    EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, EvaluationLevelUtils.temporaryEvaluationLevel());
                    if (result) {
                        // Keyed by model instance id, so a later hit in the same instance replaces
                        // the breakpoint recorded earlier.
                        this.debugState.getTriggeredBreakpoints().put(modelInstance.getId(), breakpoint);
                    }
                } catch (Exception e) {
                    log.trace(String.format("Error to evaluate condition in breakpoint: %s.", conditionString));
                }
                return Boolean.TRUE.equals(result);
            }
            this.debugState.getTriggeredBreakpoints().put(modelInstance.getId(), breakpoint);
            return true;
        }
        return false;
    }

    private boolean isDebugActive() {
        return this.debugState.isActive();
    }

    /**
     * A parse failure throws ValidationException before setCondition, so the condition stays unset
     * and the next hit tries parsing again.
     */
    private Expression getExpression(Breakpoint breakpoint, NamespaceModel langModule) throws ValidationException {
        if (breakpoint.getCondition() == null) {
            Expression condition = new Parser(langModule).parse(breakpoint.getConditionString(), SimpleType.BOOLEAN);
            breakpoint.setCondition(condition);
        }
        return breakpoint.getCondition();
    }
}
