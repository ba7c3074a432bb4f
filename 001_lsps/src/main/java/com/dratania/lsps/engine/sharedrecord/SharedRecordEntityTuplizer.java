/*
 * Plugs shared record entities into Hibernate's map entity mode: EntityInstantiator builds
 * instances, property access goes through SharedRecordComponentTuplizer.buildPropertyAccessor for
 * mapped properties or SharedRecordEntityAccessor for metamodel bindings, and lazy references
 * become SharedRecordEntityProxy objects whose initializer carries the entity name, id and
 * session. Every entity reports ExternalRecordEntity as its Java class, so the entity name is read
 * from each instance instead, through a proxy's lazy initializer or
 * ExternalRecordEntity.getEntityName. Building from a metamodel EntityBinding is only partly
 * supported, since its instantiator throws.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntity;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Set;

import org.hibernate.EntityMode;
import org.hibernate.EntityNameResolver;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.metamodel.binding.AttributeBinding;
import org.hibernate.metamodel.binding.EntityBinding;
import org.hibernate.property.Getter;
import org.hibernate.property.Setter;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyFactory;
import org.hibernate.tuple.Instantiator;
import org.hibernate.tuple.entity.AbstractEntityTuplizer;
import org.hibernate.tuple.entity.EntityMetamodel;
import org.hibernate.type.CompositeType;

/**
 * Hibernate tuplizer of the shared record types mapped as maps: an entity is a
 * {@link MapSharedRecordEntity} named after its entity, its properties go through
 * {@link SharedRecordEntityAccessor} and its proxies are {@link SharedRecordEntityProxy}.
 */
public class SharedRecordEntityTuplizer extends AbstractEntityTuplizer {

    public SharedRecordEntityTuplizer(EntityMetamodel entityMetamodel, PersistentClass mappedEntity) {
        super(entityMetamodel, mappedEntity);
    }

    @Override
    public EntityMode getEntityMode() {
        return EntityMode.MAP;
    }

    @Override
    protected Getter buildPropertyGetter(Property mappedProperty, PersistentClass mappedEntity) {
        // The accessor is chosen per mapped property; the class argument is passed as null, which
        // SharedRecordEntityAccessor ignores.
        return SharedRecordComponentTuplizer.buildPropertyAccessor(mappedProperty).getGetter(null, mappedProperty.getName());
    }

    @Override
    protected Setter buildPropertySetter(Property mappedProperty, PersistentClass mappedEntity) {
        return SharedRecordComponentTuplizer.buildPropertyAccessor(mappedProperty).getSetter(null, mappedProperty.getName());
    }

    @Override
    protected Instantiator buildInstantiator(PersistentClass mappingInfo) {
        return new EntityInstantiator(mappingInfo);
    }

    @Override
    protected ProxyFactory buildProxyFactory(PersistentClass mappingInfo, Getter idGetter, Setter idSetter) {
        final EntityProxyFactory proxyFactory = new EntityProxyFactory();
        // postInstantiate is called here because getProxy needs the entity name; the factory keeps
        // nothing else, so the other arguments can be null.
        proxyFactory.postInstantiate(mappingInfo.getEntityName(), null, null, null, null, null);
        return proxyFactory;
    }

    @Override
    protected Getter buildPropertyGetter(AttributeBinding mappedProperty) {
        return SharedRecordEntityAccessor.INSTANCE.getGetter(null, mappedProperty.getAttribute().getName());
    }

    @Override
    protected Setter buildPropertySetter(AttributeBinding mappedProperty) {
        return SharedRecordEntityAccessor.INSTANCE.getSetter(null, mappedProperty.getAttribute().getName());
    }

    @Override
    protected Instantiator buildInstantiator(EntityBinding mappingInfo) {
        throw new UnsupportedOperationException("metamodel binding");
    }

    @Override
    protected ProxyFactory buildProxyFactory(EntityBinding mappingInfo, Getter idGetter, Setter idSetter) {
        // Here postInstantiate is not called, so this factory's entityName stays null unless it is
        // called later.
        return new EntityProxyFactory();
    }

    @Override
    public Class<?> getMappedClass() {
        // Both mapped and proxy class are the same shared interface, so the class cannot tell
        // entities apart; the name resolvers below do that.
        return ExternalRecordEntity.class;
    }

    @Override
    public Class<?> getConcreteProxyClass() {
        return ExternalRecordEntity.class;
    }

    @Override
    public boolean isInstrumented() {
        return false;
    }

    /**
     * A new resolver on each call; it yields null for objects that are neither proxies nor
     * ExternalRecordEntity instances.
     */
    @Override
    public EntityNameResolver[] getEntityNameResolvers() {
        return new EntityNameResolver[] { new EntityNameResolver() {
            @Override
            public String resolveEntityName(Object entity) {
                return entityName(entity);
            }
        } };
    }

    @Override
    public String determineConcreteSubclassEntityName(Object entityInstance, SessionFactoryImplementor factory) {
        String name = entityName(entityInstance);
        // Falls back to this tuplizer's own entity name when the instance yields none, e.g. an
        // object that is neither a proxy nor an ExternalRecordEntity.
        return name == null ? getEntityName() : name;
    }

    private static String entityName(Object entity) {
        // A proxy's name comes from its lazy initializer, not from the entity it stands for.
        if (entity instanceof HibernateProxy) {
            return ((HibernateProxy) entity).getHibernateLazyInitializer().getEntityName();
        }
        return entity instanceof ExternalRecordEntity ? ((ExternalRecordEntity) entity).getEntityName() : null;
    }

    /**
     * Instantiates a {@link MapSharedRecordEntity} of the entity; accepts entities of the whole
     * subclass closure.
     */
    private static final class EntityInstantiator extends SharedRecordInstantiator {
        private static final long serialVersionUID = 1L;

        EntityInstantiator(PersistentClass clazz) {
            super(clazz);
        }

        @Override
        public Object instantiate() {
            // Every new instance carries the root entity name from the mapping, although
            // isInstance also accepts the names of subclasses.
            return new MapSharedRecordEntity(entityName);
        }
    }

    private static final class EntityProxyFactory implements ProxyFactory {
        /**
         * Set only by postInstantiate; getProxy passes it to every initializer.
         */
        private String entityName;

        @Override
        public void postInstantiate(String entityName, @SuppressWarnings("rawtypes") Class persistentClass,
                @SuppressWarnings("rawtypes") Set interfaces, Method getIdentifierMethod, Method setIdentifierMethod,
                CompositeType componentIdType) throws HibernateException {
            this.entityName = entityName;
        }

        @Override
        public HibernateProxy getProxy(Serializable id, SessionImplementor session) throws HibernateException {
            // Each call makes a new proxy and initializer around the id and session; no record is
            // read here.
            return new SharedRecordEntityProxy(new SharedRecordEntityLazyInitializer(entityName, id, session));
        }
    }
}
