/*
 * Marks a namespace that is part of a module; it adds no members.
 */
package com.dratania.lsps.lang.module;

public interface ModulePart extends NamespaceModel {
}
