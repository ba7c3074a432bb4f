package com.dratania.lsps.orgstructure.context;

import static org.junit.Assert.assertTrue;

import com.dratania.lsps.generation.sharedrecord.MapSharedRecordNameEncoder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import org.junit.Test;

/**
 * A module's shared record mapped to the persons' table is the entity that the plugin serves.
 */
public class OrgSharedRecordPluginTest {

    @Test
    public void pluginServesTheRecordOfThePersonsTable() {
        // The shared record is mapped to the LSPS_PERSONS table, and its entity name comes from
        // the map encoder.
        SharedRecordType person = new SharedRecordType(new RecordType("human", "Person"), "LSPS_PERSONS", null, null, null,
                null, false, null, MapSharedRecordNameEncoder.INSTANCE, false);
        // The message shows the derived entity name if the plugin does not list it.
        assertTrue(person.getEntityName(), new OrgSharedRecordPlugin().getSupportedEntityNames().contains(person.getEntityName()));
    }
}
