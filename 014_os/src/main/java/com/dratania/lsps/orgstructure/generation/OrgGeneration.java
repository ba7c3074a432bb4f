/*
 * OrgGeneration turns the enabled role-units of every org model of the module into runtime Role or
 * OrganizationUnit objects. It links each one to its decomposition sources as parents and
 * publishes them all as a RoleUnits module. It then gives each function signature that carries a
 * modeler role-unit a RoleUnitOperation. The creation pass must finish before the linking pass,
 * because linking looks any decomposition source up among the created units.
 */
package com.dratania.lsps.orgstructure.generation;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.OrganizationUnit;
import com.dratania.lsps.modeler.org.OrgmodelConstants;
import com.dratania.lsps.modeler.org.Role;
import com.dratania.lsps.orgstructure.context.RoleUnitOperation;
import com.dratania.lsps.orgstructure.model.RoleUnit;
import com.dratania.lsps.orgstructure.model.RoleUnits;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Generates the role-units of the module's org models ({@link RoleUnits}), named with the module
 * name; the target of a decomposition gets its source as parent. Decompositions from or to role
 * units imported from other modules are not linked. The functions of the role-units (see
 * OrgmodelLangContributor) get their operation.
 */
public class OrgGeneration extends AbstractGenerationOperation {

    @Override
    public void execute() throws GenerationException {
        // Maps each modeler unit to its runtime unit so the second pass can find the parent of any
        // decomposition.
        Map<com.dratania.lsps.modeler.org.RoleUnit, RoleUnit> units =
                new LinkedHashMap<com.dratania.lsps.modeler.org.RoleUnit, RoleUnit>();
        for (OrgModel orgModel : getModels(OrgmodelConstants.FILE_EXTENSION, OrgModel.class)) {
            for (com.dratania.lsps.modeler.org.RoleUnit unit : orgModel.getEnabledRoleUnits()) {
                // For example, a unit Clerk in namespace sales becomes "sales::Clerk"; units that
                // are neither Role nor OrganizationUnit are not added.
                String name = context.getNamespaceName() + "::" + unit.getName();
                if (unit instanceof Role) {
                    units.put(unit, new com.dratania.lsps.orgstructure.model.Role(name, unit.getParameters()));
                } else if (unit instanceof OrganizationUnit) {
                    units.put(unit, new com.dratania.lsps.orgstructure.model.OrganizationUnit(name, unit.getParameters()));
                }
            }
        }
        for (Map.Entry<com.dratania.lsps.modeler.org.RoleUnit, RoleUnit> entry : units.entrySet()) {
            for (Decomposition decomposition : entry.getKey().getEnabledTargetDecompositions()) {
                // Null when the source was not created in the first pass, and then that
                // decomposition is skipped.
                RoleUnit parent = units.get(decomposition.getSource());
                if (parent != null) {
                    entry.getValue().addParent(parent);
                }
            }
        }
        // RoleUnits indexes the list by full name, so of two units with the same name only the
        // later one is kept.
        result.addModule(new RoleUnits(new ArrayList<RoleUnit>(units.values())));
        for (FunctionSignature signature : result.getLangModule().getSignatures()) {
            // Only signatures whose data is a modeler role-unit get an operation. Its name is
            // built as in the first pass, so it matches the runtime unit's name.
            if (signature.getData() instanceof com.dratania.lsps.modeler.org.RoleUnit) {
                com.dratania.lsps.modeler.org.RoleUnit unit = (com.dratania.lsps.modeler.org.RoleUnit) signature.getData();
                signature.setOperation(new RoleUnitOperation(signature, context.getNamespaceName() + "::" + unit.getName(),
                        unit.getParameters()));
            }
        }
    }
}
