package com.dratania.lsps.lang.doc;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts documentation string into syntax tree ({@link DocNode}).
 *
 */
class DocSyntaxTree {

    /** Regular expression for inline tag. */
    private static final Pattern PATTERN_INLINE_TAG = Pattern.compile("\\{(@[a-zA-Z]+)(\\s(.*?))?\\}", Pattern.MULTILINE|Pattern.DOTALL);

    /** Regular expression for tag. */
    private static final Pattern PATTERN_TAG = Pattern.compile("^\\s?(@[a-zA-Z]+)(\\s(.*))?$", Pattern.MULTILINE|Pattern.DOTALL);

    private List<DocNode> nodes = new LinkedList<DocNode>();

    /**
     * Constructs syntax tree of given comment.
     * @param comment
     *      Comment to parse.
     */
    DocSyntaxTree(String comment) {
        // The comment markers must be removed before tokenizing, because the tokenizer needs "@"
        // lines after the "*" gutter has been stripped.
        comment = purify(comment);

        CommentTokenizer tokenizer = new CommentTokenizer(comment);

        Token token;
        while ((token = tokenizer.next()) != null) {
            switch (token.type) {
                case DESCRIPTION:
                    nodes.add(parseDescription(token));
                    break;
                case TAG:
                    nodes.add(parseTag(token));
                    break;
            }
        }
    }

    /**
     * Returns list of {@link DocNode} constructed by {@link #DocSyntaxTree(String)}.
     * @return
     *      List of documentation nodes.
     */
    public List<DocNode> getNodes() {
        // The caller gets a copy, so changing it does not change the tree.
        return new ArrayList<DocNode>(nodes);
    }

    /**
     * Removes {@code &#47;**} prefix, {@code *&#47;} suffix and first
     * characters {@code *} from given documentation string.
     * @param content
     *      Documentation string.
     * @return
     *      Documentation without bounding comment code.
     */
    private String purify(String content) {
        // CRLF is turned into LF so the line-based patterns see plain newlines.
        content = content.replaceAll("\\r\\n", "\n");
        content = removePrefix("/**", content);
        content = removeSuffix("*/", content);
        StringBuffer sb = new StringBuffer();
        // On each line, the leading whitespace, one "*" and at most one space or tab are removed.
        // For example, "   * text" becomes "text".
        Pattern pattern = Pattern.compile("^\\s*\\*[ \t]?", Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            matcher.appendReplacement(sb, "");
        }

        matcher.appendTail(sb);
        return sb.toString();
    }

    private DescriptionNode parseDescription(Token token) {
        assert token.type == Token.TokenType.DESCRIPTION;

        return new DescriptionNode(parseText(token.content));
    }

    private List<DocNode> parseText(String text) {
        // Empty text gives no fragments, not one empty TextNode.
        if (text.length() == 0) return new ArrayList<DocNode>();

        int offset = 0;
        List<DocNode> result = new ArrayList<DocNode>();

        Matcher matcher = PATTERN_INLINE_TAG.matcher(text);
        // Text between and after inline tags becomes TextNodes, and empty gaps are skipped.
        while (matcher.find(offset)) {
            if (offset < matcher.start()) {
                result.add(new TextNode(text.substring(offset, matcher.start())));
            }

            String inlineTag = matcher.group();
            result.add(parseInlineTag(inlineTag));

            offset = matcher.end();
        }

        if (offset < text.length()) {
            result.add(new TextNode(text.substring(offset)));
        }

        return result;
    }

    private TagNode parseInlineTag(String text) {
        Matcher matcher = PATTERN_INLINE_TAG.matcher(text);
        if (!matcher.find())
            throw new IllegalArgumentException(
                    "The '" + text + "' does not represent inline tag.");

        String tagName = nullToEmpty(matcher.group(1)).trim();
        // Group 2 includes the leading whitespace. Trimming it removes that separator and any
        // trailing spaces from the body.
        String tagValue = nullToEmpty(matcher.group(2)).trim();
        // The body is parsed again, so nested inline tags become child fragments.
        return new TagNode(tagName, parseText(tagValue), true, text);
    }

    private TagNode parseTag(Token token) {
        assert token.type == Token.TokenType.TAG;

        // The content is trimmed first, so "^" lines up with the tag itself rather than with a
        // blank line before it.
        String content = token.content.trim();
        Matcher matcher = PATTERN_TAG.matcher(content);
        // A TAG token that does not match the pattern throws an error instead of being skipped.
        if (!matcher.find())
            throw new IllegalArgumentException(
                    "The token '" + token + "' does not represent tag.");

        String name = nullToEmpty(matcher.group(1)).trim();
        String value = nullToEmpty(matcher.group(2)).trim();
        // The source stored is the trimmed content, not the raw token text.
        return new TagNode(name, parseText(value), false, content);
    }

    private String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Removes prefix from given content.
     * @param prefix
     *      Prefix to remove.
     * @param text
     *      Text to remove prefix from.
     * @return
     *      {@code text} without prefix. If the {@code text} does not
     *      start with {@code prefix} then {@code text} value is returned.
     */
    private String removePrefix(String prefix, String text) {
        if (text.startsWith(prefix)) {
            text = text.substring(prefix.length());
        }

        return text;
    }

    /**
     * Removes suffix from given content.
     * @param suffix
     *      Suffix to remove.
     * @param text
     *      Text to remove suffix from.
     * @return
     *      {@code text} without suffix. If the {@code text} does not
     *      end with {@code suffix} then {@code text} value is returned.
     */
    private String removeSuffix(String suffix, String text) {
        if (text.endsWith(suffix)) {
            text = text.substring(0, text.length() - suffix.length());
        }

        return text;
    }

}
