package com.dratania.lsps.engine.state;

import static com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest.mainModel;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.lang.module.BasicModule;

import java.util.Collections;

import org.junit.Test;

/**
 * A process instance's parent is the process that started it, either directly or through one of
 * its tokens.
 */
public class ProcessInstanceParentTest {

    @Test
    public void subprocessOfATokenHasTheTokensProcessAsParentAndTopProcessHasNone() {
        final ModelInstance mi = new ModelInstance(7, 3, "main", "1.0", "hash", null, ModelInstanceType.PROCESS,
                true, null, null, new SimpleIdAllocator());
        mi.addNewModuleInstance(mainModel(new BasicModule("main"), Collections.emptyList()));
        final ModuleInstance module = mi.getMainModuleInstance();
        // The top process is started by the module, so it has no parent.
        final ProcessInstance top = module.addNewProcessInstance(module.getContext().addNewChildContext("process"));
        final Token token = top.addNewToken("sub");
        // The subprocess is started from a token, so the token's process is its parent.
        final ProcessInstance sub = token.addNewProcessInstance(top.getContext().addNewChildContext("subprocess"));
        final ProcessInstance nested = sub.addNewProcessInstance(sub.getContext().addNewChildContext("event"));

        assertNull(top.getParent());
        assertSame(top, sub.getParent());
        assertSame(sub, nested.getParent());
        // The module instance reaches the nested process through its chain of parents.
        assertSame(module, nested.getModuleInstance());
    }
}
