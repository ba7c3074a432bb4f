package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.LocalizationResourceBundle;
import com.dratania.lsps.lang.type.QID;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localizable strings: a reference to a string of a module's localization, kept in text until it is
 * shown, in the form <code>$$$moduleHash::identifier</code>, followed by the arguments in parentheses
 * when there are any, such as <code>$$$abc::greeting(Anna,3)</code>. A backslash escapes a comma, a
 * closing parenthesis or a backslash in an argument. The localized text is the bundle's string of
 * the module and identifier with the arguments put in its {0}, {1}, ... places.
 */
public final class LocalizationUtils {

    private static final String PREFIX = "$$$";

    private LocalizationUtils() {
    }

    public static String getLocalizableString(final String moduleHash, final String identifier) {
        // Without arguments the reference has no parentheses at all.
        return PREFIX + QID.create(moduleHash, identifier);
    }

    public static String getLocalizableString(final String moduleHash, final String identifier,
            final Object... arguments) {
        // Null or empty arguments give the plain form, because "()" would parse back as one empty
        // argument.
        if (arguments == null || arguments.length == 0) {
            return getLocalizableString(moduleHash, identifier);
        }
        final StringBuilder result = new StringBuilder(getLocalizableString(moduleHash, identifier)).append('(');
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                result.append(',');
            }
            // Backslashes are escaped first so the backslashes added before commas and parentheses
            // are not doubled. Example: a,b) becomes a\,b\). A null argument becomes "null".
            result.append(String.valueOf(arguments[i]).replace("\\", "\\\\").replace(",", "\\,").replace(")", "\\)"));
        }
        return result.append(')').toString();
    }

    /**
     * Splits the text into its plain parts and its localizable string references, in order.
     */
    public static List<String> parseIdentifiers(final String text) {
        final List<String> result = new ArrayList<>();
        int plainStart = 0;
        // The text must not be null. getLocalizedString checks for null before calling.
        int i = text.indexOf(PREFIX);
        while (i >= 0) {
            final int end = referenceEnd(text, i);
            // A bare $$$ with no name is not a reference, and the search moves on by one. So in
            // "$$$$x" the reference "$$$x" starts at the second $, leaving "$" as plain text.
            if (end > i + PREFIX.length()) {
                if (i > plainStart) {
                    result.add(text.substring(plainStart, i));
                }
                result.add(text.substring(i, end));
                plainStart = end;
                i = text.indexOf(PREFIX, end);
            } else {
                i = text.indexOf(PREFIX, i + 1);
            }
        }
        // This is the text after the last reference, or all of the text when there is none.
        if (plainStart < text.length()) {
            result.add(text.substring(plainStart));
        }
        return result;
    }

    private static int referenceEnd(final String text, final int start) {
        int i = start + PREFIX.length();
        // Name characters are Java identifier characters other than $, plus ':' and '.', so a
        // following $$$ starts a new reference.
        while (i < text.length() && (Character.isJavaIdentifierPart(text.charAt(i)) && text.charAt(i) != '$'
                || text.charAt(i) == ':' || text.charAt(i) == '.')) {
            i++;
        }
        // Arguments run to the first unescaped ')'. Without one, the reference ends after the name
        // and the '(' stays plain text.
        if (i < text.length() && text.charAt(i) == '(') {
            for (int j = i + 1; j < text.length(); j++) {
                if (text.charAt(j) == '\\') {
                    // Skips the escaped character, so \) does not close the argument list.
                    j++;
                } else if (text.charAt(j) == ')') {
                    return j + 1;
                }
            }
        }
        return i;
    }

    /**
     * Replaces the localizable string references in the text by their strings in the bundle; a
     * reference whose string the bundle lacks stays as it is.
     */
    public static String getLocalizedString(final String text, final ResourceBundle bundle) {
        // Text without $$$ is returned as the same object. Without a bundle nothing is localized.
        if (text == null || bundle == null || !text.contains(PREFIX)) {
            return text;
        }
        final StringBuilder result = new StringBuilder();
        for (final String part : parseIdentifiers(text)) {
            result.append(part.startsWith(PREFIX) ? localize(part, bundle) : part);
        }
        return result.toString();
    }

    private static String localize(final String reference, final ResourceBundle bundle) {
        final int paren = reference.indexOf('(');
        // Name characters exclude '(', so the first '(' begins the arguments. A reference without
        // arguments uses all of the rest as its name.
        final String name = reference.substring(PREFIX.length(), paren < 0 ? reference.length() : paren);
        final int separator = name.indexOf(QID.SEPARATOR);
        // A name without the QID separator is left unlocalized.
        if (separator < 0) {
            return reference;
        }
        final String template;
        try {
            // The bundle key joins module hash and identifier with LocalizationResourceBundle's
            // separator instead of QID's.
            template = bundle.getString(name.substring(0, separator) + LocalizationResourceBundle.SEPARATOR
                    + name.substring(separator + QID.SEPARATOR.length()));
        } catch (final MissingResourceException e) {
            return reference;
        }
        if (template == null) {
            return reference;
        }
        // The text inside the parentheses is split into string arguments that fill {0}, {1}, ...
        // in order. Example: "$$$abc::greeting(Anna,3)" with "Hello {0}, you have {1}" gives
        // "Hello Anna, you have 3". A single quote in the template is quoting for MessageFormat.
        return paren < 0 ? template
                : MessageFormat.format(template, parseArguments(reference.substring(paren + 1, reference.length() - 1)));
    }

    private static Object[] parseArguments(final String arguments) {
        final List<String> result = new ArrayList<>();
        final StringBuilder current = new StringBuilder();
        for (int i = 0; i < arguments.length(); i++) {
            final char c = arguments.charAt(i);
            // A lone backslash at the end is kept as an ordinary character.
            if (c == '\\' && i + 1 < arguments.length()) {
                current.append(arguments.charAt(++i));
            } else if (c == ',') {
                result.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        // The last argument is always added, even when empty, so "a," gives two arguments and ""
        // gives one.
        result.add(current.toString());
        return result.toArray();
    }
}
