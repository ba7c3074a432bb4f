package com.dratania.lsps.model.migration;

import com.dratania.lsps.lang.type.Field;

/**
 * Contains migration configuration entry for record fields.
 *
 */
public class FieldMigrationConfig {

    /**
     * Old field, may be {@code null}.
     */
    private final Field oldField;

    /**
     * New field, may be {@code null}.
     */
    private final Field newField;

    /**
     * A function transforming an old field value into the new one.
     */
    private final String transformation;

    /**
     * Either field may be null; the owning record config indexes only the fields that are present.
     */
    public FieldMigrationConfig(Field oldField, Field newField, String transformation) {
        this.oldField = oldField;
        this.newField = newField;
        this.transformation = transformation;
    }

    /**
     * Accessor for {@link #oldField}.
     *
     * @return old field
     */
    public Field getOldField() {
        return oldField;
    }

    /**
     * Accessor for {@link #newField}.
     *
     * @return new field
     */
    public Field getNewField() {
        return newField;
    }

    /**
     * Accessor for {@link #transformation}.
     *
     * @return transformation function
     */
    public String getTransformation() {
        return transformation;
    }
}
