package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.form.FormFactory;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;

/**
 * XMI helper that maps legacy type names to the current model classes.
 */
public class ModelerXMIHelperImpl extends XMIHelperImpl {
	
	
	public ModelerXMIHelperImpl() {
		super();
	}
	
	public ModelerXMIHelperImpl(XMLResource resource) {
		super(resource);
	}
	
	/**
	 * Node instances always come from DiagramFactory, whichever factory the type was resolved
	 * through.
	 */
	@Override
	// nodes are created through the diagram factory
	public EObject createObject(EFactory eFactory, EClassifier type) {
		if (type == DiagramPackage.Literals.NODE) {
			return DiagramFactory.eINSTANCE.createNode();
		}
		return super.createObject(eFactory, type);
	}
	
	/**
	 * "PoolNode" maps to Node under any factory. The three legacy navigation type names only map
	 * to the navigation link when they are resolved through the form factory.
	 */
	@Override
	// legacy type names are mapped to the current classes
	public EClassifier getType(EFactory eFactory, String typeName) {
		if (typeName.equals("PoolNode")) {
			return DiagramPackage.Literals.NODE; 
		}
		else if (eFactory == FormFactory.eINSTANCE &&
				(typeName.equals("NfdOpenDocument") || 
				 typeName.equals("NfdOpenTodo") || 
				 typeName.equals("NfdLink"))) {
			return FormPackage.Literals.NFD_NAVIGATION_LINK;
		}
		
		return super.getType(eFactory, typeName);
	}

}
