/*
 * Replacement for the Lazy Query Container add-on (org.vaadin.addons.lazyquerycontainer, not on
 * Maven Central), written from the calls of the form renderer: builds the Query that the
 * container reads from.
 */
package org.vaadin.addons.lazyquerycontainer;

public interface QueryFactory {
    Query constructQuery(QueryDefinition queryDefinition);
}
