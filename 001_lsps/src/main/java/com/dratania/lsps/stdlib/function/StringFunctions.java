package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ListHolder;

import javax.ejb.Local;

/**
 * Function library interface for string functions.
 *
 */
@Local
public interface StringFunctions {
    /**
     * Returns length of the string.
     *
     * @param ctx The context
     * @param value The value
     * @return Length of the string
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    Decimal length(ExecutionContext ctx, String value) throws ErrorException;

    /**
     * Converts string representation to integer.
     *
     * @param ctx The context
     * @param value The value
     * @return Integer representation of the value
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    Decimal toInteger(ExecutionContext ctx, String value) throws ErrorException;

    /**
     * Converts string representation to decimal.
     *
     * @param ctx The context
     * @param value The value
     * @return Decimal representation of the value
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    Decimal toDecimal(ExecutionContext ctx, String value) throws ErrorException;

    /**
     * Converts a value to string representation.
     *
     * @param value The value
     * @return String representation of the value
     */
    String toString(Object value);

    /**
     * Converts a value to formatted string representation.
     *
     * @param value The value
     * @param formatted M_TRUE if the string should be formatted
     * @return Formatted string representation of the value
     */
    String toString(Object value, Boolean formatted);

    /**
     * Returns true iff the value matches the regular expression provided in the pattern.
     *
     * @param ctx The context
     * @param value The value
     * @param pattern The regular expression
     * @return True iff the value matches the regular expression provided in the pattern.
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    boolean matches(ExecutionContext ctx, String value, String pattern) throws ErrorException;

    /**
     * See {@link #format(ExecutionContext, String, java.lang.Object[])}
     *
     * @param locale The locale
     * @param key The message key
     * @param args The arguments
     * @return See {@link #format(ExecutionContext, String, java.lang.Object[])}
     */
    @Deprecated
    String toLString(String locale, String key, String... args);

    /**
     * Formats a message according to the pattern provided with the value of the parameter args.
     *
     * @param ctx The context
     * @param pattern Pattern of the message
     * @param args Message arguments
     * @return Formatted message
     * @throws ErrorException If some error occurs
     */
    String format(ExecutionContext ctx, String pattern, Object... args) throws ErrorException;

    /**
     * Formats a message according to the pattern provided with the value of the parameter args with the required locale.
     *
     * @param ctx The context
     * @param locale The locale
     * @param pattern Pattern of the message
     * @param args Message arguments
     * @return Formatted message
     * @throws ErrorException If some error occurs
     */
    String formatWithLocale(ExecutionContext ctx, String locale, String pattern, Object... args) throws ErrorException;

    /**
     * Replaces all substrings of the value that match to the pattern with the replacement text.
     *
     * @param ctx The context
     * @param value Value
     * @param replace Text to replace
     * @param replacement Replacement
     * @return Updated value
     * @throws ErrorException If some error occurs
     */
    String replaceAll(ExecutionContext ctx, String value,  String replace, String replacement) throws ErrorException;

    /**
     * Replaces the first substring of the value that match to the pattern with the replacement text.
     *
     * @param ctx The context
     * @param value Value
     * @param replace Text to replace
     * @param replacement Replacement
     * @return Updated value
     * @throws ErrorException If some error occurs
     */
    String replaceFirst(ExecutionContext ctx, String value,  String replace, String replacement) throws ErrorException;

    /**
     * Splits the value into a collection of substrings.
     *
     * @param ctx The context
     * @param value Value
     * @param delimiter Delimiter regular expression
     * @return The list of substrings
     * @throws ErrorException If some error occurs
     */
    ListHolder split(ExecutionContext ctx, String value, String delimiter) throws ErrorException;

    /**
     * Removes whitespace characters in the beginning and at the end of the value.
     *
     * @param ctx The context
     * @param value Value
     * @return Updated value
     * @throws ErrorException If some error occurs
     */
    String trim(ExecutionContext ctx, String value) throws ErrorException;

    /**
     * Returns a substring of the value starting from beginIndex (inclusively) and ending at endIndex (exclusively).
     *
     * @param ctx The context
     * @param value Value
     * @param beginIndex Begin index (inclusively)
     * @param endIndex End index (exclusively)
     * @return Substring
     * @throws ErrorException If some error occurs
     */
    String substring(ExecutionContext ctx, String value, Decimal beginIndex, Decimal endIndex) throws ErrorException;

    /**
     * Localizes the key using the specified locale.
     *
     * @param ctx The context
     * @param key Key to localize
     * @param locale Locale to use
     * @return Localized key
     * @throws ErrorException If some error occurs
     */
    String localize(ExecutionContext ctx, String key, String locale) throws ErrorException;

    /**
     * Returns the index within this string of the first occurrence.
     *
     * @param ctx The context
     * @param value Value
     * @param searchValue The searched value
     * @return The index
     * @throws ErrorException If some error occurs
     */
    Decimal indexOf(ExecutionContext ctx, String value, String searchValue) throws ErrorException;

    /**
     * Returns the index within this string of the first occurrence.
     *
     * @param ctx The context
     * @param value Value
     * @param searchValue The searched value
     * @param fromIndex The earliest index to search from
     * @return The index
     * @throws ErrorException If some error occurs
     */
    Decimal indexOf(ExecutionContext ctx, String value, String searchValue, Decimal fromIndex) throws ErrorException;

    /**
     * Returns the index within this string of the last occurrence.
     *
     * @param ctx The context
     * @param value Value
     * @param searchValue Value
     * @return The index
     * @throws ErrorException If some error occurs
     */
    Decimal lastIndexOf(ExecutionContext ctx, String value, String searchValue) throws ErrorException;

    /**
     * Returns the index within this string of the last occurrence.
     *
     * @param ctx The context
     * @param value Value
     * @param searchValue The searched value
     * @param fromIndex The greatest index to search from
     * @return The index
     * @throws ErrorException If some error occurs
     */
    Decimal lastIndexOf(ExecutionContext ctx, String value, String searchValue, Decimal fromIndex) throws ErrorException;

    /**
     * Converts all of the characters in this string to upper case.
     *
     * @param ctx The context
     * @param value Value
     * @return This value
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    String toUpperCase(ExecutionContext ctx, String value) throws ErrorException;

    /**
     * Converts all of the characters in this string to lower case.
     *
     * @param ctx The context
     * @param value Value
     * @return This value
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    String toLowerCase(ExecutionContext ctx, String value) throws ErrorException;

    /**
     * Finds all the substrings of the "value" that match to the "pattern".
     *
     * @param ctx The context
     * @param value The string to match.
     * @param pattern The regular expresssion to find.
     * @return List of matches.
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    ListHolder find(ExecutionContext ctx, String value,  String pattern) throws ErrorException;

    /**
     * Splits a path string into a list of file names, each file name element is separated by the system specific separator.
     *
     * @param ctx The context
     * @param pathname The path string
     * @return The list starting from the root directory if the value is an absolute path or from the current
     * directory if the value is a relative path.
     * @throws com.dratania.lsps.common.ErrorException If some error occurs
     */
    ListHolder splitPathname(ExecutionContext ctx, String pathname) throws ErrorException;
}
