/*
 * Persists one node of a tree of REST resources, each tied to a model instance and reachable at a
 * unique full URL. The parent reference and the children list are the two sides of one lazily
 * loaded relation. The three named queries serve the DAO's lookup by URL, listing by instance and
 * bulk delete by instance.
 */
package com.dratania.lsps.wsserver.entity;

import com.dratania.lsps.common.VersionedAbstractEntity;
import com.dratania.lsps.common.hibernate.SimpleForeignKey;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

@Entity
@NamedQueries({
		// The delete is a bulk JPQL statement, so it skips the persistence context and any loaded
		// RestResource objects of that instance remain in memory.
		@NamedQuery(name = RestResource.FIND_BY_MODEL_INSTANCE_ID, query = "select r from RestResource r where r.modelInstanceId = :modelInstanceId "),
		@NamedQuery(name = RestResource.FIND_BY_URL, query = "select r from RestResource r where r.fullUrl = :url "),
		@NamedQuery(name = RestResource.DELETE_BY_MODEL_INSTANCE_ID, query = "delete from RestResource r where r.modelInstanceId = :modelInstanceId ")
})
public class RestResource extends VersionedAbstractEntity {
	public static final String FIND_BY_MODEL_INSTANCE_ID = "RestResource.findByModelInstanceId";
	public static final String FIND_BY_URL = "RestResource.findByUrl";

	public static final String DELETE_BY_MODEL_INSTANCE_ID = "RestResource.deleteByModelInstanceId";

	// This is the owning side of the tree relation: the parent column is written from this field,
	// so a child is linked only by calling setParent and not by adding it to children.
	@ManyToOne(fetch = FetchType.LAZY)
	private RestResource parent;
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "parent")
	private List<RestResource> children;
	// Stored as a plain id with a foreign key to ModelInstanceEntity instead of as a mapped
	// relation; the instance queries filter on it.
	@Column
	@SimpleForeignKey(referencedClass = ModelInstanceEntity.class)
	private Long modelInstanceId;
	@Column
	private String moduleName;
	@Column
	private String variableName;
	@Column
	private String urlFragment;
	// The unique constraint lets findByUrl expect at most one match.
	@Column(unique = true)
	private String fullUrl;

	public RestResource() {
	}

	public RestResource getParent() {
		return this.parent;
	}

	public void setParent(RestResource parent) {
		this.parent = parent;
	}

	public List<RestResource> getChildren() {
		return children;
	}

	public void setChildren(List<RestResource> children) {
		this.children = children;
	}

	public Long getModelInstanceId() {
		return this.modelInstanceId;
	}

	public void setModelInstanceId(Long modelInstanceId) {
		this.modelInstanceId = modelInstanceId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getUrlFragment() {
		return urlFragment;
	}

	public void setUrlFragment(String urlFragment) {
		this.urlFragment = urlFragment;
	}

	public String getFullUrl() {
		return fullUrl;
	}

	public void setFullUrl(String fullUrl) {
		this.fullUrl = fullUrl;
	}

}
