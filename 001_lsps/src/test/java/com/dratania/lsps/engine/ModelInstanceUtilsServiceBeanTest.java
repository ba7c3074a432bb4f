package com.dratania.lsps.engine;

import static com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest.mainModel;
import static org.junit.Assert.assertEquals;

import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.ModelInstanceState;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.StateMarshaller;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.StringValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.modulemanager.entity.Module;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/**
 * A form works on a copy of the model instance read in an earlier transaction; its level is merged
 * and stored into the persisted instance.
 */
public class ModelInstanceUtilsServiceBeanTest {

    private ModelInstanceEntity entity;
    private ModelInstanceUtilsServiceBean service;

    @Before
    public void setUp() {
        entity = new ModelInstanceEntity(new Module("main", "1.0", "hash", new Date()), null, null,
                ModelInstanceType.PROCESS, new SimpleIdAllocator());
        entity.setId(7L);
        ModelInstance live = entity.getModelInstance(null);
        BasicModule module = new BasicModule("main", Collections.singletonList((com.dratania.lsps.lang.module.Module) BasicTypesNamespace.getNamespace()));
        live.addNewModuleInstance(mainModel(module, Collections.emptyList()));
        Context context = main(live);
        context.addNewVariable("s", "String", new StringValue("before"), false);
        context.addNewVariable("r", "main::R", new RecordValue(live, "main::R",
                Collections.<String, Value>singletonMap("name", new StringValue("old"))), false);
        entity.marshallState();
        ModelInstanceDao dao = (ModelInstanceDao) Proxy.newProxyInstance(ModelInstanceDao.class.getClassLoader(),
                new Class<?>[] { ModelInstanceDao.class }, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return Long.valueOf(7L).equals(args[0]) ? entity : null;
                    }
                });
        service = new ModelInstanceUtilsServiceBean(dao, null);
    }

    /** The copy a screen holds, as read from the stored state. */
    private ModelInstance stored() throws Exception {
        Field field = ModelInstanceEntity.class.getDeclaredField("state");
        field.setAccessible(true);
        ModelInstanceState state = (ModelInstanceState) field.get(entity);
        return new StateMarshaller(state.getType()).unmarshall(state.getData());
    }

    private static Context main(ModelInstance mi) {
        return mi.getMainModuleInstance().getContext();
    }

    private static String name(ModelInstance mi) {
        return ((StringValue) ((RecordValue) main(mi).getVariableValue("r")).getProperty("name")).getValue();
    }

    @Test
    public void persistMergesTheLevelOfTheCopyIntoTheStoredState() throws Exception {
        ModelInstance copy = stored();
        String level = EvaluationLevelUtils.nextSublevel(EvaluationLevelUtils.baseLevel(), copy);
        new EvaluationLevelConverter(copy, null).executionContextInLevel(level, new ExecutionContextImpl(main(copy), null));
        main(copy).setVariableValue("s", new StringValue("after"));
        ((RecordValue) main(copy).getVariableValue("r")).setProperty("name", new StringValue("new"));

        service.attachAndMergeLevel(copy, level);
        // as LspsEvaluationState.persist does after the merge
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(null, copy, level);

        assertEquals("after", ((StringValue) main(copy).getVariableValue("s")).getValue());
        ModelInstance stored = stored();
        assertEquals("after", ((StringValue) main(stored).getVariableValue("s")).getValue());
        assertEquals("new", name(stored));
    }

    @Test
    public void recordChangedInTheStoredStateSinceTheCopyWasReadConflicts() throws Exception {
        ModelInstance copy = stored();
        assertEquals(0, service.getOptimisticLockConflicts(copy, null, false).size());

        ModelInstance live = entity.getModelInstance(null);
        ((RecordValue) main(live).getVariableValue("r")).setProperty("name", new StringValue("changed"));
        entity.marshallState();

        RecordValue held = (RecordValue) main(copy).getVariableValue("r");
        assertEquals(Collections.singleton(held), service.getOptimisticLockConflicts(copy, null, false));
        assertEquals(Collections.emptySet(),
                service.getOptimisticLockConflicts(copy, Collections.singletonList("0.other"), false));
        // the instance the engine holds in the transaction is the stored one
        assertEquals(Collections.emptySet(), service.getOptimisticLockConflicts(live, null, false));
    }
}
