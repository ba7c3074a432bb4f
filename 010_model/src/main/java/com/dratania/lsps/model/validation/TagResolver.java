package com.dratania.lsps.model.validation;

import com.dratania.lsps.lang.type.QID;

import java.util.Set;

/**
 * Returns resolved set of validation tags for given tag.
 */
public interface TagResolver {
	/**
	 * Get resolved set of tags.
	 * @param qid tag to resolve
	 * @return resolved set of tags
	 */
	Set<QID> getResolvedTags(QID qid);
}
