/*
 * Holds one module's runtime state inside a model instance as an XML-mapped object: its id, the
 * module's name and element id, the id of its root context and its lifecycle state. The public
 * constructor takes a fresh id from the model instance, creates the root context, registers itself
 * and adds itself to the model instance's modules. The model instance link is transient, so after
 * unmarshalling attach must restore it, register the module instance again and attach the owned
 * process instances. Each state change is reported through the model instance's change events.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.change.ModuleInstanceStateChange;
import com.dratania.lsps.engine.dto.ModuleInstanceState;
import com.dratania.lsps.model.ProcessModel;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The instance of a module of the model: its state, its context and its process instances.
 */
public class ModuleInstance extends ProcessInstanceParent {

    @XmlAttribute
    private long id;

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String elementId;

    @XmlAttribute
    private long contextId;

    @XmlAttribute
    private ModuleInstanceState state = ModuleInstanceState.CREATED;

    @XmlTransient
    private ModelInstance modelInstance;

    ModuleInstance() {
    }

    /**
     * Creates the instance of the module with its context and adds it to the model instance.
     */
    public ModuleInstance(final ModelInstance modelInstance, final ProcessModel module) {
        this.id = modelInstance.nextId();
        this.modelInstance = modelInstance;
        this.name = module.getName();
        this.elementId = module.getElementId();
        // The root context is created with no parent, and only its id is kept, so getContext looks
        // the context up through the model instance on every call.
        this.contextId = new Context(modelInstance, null, module).getId();
        modelInstance.register(this);
        modelInstance.addModuleInstance(this);
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    @Override
    public Context getContext() {
        return modelInstance.getContext(contextId);
    }

    public ProcessModel getElement(final ModelProviderClientService modelProviderService) {
        final ProcessModel model = modelInstance.getProcessModel(modelProviderService);
        // When the stored name equals the main model's name, the model itself is returned;
        // otherwise the import of that name is returned. For example, a module named after an
        // import of the main model resolves to that import.
        return model.getName().equals(name) ? model : model.getImport(name);
    }

    @Override
    public String getElementId(final ModelProviderClientService modelProviderService) {
        return elementId;
    }

    public ModuleInstanceState getState() {
        return state;
    }

    public void setState(final ModuleInstanceState state) {
        // The old state is read before it is overwritten so that the event carries both states. An
        // event is fired even when the new state equals the old one.
        final ModuleInstanceState oldState = this.state;
        this.state = state;
        modelInstance.fireChange(new ModuleInstanceStateChange(this, oldState, state));
    }

    public boolean isSuspended() {
        return state == ModuleInstanceState.SUSPENDED;
    }

    public boolean isFinished() {
        return state == ModuleInstanceState.FINISHED;
    }

    void attach(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
        modelInstance.register(this);
        attachProcessInstances(modelInstance);
    }
}
