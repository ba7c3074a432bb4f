package com.dratania.lsps.modeler.module;

import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Gives access to the variables defined in the same scope in which <b>var</b> is defined and declared before <b>var</b>.
 */
public class VarNamespaceContext extends LocalNamespaceContext {

	public VarNamespaceContext(ContextVariable var, NamespaceContext parentContext) {
		super("", parentContext, getPrecedingVariables(var));
	}

	private static Collection<ContextVariable> getPrecedingVariables(EObject var) {
		EObject container = var.eContainer();
		EReference feature = var.eContainmentFeature();
		// The containment feature must be many-valued, or this cast fails.
		List<?> value = (List<?>) container.eGet(feature);
		List<ContextVariable> result = new ArrayList<ContextVariable>(value.size());
		for (Object o : value) {
			// Identity match, so only earlier siblings are kept: [a, b, var, c] gives [a, b].
			if (o == var) //stop at the current variable
				break;
			if (o instanceof ContextVariable) {
				ContextVariable v = (ContextVariable) o;
				// Disabled variables are skipped, but the scan goes on past them.
				if (!ModelUtil.isDisabledObject(v))
					result.add(v);
			}
		}
		return result;
	}

}
