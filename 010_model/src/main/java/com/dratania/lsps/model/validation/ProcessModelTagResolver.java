package com.dratania.lsps.model.validation;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.ProcessModel;

import java.util.Collections;
import java.util.Set;

/**
 * Returns a set of resolved tags for a given tag taken from ProcessModel.
 */
public class ProcessModelTagResolver implements TagResolver {

	private final ProcessModel processModel;
	
	public ProcessModelTagResolver(ProcessModel processModel) {
		this.processModel = processModel;
	}

	@Override
	public Set<QID> getResolvedTags(QID qid) {
		try {
			// findTag may report an ambiguous simple name; that case is treated the same as an
			// unknown tag.
			TagModel tagModel = this.processModel.findTag(qid);
			if(tagModel != null) {
				return tagModel.getResolvedTags();
			}
		}
		catch(ValidationException e) {}
		
		// no tag has been found
		return Collections.<QID>singleton(qid);
	}
}
