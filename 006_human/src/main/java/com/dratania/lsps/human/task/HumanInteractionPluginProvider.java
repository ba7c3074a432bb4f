package com.dratania.lsps.human.task;

import javax.ejb.Local;

/**
 * Plugin registered as a component that provides the human interaction of todos; the default one
 * is the bean named DefaultHumanInteractionPluginProvider.
 */
@Local
public interface HumanInteractionPluginProvider {
}
