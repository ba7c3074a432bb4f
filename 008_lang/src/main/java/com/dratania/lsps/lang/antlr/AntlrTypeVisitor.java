/*
 * One visit overload per AntlrType subclass; an accept method calling visit(this) picks the
 * overload matching its own class, returning T or throwing E.
 */
package com.dratania.lsps.lang.antlr;

/**
 * A visitor for {@link AntlrType} subclasses
 */
public interface AntlrTypeVisitor<T, E extends Exception> {
    T visit(AntlrNamedType type) throws E;
    T visit(AntlrDecimalType type) throws E;
    T visit(AntlrParametrizedType type) throws E;
    T visit(AntlrClosureType type) throws E;
    T visit(AntlrIntersectionType type) throws E;
    T visit(AntlrVoidType type) throws E;
}
