package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.lang.type.ExternalRecordAssociation;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Provides information about entity properties with many-to-one, one-to-many and many-to-many multiplicities in 
 * Hibernate domain model.
 */
public class SharedRecordAssociation extends ExternalRecordAssociation implements SharedRecordProperty {
	private static final long serialVersionUID = 1L;
	private final boolean isExcludedFromOptimisticLock;
	private final boolean inverse; 
	private final String fkName;
	private final String targetFkName;
	private String entityFieldName;
	private String targetEntityFieldName;
	private final List<SharedRecordForeignKeyColumn> refColumns = new ArrayList<SharedRecordForeignKeyColumn>();
	private final List<SharedRecordForeignKeyColumn> targetRefColumns = new ArrayList<SharedRecordForeignKeyColumn>();
	private final String tableName;
	private final String indexColumnName;
	private final String targetIndexColumnName;
	private final String orderBy;
	private final String targetOrderBy;
	private final List<SharedRecordIndex> indexes;
	private final boolean lazy;
	private final int batchSize;
	private final String cacheRegion;
	private final boolean isUpdateSchema;
	private final boolean isNotAudited;

	/**
	 * Construct the association from information provided from external entity property and from common {@linkplain SharedRecordType}.
	 *
	 * @param association a property with information about the property and its types.
	 * @param isExcludedFromOptimisticLock flag that indicates whether this property is excluded from optimistic locking.
	 * @param inverse flag indicating that this side of an association is the dependant one (or called the inverse side)
	 * @param tableName the name of table the property belongs to
	 * @param fkName the name of foreign key at this side of association
	 * @param targetFkName the name of foreign key of target end of association (may be <code>null</code> for one-to-many property
	 * in uni-directional association).
	 * @param sourceRefColumns the reference columns of source entity
	 * @param targetRefColumns the reference columns of target entity; must not be <code>null</code> except
	 * for one-to-many uni-directional case, where the particular columns should be defined by reverse side which does 
	 * not exist yet
	 * @param joinTableName the table name if many-to-many association uses a join table
	 * @param indexColumnName the index column if the association uses it
	 * @param orderBy default ordering basing on columns of entity at the source end of association
	 * @param targetOrderBy default ordering  basing on columns of entity at the target end of association
	 * @param lazy flag indicating the association should be fetched lazily
	 * @param cacheRegion the cache region name if entity is placed into second level cache
	 */
	public SharedRecordAssociation(RecordAssociation association, boolean isExcludedFromOptimisticLock,
			boolean inverse, String jndi, String tableName, String targetTableName, String fkName, String targetFkName, 
			Collection<SharedRecordForeignKeyColumn> sourceRefColumns, Collection<SharedRecordForeignKeyColumn> targetRefColumns,
			String joinTableName, String indexColumnName, String targetIndexColumnName, String orderBy, String targetOrderBy,
			List<SharedRecordIndex> indexes, boolean lazy, int batchSize, String cacheRegion,
			SharedRecordNameEncoder sourceNameEncoder, SharedRecordNameEncoder targetNameEncoder, boolean isUpdateSchema, boolean isNotAudited) {
		super(association);

		// Association names are built from the foreign key name with any "FK_" prefix removed. The
		// owning side is prefixed "T_" for itself and "S_" for the target; with no fkName, the
		// names come from targetFkName with the prefixes swapped. For example, fkName "FK_ORDER"
		// gives "T_ORDER" and "S_ORDER". If both names are null, getNameWithoutFK fails with a
		// NullPointerException.
		String sourceEntityAssocName = null, targetEntityAssocName = null;
		if (fkName != null) {
			sourceEntityAssocName = "T_" + getNameWithoutFK(fkName);
			targetEntityAssocName = "S_" + getNameWithoutFK(fkName);
		} else {
			sourceEntityAssocName = "S_" + getNameWithoutFK(targetFkName);
			targetEntityAssocName = "T_" + getNameWithoutFK(targetFkName);
		}
		this.entityFieldName = sourceNameEncoder.encodeColumnName(association.getField(),
				jndi, tableName, sourceEntityAssocName);
		// No target field means a uni-directional association, so the target-side field name stays
		// null.
		this.targetEntityFieldName = association.getTargetField() == null ? null : 
				targetNameEncoder.encodeColumnName(association.getTargetField(),
				jndi, targetTableName, targetEntityAssocName);
		
		this.isExcludedFromOptimisticLock = isExcludedFromOptimisticLock;
		this.inverse = inverse;
		this.fkName = fkName; 
		this.targetFkName = targetFkName;
		if (sourceRefColumns != null) {
			for (SharedRecordForeignKeyColumn column : sourceRefColumns) {
				this.refColumns.add(column);
			}
		}
		if (targetRefColumns != null) {
			for (SharedRecordForeignKeyColumn column : targetRefColumns) {
				this.targetRefColumns.add(column);
			}
		}
		// tableName holds the join table name, not the tableName parameter, which is used only for
		// name encoding; getColumns relies on this field.
		this.tableName = joinTableName;
		this.indexColumnName = indexColumnName;
		this.targetIndexColumnName = targetIndexColumnName;
		this.orderBy = orderBy;
		this.targetOrderBy = targetOrderBy;
		this.lazy = lazy;
		this.batchSize = batchSize;
		this.cacheRegion = cacheRegion;
		this.indexes = indexes;
		this.isUpdateSchema = isUpdateSchema;
		this.isNotAudited = isNotAudited;
	}
	
	private static String getNameWithoutFK(String name) {
		if (name.startsWith("FK_")) {
			return name.substring(3);
		}
		return name;
	}
	
	@Override
	public RecordProperty getProperty() {
		return getAssociation();
	}
	
	public boolean isInverse() {
		return inverse;
	}

	public String getFkName() {
		return fkName;
	}

	public String getTargetFkName() {
		return targetFkName;
	}

	public Collection<SharedRecordForeignKeyColumn> getRefColumns() {
		return Collections.unmodifiableCollection(refColumns);
	}
	
	public Collection<SharedRecordForeignKeyColumn> getTargetRefColumns() {
		return Collections.unmodifiableCollection(targetRefColumns);
	}

	public String getTableName() {
		return tableName;
	}

	public String getIndexColumnName() {
		return indexColumnName;
	}
	
	public String getTargetIndexColumnName() {
		return targetIndexColumnName;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public String getTargetOrderBy() {
		return targetOrderBy;
	}

	public String getCacheRegion() {
		return cacheRegion;
	}
	
	@Override
	public boolean isNullable() {
		// Only a single-valued association can be non-nullable, and only when one of its target
		// reference columns is NOT NULL. Multi-valued associations are always nullable.
		if(getAssociation().getMultiplicity() == RecordAssociation.Multiplicity.SINGLE){
			for(SharedRecordForeignKeyColumn col : getTargetRefColumns()){
				if(!col.isNullable()){
					return false;
				}
			}
		}
		return true;
	}

	public boolean canBeEmpty() {
		return isNullable();
	}
	
	/**
	 * Clearing on delete applies to multi-valued associations that can be empty, or to nullable
	 * single-valued associations on the inverse side.
	 */
	public boolean cleanOnDelete() {
		if (!canBeEmpty()) {
			return false;
		}
		if (getAssociation().getMultiplicity() != RecordAssociation.Multiplicity.SINGLE) {
			return true;
		} else {
			if(getAssociation().getMultiplicity() == RecordAssociation.Multiplicity.SINGLE && isInverse()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getSequenceName() {
		return null;
	}

	@Override
	public boolean isAutoGenerated() {
		return false;
	}

	@Override
	public boolean isPrimaryKey() {
		return false;
	}

	@Override
	public boolean isForeignKey() {
		return false;
	}

	@Override
	public boolean isVersion() {
		return false;
	}

	@Override
	public Collection<SharedRecordForeignKeyColumn> getColumns() {
		// Without a join table, the association is stored in the target reference columns; with a
		// join table, it owns no columns in the entity table.
		return tableName == null ? getTargetRefColumns() : Collections.<SharedRecordForeignKeyColumn>emptyList();
	}

	/**
	 * Obtain list of constraints.
	 *
	 * @return list of constraints
	 */
	public List<SharedRecordIndex> getIndexes() {
		return indexes;
	}

	public boolean isLazy() {
		return lazy;
	}

	public int getBatchSize() {
		return batchSize;
	}

	public boolean isUpdateSchema() {
		return isUpdateSchema;
	}
	
	public boolean isNotAudited() {
		return isNotAudited;
	}

	@Override
	public boolean isExcludedFromOptimisticLock() {
		return isExcludedFromOptimisticLock;
	}

	@Override
	public String getEntityFieldName() {
		return entityFieldName;
	}

	/**
	 * The name of field at its type from which it was mapped.
	 */
	public String getTargetEntityFieldName() {
		return targetEntityFieldName;
	}

	@Override
	public String toString() {
		return getName();
	}
}
