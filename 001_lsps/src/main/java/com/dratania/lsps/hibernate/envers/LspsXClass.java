package com.dratania.lsps.hibernate.envers;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.annotations.common.reflection.Filter;
import org.hibernate.annotations.common.reflection.XClass;
import org.hibernate.annotations.common.reflection.XMethod;
import org.hibernate.annotations.common.reflection.XProperty;

/**
 * Hibernate class metadata computed from LSPS runtime information.
 */
public class LspsXClass implements XClass {

    private String name;
    private LspsXClass superclass;
    private boolean isCollection;
    private List<Annotation> annotations = new ArrayList<Annotation>();
    private Map<String, LspsXProperty> properties = new HashMap<String, LspsXProperty>();


    /**
     * The superclass may be null here; getSuperclass returns it unchanged and isAssignableFrom
     * dereferences it without a check.
     */
    public LspsXClass(String name, LspsXClass superclass, boolean isCollection) {
        this.name = name;
        this.superclass = superclass;
        this.isCollection = isCollection;
    }

    public LspsXClass(String name) {
        // Classes built by name only hang under the shared common superclass and are never
        // collections.
        this(name, LspsReflectionManager.COMMON_SUPERCLASS, false);
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        // Returns the first added annotation of the requested type; with duplicates, later ones
        // are never seen through this method.
        for (Annotation an : annotations) {
            if (annotationType.isInstance(an)) {
                return (T) an;
            }
        }
        return null;
    }

    @Override
    public <T extends Annotation> boolean isAnnotationPresent(Class<T> annotationType) {
        for (Annotation an : annotations) {
            if (annotationType.isInstance(an)) {
                return true;
            }
        }
        return false;
    }

    public Annotation[] getAnnotations() {
        return this.annotations.toArray(new Annotation[this.annotations.size()]);
    }

    public void addAnnotation(Annotation annotation) {
        this.annotations.add(annotation);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public XClass getSuperclass() {
        return superclass;
    }

    /*package*/void setSuperclass(LspsXClass superclass) {
        this.superclass = superclass;
    }

    public XClass[] getInterfaces() {
        return new XClass[0];
    }

    @Override
    public boolean isInterface() {
        return false;
    }

    public boolean isAbstract() {
        return false;
    }

    public boolean isPrimitive() {
        return false;
    }

    public boolean isEnum() {
        return false;
    }

    @Override
    public boolean isAssignableFrom(XClass c) {
        // Compares by name only and walks the chain of c, starting at c itself and
        // stopping when the name equals java.lang.Object's. A chain that ends in null before
        // reaching that name throws NullPointerException.
        for (XClass cSuperclass = c; !cSuperclass.getName().equals(Object.class.getName()); cSuperclass = cSuperclass
            .getSuperclass()) {
            // The test is against this class, so c counts as assignable when this class's name
            // is c's own or appears among its ancestors.
            if (cSuperclass.getName().equals(getName())) {
                return true;
            }
        }
        return false;
    }

    public void addProperty(LspsXProperty property) {
        // Keyed by property name, so adding a second property with the same name replaces the
        // first.
        properties.put(property.getName(), property);
    }

    /**
     * Returns all properties this class knows, for the shared entity map property accessor and
     * for the "property" access under which Envers reads the properties that have no field
     * access; for any other access type the list is empty.
     */
    @Override
    public List<XProperty> getDeclaredProperties(String accessType) {
        if (LspsAuditConfiguration.SHARED_ENTITY_MAP_PROPERTY_ACCESSOR.equals(accessType) || "property".equals(accessType)) {
            // A fresh copy each call, so callers may modify the returned list without touching
            // this class; order follows the hash map and is not stable.
            return new ArrayList<XProperty>(properties.values());
        }
        return Collections.emptyList();
    }

    public List<XProperty> getDeclaredProperties(String accessType, Filter filter) {
        // The filter is ignored; every property is returned regardless of modifiers or
        // annotations.
        return getDeclaredProperties(accessType);
    }

    public List<XMethod> getDeclaredMethods() {
        return Collections.emptyList();
    }

    public boolean isCollection() {
        return isCollection;
    }

    @Override
    public String toString() {
        return getName();
    }
}
