/*
 * Describes one property to Hibernate's reflection layer using only data given at construction:
 * its type object, element class, map key class, modifiers and annotations. Collection status is
 * taken from the type object, while the array check and collection class give fixed answers and
 * reflective invocation is refused. Annotation queries scan the list in order.
 */
package com.dratania.lsps.hibernate.envers;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.annotations.common.reflection.XClass;
import org.hibernate.annotations.common.reflection.XProperty;

/**
 * Hibernate property metadata belonging to an {@link LspsXClass}.
 */
public class LspsXProperty implements XProperty {
    private String name;
    private LspsXClass xClass;
    private LspsXClass elementXClass;
    private LspsXClass keyXClass;
    private int modifier;
    private List<Annotation> annotations = new ArrayList<Annotation>();


    public LspsXProperty(
        String name,
        LspsXClass xClass,
        LspsXClass elementXClass,
        LspsXClass keyXClass,
        int modifier,
        List<Annotation> annotations) {
        this.name = name;
        this.xClass = xClass;
        this.elementXClass = elementXClass;
        this.keyXClass = keyXClass;
        this.modifier = modifier;
        // The list is stored as passed, not copied, so addAnnotation appends to the caller's list;
        // it must be non-null and allow adding.
        this.annotations = annotations;
    }


    public boolean isCollection() {
        // Comes from the isCollection flag given when the property's type object was built, not
        // from the element or key classes.
        return xClass.isCollection();
    }

    public boolean isArray() {
        return false;
    }

    public Class<? extends Collection> getCollectionClass() {
        return null;
    }

    @Override
    public XClass getType() {
        return xClass;
    }

    @Override
    public XClass getElementClass() {
        return elementXClass;
    }

    public XClass getClassOrElementClass() {
        // Returns the property type itself, never elementXClass, even for a collection property.
        return xClass;
    }

    public XClass getMapKey() {
        return keyXClass;
    }

    public int getModifiers() {
        return modifier;
    }

    public void setAccessible(boolean accessible) {
        // do nothing
    }

    public Object invoke(Object target, Object... parameters) {
        throw new UnsupportedOperationException();
    }

    public boolean isTypeResolved() {
        return true;
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        for (Annotation an : annotations) {
            if (annotationType.isInstance(an)) {
                // The first match in list order wins; a later annotation of the same type is never
                // returned.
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
        return this.name;
    }

    @Override
    public String toString() {
        // Joins the type's name, which is what LspsXClass.toString returns, with the property
        // name; type "Order" and property "items" give "Order.items".
        return this.xClass.toString() + "." + this.getName();
    }
}
