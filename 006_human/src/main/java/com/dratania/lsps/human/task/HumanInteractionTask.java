package com.dratania.lsps.human.task;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Human interaction task: issues a todo rendered from the model's UI definition, like
 * {@link UserTask}.
 */
@Stateless
@PermitAll
public class HumanInteractionTask extends UserTask implements TodoTask {
}
