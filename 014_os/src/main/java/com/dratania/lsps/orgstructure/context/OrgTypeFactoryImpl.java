/*
 * Turns stored external values of the two role-unit record types into RoleUnitHolder records. It
 * also turns a set of role-unit and person records into performers, looking persons up by id
 * through the person service. Creating records and converting from Java objects always throw.
 */
package com.dratania.lsps.orgstructure.context;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class OrgTypeFactoryImpl implements OrgTypeFactory {

    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private PersonServiceLocal personService;

    public RecordHolder convertValueToHolder(ExternalValue val) {
        if (ROLE.equals(val.getType()) || ORGANIZATION_UNIT.equals(val.getType())) {
            // Each holder gets the injected model provider service.
            return new RoleUnitHolder(val, modelProviderService);
        }
        // Any type other than Role and OrganizationUnit throws with the type's name in the
        // message.
        throw new UnsupportedOperationException(val.getType() + " not supported");
    }

    @Override
    public RecordHolder convertJavaObjectToHolder(ModelInstance modelInstance, RecordType type, Object object) {
        throw new UnsupportedOperationException("Conversion from java object not supported.");
    }

    public RecordHolder createRecord(ModelInstance modelInstance, RecordType type, Map<String, ?> initializerArgs) {
        throw new UnsupportedOperationException("Cannot create new " + type);
    }

    public Collection<String> getSupportedRecordTypes() {
        // The same two types that convertValueToHolder accepts.
        return Arrays.asList(ROLE, ORGANIZATION_UNIT);
    }

    /**
     * Role-unit records become role-unit performers; any other record is taken for a person record
     * with an "id" property.
     */
    @Override
    public Collection<Performer> resolvePerformers(SetHolder performers) {
        List<Performer> result = new ArrayList<Performer>();
        if (performers != null) {
            for (Object performer : performers) {
                // Checked before the RecordHolder case, because RoleUnitHolder is itself a
                // RecordHolder and would otherwise be taken for a person.
                if (performer instanceof RoleUnitHolder) {
                    result.add(Performer.roleUnit(((RoleUnitHolder) performer).getRoleUnitName()));
                } else if (performer instanceof RecordHolder) {
                    // The id property is cast to String; an id of another type throws
                    // ClassCastException.
                    Person person = personService.getPerson((String) ((RecordHolder) performer).getProperty("id"));
                    // Ids that name no person are skipped, as are elements that are not record
                    // holders, so the result can be shorter than the set.
                    if (person != null) {
                        result.add(Performer.person(person));
                    }
                }
            }
        }
        return result;
    }
}
