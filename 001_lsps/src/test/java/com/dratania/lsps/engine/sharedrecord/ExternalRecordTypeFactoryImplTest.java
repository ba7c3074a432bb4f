/*
 * Connects ExternalRecordTypeFactoryImpl to an in-memory entity map through a proxy model
 * provider, then creates a department and two employees as records backed by Java entities.
 * Setting each employee's department must also fill the department's employees, on the records and
 * on the entities. Removing one employee must delete its entity and take it out of the
 * association. Removing the department must then remove the employee it still holds and leave the
 * map empty.
 */
package com.dratania.lsps.engine.sharedrecord;

import static com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest.mainModel;
import static com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest.newModelInstance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.lang.ExternalTypeFactory;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ExternalRecordAssociation;
import com.dratania.lsps.lang.type.ExternalRecordType;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordAssociation.Multiplicity;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.ProcessModel;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * Records of an external type provider: setting one end of an association sets the other end of
 * the records concerned, and removing a record takes it out of the associations, removes the
 * records it owns and deletes the entities through the provider.
 */
public class ExternalRecordTypeFactoryImplTest {

    /** Entity of the provider. */
    public static class Department {
        /**
         * The entity fields are private with no accessors; the provider sets them by reflection
         * and the test reads them directly, which Java allows inside the enclosing class.
         */
        private Long id;
        private Set<Employee> employees;
    }

    /** Entity of the provider; its department owns it. */
    public static class Employee {
        private Long id;
        private String name;
        private Department department;
    }

    /** Keeps the entities in memory; the input the model's provider class would be. */
    private static final class MemoryProvider implements ExternalTypeProvider {
        /**
         * Entities are keyed by their generated Long id, the key find and delete-by-id use.
         */
        private final Map<Object, Object> entities = new HashMap<>();

        @Override
        public <T> T create(final Class<T> entityClass, final Map<String, Object> javaValues) {
            try {
                // newInstance needs a no-argument constructor, which both nested static entity
                // classes have by default.
                final T entity = entityClass.newInstance();
                for (final Map.Entry<String, Object> entry : javaValues.entrySet()) {
                    set(entity, entry.getKey(), entry.getValue());
                }
                // The id is the number of stored entities plus one, e.g. 1 for the first entity in
                // an empty map and 2 for the next; it is set after the given values, so it
                // replaces any id among them.
                final Long id = Long.valueOf(entities.size() + 1);
                set(entity, "id", id);
                entities.put(id, entity);
                return entity;
            } catch (final ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Only fields the entity class itself declares are found; any other name throws
         * NoSuchFieldException, which create wraps in IllegalStateException.
         */
        private static void set(final Object entity, final String name, final Object value)
                throws ReflectiveOperationException {
            final Field field = entity.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(entity, value);
        }

        @Override
        public <T> T find(final Class<T> entityClass, final Object id) {
            return entityClass.cast(entities.get(id));
        }

        @Override
        public <T> List<T> findAll(final Class<T> entityClass, final List<Object> ids) {
            // Both findAll variants throw, so the test passes only while the factory does not call
            // them on these paths.
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> Collection<T> findAll(final Class<T> entityClass) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T update(final T entity) {
            return entity;
        }

        @Override
        public void delete(final Object entity) {
            // Removes one map entry whose value equals the entity; the entity classes keep Object
            // equality, so only that object's entry goes.
            entities.values().remove(entity);
        }

        @Override
        public <T> void delete(final Class<T> entityClass, final Object id) {
            entities.remove(id);
        }
    }

    private final MemoryProvider provider = new MemoryProvider();

    /**
     * The factory is created with new, so setUp puts the proxy into its private
     * modelProviderService field by reflection.
     */
    private final ExternalRecordTypeFactoryImpl factory = new ExternalRecordTypeFactoryImpl();

    private RecordType departmentType;

    private RecordType employeeType;

    private ModelInstance modelInstance;

    private static RecordType recordType(final String name, final Class<?> entityClass) {
        final Map<String, String> metadata = new HashMap<>();
        // JAVA_CLASS names the entity class of the type; the proxy answers getExternalTypeProvider
        // with the in-memory provider whatever is asked.
        metadata.put(RecordType.JAVA_CLASS, entityClass.getName());
        metadata.put(RecordType.JAVA_PROVIDER, "test.MemoryProvider");
        return new RecordType("main", name, null, null, null, metadata, null, null, false, false, false, false, false,
                false);
    }

    @Before
    public void setUp() throws Exception {
        departmentType = recordType("Department", Department.class);
        employeeType = recordType("Employee", Employee.class);
        final RecordField departmentId = new RecordField("id", SimpleType.INTEGER, null, null, null, false, false);
        // The two associations name each other as opposite ends: Department's employees is a SET
        // whose other end is department, and Employee's department is SINGLE with employees as its
        // other end.
        final RecordAssociation employees = new RecordAssociation("employees", employeeType, Multiplicity.SET,
                "department", Multiplicity.SINGLE, false, null, false);
        departmentType.setFields(Arrays.asList(departmentId, employees));
        final RecordField employeeId = new RecordField("id", SimpleType.INTEGER, null, null, null, false, false);
        final RecordAssociation department = new RecordAssociation("department", departmentType, Multiplicity.SINGLE,
                "employees", Multiplicity.SET, true, null, false);
        employeeType.setFields(Arrays.asList(employeeId,
                new RecordField("name", SimpleType.STRING, null, null, null, false, false), department));
        // The results are not kept; these constructors are called for what they do to the types
        // and associations passed in, each type with a one-element list holding its id field.
        new ExternalRecordType(departmentType, false, Collections.singletonList(departmentId));
        new ExternalRecordType(employeeType, false, Collections.singletonList(employeeId));
        new ExternalRecordAssociation(employees);
        new ExternalRecordAssociation(department);

        final BasicModule module = new BasicModule("main", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));
        module.registerRecordType(departmentType);
        module.registerRecordType(employeeType);
        final ProcessModel model = mainModel(module, Collections.emptyList());
        final ModelProviderService modelProviderService = (ModelProviderService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ModelProviderService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "loadProcessModel":
                        return model;
                    case "resolveType":
                        return new Parser(module).parseType((String) args[1]);
                    case "getExternalTypeProvider":
                        return provider;
                    case "getComponent":
                        // The factory is returned only for the ExternalTypeFactory class name
                        // followed by "#recordTypeWithExternalProvider"; any other component name
                        // gets null.
                        return (ExternalTypeFactory.class.getName() + "#recordTypeWithExternalProvider").equals(args[0])
                                ? factory : null;
                    default:
                        return null;
                    }
                });
        final Field field = ExternalRecordTypeFactoryImpl.class.getDeclaredField("modelProviderService");
        field.setAccessible(true);
        field.set(factory, modelProviderService);
        modelInstance = newModelInstance(1, 3, "main", model);
    }

    private RecordHolder create(final RecordType type, final Map<String, ?> values) {
        return factory.createRecord(modelInstance, type, values);
    }

    @Test
    public void associationEndsStayConsistentAndRemovalCascadesToOwnedRecords() {
        final RecordHolder department = create(departmentType, Collections.<String, Object>emptyMap());
        final RecordHolder anna = create(employeeType, Collections.singletonMap("name", "Anna"));
        final RecordHolder bert = create(employeeType, Collections.singletonMap("name", "Bert"));
        final Department departmentEntity = (Department) department.getJavaObject();

        // Only the employee ends are set; the assertions that follow check that the department end
        // was filled on both the record and its entity.
        anna.setProperty("department", department);
        bert.setProperty("department", department);

        assertEquals(new HashSet<>(Arrays.asList(anna, bert)), new HashSet<Object>((Collection<?>) department.getProperty("employees")));
        assertEquals(new HashSet<>(Arrays.asList(anna.getJavaObject(), bert.getJavaObject())), departmentEntity.employees);
        // Reference comparison: the employee entity must point at that very department entity, not
        // an equal one.
        assertTrue(((Employee) anna.getJavaObject()).department == departmentEntity);

        anna.remove(true);

        assertTrue(anna.isRemoved());
        // Anna's entity is gone from the map, and she has left both the record's and the entity's
        // employees while Bert stays.
        assertFalse(provider.entities.containsValue(anna.getJavaObject()));
        assertEquals(Collections.singleton(bert), new HashSet<Object>((Collection<?>) department.getProperty("employees")));
        assertEquals(Collections.singleton(bert.getJavaObject()), departmentEntity.employees);

        // the department owns its employees
        department.remove(true);

        // Bert was still in the department when it was removed, so he is removed with it, and with
        // both entities deleted the map ends empty.
        assertTrue(bert.isRemoved());
        assertTrue(provider.entities.isEmpty());
    }
}
