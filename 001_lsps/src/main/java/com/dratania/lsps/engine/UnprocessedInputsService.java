package com.dratania.lsps.engine;

import com.dratania.lsps.engine.comm.CommunicationUnit;

import java.util.List;

import javax.ejb.Local;

/**
 * Manages input data for process that isn't successfully processed.
 */

@Local
public interface UnprocessedInputsService {

	/**
	 * Tries to resend unprocessed inputs for the specified receiver.
	 *
	 * @param modelInstanceId id of the model instance that is receiver
	 */
	void resendInputsFor(long modelInstanceId);

	/**
	 * Returns unprocessed inputs for the specified receiver.
	 *
	 * @param modelInstanceId id of the model instance that is receiver
	 * @return list of unprocessed inputs for specified receiver
	 */
	List<CommunicationUnit> getInputsForReceiver(long modelInstanceId);

	/**
	 * Removes all unprocessed inputs for the receiver and then adds given input list.
	 *
	 * @param modelInstanceId id of the model instance that is receiver
	 * @param inputs list of unprocessed inputs for receiver
	 */
	void replaceInputsForReceiver(long modelInstanceId, List<CommunicationUnit> inputs);

	/**
	 * Adds unprocessed input to unprocessedInputs table
	 *
	 * @param input unprocessed input
	 */
	void addInput(CommunicationUnit input);
}
