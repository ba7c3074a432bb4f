/*
 * Marks ExpressionEvaluationService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ExpressionEvaluationService;

import javax.ejb.Remote;

@Remote
public interface ExpressionEvaluationServiceRemote extends ExpressionEvaluationService {
}
