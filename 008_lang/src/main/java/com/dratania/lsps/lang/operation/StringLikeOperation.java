/*
 * Implements the "like" operator, which tests whether a whole string matches a wildcard pattern.
 * The pattern becomes an anchored regular expression in which '*' matches any run of characters
 * and '?' matches exactly one. Every other character is quoted so it matches itself literally. The
 * configured compatibility version picks the dialect. At version 2.7 or lower, '%' and '_' also
 * act as wildcards, while a null or unspecified version uses the current rules.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.CompatibilityVersion;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.List;
import java.util.regex.Pattern;

public enum StringLikeOperation implements Operation {

  LIKE {
    @Override
    public Boolean execute(Interpreter interpreter, List<Expression> args,
            boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
      String str = (String) interpreter.interpret(args.get(0), stackTrace);
      if (str == null) {
        throw Errors.createNullParameterError(args.get(0), stackTrace);
      }
      String pattern = (String) interpreter.interpret(args.get(1), stackTrace);
      if (pattern == null) {
        throw Errors.createNullParameterError(args.get(1), stackTrace);
      }
      // The compatibility version comes from the interpreter's configuration, so the same pattern
      // can match differently under different settings.
      return str.matches(convertToRegex(interpreter.getConfiguration().getCompatibilityVersion(), pattern));
    }

    /**
     * Converts a like pattern into an anchored regular expression. Up to compatibility
     * version 2.7, '%' and '_' are accepted as wildcards besides '*' and '?'.
     *
     * @return regular expression in String
     */
    private String convertToRegex(CompatibilityVersion compatibilityVersion, String pattern) {
      // A null or V_UNSPECIFIED version counts as current rather than legacy, so '%' and '_' stay
      // literal in that case.
      boolean compatibility = compatibilityVersion != null
              && compatibilityVersion != CompatibilityVersion.V_UNSPECIFIED
              && compatibilityVersion.getLongValue() <= CompatibilityVersion.V_2_7.getLongValue();

      StringBuilder builder = new StringBuilder();
      builder.append('^');

      if (compatibility) {
        for (int i = 0; i < pattern.length(); i++) {
          char c = pattern.charAt(i);
          switch (c) {
            case '%':
            case '*':
              builder.append(".*");
              break;
            case '_':
            case '?':
              builder.append('.');
              break;
            default:
              // Quoting one character at a time keeps regex metacharacters literal. In this
              // branch, "50%" becomes ^\Q5\E\Q0\E.*$, which matches "500" as well as "50%".
              builder.append(Pattern.quote(String.valueOf(c)));
          }
        }

      } else {
        for (int i = 0; i < pattern.length(); i++) {
          char c = pattern.charAt(i);
          switch (c) {
            case '*':
              builder.append(".*");
              break;
            case '?':
              builder.append('.');
              break;
            default:
              // In this branch, "a.*" becomes ^\Qa\E\Q.\E.*$. It matches "a.x" but not "abx", and
              // "50%" here matches only the literal "50%".
              builder.append(Pattern.quote(String.valueOf(c)));
          }
        }
      }

      builder.append('$');
      return builder.toString();
    }

    @Override
    public Boolean execute(Namespace namespace, String operation, String str, String pattern) throws ErrorException {
      Errors.checkParameterNotNull(str, "str parameter in " + operation);
      Errors.checkParameterNotNull(pattern, "pattern parameter in " + operation);
      // On this path the configuration is read from the namespace instead of the interpreter.
      return str.matches(convertToRegex(namespace.getConfiguration().getCompatibilityVersion(), pattern));
    }
  };

  static final Signatures SIGNATURES;

  static {
    SIGNATURES = new Signatures(SimpleType.STRING);

    SIGNATURES.addBinary("like", SimpleType.STRING, SimpleType.BOOLEAN, LIKE);
  }

  public abstract Boolean execute(Namespace namespace, String operation, String str, String pattern) throws ErrorException;
}
