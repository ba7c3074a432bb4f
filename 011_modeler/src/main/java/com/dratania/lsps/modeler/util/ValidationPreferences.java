package com.dratania.lsps.modeler.util;

/**
 * Severities use the values of the EMF Diagnostic constants; the validators here compare them with
 * Diagnostic.OK, and OK turns a check off.
 */
public interface ValidationPreferences {

    /**
     * Key under which an instance of this interface is stored in the validation context map.
     */
    public static final String CONTEXT_KEY = ValidationPreferences.class.getName();

    /**
     * Returns the severity of a problem that occurs when a subprocess call contains an unspecified task parameter.
     *
     * @return severity of the problem
     */
    int getUnspecifiedTaskParameterSeverity();

    /**
     * Returns the severity of a problem that occurs when a record expression contains uninitialized field.
     *
     * @return severity of the problem
     */
    int getUninitializedRecordFieldSeverity();

    /**
     * Returns the severity of a problem that occurs when a variable flagged as 'unused' is used.
     * <p>
     * This applies for:
     * <ul>
     *   <li>variables generated in {@link ExpressionContext}
     *   <li>types declared in {@link NamespaceContext#getTypes()}</li>
     * </ul>
     *
     * @return severity of the problem
     */
    int getUnusedVariableSeverity();

    /**
     * Returns the severity of a problem that occurs when a variable flagged as 'uninitialized' is used.
     * <p>
     * This applies for:
     * <ul>
     *   <li>variables generated in {@link ExpressionContext}
     * </ul>
     *
     * @return severity of the problem
     */
    int getUninitializedVariableSeverity();

    /**
     * Returns the severity of a problem that occurs when the length of a database table or column name exceeds
     * a specified limit.
     *
     * @return severity of the problem
     */
    int getDbObjectNameTooLongSeverity();

    /**
     * Returns the maximum allowed length of a database table or column name.
     *
     * @return maximum length
     */
    int getDbObjectNameMaxLength();

    /**
     * Returns the severity of a problem that occurs when a non-localized string is detected.
     *
     * @return severity of the problem
     */
    int getNonLocalizedStringSeverity();

    /**
     * Tells whether strings without any letters are permitted
     *
     * @return true if such strings are permitted, false otherwise
     */
    boolean isIgnoreNoLetterStrings();

    /**
     * Returns the severity of a problem that occurs when a deprecated element
     * (GoRecord/GoEnum/task/column....) is used in process definition.
     *
     * @return severity of the problem
     */
    int getUsageDeprecatedElementsSeverity();

    /**
     * Returns the severity of side-effect expression validation problem.
     *
     * @return severity of the problem
     */
    int getSideEffectExpressionsSeverity();

    /**
     * Returns the severity of problem when the record declaration has a String field
     * with missing {@code @maxTextSize} annotation or {@code @checkMaxTextSize(false)}
     * annotation is not used.
     *
     * @return severity of the problem
     */
    int getMissingMaxTextSizeSeverity();

    /**
     * Returns the severity of problem where the {@code @maxTextSize} annotation has
     * smaller value than {@code @dbVarcharSize} annotation.
     *
     * @return severity of the problem
     */
    int getMaxTextSizeDBLengthMismatchSeverity();

    /**
     * Tells whether validation checking for mismatching {@code @maxTextSize} and
     * {@code @dbVarcharSize} is disabled.
     *
     * @return true if problems with mismatch between {@code @maxTextSize} and {@code @dbVarcharSize}
     *         annotation values should be ignored; false otherwise
     */
    boolean isIgnoreMaxTextSizeSmallerThanDBLength();

    /**
     * Returns the severity of a problem that occurs when a cast expression is redundant.
     *
     * @return severity of the problem
     */
    int getUnnecessaryCastProblemSeverity();

    int getUnnecessaryFormContainerSeverity();

    /**
     * Returns the severity of a problem that occurs when {@code @order(n)} annotation is missing on collection field.
     *
     * @return severity of the problem
     */
    int getMissingAssociationIndexSeverity();
}
