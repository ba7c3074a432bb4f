/*
 * A role-unit record whose only content is its identification string, which is parsed back into a
 * role-unit name when asked for; it exposes no properties and refuses writes.
 */
package com.dratania.lsps.orgstructure.context;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.lang.ExternalRecordHolderBase;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.os.dto.RoleUnitName;

/**
 * A role-unit record; its external value is identified by the role-unit name with parameters.
 */
public class RoleUnitHolder extends ExternalRecordHolderBase {

    public RoleUnitHolder(ExternalValue val, ModelProviderService modelProviderService) {
        super(val, modelProviderService);
    }

    public RoleUnitName getRoleUnitName() {
        return RoleUnitName.valueOf(getVal().getObjectIdentification());
    }

    @Override
    public Object getProperty(String name) {
        // Every property reads as null; the role-unit's data is reached through getRoleUnitName
        // instead.
        return null;
    }

    @Override
    public void setProperty(String name, Object value) {
        throw new UnsupportedOperationException("Cannot set properties of role-unit");
    }
}
