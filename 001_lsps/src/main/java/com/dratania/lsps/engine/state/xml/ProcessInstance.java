/*
 * Holds the runtime state of one process instance: its lifecycle state, context id, tokens, goals
 * with their plans, and a first-in first-out queue of activation commands. It sits in a tree of
 * owners: its parent is a module instance, a process instance or a token, and it owns child
 * process instances through its base class. Mutating methods fire change events through the model
 * instance and keep the model instance's registry in step. After unmarshalling, attach must
 * restore the transient links through tokens, goals and children, because those links are not
 * stored in XML.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.change.GoalStartedChange;
import com.dratania.lsps.engine.change.ProcessInstanceStateChange;
import com.dratania.lsps.engine.change.TokenAddedChange;
import com.dratania.lsps.engine.change.TokenRemovedChange;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.ProcessDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The instance of a process: its state, context, tokens, goals and plans, and the activation
 * commands waiting for its goals.
 */
public class ProcessInstance extends ProcessInstanceParent {

    @XmlAttribute
    private long id;

    @XmlAttribute
    private long contextId;

    @XmlAttribute
    private ProcessInstanceState state = ProcessInstanceState.CREATED;

    @XmlAttribute
    private String parentModelElementId;

    @XmlAttribute
    private String iteratorValue;

    @XmlAttribute
    private String terminationReason;

    @XmlElement(name = "token")
    private List<Token> tokens = new ArrayList<>();

    @XmlElement(name = "goal")
    private List<Goal> goals = new ArrayList<>();

    @XmlElement(name = "command")
    private LinkedList<ActivationCommand> commands = new LinkedList<>();

    @XmlTransient
    private ModelInstance modelInstance;

    @XmlTransient
    private ProcessInstanceParent parent;

    ProcessInstance() {
    }

    /**
     * The constructor registers the instance but does not add it to the parent's list.
     * addProcessInstance on the parent does that.
     */
    public ProcessInstance(final ProcessInstanceParent parent, final Context context) {
        this.modelInstance = parent.getModelInstance();
        this.id = modelInstance.nextId();
        this.parent = parent;
        this.contextId = context.getId();
        modelInstance.register(this);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    /**
     * @return the process instance whose token runs this one, {@code null} for a process instance of a module
     */
    public ProcessInstance getParent() {
        // A token parent is mapped to the process instance that holds the token, so callers always
        // get a process instance or null.
        return parent instanceof Token ? ((Token) parent).getProcessInstance()
                : parent instanceof ProcessInstance ? (ProcessInstance) parent : null;
    }

    void setParent(final ProcessInstanceParent parent) {
        this.parent = parent;
    }

    /**
     * @return the module instance the process instance runs in.
     */
    public ModuleInstance getModuleInstance() {
        ProcessInstanceParent current = parent;
        // The loop walks up through tokens and process instances until it reaches a module
        // instance. Every chain of parents must end in a ModuleInstance.
        while (!(current instanceof ModuleInstance)) {
            current = current instanceof Token ? ((Token) current).getProcessInstance()
                    : ((ProcessInstance) current).parent;
        }
        return (ModuleInstance) current;
    }

    long getContextId() {
        return contextId;
    }

    @Override
    public Context getContext() {
        return modelInstance.getContext(contextId);
    }

    public String getName() {
        return getContext().getName();
    }

    public String getElementId() {
        return getContext().getElementId();
    }

    @Override
    public String getElementId(final ModelProviderClientService modelProviderService) {
        return getElementId();
    }

    public ProcessDescription getElement(final ModelProviderClientService modelProviderService) {
        return (ProcessDescription) getContext().getElement(modelProviderService);
    }

    /**
     * @return the path of the process instance from its module, such as "module/process/subprocess".
     */
    public String getPath() {
        // The path is built recursively from the top. For example, process "main" directly under
        // module "Orders" gives "Orders/main", and subprocess "check" run by a token of main gives
        // "Orders/main/check".
        final String prefix = parent instanceof ModuleInstance ? ((ModuleInstance) parent).getName()
                : parent instanceof Token ? ((Token) parent).getProcessInstance().getPath()
                        : ((ProcessInstance) parent).getPath();
        return prefix + "/" + getName();
    }

    /**
     * @return the path as a qualified name: the module and the names of the process instances down
     * to this one.
     */
    public QID getPathQID() {
        // Splitting "Orders/main/check" on the slash gives the three parts Orders, main and check
        // of the qualified name.
        return QID.create(getPath().split("/"));
    }

    public ProcessInstanceState getState() {
        return state;
    }

    public void setState(final ProcessInstanceState state) {
        setState(state, null);
    }

    private void setState(final ProcessInstanceState state, final TerminationReason reason) {
        final ProcessInstanceState oldState = this.state;
        this.state = state;
        // The reason is stored as its string form for XML. A plain setState clears any earlier
        // reason.
        this.terminationReason = reason == null ? null : reason.toString();
        modelInstance.fireChange(new ProcessInstanceStateChange(this, oldState, state, reason));
    }

    /**
     * Finishes the process instance with the reason, after interrupting its tokens.
     */
    public void interrupt(final TerminationReason reason) {
        // The loop iterates over a copy because removeToken shrinks the live list. Each token is
        // interrupted before it is removed and reported as interrupted.
        for (final Token token : new ArrayList<>(tokens)) {
            token.interrupt(reason);
            removeToken(token, true);
        }
        // Only child process instances that are not yet finished are interrupted, so a child that
        // already finished keeps its own state and termination reason.
        for (final ProcessInstance child : getProcessInstances()) {
            if (!child.isFinished()) {
                child.interrupt(reason);
            }
        }
        // The instance is marked finished only after its tokens and children are handled, so the
        // state event follows their events.
        setState(ProcessInstanceState.FINISHED, reason);
    }

    public boolean isNew() {
        return state == ProcessInstanceState.CREATED;
    }

    public boolean isRunning() {
        return state == ProcessInstanceState.RUNNING;
    }

    public boolean isSuspended() {
        return state == ProcessInstanceState.SUSPENDED;
    }

    public boolean isFinished() {
        return state == ProcessInstanceState.FINISHED;
    }

    public String getParentModelElementId() {
        return parentModelElementId;
    }

    public void setParentModelElementId(final String parentModelElementId) {
        this.parentModelElementId = parentModelElementId;
    }

    public String getIteratorValue() {
        return iteratorValue;
    }

    public void setIteratorValue(final String iteratorValue) {
        this.iteratorValue = iteratorValue;
    }

    public List<Token> getTokens() {
        // Callers get a read-only view of the tokens; they are added and removed only through the
        // methods below.
        return Collections.unmodifiableList(tokens);
    }

    public boolean containsToken(final Token token) {
        return tokens.contains(token);
    }

    public Token addToken(final Token token) {
        tokens.add(token);
        modelInstance.fireChange(new TokenAddedChange(token));
        return token;
    }

    public Token addNewToken() {
        return addNewToken(null);
    }

    public Token addNewToken(final String elementId) {
        // The new token takes its id from the same counter as every other registered entity. A
        // null element id is allowed.
        return addToken(new Token(modelInstance.nextId(), this, elementId));
    }

    public void removeToken(final Token token, final boolean interrupted) {
        // The token is unregistered and the removal event is fired only if the token was in the
        // list, so removing it twice has no effect the second time.
        if (tokens.remove(token)) {
            modelInstance.unregister(token);
            modelInstance.fireChange(new TokenRemovedChange(token, interrupted));
        }
    }

    public void removeAllTokens() {
        // The loop runs over a copy because removeToken changes the list. These removals are
        // reported as not interrupted.
        for (final Token token : new ArrayList<>(tokens)) {
            removeToken(token, false);
        }
    }

    public List<Goal> getGoals() {
        return Collections.unmodifiableList(goals);
    }

    public void startGoal(final Goal goal) {
        // Only top-level goals go in this list. Subgoals and plans are reached through each goal's
        // children.
        goals.add(goal);
        modelInstance.fireChange(new GoalStartedChange(goal));
    }

    /**
     * @return all goals and plans of the process instance, the top goals first and then their
     * descendants depth first.
     */
    public List<GOElement> getGOElements() {
        // Goals and plans are listed in pre-order. For example, goal A with plan P, which has
        // subgoal B, followed by goal C, gives A, P, B, C.
        final List<GOElement> result = new ArrayList<>();
        for (final Goal goal : goals) {
            collect(goal, result);
        }
        return result;
    }

    private static void collect(final GOElement element, final List<GOElement> result) {
        result.add(element);
        for (final GOElement child : element.getChildren()) {
            collect(child, result);
        }
    }

    /**
     * The first element in pre-order whose name matches is returned, or null if none matches. When
     * names are duplicated, the later elements are never returned.
     */
    public GOElement getGOElement(final String name) {
        for (final GOElement element : getGOElements()) {
            if (element.getName().equals(name)) {
                return element;
            }
        }
        return null;
    }

    public void addCommand(final ActivationCommand command) {
        commands.add(command);
    }

    public boolean isCommandsEmpty() {
        return commands.isEmpty();
    }

    public ActivationCommand removeFirstCommand() {
        // Commands leave in the order they were added. This call throws NoSuchElementException
        // when the queue is empty, so check isCommandsEmpty first.
        return commands.removeFirst();
    }

    /**
     * The instance registers itself before attaching its tokens, goals and child process
     * instances, which take this instance as their owner.
     */
    void attach(final ModelInstance modelInstance, final ProcessInstanceParent parent) {
        this.modelInstance = modelInstance;
        this.parent = parent;
        modelInstance.register(this);
        for (final Token token : tokens) {
            token.attach(modelInstance, this);
        }
        for (final Goal goal : goals) {
            // Top-level goals have no parent goal, so null is passed.
            goal.attach(modelInstance, this, null);
        }
        attachProcessInstances(modelInstance);
    }

    @Override
    void collectProcessInstances(final List<ProcessInstance> result) {
        // Instances are collected in this order: the direct children with their descendants, then
        // instances owned by tokens, then plan process instances with their descendants.
        super.collectProcessInstances(result);
        for (final Token token : tokens) {
            token.collectProcessInstances(result);
        }
        for (final GOElement element : getGOElements()) {
            if (element instanceof Plan && ((Plan) element).getPlanProcessInstance() != null) {
                result.add(((Plan) element).getPlanProcessInstance());
                ((Plan) element).getPlanProcessInstance().collectProcessInstances(result);
            }
        }
    }
}
