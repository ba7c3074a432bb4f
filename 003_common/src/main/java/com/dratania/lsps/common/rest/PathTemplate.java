package com.dratania.lsps.common.rest;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathTemplate implements Comparable<PathTemplate> {

    /**
     * The reluctant quantifier matches as little as possible, and the group keeps the variable
     * capturing.
     */
    private static final String PATTERN_DEFAULT_VARIABLE = "([^/]+?)";
    /**
     * The path template as given to the constructor.
     */
    private final String template;

    /**
     * Compiled once in the constructor; matching allows any trailing "/..." after the template.
     */
    private Pattern pattern;

    /**
     * Map of variables and its corresponding group numbers.
     */
    private Map<String, Integer> variableIndexMap = new HashMap<>();

    /**
     * Counts number of characters of literal path segments of the path template.
     */
    private int literalCharacters;

    private int variables;

    private int nonDefaultVariables;

    /**
     * Instantiates template.
     *
     * @param template path with variables. it must start with forward slash '/'
     * @throws InvalidPathTemplateException is thrown if the template is invalid; i.e.
     *      the variable is declared multiple times, there is invalid variable definition,
     *      variables are not separated, there is something unexpected
     */
    public PathTemplate(String template) throws InvalidPathTemplateException {
        // The template is stored as given; the compiled pattern may drop its trailing slash.
        this.template = Objects.requireNonNull(template, "Parameter 'template' must not be null.");
        initPattern(template);
    }

    /**
     * Parses the path pattern and constructs corresponding regular expression.
     * regular expression accepts everything in a brackets, 'as is'; however, it must be a valid regular expression
     *
     * @param template template of the path
     */
    private void initPattern(String template) throws InvalidPathTemplateException {
        if (!template.startsWith("/")) {
            throw new InvalidPathTemplateException("Path template must start with forward slash: /");
        }

        // split template to tokens, each token is either part of path or {variable_name}
        //      tokens are separated only if they are not nested in another token
        //      otherwise, it is assumed to be a regular expression in a part of variable definition
        List<String> tokens = new ArrayList<>();
        StringBuilder tokenBuilder = new StringBuilder();
        // Only '{' is pushed, so the stack works as a nesting depth that lets a regex in a
        // variable contain braces such as "{2,3}".
        Deque<Character> brackets = new ArrayDeque<>();
        for (int i = 0; i < template.length(); i++) {
            char c = template.charAt(i);
            if (c == '{') {
                if (brackets.isEmpty()) {
                    // Braces are split into tokens only at depth zero; nested braces stay inside
                    // the variable token.
                    tokens.add(tokenBuilder.toString());
                    tokenBuilder = new StringBuilder();
                }
                brackets.push(c);
                tokenBuilder.append(c);
            } else if (c == '}') {
                if (brackets.isEmpty()) {
                    throw new InvalidPathTemplateException("Unexpected character '}' at " + i + ". Template: " + template);
                }
                Character pair = brackets.pop();
                if (pair != '{') {
                    throw new InvalidPathTemplateException("Unexpected character '}' at " + i + ". Template: " + template + ". Brackets not nested correctly.");
                }
                tokenBuilder.append(c);
                if (brackets.isEmpty()) {
                    tokens.add(tokenBuilder.toString());
                    tokenBuilder = new StringBuilder();
                }
            } else {
                tokenBuilder.append(c);
            }
        }
        if (!brackets.isEmpty()) {
            throw new InvalidPathTemplateException("Expected character '}' at " + template.length() + ". Template: " + template);
        }
        // The trailing literal is added last; it may be empty, and empty tokens are skipped below.
        tokens.add(tokenBuilder.toString());

        StringBuilder patternBuilder = new StringBuilder();
        int capturingGroupOffset = 0;
        int offset = 0;
        boolean previousWasVariable = false;
        for (String token : tokens) {
            if (token.isEmpty()) {
                continue;
            }
            if (token.startsWith("{")) {
                variables += 1;
                // Strips the outer braces: "{id:\\d+}" gives "id:\\d+".
                String variableDef = token.substring(1, token.length() - 1);
                String[] variableData = parseVariable(variableDef);
                String variableName = variableData[0];
                String variableValue = variableData[1];

                // variables must be separated with some character
                if (previousWasVariable) {
                    // Adjacent variables such as "{a}{b}" would make the split between them
                    // ambiguous, so they are rejected.
                    throw new InvalidPathTemplateException("The path variable '" + variableName + "' is not separated from the previous variable. Sequence of '}{' at " + offset + " is not allowed.");
                }
                previousWasVariable = true;

                if (variableIndexMap.containsKey(variableName)) {
                    throw new InvalidPathTemplateException("Duplicate variable name '" + variableName + "' detected. Template: " + template);
                }
                if (!PATTERN_DEFAULT_VARIABLE.equals(variableValue)) {
                    // Counted so that compareTo can rank templates with custom regexes above those
                    // using the default.
                    nonDefaultVariables += 1;
                }

                patternBuilder.append(variableValue);
                // group 0 is the whole match, so the groups of variables are numbered from 1
                variableIndexMap.put(variableName, capturingGroupOffset + 1);

                // Only capturing groups are counted, so escaped and non-capturing parentheses do
                // not shift later group numbers.
                capturingGroupOffset += countCapturingGroups(variableValue);
            } else {
                // Literal length includes slashes; compareTo uses it to rank more specific
                // templates first.
                literalCharacters += token.length();
                patternBuilder.append(Pattern.quote(token));
                previousWasVariable = false;
            }
            offset += token.length();
        }

        // if path pattern ends in '/', delete it so that another version of path without that successfully matches
        // (literal tokens are quoted, so the '/' stands just before the closing "\E")
        int quoteEnd = patternBuilder.length() - 2;
        // Example: "/users/" becomes "\\Q/users/\\E"; the '/' before "\\E" is removed so that
        // "/users" also matches.
        if (quoteEnd > 0 && "\\E".equals(patternBuilder.substring(quoteEnd)) && patternBuilder.charAt(quoteEnd - 1) == '/') {
            patternBuilder.deleteCharAt(quoteEnd - 1);
        }

        // now put all together
        patternBuilder.append("(/.*)?");

        pattern = Pattern.compile(patternBuilder.toString());
    }

    /**
     *
     * @param variable   variable declaration in format: name or name:regex
     * @return   String [] { name-of-variable, "(" + regex + ")" }
     */
    private String[] parseVariable(String variable) {
        int index = variable.indexOf(':');
        String name, variableValue;
        if (index == -1) {
            variableValue = PATTERN_DEFAULT_VARIABLE;
            name = variable;
            // Only unconstrained variable names are validated; names given with a regex are only
            // trimmed.
            if (!name.matches("\\w+")) {
                throw new InvalidPathTemplateException("Invalid variable name '"+ name +"'. Use only characters: a-z, A-Z, 0-9 and underscore '_'.");
            }
        } else {
            name = variable.substring(0, index).trim();
            String expression = variable.substring(index + 1, variable.length()).trim();
            // Wrapping in parentheses guarantees the variable owns the first group its regex adds.
            variableValue = "(" + expression + ")";
        }
        return new String[] { name, variableValue };
    }

    /**
     * Counts number of capturing groups.
     */
    private int countCapturingGroups(String regex) {
        // The regex engine reports only capturing groups, so "\\(" and "(?:" are not counted.
        return Pattern.compile(regex).matcher("").groupCount();
    }

    /**
     * Whether the template matches a specified path.
     *
     * @param path path to match
     * @return true if template matches
     */
    public boolean matches(String path) {
        Matcher matcher = pattern.matcher(path);
        return matcher.matches();
    }

    /**
     * Extracts variables and its values from the path.
     *
     * @param path path which respects the template
     * @return map of variable names and its values
     */
    public Map<String, String> extractVariableValues(String path) {
        Matcher matcher = pattern.matcher(path);
        if (!matcher.matches()) {
            // Callers should check matches first; a non-matching path throws rather than returning
            // an empty map.
            throw new IllegalArgumentException("The path '" + path + "' does not match this template '" + this.template + ".");
        }
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Integer> entry : variableIndexMap.entrySet()) {
            // A group that takes no part in the match yields null for that variable.
            String value = matcher.group(entry.getValue());
            result.put(entry.getKey(), value);
        }
        return result;
    }

    public Collection<String> getVariableNames() {
        // Returns a copy, so callers cannot change the template's variable map.
        return new ArrayList<>(variableIndexMap.keySet());
    }

    public String getTemplate() {
        return template;
    }

    @Override
    public int compareTo(PathTemplate o) {
        // Arguments are reversed so more literal characters sort first; ties go to more variables,
        // then to more custom-regex variables.
        int result = Integer.compare(o.literalCharacters, this.literalCharacters);
        if (result == 0) {
            result = Integer.compare(o.variables, this.variables);
            if (result == 0) {
                result = Integer.compare(o.nonDefaultVariables, this.nonDefaultVariables);
            }
        }
        return result;
    }
}
