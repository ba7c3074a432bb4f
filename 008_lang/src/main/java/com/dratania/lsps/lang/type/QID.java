package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.ParserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Qualified identifier: identifiers separated by {@code ::}, e.g. {@code core::Duration}, where
 * the last one is the id and a two-part name starts with its module. In source text an identifier
 * may be quoted, e.g. {@code 'my module'::Order}, with a quote inside doubled.
 */
public final class QID implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Separator of the identifiers */
    public static final String SEPARATOR = "::";

    /**
     * Never null; empty when create gets no non-null identifiers.
     */
    private final String[] segments;

    private QID(String[] segments) {
        this.segments = segments;
    }

    /**
     * Creates a QID from its identifiers; null identifiers are left out.
     */
    public static QID create(String... segments) {
        // Null entries are dropped, e.g. create(null, "Order") is the simple name Order.
        List<String> list = new ArrayList<>(segments.length);
        for (String s : segments) {
            if (s != null) {
                list.add(s);
            }
        }
        return new QID(list.toArray(new String[list.size()]));
    }

    /**
     * @return the identifiers joined with the separator, null ones left out
     */
    public static String getFullName(String... segments) {
        return create(segments).getFullName();
    }

    /**
     * Parses a qualified identifier written as in source text.
     *
     * @throws ValidationException when the text is not a qualified identifier
     */
    public static QID parse(String text) throws ValidationException {
        List<String> result = new ArrayList<>();
        int i = 0;
        // Each pass reads one identifier, then either stops at the end of the text or steps over
        // exactly one separator.
        int length = text.length();
        while (true) {
            // Whitespace around identifiers and separators is skipped, so " a :: b " parses as
            // a::b.
            while (i < length && Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            int start = i;
            // A quoted identifier runs to the first single quote not followed by another one.
            if (i < length && text.charAt(i) == '\'') {
                i++;
                while (true) {
                    if (i >= length) {
                        throw new ValidationException("Unterminated quoted identifier in " + text);
                    }
                    if (text.charAt(i) == '\'') {
                        // Doubled quote: skip both and keep scanning, e.g. 'it''s' is one
                        // identifier.
                        if (i + 1 < length && text.charAt(i + 1) == '\'') {
                            i += 2;
                            continue;
                        }
                        i++;
                        break;
                    }
                    i++;
                }
            } else {
                // Unquoted identifiers follow Java identifier rules, e.g. order2 is accepted but
                // 2order is not.
                if (i < length && Character.isJavaIdentifierStart(text.charAt(i))) {
                    i++;
                    while (i < length && Character.isJavaIdentifierPart(text.charAt(i))) {
                        i++;
                    }
                }
                // Nothing consumed: empty text, a leading, trailing or doubled separator, or a
                // character that cannot start an identifier.
                if (i == start) {
                    throw new ValidationException("Invalid qualified identifier " + text);
                }
            }
            // The raw slice, including any quotes, is passed to ParserUtil to yield the
            // identifier.
            result.add(ParserUtil.parseIdentifier(text.substring(start, i)));
            while (i < length && Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            if (i == length) {
                break;
            }
            // Anything other than :: between identifiers is rejected, e.g. a:b or a b.
            if (!text.startsWith(SEPARATOR, i)) {
                throw new ValidationException("Invalid qualified identifier " + text);
            }
            i += SEPARATOR.length();
        }
        return new QID(result.toArray(new String[result.size()]));
    }

    /**
     * Reads a qualified identifier from the parse tree: an identifier or a node with the
     * identifiers as its children.
     */
    public static QID parse(Tree tree) {
        int count = tree.getChildCount();
        // A leaf node is a simple name; otherwise each child is one identifier, in order.
        if (count == 0) {
            return new QID(new String[] {ParserUtil.parseIdentifier(tree.getText())});
        }
        String[] segments = new String[count];
        for (int i = 0; i < count; i++) {
            segments[i] = ParserUtil.parseIdentifier(tree.getChild(i).getText());
        }
        return new QID(segments);
    }

    public int size() {
        return segments.length;
    }

    /**
     * @return the identifier at the index, {@code null} when there is none
     */
    public String get(int index) {
        // An index past the end gives null instead of throwing; a negative index still throws.
        return index < segments.length ? segments[index] : null;
    }

    /**
     * @return a new QID with the identifier added after the last one
     */
    public QID appendLast(String segment) {
        // Works on a copy, so this QID is unchanged.
        String[] result = Arrays.copyOf(segments, segments.length + 1);
        result[segments.length] = segment;
        return new QID(result);
    }

    public List<String> getSegments() {
        return Collections.unmodifiableList(Arrays.asList(segments));
    }

    /**
     * @return true for a name without a module
     */
    public boolean isSimple() {
        // False for an empty QID.
        return segments.length == 1;
    }

    /**
     * @return the last identifier
     */
    public String getId() {
        // An empty QID has no identifiers and gives "".
        return segments.length == 0 ? "" : segments[segments.length - 1];
    }

    /**
     * @return the identifiers before the id, {@code null} for a simple name
     */
    public String getModule() {
        // The module may span several identifiers, e.g. a::b::C gives a::b.
        if (segments.length < 2) {
            return null;
        }
        StringBuilder sb = new StringBuilder(segments[0]);
        for (int i = 1; i < segments.length - 1; i++) {
            sb.append(SEPARATOR).append(segments[i]);
        }
        return sb.toString();
    }

    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(segments[i]);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the identifiers match one by one; whitespace in parsed text has no effect.
        return (obj instanceof QID) && Arrays.equals(segments, ((QID) obj).segments);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(segments);
    }

    @Override
    public String toString() {
        return getFullName();
    }
}
