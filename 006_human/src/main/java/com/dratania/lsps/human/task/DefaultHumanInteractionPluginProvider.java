package com.dratania.lsps.human.task;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * The default {@link HumanInteractionPluginProvider}, registered as a component.
 */
@Stateless
@PermitAll
public class DefaultHumanInteractionPluginProvider implements HumanInteractionPluginProvider {
}
