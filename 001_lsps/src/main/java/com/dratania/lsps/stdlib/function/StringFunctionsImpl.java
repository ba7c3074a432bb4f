/*
 * Stateless EJB implementing the StringFunctions operations, mostly as thin wrappers over
 * java.lang.String and java.util.regex. Most methods first pass their arguments to
 * Errors.checkParameterNotNull with the context's stack trace, then delegate to the library.
 * Library exceptions are rethrown as ErrorException with a code such as FormatError,
 * OutOfBoundsError or IncorrectPathname plus the context's stack trace info. Results that are
 * lists are built through the execution context's namespace. The only field is the injected
 * localization service, which only localize uses.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.Locales;
import com.dratania.lsps.engine.LocalizationUtils;
import com.dratania.lsps.engine.dto.LocalizationResourceBundle;
import com.dratania.lsps.engine.ejb.LocalizationServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.ToStringBuilder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.QID;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

/**
 * Container-managed stateless bean, open to every caller role, with each business call passing
 * through LspsFunctionInterceptor.
 */
@Stateless
@PermitAll
@Interceptors({LspsFunctionInterceptor.class})
public class StringFunctionsImpl
        implements
        StringFunctions {

    // Injected by the container; localize wraps it in a resource bundle for the requested
    // language.
    @EJB
    private LocalizationServiceLocal localizationService;

    @Override
    public Decimal length(ExecutionContext ctx,
                          String string) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        // String.length counts UTF-16 code units, so a character outside the Basic Multilingual
        // Plane counts as 2.
        return Decimal.valueOf(string.length());
    }

    @Override
    public Decimal toInteger(ExecutionContext ctx,
                             String string) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        try {
            // BigInteger parsing only checks the syntax and its value is thrown away; "42" or "-7"
            // pass, while "12.5" or "1e3" throw NumberFormatException and become a FormatError
            // instead of a decimal result.
            new BigInteger(string); // if this is valid integer format
            return new Decimal(string);
        } catch (NumberFormatException e) {
            throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
        }
    }

    @Override
    public Decimal toDecimal(ExecutionContext ctx,
                             String string) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        try {
            // Accepts fractional input such as "12.5"; any NumberFormatException from the Decimal
            // constructor is rethrown as FormatError.
            return new Decimal(string);
        } catch (NumberFormatException e) {
            throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
        }
    }

    @Override
    public String toString(Object object) {
        // Delegates with expandRecords set to false.
        return toString(object, false);
    }

    @Override
    public String toString(Object object,
                           Boolean expandRecords) {
        // Null yields the empty string, ValueHolder values go through ToStringBuilder so
        // expandRecords takes effect, and everything else uses its own toString.
        return object == null ? "" : object instanceof ValueHolder ? ToStringBuilder.toString(object, expandRecords) : object.toString();
    }

    @Override
    public boolean matches(ExecutionContext ctx,
                           String string,
                           String regexp) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(regexp, "regexp", ctx.getStackTrace());
        if (regexp == null) {
            throw new IllegalArgumentException("pattern to match is null");
        }
        // String.matches requires the whole string to match, so "abc" against "b" is false; find
        // returns matches of parts of the string.
        return string.matches(regexp);
    }

    @Override
    @Deprecated
    public String toLString(String moduleHash,
                            String identifier,
                            String... arguments) {
        // The cast passes the String array itself as the varargs array instead of wrapping it as a
        // single element.
        return LocalizationUtils.getLocalizableString(moduleHash, identifier, (Object[]) arguments);
    }

    @Override
    public String format(ExecutionContext ctx,
                         String pattern,
                         Object... arguments) throws ErrorException {
        Errors.checkParameterNotNull(pattern, "pattern", ctx.getStackTrace());
        // Copies the arguments so the caller's array is not modified while Decimal values are
        // swapped for BigDecimal, a type the formatter's %f, %e and %g conversions accept.
        Object[] args = new Object[arguments.length];
        for (int i = 0; i < args.length; i++) {
            if (arguments[i] instanceof Decimal) {
                args[i] = toBigDecimalForFormat(((Decimal) arguments[i]).toBigDecimal());
            } else {
                args[i] = arguments[i];
            }
        }
        try {
            // Any IllegalFormatException, such as a missing argument for a specifier or %d applied
            // to a BigDecimal, is turned into a FormatError.
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
        }
    }

    @Override
    public String formatWithLocale(ExecutionContext ctx,
                                   String pattern,
                                   String locale,
                                   Object... arguments) throws ErrorException {
        Errors.checkParameterNotNull(pattern, "pattern", ctx.getStackTrace());
        // Same Decimal to BigDecimal conversion as in format.
        Object[] args = new Object[arguments.length];
        for (int i = 0; i < args.length; i++) {
            if (arguments[i] instanceof Decimal) {
                args[i] = toBigDecimalForFormat(((Decimal) arguments[i]).toBigDecimal());
            } else {
                args[i] = arguments[i];
            }
        }
        try {
            // Formats with the Locale produced by Locales.toLocale, so locale-dependent output
            // such as the decimal separator follows that argument instead of the JVM default.
            return String.format(Locales.toLocale(locale), pattern, args);
        } catch (IllegalFormatException e) {
            throw new ErrorException("FormatError", e.getMessage(), e, ctx.getStackTraceInfo());
        }
    }

    private BigDecimal toBigDecimalForFormat(BigDecimal bd) {
        // A negative scale is raised to zero so the value keeps plain digits: 1E+3 (unscaled 1,
        // scale -3) becomes 1000 with scale 0. Raising the scale never rounds, so setScale without
        // a rounding mode cannot throw here.
        return bd.scale() < 0 ? bd.setScale(0) : bd;
    }

    @Override
    public String replaceAll(ExecutionContext ctx,
                             String string,
                             String regexp,
                             String replacement) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(regexp, "regexp", ctx.getStackTrace());
        Errors.checkParameterNotNull(replacement, "replacement", ctx.getStackTrace());
        // Uses regex semantics, so $ and \ in the replacement refer to groups and escapes; an
        // invalid regexp raises PatternSyntaxException, which is not converted to an
        // ErrorException here.
        return string.replaceAll(regexp, replacement);
    }

    @Override
    public String replaceFirst(ExecutionContext ctx,
                               String string,
                               String regexp,
                               String replacement) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(regexp, "regexp", ctx.getStackTrace());
        Errors.checkParameterNotNull(replacement, "replacement", ctx.getStackTrace());
        return string.replaceFirst(regexp, replacement);
    }

    @Override
    public ListHolder split(ExecutionContext ctx,
                            String string,
                            String regexp) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(regexp, "regexp", ctx.getStackTrace());
        // String.split drops trailing empty strings but keeps leading ones: "a,b,," gives [a, b]
        // and ",a" gives ["", a], while an empty input gives a single empty string.
        String[] split = string.split(regexp);
        return ctx.getNamespace().createList(Arrays.asList(split));
    }

    @Override
    public String trim(ExecutionContext ctx,
                       String string) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        return string.trim();
    }

    @Override
    public String substring(ExecutionContext ctx,
                            String string,
                            Decimal fromIndex,
                            Decimal toIndex) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        // A null start means 0 and a negative start is clamped to 0.
        Decimal from = fromIndex == null ? Decimal.ZERO : Decimal.valueOf(Math.max(fromIndex.intValue(), 0));
        // A null end means the string length and a larger end is clamped to it; for "hello" with
        // bounds -3 and 10 the result is the whole string.
        Decimal to = toIndex == null ? Decimal.valueOf(string.length()) : Decimal.valueOf(Math.min(toIndex.intValue(), string.length()));
        try {
            // Bounds that are still invalid after clamping, such as start 4 and end 2, or a start
            // beyond the length, throw here and become OutOfBoundsError.
            return string.substring(from.intValue(), to.intValue());
        } catch (IndexOutOfBoundsException e) {
            throw new ErrorException("OutOfBoundsError", e.getMessage(), e, ctx.getStackTraceInfo());
        }
    }

    @Override
    public String localize(ExecutionContext ctx,
                           String string,
                           String language) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(language, "language", ctx.getStackTrace());

        // A new bundle is built on every call from the language code and the injected service;
        // LocalizationUtils then resolves the string against it.
        LocalizationResourceBundle bundle = new LocalizationResourceBundle(new Locale(language), localizationService);
        return LocalizationUtils.getLocalizedString(string, bundle);
    }

    @Override
    public Decimal indexOf(ExecutionContext ctx,
                           String string,
                           String substring) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(substring, "substring", ctx.getStackTrace());
        // Returns -1 when the substring does not occur.
        return Decimal.valueOf(string.indexOf(substring));
    }

    @Override
    public Decimal indexOf(ExecutionContext ctx,
                           String string,
                           String substring,
                           Decimal fromIndex) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(substring, "substring", ctx.getStackTrace());
        Errors.checkParameterNotNull(fromIndex, "fromIndex", ctx.getStackTrace());
        // Rejects any start outside [0, length), so with "abc" a start of 3 is an error rather
        // than -1, and an empty string fails for every start.
        if (fromIndex.intValue() < 0 || fromIndex.intValue() >= string.length()) {
            throw new ErrorException("OutOfBoundsError", "The index is out of range (index < 0 or index >= length(string)).", ctx.getStackTraceInfo());
        }
        return Decimal.valueOf(string.indexOf(substring, fromIndex.intValue()));
    }

    @Override
    public Decimal lastIndexOf(ExecutionContext ctx,
                               String string,
                               String substring) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(substring, "substring", ctx.getStackTrace());
        return Decimal.valueOf(string.lastIndexOf(substring));
    }

    @Override
    public Decimal lastIndexOf(ExecutionContext ctx,
                               String string,
                               String substring,
                               Decimal fromIndex) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(substring, "substring", ctx.getStackTrace());
        Errors.checkParameterNotNull(fromIndex, "fromIndex", ctx.getStackTrace());
        // Same range rule as the forward search; the search below then runs backwards from
        // fromIndex.
        if (fromIndex.intValue() < 0 || fromIndex.intValue() >= string.length()) {
            throw new ErrorException("OutOfBoundsError", "The index is out of range (index < 0 or index >= length(string)).", ctx.getStackTraceInfo());
        }
        return Decimal.valueOf(string.lastIndexOf(substring, fromIndex.intValue()));
    }

    @Override
    public String toUpperCase(ExecutionContext ctx,
                              String string) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        // A fixed locale makes the result independent of the default locale; under a Turkish
        // default, "i" would otherwise not become "I".
        return string.toUpperCase(Locale.US);
    }

    @Override
    public String toLowerCase(ExecutionContext ctx,
                              String string) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        // Locale.US keeps lowercasing independent of the default locale, as in toUpperCase.
        return string.toLowerCase(Locale.US);
    }

    @Override
    public ListHolder find(ExecutionContext ctx,
                           String string,
                           String patternStr) throws ErrorException {
        Errors.checkParameterNotNull(string, "string", ctx.getStackTrace());
        Errors.checkParameterNotNull(patternStr, "regexp", ctx.getStackTrace());
        // The pattern is compiled on every call; an invalid pattern throws PatternSyntaxException
        // from compile.
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(string);
        List<String> result = new ArrayList<String>();
        // Collects each non-overlapping match in order of appearance; a pattern that can match
        // empty text, such as "a*" on "b", adds empty strings.
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return ctx.getNamespace().createList(result);
    }

    @Override
    public ListHolder splitPathname(ExecutionContext ctx,
                                    String name) throws ErrorException {
        Errors.checkParameterNotNull(name, "name", ctx.getStackTrace());
        try {
            QID qid = QID.parse(name);
            // The list holds the parsed name's segments in the order QID returns them.
            return ctx.getNamespace().createList(qid.getSegments());
        } catch (ValidationException e) {
            // A name that QID.parse rejects with a ValidationException becomes an
            // IncorrectPathname error.
            throw new ErrorException("IncorrectPathname", e.getMessage(), e, ctx.getStackTraceInfo());
        }
    }

}
