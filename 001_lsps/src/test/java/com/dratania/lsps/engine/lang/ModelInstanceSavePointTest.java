/*
 * Takes a ModelInstanceSavePoint of an instance with one context, then changes a variable and
 * creates a record, and checks that restore brings back the old value in the same ModelInstance
 * object, drops the record made after the save point and keeps the change listener.
 */
package com.dratania.lsps.engine.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.StringValue;
import com.dratania.lsps.engine.state.xml.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ModelInstanceSavePointTest {

    @Test
    public void restorePutsBackTheStateInTheSameInstance() {
        final ModelInstance mi = new ModelInstance(1, 2, "main", "1.0", "hash", null, ModelInstanceType.PROCESS, false,
                null, null, new SimpleIdAllocator());
        final Context context = new Context(mi, null, "ctx");
        context.addNewVariable("s", "String", new StringValue("before"), false);
        final List<Change> changes = new ArrayList<>();
        mi.addChangeListener(new ChangeListener() {
            @Override
            public void changed(final Change change) {
                changes.add(change);
            }
        });
        final ModelInstanceSavePoint savePoint = new ModelInstanceSavePoint(mi);

        context.setVariableValue("s", new StringValue("after"));
        final RecordValue added = new RecordValue(mi, "main::R", Collections.<String, Value>emptyMap());
        savePoint.restore();

        // The context is looked up again by id on mi rather than reused, so the assertions see the
        // context restore put back in the instance.
        final Context restored = mi.getContext(context.getId());
        assertEquals("before", ((StringValue) restored.getVariableValue("s")).getValue());
        assertSame(mi, restored.getModelInstance());
        assertFalse(mi.getValues().contains(added));
        // the listeners stay registered
        restored.setVariableValue("s", new StringValue("again"));
        // The count covers everything reported since the listener was added, so the change made
        // after restore is seen only if restore left the listener registered.
        assertEquals(2, changes.size());
    }
}
