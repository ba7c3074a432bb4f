/*
 * Customizes XMI saving for the modeler. Before anything is written, init clears the recorded
 * unknown-feature extensions and applies the line delimiter captured when ModelerXMIResourceImpl
 * loaded the file. If the root is a MigrationConfig, init replaces UUIDs with short hierarchical
 * IDs. saveElement leaves out view proxies that have no edges.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.ViewProxy;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;

final class ModelerXMISaveImpl extends XMISaveImpl {

    public ModelerXMISaveImpl(XMLHelper helper) {
        super(helper);
    }

    @Override
    protected void init(final XMLResource resource, final Map<?, ?> options) {
        super.init(resource, options);
        // Clearing this map drops content that was kept from unknown features at load, so it is
        // not written back.
        resource.getEObjectToExtensionMap().clear();
        if (resource instanceof ModelerXMIResourceImpl) {
            String lineDelimiter = ((ModelerXMIResourceImpl) resource).getLineDelimiter();
            if (lineDelimiter != null) {
                // If the resource was never loaded, or the content had no line break, the default
                // separator of the document is kept.
                doc.setLineSeparator(lineDelimiter);
            }
        }
        //migrations do not use UUIDs as IDs; simple hierarchical IDs are generated instead
        if (isMucResource(resource)) {
            EObject root = resource.getContents().get(0);
            // The root always gets "0". Every other ID in the tree derives from it.
            resource.setID(root, "0");
            optimizeIDs(resource, root);
        }
    }

    private boolean isMucResource(XMLResource resource) {
        // An empty resource is not a migration resource, which keeps the get(0) call in init from
        // failing.
        return !resource.getContents().isEmpty() && resource.getContents().get(0) instanceof MigrationConfig;
    }

    /**
     * Numbers children depth-first as parentID.index. For a root "0" with children [A,
     * MigrationProcess, B], A becomes "0.0" and B "0.1", and A's first child becomes "0.0.0".
     * Skipped children neither consume an index nor have their subtrees renumbered.
     */
    private void optimizeIDs(XMLResource resource, EObject object) {
        int i = 0;
        String objectID = resource.getID(object);
        for (EObject child : object.eContents()) {
            if (child instanceof MigrationProcess || child instanceof ContextVariable) {
                continue;
            }
            String childID = objectID + '.' + i++;
            setID(resource, child, childID);
            optimizeIDs(resource, child);            
        }
    }

    private void setID(XMLResource resource, EObject object, String id) {
        EObject eObject = resource.getEObject(id);
        // Nothing changes if the object already owns the ID. Otherwise any other holder gets a new
        // UUID first, so each ID still maps to exactly one object.
        if (eObject != object) {
            //avoid duplicate IDs: the object currently holding the ID gets a new UUID
            if (eObject != null) {
                resource.setID(eObject, EcoreUtil.generateUUID());
            }
            resource.setID(object, id);
        }
    }
    
    @Override
    protected void saveElement(EObject o, EStructuralFeature f) {
        // Only elements in the view-proxy containment feature are checked, so the ViewProxy cast
        // holds for them.
        if (f == DiagramPackage.Literals.VIEW_PROXY_CONTAINER__VIEW_PROXIES) {
            ViewProxy proxy = (ViewProxy) o;
            //omit unused view proxies
            if (proxy.getSourceEdges().isEmpty() && proxy.getTargetEdges().isEmpty()) {
                return;
            }
        }
        super.saveElement(o, f);
    }
    
}
