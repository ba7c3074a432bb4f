package com.dratania.lsps.lang.doc;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parses doc comments and creates document model.
 *
 */
public class DocCommentParser {

    private static final Logger logger = LoggerFactory.getLogger(DocCommentParser.class);

    /** Javadoc {@code @code} inline tag. */
    private static final String TAG_CODE = "@code";

    /** Javadoc {@code @link} inline tag. */
    private static final String TAG_LINK = "@link";

    /** Javadoc {@code @param} tag. */
    private static final String TAG_PARAM = "@param";

    /** Javadoc {@code @return} tag. */
    private static final String TAG_RETURN = "@return";

    /** Javadoc {@code @throws} tag. */
    private static final String TAG_THROWS = "@throws";

    /** General description of type declaration, field declaration, or method declaration. */
    private DocText description;

    /** List of parameters documented by {@code @param} tag. */
    private List<DocParam> params = new ArrayList<DocParam>();

    /** General description of returning data documented by {@code @return} tag. */
    private DocText returnDoc;

    /** List of errors documented by {@code @throws} tag. */
    private List<DocError> errors = new ArrayList<DocError>();

    /**
     * Parses Javadoc comment string and returns {@link Doc} document model.
     * Syntax trees captures the structure of the comment. Models contained
     * in the syntax tree are not processed by complex semantic analysis.
     * For example, the following comment:
     * <pre>
     * {@code
     * /**
     *  * Getter method for the {@code fullName} variable.
     *  *
     *  * @param param1 param1
     *  * @param param2 param2
     *  * @return Full name of the customer.
     *  * @throws SomeException SomeException thrown
     *  * /
     * }
     * </pre>
     * would be represented as following {@code doc} structure:
     * - {@code description} field:
     *      - contains plain text element {@code Getter method for the}, one {@link DocCodeTextElement} element with text {@code fullName} and a plain text element {@code variable.}.
     * - {@code params} field:
     *      - contains two {@link DocParam} elements for parameter {@code param1} and {@code param2}.
     *      - each parameter has {@link DocText} description with single plain text element equal to its name.
     * - {@code returnDoc} field:
     *      - contains single plain text element with value {@code Full name of the customer.}.
     * - {@code errors} field:
     *      - contains single {@link DocError} model for {@code SomeException}.
     *      - description of the error is {@link DocText} model with single plain text element {@code SomeException thrown}.
     *
     * @param comment
     *      Javadoc comment to parse.
     * @return
     *      Structure representing parsed documentation.
     */
    public Doc parse(String comment) {
        // State is reset at each call because one parser instance may be reused. The params and
        // errors lists are cleared, not replaced.
        description = null;
        params.clear();
        returnDoc = null;
        errors.clear();

        // This path reads fields directly, so it must stay in the same order as the file's own
        // comments.
        DocSyntaxTree tree = new DocSyntaxTree(comment);
        List<DocNode> nodes = tree.getNodes();

        for (int i = 0; i < nodes.size(); ++i) {
            DocNode node = nodes.get(i);

            // Only a description at index 0 counts. Any later DescriptionNode is ignored.
            if (node instanceof DescriptionNode) {
                if (i != 0) {
                    logger.debug("Ignoring description node that is not the first node.");
                } else {
                    parseDescription((DescriptionNode)node);
                }
            } else if (node instanceof TagNode) {
                parseTag((TagNode) node);
            } else {
                logger.debug("Ignoring unknown node type {}", node);
            }
        }

        // The Doc gets this parser's own params and errors lists. The next parse call clears them,
        // which also empties any Doc returned earlier.
        return new Doc(description, params, errors, returnDoc);
    }

    /**
     * Parses description section of the Javadoc and sets the {@link #description} converted
     * to document model.
     * @param descNode
     *      Syntax tree node representing the description section of the Javadoc comment.
     */
    private void parseDescription(DescriptionNode descNode) {
        List<DocNode> fragments = descNode.getFragments();
        description = parseDescriptionText(fragments);
    }

    /**
     * Plain text is kept as it is. Inline tags become code, link or raw-source elements. Block
     * tags inside text are dropped.
     */
    private DocText parseDescriptionText(List<DocNode> fragments) {
        List<DocTextElement> elements = new ArrayList<DocTextElement>(fragments.size());

        for (DocNode child : fragments) {
            if (child instanceof TextNode) {
                String text = ((TextNode)child).getValue();
                elements.add(new DocPlainTextElement(text));
            } else if (child instanceof TagNode) {
                TagNode tag = (TagNode) child;
                if (tag.isInline()) {
                    elements.add(parseInlineTag(tag));
                } else {
                    logger.debug("Ignoring block tag where inline tag is expected: {}", tag);
                }
            } else {
                logger.debug("Ignoring unexpected documentation node {}", child);
            }
        }

        return new DocText(elements);
    }

    /**
     * Parses tag and sets relevant properties based on tag name and body structure:
     * - parses {@code @param} tag and adds new {@link DocParam} value into {@link #params} collection.
     * - parses {@code @return} tag and sets top level {@link #returnDoc} field with parsed tag.
     * - parses {@code @throws} tag and adds new {@link DocError} value into {@link #errors} collection.
     * Other tags are ignored.
     *
     * @param tagNode
     *      Documentation tag.
     */
    private void parseTag(TagNode tagNode) {
        switch (tagNode.getName()) {
            case TAG_PARAM:
                parseParamTag(tagNode);
                break;
            case TAG_RETURN:
                parseReturnTag(tagNode);
                break;
            case TAG_THROWS:
                parseThrowsTag(tagNode);
                break;
            default:
                logger.debug("Ignoring unsupported tag {}", tagNode);
                break;
        }
    }

    /**
     * Parses {@code @param} tag and adds new {@link DocParam} value into {@link #params} collection.
     * If parsed tag is not {@code @param} tag then {@link IllegalArgumentException is thrown}.
     *
     * @param tag
     *      {@code @param} tag.
     * @throws
     *      {@link IllegalArgumentException} if {@code tag} is not {@code @param} tag.
     */
    private void parseParamTag(TagNode tag) {
        // The caller already switched on this name, so the check only guards against misuse.
        if (!TAG_PARAM.equals(tag.getName()))
            throw new IllegalArgumentException("Parameter 'tag' is not " + TAG_PARAM + " tag");

        List<DocNode> fragments = tag.getFragments();
        if (fragments.isEmpty()) {
            logger.debug("Ignoring {} tag as it has no fragments: {}", TAG_PARAM, tag);
            return;
        }

        DocNode node = fragments.get(0);
        if (!(node instanceof TextNode)) {
            logger.debug("Ignoring {} tag as it has no valid name: {}", TAG_PARAM, node);
            return;
        }

        String value = ((TextNode) node).getValue();
        // The first fragment holds "name rest". For example, "p1 the first" gives the name "p1"
        // and the description "the first".
        String[] values = splitNameDescription(value);
        String name = values[0];

        List<DocNode> nodes = new ArrayList<DocNode>();
        // The rest after the name is parsed again as a fresh comment, because it is raw text that
        // may hold inline tags.
        DocSyntaxTree tree = new DocSyntaxTree(values[1]);
        if (!tree.getNodes().isEmpty()) {
            DocNode docNode = tree.getNodes().get(0);
            if (docNode instanceof DescriptionNode) {
                nodes.addAll(((DescriptionNode)docNode).getFragments());
            }
        }
        // Fragments after the first one, such as inline tags that followed the name text, are
        // added after the reparsed rest.
        nodes.addAll(fragments.subList(1, fragments.size()));

        DocText text = parseDescriptionText(nodes);
        params.add(new DocParam(name, text));
    }

    /**
     * Parses {@code @return} tag and set it as a value of {@link #returnDoc} field.
     * If parsed tag is not {@code @return} tag then {@link IllegalArgumentException is thrown}.
     *
     * @param tag
     *      {@code @return} tag.
     * @throws
     *      {@link IllegalArgumentException} if {@code tag} is not {@code @return} tag.
     */
    private void parseReturnTag(TagNode tag) {
        if (!TAG_RETURN.equals(tag.getName()))
            throw new IllegalArgumentException("Parameter 'tag' is not " + TAG_RETURN + " tag");

        List<DocNode> fragments = tag.getFragments();
        if (fragments.isEmpty()) {
            logger.debug("Ignoring {} tag as it has no fragments: {}", TAG_RETURN, tag);
            return;
        }

        // Each @return overwrites the one before, so only the last one is kept.
        returnDoc = parseDescriptionText(fragments);
    }

    /**
     * Parses {@code @throws} tag and adds new {@link DocError} value into {@link #errors} collection.
     * If parsed tag is not {@code @throws} tag then {@link IllegalArgumentException is thrown}.
     *
     * @param tag
     *      {@code @throws} tag.
     * @throws
     *      {@link IllegalArgumentException} if {@code tag} is not {@code @throws} tag.
     */
    private void parseThrowsTag(TagNode tag) {
        if (!TAG_THROWS.equals(tag.getName()))
            throw new IllegalArgumentException("Parameter 'tag' is not " + TAG_THROWS + " tag");

        List<DocNode> fragments = tag.getFragments();
        if (fragments.isEmpty()) {
            logger.debug("Ignoring {} tag as it has no fragments: {}", TAG_THROWS, tag);
            return;
        }

        DocNode node = fragments.get(0);
        if (!(node instanceof TextNode)) {
            logger.debug("Ignoring {} tag as it has no valid error name: {}", TAG_THROWS, node);
            return;
        }

        String value = ((TextNode) node).getValue();
        String[] values = splitNameDescription(value);
        String errorName = values[0];

        List<DocNode> nodes = new ArrayList<DocNode>();
        DocSyntaxTree tree = new DocSyntaxTree(values[1]);
        if (!tree.getNodes().isEmpty()) {
            DocNode docNode = tree.getNodes().get(0);
            if (docNode instanceof DescriptionNode) {
                nodes.addAll(((DescriptionNode)docNode).getFragments());
            }
        }
        nodes.addAll(fragments.subList(1, fragments.size()));

        DocText text = parseDescriptionText(nodes);
        errors.add(new DocError(errorName, text));
    }

    private DocTextElement parseInlineTag(TagNode tag) {
        switch (tag.getName()) {
            case TAG_CODE:
                return parseCodeInlineTag(tag);
            case TAG_LINK:
                return parseLinkInlineTag(tag);
            // An unknown inline tag keeps its full original source, braces included, as plain
            // text.
            default: return new DocPlainTextElement(tag.getSource());
        }
    }

    private DocCodeTextElement parseCodeInlineTag(TagNode tag) {
        if (!TAG_CODE.equals(tag.getName()))
            throw new IllegalArgumentException("Parameter 'tag' is not " + TAG_CODE + " tag");

        List<DocNode> fragments = tag.getFragments();
        // When there is no text body, the result is an empty string, not null.
        String value = "";
        if (!fragments.isEmpty()) {
            DocNode codeFragment = fragments.get(0);
            if (codeFragment instanceof TextNode) value = ((TextNode)codeFragment).getValue();
        }
        return new DocCodeTextElement(value);
    }

    private DocLinkTextElement parseLinkInlineTag(TagNode tag) {
        if (!TAG_LINK.equals(tag.getName()))
            throw new IllegalArgumentException("Parameter 'tag' is not " + TAG_LINK + " tag");

        List<DocNode> fragments = tag.getFragments();
        String link = "";
        String label = null;
        if (!fragments.isEmpty()) {
            DocNode codeFragment = fragments.get(0);
            if (codeFragment instanceof TextNode) {
                String value = ((TextNode)codeFragment).getValue();
                label = getLinkLabel(value);
                int labelLength = label == null ? 0 : label.length();
                // The label is cut off the end of the value. For example, "Foo#bar(int, int) the
                // bar" gives the link "Foo#bar(int, int)" and the label "the bar".
                link = value.substring(0, value.length() - labelLength).trim();
            }
        }
        return new DocLinkTextElement(link, label);
    }

    /**
     * Returns the text following the first whitespace that lies outside quotes and
     * brackets, or {@code null} when the link has no label.
     */
    private String getLinkLabel(String content) {
        // Text inside single quotes is skipped, and whitespace inside parentheses does not count
        // as a split point.
        boolean escaping = false;
        int brackets = 0;
        content = content.trim();

        for (int i = 0; i < content.length(); ++i) {
            char ch = content.charAt(i);

            if (escaping) {
                if (ch == '\'') escaping = false;
                continue;
            }

            switch (ch) {
                case '\'':
                    escaping = true;
                    break;
                case '(':
                    ++brackets;
                    break;
                case ')':
                    // An unbalanced ")" makes the count negative, and after that no whitespace can
                    // split off a label.
                    --brackets;
                    break;
                default: {
                    if (Character.isWhitespace(ch) && brackets == 0) {
                        return content.substring(i + 1);
                    }

                    break;
                }
            }
        }

        return null;
    }

    private String[] splitNameDescription(String str) {
        String[] result = new String[2];
        // The split is at the first run of whitespace. Leading whitespace would make parts[0]
        // empty.
        String[] parts = str.split("\\s+", 2);
        result[0] = parts[0];
        // With no second part the description is "", never null.
        result[1] = parts.length > 1 ? parts[1] : "";
        return result;
    }

}
