package com.dratania.lsps.modeler.expr;

import com.dratania.lsps.common.text.TextDocument;

/**
 * Expression builder.
 */
public class ExpressionBuilder {
    private static final char WHITESPACE = ' ';
    private final StringBuilder builder = new StringBuilder();
    private int linePosition = 0;
    private int indent = 0;
    private static final String LINE_SEPARATOR = "\n";

    /**
     * Creates new expression builder.
     */
    public ExpressionBuilder() {
    }

    /**
     * Returns the contents of the expression builder, that is, string which has
     * been built using it.
     * @return the contents of the expression builder
     */
    public String getContents() {
        return this.builder.toString();
    }

    @Override
    public String toString() {
        return this.getContents();
    }

    /**
     * Adds string to the current state of the builder.
     * @param string string to be added
     */
    public void append(final String string) {
        // Line delimiters are normalised first, so every line break, whatever its form, becomes
        // LINE_SEPARATOR and resets linePosition to 0.
        final String s = convertLineDelimiters(string);
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            if (c == '\n') {
                // Embedded newlines do not apply the current indent; only newLine adds
                // indentation.
                this.builder.append(LINE_SEPARATOR);
                this.linePosition = 0;
            } else {
                // Each other character goes through append(char) so that linePosition is counted
                // per character.
                this.append(c);
            }
        }
    }

    private static String convertLineDelimiters(final String s) {
        final TextDocument doc = new TextDocument(s);
        return doc.getText(LINE_SEPARATOR);
    }

    /**
     * Adds character to the current state of the builder.
     * @param c character to be added
     */
    public void append(final char c) {
        this.builder.append(c);
        this.linePosition++;
    }

    /**
     * @return returns position in the current line
     */
    public int getLinePosition() {
        return this.linePosition;
    }

    /**
     * Returns current indentation in the expression builder.
     * @return current indentation in the expression builder
     */
    public int getIndent() {
        return this.indent;
    }

    /**
     * Sets indentation in the expression builder.
     * @param indent new indentation size in the expression builder
     */
    public void setIndent(final int indent) {
        this.indent = indent;
    }

    /**
     * Adds new line to the string representation of expression
     * using current indentation rules. If indentation has not
     * been set, new line is added to the first position of the line
     * without whitespace added.
     */
    public void newLine() {
        this.newLine(this.indent);
    }

    /**
     * Adds new line to the string representation of expression
     * using given indentation rules.
     * @param indent indentation size before next text will be added
     */
    public void newLine(final int indent) {
        this.builder.append(LINE_SEPARATOR);
        for (int i = 0; i < indent; i++) {
            this.builder.append(WHITESPACE);
        }
        // After a newline the position equals the indent width. With indent 4, for example, four
        // spaces are written and linePosition becomes 4.
        this.linePosition = indent;
    }

    /**
     * @return returns indentation size in whitespaces
     */
    public int getIndentationSize() {
        // Every nesting level adds 2 spaces; the nodes compute child indents as current indent
        // plus this value.
        return 2;
    }
}
