package com.dratania.lsps.lang.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents in syntax tree a comment tag, either a block tag such as {@code @param} or an inline
 * tag such as <code>{&#64;code ...}</code>. Its value is a list of text fragments and inline tags.
 *
 */
class TagNode implements DocNode {

    /** Tag name without {@code @} */
    private final String name;

    /** Fragments of the tag value */
    private final List<DocNode> fragments;

    /** True for an inline tag */
    private final boolean inline;

    /** Source text of the tag */
    private final String source;

    TagNode(String name, List<DocNode> fragments, boolean inline, String source) {
        this.name = name;
        // The caller's list is copied, so later changes to it do not reach this node; getFragments
        // gives a read-only view of the copy.
        this.fragments = Collections.unmodifiableList(new ArrayList<DocNode>(fragments));
        this.inline = inline;
        // The tag's source text is kept as given, next to its parsed fragments.
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public List<DocNode> getFragments() {
        return fragments;
    }

    public boolean isInline() {
        return inline;
    }

    public String getSource() {
        return source;
    }
}
