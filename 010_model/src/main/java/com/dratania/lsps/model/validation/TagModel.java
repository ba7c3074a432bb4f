package com.dratania.lsps.model.validation;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.type.QID;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a validation tag.
 */
public class TagModel {

	public static final String RECORD_NAME = "Tag";
	public static final String RECORD_FULL_NAME = QID.getFullName("core", RECORD_NAME);

    public static final String TAG_NAME_FIELD = "name";
	
    private final QID qid;
    /**
     * Null until setResolvedTags is called once; it may be assigned only once.
     */
    private Set<QID> resolvedTags;

    public TagModel(String name, String moduleName) {
    	this.qid = QID.create(Assert.checkNotNull(moduleName), Assert.checkNotNull(name));
    }
    
    public String getName() {
        return qid.getId();
    }

    public String getModuleName() {
    	return qid.getModule();
    }

    /**
     * Gets resolved tags
     * @return unmodifiable set of resolved tags (any abstract tag found in original tags has been resolved to transitively concrete tags)
     */
    public Set<QID> getResolvedTags() {
    	// Reading before resolution is a programming error, not an empty result.
    	if(resolvedTags == null)
    		throw new IllegalStateException("tags are not resolved");
    	
    	// Read-only view, so the resolved set stays fixed once assigned.
    	return Collections.unmodifiableSet(resolvedTags);
    }

    public void setResolvedTags(Set<QID> resolvedTags) {
    	if(resolvedTags == null)
    		throw new IllegalArgumentException("resolvedTags must not be null");
    		
    	// A second assignment is rejected, so the resolved set never changes once read.
    	if(this.resolvedTags != null)
    		throw new IllegalStateException("tags are already resolved");
    	
    	// makes a copy of the set
    	this.resolvedTags = new HashSet<QID>(resolvedTags);
    }
    
    public QID getQID() {
		return this.qid;
	}
    
    @Override
	public String toString() {
    	return this.qid.toString();
	}
}
