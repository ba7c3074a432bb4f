/*
 * Stateless EJB that stores communication units whose processing failed, keyed by the receiver's
 * model instance id, through the DAO. addInput stamps each input with the current date and
 * persists it. getInputsForReceiver reads the stored units back. replaceInputsForReceiver removes
 * a receiver's entries and then re-adds the given list. resendInputsFor queues each stored unit
 * for asynchronous sending and removes it from the store.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.dao.UnprocessedInputDao;
import com.dratania.lsps.engine.state.UnprocessedInput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class UnprocessedInputsServiceBean implements UnprocessedInputsService {

    @EJB
    private CommunicationService communicationService;

    @EJB
    private UnprocessedInputDao unprocessedInputDao;

    @Override
    public void resendInputsFor(long modelInstanceId) {
    	for (UnprocessedInput unprocessedInput : unprocessedInputDao.findByReceiver(modelInstanceId)) {
    		//send input
    		communicationService.sendAsync(unprocessedInput.getInputData());
    		//remove it from temporary store
    		unprocessedInputDao.remove(unprocessedInput);
    	}
    }

	@Override
	public List<CommunicationUnit> getInputsForReceiver(long modelInstanceId) {

		List<CommunicationUnit> result = new ArrayList<CommunicationUnit>();
		for (UnprocessedInput unprocessedInput : unprocessedInputDao.findByReceiver(modelInstanceId)) {
    		result.add(unprocessedInput.getInputData());
    	}
    	return result;
	}

	@Override
	public void replaceInputsForReceiver(long modelInstanceId, List<CommunicationUnit> inputs) {
		for (UnprocessedInput unprocessedInput : unprocessedInputDao.findByReceiver(modelInstanceId)) {
			unprocessedInputDao.remove(unprocessedInput);
		}
		// Each input goes through addInput, so an input without a receiver throws after the old
		// entries have already been removed.
		for (CommunicationUnit input : inputs) {
			addInput(input);
		}
	}

	@Override
	public void addInput(CommunicationUnit input) {
		// Inputs are stored and found by receiver id, so an input without a receiver is rejected.
		if (input.getReceiver() == null) {
			throw new LspsRuntimeException("Input " + input + " has no receiver");
		}
		unprocessedInputDao.persist(new UnprocessedInput(input, new Date()));
	}
}
