package com.dratania.lsps.modeler.migration;

import com.dratania.lsps.modeler.diff.Difference;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * One mapping entry from a source item to a destination item, with nested sub items and a chosen
 * migration strategy.
 */
public interface MigrationItem extends EObject {
    /**
     * Strategy codes kept in the strategy and default strategy attributes; any other int is
     * outside the defined set.
     */
    int STRATEGY_NONE = 0;
    int STRATEGY_CONTINUE = 1;
    int STRATEGY_RESTART = 2;

    /**
     * The type is a free string, not one of the strategy constants.
     */
    String getType();
    void setType(String value);

    /**
     * Returns the name.
     */
    String getName();
    void setName(String value);

    /**
     * Returns the source item GUID.
     */
    String getSourceItemGuid();
    void setSourceItemGuid(String value);

    /**
     * Returns the source path.
     */
    String getSourcePath();
    void setSourcePath(String sourcePath);

    /**
     * Returns the destination path.
     */
    String getDestPath();
    void setDestPath(String destPath);

    /**
     * Returns the destination item GUID.
     */
    String getDestItemGuid();
    void setDestItemGuid(String value);

    /**
     * Returns the migration strategy.
     */
    int getStrategy();
    /**
     * Expected to be one of the STRATEGY constants above.
     */
    void setStrategy(int value);

    /**
     * Returns the default migration strategy.
     */
    int getDefaultStrategy();
    /**
     * Held apart from the current strategy so that a user choice can be compared with or reset to
     * the default.
     */
    void setDefaultStrategy(int value);

    /**
     * Returns the transformation expression.
     */
    String getTransformation();
    void setTransformation(String value);

    /**
     * Returns the migration sub items.
     */
    EList<MigrationItem> getItems();

    /**
     * Returns the difference.
     */
    Difference getDifference();
    void setDifference(Difference value);

    /**
     * Returns whether this item has editable transformation script.
     */
    boolean isTransformationEditable();
    void setTransformationEditable(boolean value);

    /**
     * Returns whether this item has editable migration strategy.
     */
    boolean isStrategyEditable();
    void setStrategyEditable(boolean value);

    /**
     * Returns the previous sourceItemGuid.
     */
    String getPreviousSourceItemGuid();
    /**
     * Kept beside the current source GUID so a change of mapping can be detected.
     */
    void setPreviousSourceItemGuid(String value);

    /**
     * Returns whether the item was changed.
     */
    boolean isChanged();

    /**
     * Returns whether the mapping was changed.
     */
    boolean isMappingChanged();

    /**
     * Returns whether this migration item has mandatory transformation script.
     */
    boolean isTransformationMandatory();
    /**
     * Separate from the editable flag: a script may be editable without being required.
     */
    void setTransformationMandatory(boolean value);

    /**
     * Has no setter, so the full name is derived rather than stored.
     */
    String getFullName();

    /**
     * A single process per item; the collection getters below return the gathered set.
     */
    MigrationProcess getPreProcess();
    void setPreProcess(MigrationProcess value);

    MigrationProcess getPostProcess();
    void setPostProcess(MigrationProcess value);

    /**
     * Returns all pre-processes.
     */
    Collection<MigrationProcess> getAllPreProcesses();

    /**
     * Returns all post-processes.
     */
    Collection<MigrationProcess> getAllPostProcesses();
}
