/*
 * Fallback preferences that Helper.getValidationPreferences returns when the context map holds
 * nothing under the preferences key. Every severity getter returns 0, both ignore flags return
 * true, and the database object name limit is 30. The private constructor leaves INSTANCE as the
 * only object of this class.
 */
package com.dratania.lsps.modeler.util;

/**
 * Default class tracking validation preferences. All severities are 0.
 */
public class DefaultValidationPreferences implements ValidationPreferences {

    /** Singleton instance. */
    public static final DefaultValidationPreferences INSTANCE = new DefaultValidationPreferences();

    /**
     * Creates new singleton instance.
     */
    private DefaultValidationPreferences() {
        // intentionally empty
    }

    @Override
    public int getUnspecifiedTaskParameterSeverity() {
        return 0;
    }

    @Override
    public int getUninitializedRecordFieldSeverity() {
        return 0;
    }

    @Override
    public int getUnusedVariableSeverity() {
        return 0;
    }

    @Override
    public int getUninitializedVariableSeverity() {
        return 0;
    }

    @Override
    public int getDbObjectNameTooLongSeverity() {
        return 0;
    }

    /**
     * A length limit rather than a severity, so it is the one int getter here that does not return
     * 0.
     */
    @Override
    public int getDbObjectNameMaxLength() {
        return 30;
    }

    @Override
    public int getNonLocalizedStringSeverity() {
        return 0;
    }

    /**
     * Returns true, so strings without letters are treated as ignored by the non-localized string
     * check.
     */
    @Override
    public boolean isIgnoreNoLetterStrings() {
        return true;
    }

    @Override
    public int getUsageDeprecatedElementsSeverity() {
        return 0;
    }

    @Override
    public int getSideEffectExpressionsSeverity() {
        return 0;
    }

    @Override
    public int getMissingMaxTextSizeSeverity() {
        return 0;
    }

    @Override
    public int getMaxTextSizeDBLengthMismatchSeverity() {
        return 0;
    }

    /**
     * Returns true, so a max text size smaller than the database length is ignored by the mismatch
     * check.
     */
    @Override
    public boolean isIgnoreMaxTextSizeSmallerThanDBLength() {
        return true;
    }

    @Override
    public int getUnnecessaryCastProblemSeverity() {
        return 0;
    }

    @Override
    public int getUnnecessaryFormContainerSeverity() {
        return 0;
    }

    @Override
    public int getMissingAssociationIndexSeverity() {
        return 0;
    }
}
