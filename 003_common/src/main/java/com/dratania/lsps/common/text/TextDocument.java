/*
 * Splits an immutable text into lines once, at construction, and answers line and offset questions
 * from that table. Each entry records where a line starts, its length including its terminator,
 * and which terminator ended it. Line-based accessors index the table directly, while
 * getLineOfOffset maps a character offset back to a line. getText rebuilds the text with one
 * chosen terminator.
 */
package com.dratania.lsps.common.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TextDocument {

	private static final class Line {
		
		private final int offset;
		/**
		 * Includes the delimiter's characters; delimiter stays null for a line that ends at end of
		 * text without one.
		 */
		private final int length;
		private final String delimiter;
		
		private Line(final int offset, final int length) {
			this(offset, length, null);
		}
		
		private Line(final int offset, final int length, final String delimiter) {
			super();
			this.offset = offset;
			this.length = length;
			this.delimiter = delimiter;
		}
		
	}
	
	private final String text;
	private final List<Line> lines = new ArrayList<>();
	
	public TextDocument(final String text) {
		super();
		this.text = Objects.requireNonNull(text, "text must not be null");
		this.computeLines();
	}

	private void computeLines() {
		final int length = text.length();
		
		if (length == 0) {
			lines.add(new Line(0, 0));
			return;
		}
		
		int offset = 0;

		while (offset < length) {
			int i = offset;
			Line line = null;

			while (i < length) {
				char c = text.charAt(i);

				if (c == '\r') {
					// "\r\n" counts as a single delimiter of length 2, while a lone "\r" also ends
					// a line.
					if (i + 1 < length && text.charAt(i + 1) == '\n') {
						i += 2;
						line = new Line(offset, i - offset, "\r\n"); //$NON-NLS-1$
					} else {
						i++;
						line = new Line(offset, i - offset, "\r"); //$NON-NLS-1$
					}
					break;
				} else if (c == '\n') {
					i++;
					line = new Line(offset, i - offset, "\n"); //$NON-NLS-1$
					break;
				}

				i++;
			}
			
			if (line != null) {
				this.lines.add(line);
				// A text ending in a delimiter gets an empty final line at its length, e.g. "a\n"
				// gives lines (0,2) and (2,0).
				if (i == length) {
					this.lines.add(new Line(length, 0));
				}
			} else {
				// No delimiter before the end, so the rest of the text is the last line, with a
				// null delimiter.
				this.lines.add(new Line(offset, i - offset));
			}
			
			offset = i;
		}
	}
	
	public int getNumberOfLines() {
		return this.lines.size();
	}
	
	public int getLineOffset(final int line) {
		if (line < 0 || line >= this.lines.size())
			throw new IllegalArgumentException(String.valueOf(line));
		
		return this.lines.get(line).offset;
	}
	
	public int getLineLength(final int line) {
		if (line < 0 || line >= this.lines.size())
			throw new IllegalArgumentException(String.valueOf(line));
		
		return this.lines.get(line).length;
	}
	
	public String getLineDelimiter(final int line) {
		if (line < 0 || line >= this.lines.size())
			throw new IllegalArgumentException(String.valueOf(line));
		
		return this.lines.get(line).delimiter;
	}
	
	public int getLineOfOffset(final int offset) {
		final int length = this.text.length();
		
		//regardless of char or line based it should be ok to have an offset one higher then length / last line length
		if (offset < 0 || offset > length)
			throw new IllegalArgumentException(String.valueOf(offset));
		
		final int size = this.lines.size();
		for (int line = size - 1; line >= 0; line--) {
			final Line l = this.lines.get(line);
			if (l.offset <= offset) 
				return line;
		}
		
		throw new IllegalStateException();
	}
	
	public String getLineText(final int line, final boolean preserveLineDelimiter) {
		if (line < 0 || line >= this.lines.size())
			throw new IllegalArgumentException(String.valueOf(line));
		
		final String lineText;
		final Line lineObject = this.lines.get(line);
		final int lineOffset = lineObject.offset;
		final int lineLength = lineObject.length;
		
		if (preserveLineDelimiter) 
			lineText = this.text.substring(lineOffset, lineOffset + lineLength);
		else {
			final String delimiter = lineObject.delimiter;
			final int delimiterLength = (delimiter != null ? delimiter.length() : 0);
			lineText = this.text.substring(lineOffset, lineOffset + lineLength - delimiterLength);
		}
		
		return lineText;
		
	}
	
	/**
	 * Returns the offset of the first non-whitespace character on the line
	 * containing the given offset, or the line start if the line is empty.
	 */
	public int getSmartLineStart(int start) {
		int line= this.getLineOfOffset(start);
		start = this.getLineOffset(line);
		// The empty final line starts at the text's length, where no character can be read.
		if (start >= this.text.length())
			return start;
		char ch= this.text.charAt(start);

		while (Character.isWhitespace(ch) && ch != '\n' && ch != '\r') { 
			start++;
			if (start >= this.text.length())
				break;
			
			ch= this.text.charAt(start);
		}
		
		return start;
	}
	
	public String getText(final String lineDelimiter) {
		final StringBuilder sb = new StringBuilder();

		final int lines = this.getNumberOfLines();
		
		for (int i = 0; i < lines; i++) {
			String line;
			
			line = this.getLineText(i, false);
			
			// Delimiters go only between lines, yet the empty final line keeps a trailing one:
			// "a\n" joined with "\r\n" becomes "a\r\n".
			if (i > 0)
				sb.append(lineDelimiter);
			
			sb.append(line);
		}
		
		return sb.toString();
	}

}
