/*
 * Marks ExpressionEvaluationService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ExpressionEvaluationService;

import javax.ejb.Local;

@Local
public interface ExpressionEvaluationServiceLocal extends ExpressionEvaluationService {
}
