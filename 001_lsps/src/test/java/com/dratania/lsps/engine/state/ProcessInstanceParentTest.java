/*
 * Checks the parent links between process instances and the script-level record of a process
 * instance. The first test builds a main module instance and nests three process instances under
 * it: one on the module, one under a token of the first, and one directly under the second. It
 * then checks that each one's parent is the instance it was created from, and that the deepest one
 * still reaches the module. The second test builds a single process instance and reads its
 * "metadata" property through CoreTypeFactoryImpl, with both required services replaced by dynamic
 * proxies.
 */
package com.dratania.lsps.engine.state;

import static com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest.mainModel;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.stdlib.type.CoreTypeFactoryImpl;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

public class ProcessInstanceParentTest {

    @Test
    public void subprocessOfATokenHasTheTokensProcessAsParentAndTopProcessHasNone() {
        final ModelInstance mi = new ModelInstance(7, 3, "main", "1.0", "hash", null, ModelInstanceType.PROCESS,
                true, null, null, new SimpleIdAllocator());
        // getMainModuleInstance on the next line relies on this module having been added first.
        mi.addNewModuleInstance(mainModel(new BasicModule("main"), Collections.emptyList()));
        final ModuleInstance module = mi.getMainModuleInstance();
        // Each level gets a new child context of its parent's context, so the contexts nest the
        // same way the process instances do.
        final ProcessInstance top = module.addNewProcessInstance(module.getContext().addNewChildContext("process"));
        final Token token = top.addNewToken("sub");
        // The subprocess is created through the token, yet its expected parent is top, the process
        // that owns the token, not the token itself.
        final ProcessInstance sub = token.addNewProcessInstance(top.getContext().addNewChildContext("subprocess"));
        final ProcessInstance nested = sub.addNewProcessInstance(sub.getContext().addNewChildContext("event"));

        // top was created directly on the module, so it has no parent process.
        assertNull(top.getParent());
        assertSame(top, sub.getParent());
        assertSame(sub, nested.getParent());
        assertSame(module, nested.getModuleInstance());
    }

    /** A script reads the metadata of a process instance by the property's name. */
    @Test
    public void processInstanceRecordHasItsMetadata() {
        final ProcessModel model = mainModel(new BasicModule("main"), Collections.emptyList());
        final ModelInstance mi = new ModelInstance(7, 3, "main", "1.0", "hash", null, ModelInstanceType.PROCESS,
                true, null, null, new SimpleIdAllocator());
        mi.addNewModuleInstance(model);
        final ModuleInstance module = mi.getMainModuleInstance();
        final ProcessInstance process = module.addNewProcessInstance(module.getContext().addNewChildContext("process"));
        // This stub returns the model for loadProcessModel and null for any other method.
        final ModelProviderService models = (ModelProviderService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ModelProviderService.class}, (proxy, method, args) -> method.getName().equals("loadProcessModel") ? model : null);
        // Every call on this stub returns null.
        final SharedRecordTypeFactory records = (SharedRecordTypeFactory) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {SharedRecordTypeFactory.class}, (proxy, method, args) -> null);
        assertNotNull(new CoreTypeFactoryImpl(models, records).getProcessInstance(process).getProperty("metadata"));
    }
}
