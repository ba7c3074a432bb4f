/*
 * Wraps another module context as a view that reports no local variables or goal plans. Its
 * language module is resolved through the wrapped context's constant language module.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collections;
import java.util.List;

public class ConstantNamespaceContext extends ModuleNamespaceContext {
	private final ModuleNamespaceContext delegate;
	
	public ConstantNamespaceContext(ModuleNamespaceContext context) {
		super(context);
		this.delegate = context;
	}

	@Override
	public List<ContextVariable> getLocalVariables() {
		return Collections.<ContextVariable>emptyList();
	}

	@Override
	public List<GoalElement> getLocalGoalPlans() {
		return Collections.<GoalElement>emptyList();
	}

	@Override
	public AbstractNamespace getLanguageModule() {
		return delegate.getConstantLanguageModule();
	}

	@Override
	protected AbstractNamespace getLangModuleInternal() {
		return delegate.getConstantLanguageModule();
	}
}
