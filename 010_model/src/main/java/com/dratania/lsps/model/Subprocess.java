package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * An activity wrapping a process description that it owns.
 */
public abstract class Subprocess extends Activity implements ProcessDescriptionContainer {

    private final ProcessDescription processDescription;

    /**
     * Creates a new subprocess wrapping the provided process description; the
     * subprocess takes its name from the description.
     * 
     * @param taskDescription
     *            description of the subprocess; must not be {@code null}
     * @param defaultFlow
     *            a flow to a default successor
     * @param events
     *            additional flows triggered by events
     * @param modelId
     *            ID of the newly created subprocess
     * @param noInFlow
     *            informs whether the flow into the subprocess from its predecessor is
     *            omitted or not
     */
	Subprocess(ProcessDescription taskDescription, Flow defaultFlow, List<EventFlow> events, String modelId, boolean noInFlow, Map<String, String> metadata) {
		// getName() runs before the null check, so a null description throws NullPointerException
		// here rather than the Assert failure.
		super(taskDescription.getName(), defaultFlow, events, modelId, noInFlow, metadata);
        this.processDescription = Assert.checkNotNull(taskDescription);
    }

	@Override
	public ProcessDescription getProcessDescription() {
        return processDescription;
    }

	/**
	 * Subclasses decide which nested elements are walked when the element-id map is built.
	 */
	@Override
	public abstract Collection<? extends ElementWithId> getChildren();
}
