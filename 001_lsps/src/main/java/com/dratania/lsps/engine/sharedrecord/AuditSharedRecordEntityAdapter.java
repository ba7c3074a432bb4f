/*
 * Read-only adapter that resolves shared-record properties against audit entities at one fixed
 * revision. Plain fields come from the audit entity, with primary-key fields read from its
 * composite originalId, and are converted through the Hibernate converter using the same revision
 * id. Associations are resolved in one of three ways. A foreign key held on this side is loaded
 * through SharedEntityLoader. A join table, or a back-reference on the target side, is queried
 * with a built HQL query. That query picks, for each row, the newest revision not above the audit
 * revision and drops rows whose REVTYPE is 2. Writes are rejected.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntityKey;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordForeignKeyColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordProperty;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings("squid:S134")
final class AuditSharedRecordEntityAdapter extends SharedRecordEntityAdapter {
	public AuditSharedRecordEntityAdapter(ExternalRecordEntity entity, ExternalValue externalValue,
		SharedRecordConfiguration configuration, RecordType type, ModelInstance modelInstance,
		ModelProviderClientService modelProviderService, Session session)
	{
		super(entity, externalValue, configuration, type, modelInstance,
                modelProviderService, session, false);
	}

	@Override
	public ExternalRecordEntity getEntity() {
		// Narrows the inherited result to ExternalRecordEntity, since this adapter always wraps
		// such an entity.
		return (ExternalRecordEntity) super.getEntity();
	}

	@Override
	protected ExternalRecordEntity getEntityNotNull() {
		return (ExternalRecordEntity) super.getEntityNotNull();
	}

	@Override
	protected Object convertToRuntime(RecordProperty property, Object object)
	{
		// Null is passed through unconverted. Other values are converted with the audit revision
		// id, so nested shared records resolve at the same revision.
		if (object == null) {
			return null;
		}
		return getHibernateConverter().convertToRuntime(getSession(), getConfiguration(), this, property.getName(), property.getType(),
			object, getAuditRevisionId());
	}

	@Override
	protected Object getRawFromEntity(RecordProperty property)
	{
		// Returns the raw value by entity field name. Unlike getFromEntity, it does not route
		// primary-key fields through originalId.
		return getEntityNotNull().get(property.getExtension(SharedRecordProperty.class).getEntityFieldName());
	}

	@Override
	protected Object getFromEntity(RecordProperty property)
	{
		SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);
		String entityFieldName = sharedRecordProperty != null ? sharedRecordProperty.getEntityFieldName() : property.getEntityFieldName();
		// A property without a SharedRecordProperty extension is transient and has no audit
		// column, so nothing is read for it.
		if (sharedRecordProperty == null) // transient property
			return null;
		Object object;
		// In an audit entity the primary-key columns live inside the composite originalId, while
		// all other columns sit on the entity itself.
		if (sharedRecordProperty.isPrimaryKey()) {
			ExternalRecordEntity originalId = (ExternalRecordEntity)getEntityNotNull().get("originalId");
			object = originalId.get(entityFieldName);
		}
		else
			object = getEntityNotNull().get(entityFieldName);
		SharedRecordAssociation sharedRecordAssociation = property.getExtension(SharedRecordAssociation.class);
		if (sharedRecordAssociation != null) {
        	RecordAssociation association = (RecordAssociation)property;
        	// Foreign-key columns stored here are named association field, underscore, referenced
        	// key name. For an association "owner" referencing "id", the value of "owner_id" is
        	// copied into the key under "id".
        	if (isDataThisSide(sharedRecordAssociation))
        	{
        		String entityAssocName = sharedRecordAssociation.getEntityFieldName();
        		SharedRecordType assocRecordType = sharedRecordAssociation.getRecordType().getExtension(SharedRecordType.class);
        		MapSharedRecordEntityKey foreignKey = new MapSharedRecordEntityKey(assocRecordType.getEntityName(),
                    assocRecordType.getRootEntityName());
        		for (SharedRecordForeignKeyColumn column : sharedRecordAssociation.getTargetRefColumns()) {
                    String fieldName = entityAssocName + "_" + column.getRefPkName();
                    String targetfieldName = column.getRefPkName();
                    foreignKey.set(targetfieldName, getEntityNotNull().get(fieldName));
                }
        		RecordType targetRecordType = association.getTargetRecordType();
        		// The target is loaded at this adapter's revision, not at its latest state.
        		return SharedEntityLoader.getEntity(getModelProviderService(), targetRecordType.getExtension(SharedRecordType.class), foreignKey, getAuditRevisionId());
        	}
        	else if (isJoinTable(sharedRecordAssociation)) { //join table
				ExternalRecordEntity originalId = (ExternalRecordEntity)getEntityNotNull().get("originalId");
        		String joinEntityName = SharedRecordType
        			.getAuditEntityName(sharedRecordAssociation.getTableName());
        		SharedRecordType targetSharedRecordType = association.getTargetRecordType().getExtension(SharedRecordType.class);
        		String targetEntityName = targetSharedRecordType.getAuditEntityName();
        		List<KeyProperyNames> thisEntityKeyProperties = new ArrayList<>();
        		List<KeyProperyNames> targetEntityKeyProperties = new ArrayList<>();
				List<Object> parameters = new ArrayList<>();
        		// The join-table column that points back to this side depends on direction. When
        		// not inverse, this side uses each column's own name and the target uses
        		// association field plus "_" plus referenced key. When inverse, this side is named
        		// after the reverse association's field, and the target uses the column name.
        		if (!sharedRecordAssociation.isInverse()) {
        			for (SharedRecordForeignKeyColumn column : sharedRecordAssociation
        					.getRefColumns())
        				thisEntityKeyProperties.add(new KeyProperyNames(
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(column.getRefPkName()),
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(column.getColumnName()),
        					originalId.get(column.getRefPkName())));
        			// Target key entries carry no value. They only correlate join and target rows
        			// inside the query.
        			for (SharedRecordForeignKeyColumn column : sharedRecordAssociation
        					.getTargetRefColumns())
        				targetEntityKeyProperties.add(new KeyProperyNames(
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(column.getRefPkName()),
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(sharedRecordAssociation
        							.getEntityFieldName()
        							+ "_"
        							+ column.getRefPkName()),
        					null));
        		} else {
        			SharedRecordAssociation reverseSharedAssociation = association
        				.getReverseAssociation().getExtension(SharedRecordAssociation.class);
        			for (SharedRecordForeignKeyColumn column : sharedRecordAssociation
        					.getRefColumns())
        				thisEntityKeyProperties.add(new KeyProperyNames(
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(column.getRefPkName()),
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(reverseSharedAssociation
        							.getEntityFieldName()
        							+ "_"
        							+ column.getRefPkName()),
        					originalId.get(column.getRefPkName())));
        			for (SharedRecordForeignKeyColumn column : sharedRecordAssociation
        					.getTargetRefColumns())
        				targetEntityKeyProperties.add(new KeyProperyNames(
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(column.getRefPkName()),
        					SharedRecordEntityNames
        						.getAuditEntityPrimaryKeyPropertyName(column.getColumnName()),
        					null));
        		}
        		// The query joins target T with join rows J. It matches J to this entity's key
        		// values, keeps for each J key the newest J revision at or below the audit
        		// revision, links T to J, keeps the newest T revision at or below that revision,
        		// and drops REVTYPE 2 rows on both sides.
        		StringBuilder queryStr = new StringBuilder();
        		queryStr.append("select T ").append("from ").append(targetEntityName)
        			.append(" T, ").append(joinEntityName).append(" J where ");
        		for (KeyProperyNames keyProperyNames : thisEntityKeyProperties)
        			queryStr.append("J.").append(keyProperyNames.getForeignKeyProperty())
        				.append(" = ").append(parameter(keyProperyNames.getValue(), parameters)).append(" and ");
        		queryStr.append("J.").append("REVTYPE")
        			.append(" <> 2 ").append("and ")
        			.append("J.").append("originalId.REV.ID")
        			.append(" = (").append("select max(J2.")
        			.append("originalId.REV.ID").append(") from ")
        			.append(joinEntityName).append(" J2 where ");
        		for (KeyProperyNames keyProperyNames : thisEntityKeyProperties)
        			queryStr.append("J.").append(keyProperyNames.getForeignKeyProperty())
        				.append(" = ").append("J2.")
        				.append(keyProperyNames.getForeignKeyProperty()).append(" and ");
        		for (KeyProperyNames keyProperyNames : targetEntityKeyProperties)
        			queryStr.append("J.").append(keyProperyNames.getForeignKeyProperty())
        				.append(" = ").append("J2.")
        				.append(keyProperyNames.getForeignKeyProperty()).append(" and ");
        		// The revision id is written into the query text rather than bound, so it does not
        		// take a slot in the parameters list.
        		queryStr.append("J2.").append("originalId.REV.ID").append(" <= ")
        			.append(getAuditRevisionId()).append(") and ");
        		for (KeyProperyNames keyProperyNames : targetEntityKeyProperties)
        			queryStr.append("T.").append(keyProperyNames.getPrimaryKeyProperty())
        				.append(" = ").append("J.")
        				.append(keyProperyNames.getForeignKeyProperty()).append(" and ");
        		queryStr.append("T.").append("originalId.REV.ID")
        			.append(" = (").append("select max(T2.")
        			.append("originalId.REV.ID").append(") from ")
        			.append(targetEntityName).append(" T2 where ");
        		for (KeyProperyNames keyProperyNames : targetEntityKeyProperties)
        			queryStr.append("T.").append(keyProperyNames.getPrimaryKeyProperty())
        				.append(" = ").append("T2.")
        				.append(keyProperyNames.getPrimaryKeyProperty()).append(" and ");
        		queryStr.append("T2.").append("originalId.REV.ID")
        			.append(" <= ").append(getAuditRevisionId()).append(") and ");
        		queryStr.append("T.REVTYPE <> 2");
        		Query hibQuery = getSession().createQuery(queryStr.toString());
				// Positional parameters are bound from index 0, in the same order the placeholders
				// were appended.
				int i = 0;
				for (Object param: parameters)
					hibQuery.setParameter(i++, param);
        		List<Object> list = hibQuery.list();
        		// A Set association yields a LinkedHashSet, which keeps query order. A List
        		// association yields the list as is. A single-valued association returns the one
        		// row, returns null when there are none, and throws when more than one row
        		// matches.
        		if (association.getType() instanceof SetType)
        			return new LinkedHashSet<Object>(list);
        		else if (association.getType() instanceof ListType) {
        			return list;
        		} else {
        			int size = list.size();
        			if (size > 1)
        				throw new LspsRuntimeException("Unexpected result size.");
        			else if (size == 1)
        				return list.get(0);
        			else
        				return null;
        		}
        	}
        	else { //collections or single target
        		// In this branch the target holds the back-reference. Its columns are named after
        		// the reverse association's field, so "parent" referencing "id" gives "parent_id",
        		// matched to this entity's originalId values.
        		ExternalRecordEntity originalId = (ExternalRecordEntity)getEntityNotNull().get("originalId");
        		SharedRecordAssociation reverseAssociation = association.getReverseAssociation().getExtension(SharedRecordAssociation.class);
        		String entityAssocName = reverseAssociation.getEntityFieldName();
        		SharedRecordType targetSharedRecordType = association.getTargetRecordType().getExtension(SharedRecordType.class);
        		String targetEntityName = targetSharedRecordType.getAuditEntityName();
        		List<KeyProperyNames> thisEntityKeyProperties = new ArrayList<>();
				List<Object> parameters = new ArrayList<>();
        		for (SharedRecordForeignKeyColumn column : sharedRecordAssociation.getRefColumns())
        			thisEntityKeyProperties.add(new KeyProperyNames(
        				SharedRecordEntityNames.getAuditEntityPrimaryKeyPropertyName(column.getRefPkName()),
        				entityAssocName + "_" + column.getRefPkName(),
        				originalId.get(column.getRefPkName())));
        		List<KeyProperyNames> targetEntityKeyProperties = new ArrayList<>();
        		// The target's identification fields correlate the outer row with the max-revision
        		// subquery, so each target row is taken at its newest revision at or below the
        		// audit revision.
        		for (RecordField field : targetSharedRecordType.getIdentificationFields())
        			targetEntityKeyProperties.add(new KeyProperyNames(SharedRecordEntityNames.getAuditEntityPrimaryKeyPropertyName(field.getExtension(SharedRecordField.class).getEntityFieldName()), null, null));
        		StringBuilder queryStr = new StringBuilder();
        		queryStr.append("select A ").append("from ").append(targetEntityName)
        			.append(" A where ");
        		for (KeyProperyNames keyProperyNames : thisEntityKeyProperties) {
                    queryStr.append("A.").append(keyProperyNames.getForeignKeyProperty())
                            .append(" = ").append(parameter(keyProperyNames.getValue(), parameters));
                    queryStr.append(" and ");
                }
        		queryStr.append("A.").append("REVTYPE")
        			.append(" <> 2 ").append("and ")
        			.append("A.").append("originalId.REV.ID")
        			.append(" = (").append("select max(A2.")
        			.append("originalId.REV.ID").append(") from ")
        			.append(targetEntityName).append(" A2 where ");
        		for (KeyProperyNames keyProperyNames : targetEntityKeyProperties)
        			queryStr.append("A.").append(keyProperyNames.getPrimaryKeyProperty())
        				.append(" = ").append("A2.")
        				.append(keyProperyNames.getPrimaryKeyProperty()).append(" and ");
        		queryStr.append("A2.").append("originalId.REV.ID")
        			.append(" <= ").append(getAuditRevisionId()).append(")");
        		// An order-by that names an identification field must go through originalId,
        		// because those fields sit in the composite id. For example, "code" becomes "
        		// order by A.originalId.code", while any other field is used directly.
        		if (sharedRecordAssociation.getOrderBy() != null) {
        			String orderBy = sharedRecordAssociation.getOrderBy();
					boolean isIdentification = false;
					for (RecordField f : targetSharedRecordType.getIdentificationFields())
						if (orderBy.equals(f.getExtension(SharedRecordField.class).getEntityFieldName())) {
							isIdentification = true;
							break;
						}
					if (isIdentification)
						queryStr.append(" order by A.").append("originalId").append(".").append(sharedRecordAssociation.getOrderBy());
        			else
						queryStr.append(" order by A.").append(sharedRecordAssociation.getOrderBy());
				}
        		Query hibQuery = getSession().createQuery(queryStr.toString());
				int i = 0;
				for (Object param: parameters)
					hibQuery.setParameter(i++, param);
        		List<Object> list = hibQuery.list();
        		if (association.getType() instanceof SetType)
        			return new LinkedHashSet<Object>(list);
        		else if (association.getType() instanceof ListType) {
        			return list;
        		} else {
        			int size = list.size();
        			if (size > 1)
        				throw new LspsRuntimeException("Unexpected result size.");
        			else if (size == 1)
        				return list.get(0);
        			else
        				return null;
        		}
        	}
        }
		return object;
	}
	
	/**
	 * Records the value and returns a placeholder, which keeps text and binding order aligned.
	 */
	private String parameter(Object value, List<Object> parameters) {
		parameters.add(value);
		return " ? ";
	}

	private boolean isDataThisSide(SharedRecordAssociation sharedAssociation)
	{
		// True when this side is single-valued and either the target side is many-valued, or both
		// sides are single and this side is not inverse. Many-to-one gives true. Inverse
		// one-to-one gives false.
		return sharedAssociation.getAssociation().getMultiplicity() == RecordAssociation.Multiplicity.SINGLE &&
            (sharedAssociation.getAssociation().getTargetMultiplicity() == RecordAssociation.Multiplicity.SINGLE &&
            !sharedAssociation.isInverse() ||
            sharedAssociation.getAssociation().getTargetMultiplicity() != RecordAssociation.Multiplicity.SINGLE);
	}

	private boolean isJoinTable(SharedRecordAssociation sharedAssociation)
	{
		return sharedAssociation.getTableName() != null;
	}

	@Override
	protected void setToEntity(RecordProperty property, Object value) {
		// Audit rows are historical, so every write attempt fails.
		throw new LspsRuntimeException("Unsupported operation.");
	}

	public ExternalRecordEntity getRevisionEntity()
	{
		// The revision entity is reached through the REV member of the composite originalId.
		ExternalRecordEntity originalId = (ExternalRecordEntity)getEntity().get("originalId");
		return (ExternalRecordEntity)originalId.get("REV");
	}

    // the external value holds the revision, so it is known while the entity is loaded again
    @Override
    protected Long getAuditRevisionId()
    {
        // Otherwise the id is read from the "ID" of the revision entity that the loaded audit row
        // points to.
        return isExternalValueCreated() ? super.getAuditRevisionId() : (Long)getRevisionEntity().get("ID");
    }

	/**
	 * Holds one key column pairing: the key property on the referenced entity, the referencing
	 * property, and an optional value to bind. The value is null for entries used only to
	 * correlate rows.
	 */
	private static class KeyProperyNames {
		private String primaryKeyProperty;
		private String foreignKeyProperty;
		private Object value;
		public KeyProperyNames(String primaryKeyProperty, String foreignKeyProperty, Object value) {
			this.primaryKeyProperty = primaryKeyProperty;
			this.foreignKeyProperty = foreignKeyProperty;
			this.value = value;
		}
		public String getPrimaryKeyProperty() {
			return primaryKeyProperty;
		}
		public String getForeignKeyProperty() {
			return foreignKeyProperty;
		}
		public Object getValue() {
			return value;
		}
	}
}
