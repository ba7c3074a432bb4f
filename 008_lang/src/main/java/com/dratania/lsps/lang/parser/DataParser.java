/*
 * Reads and writes a literal data notation. parse turns text into Java values such as String,
 * dates, integers, Decimal, Boolean, null, ArrayList, LinkedHashSet and LinkedHashMap by walking
 * the tree from the data grammar. toString renders values back into that notation. The class holds
 * no state, so one instance can serve any number of calls. A Property is printed as the string
 * literal of its name.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.parser.antlr.ANTLRDataParser;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

public class DataParser {

  /**
   * Null and empty input are rejected up front. Lexer and parser errors surface as the first such
   * error, checked parser first.
   */
  public Object parse(String string) throws ValidationException {
    if (string == null) {
      throw new ValidationException("Invalid data expression: null");
    }
    if (Strings.isEmpty(string)) {
      throw new ValidationException("Invalid data expression: empty");
    }
    CharStream stringStream = new ParserStringStream(string);
    ANTLRLangLexer lexer = new ANTLRLangLexer(stringStream);
    CommonTokenStream tokenStream = new CommonTokenStream(lexer);
    ANTLRDataParser parser = new ANTLRDataParser(tokenStream);
    Tree tree = null;
    try {
      tree = (Tree) parser.dataExpressionMain().getTree();
    } catch (RewriteCardinalityException activatorNotFound) {
      // process errors reported by parser
    } catch (RecognitionException e) {
      throw new ValidationException("Invalid data expression: " + e.getMessage(), e);
    }
    // errors reported by parser or by lexer - already stored
    parser.getErrors().validate();
    lexer.getErrors().validate();
    if (tree == null) {
      throw new ValidationException("Invalid data expression");
    }

    return parse(tree);
  }

  /**
   * Each literal kind maps to one conversion; any other node type throws, with the numeric type in
   * the message.
   */
  private Object parse(Tree tree) throws ValidationException {
    switch (tree.getType()) {
      case 105: // STRING_LITERAL
        return ParserUtil.parseStringLiteral(tree.getText());
      case 24: // DATE_LITERAL
        return Parser.parseDateLiteral(tree.getText());
      case 62: // LOCAL_DATE_LITERAL
        return ParserUtil.parseLocalDateLiteral(tree.getText());
      case 63: // LOCAL_DATE_TIME_LITERAL
        return ParserUtil.parseLocalDateTimeLiteral(tree.getText());
      case 56: // INTEGER_LITERAL
        return ParserUtil.parseIntegerLiteral(tree.getText());
      case 43: // DECIMAL_LITERAL
        return new Decimal(tree.getText());
      case 16: // BOOLEAN_LITERAL
        return Boolean.valueOf(tree.getText());
      case 77: // NULL
        return null;
      case 116: // list
        return parseList(tree);
      case 119: // set
        return parseSet(tree);
      case 117: // map
        return parseMap(tree);
      case 68: // "-" (negate minus)
        return parseMinus(tree);
    }
    throw new ValidationException("Invalid data expression: tree.getType()=" + tree.getType());
  }

  private Object parseMinus(Tree tree) throws ValidationException {
    // The negated operand must parse to a Decimal, because negation is applied through Decimal.
    Decimal dec = (Decimal) parse(tree.getChild(0));
    return dec.negate();
  }

  private Object parseList(Tree tree) throws ValidationException {
    List<Object> list = new ArrayList<Object>();
    // The first and last children are not elements. For example, with four children only children
    // 1 and 2 are parsed.
    for (int i = 1; i < tree.getChildCount() - 1; i++) {
      list.add(parse(tree.getChild(i)));
    }
    return list;
  }

  private Object parseSet(Tree tree) throws ValidationException {
    // LinkedHashSet keeps first-occurrence order and merges duplicates.
    Set<Object> set = new LinkedHashSet<Object>();
    for (int i = 1; i < tree.getChildCount() - 1; i++) {
      set.add(parse(tree.getChild(i)));
    }
    return set;
  }

  private Object parseMap(Tree tree) throws ValidationException {
    // Entry children hold the key at 0 and the value at 1. A repeated key keeps its first position
    // but takes the last value, per LinkedHashMap.put.
    Map<Object, Object> map = new LinkedHashMap<Object, Object>();
    for (int i = 1; i < tree.getChildCount() - 1; i++) {
      Tree child = tree.getChild(i);
      Object key = parse(child.getChild(0));
      Object value = parse(child.getChild(1));
      map.put(key, value);
    }
    return map;
  }

  public String toString(Object object) {
    StringBuilder builder = new StringBuilder();
    print(object, builder);
    return builder.toString();
  }

  /**
   * The instanceof chain decides the format. Any type not listed falls through to append, so an
   * Integer 5 prints as 5.
   */
  private void print(Object object, StringBuilder builder) {
    if (object == null) {
      printNull(builder);
    } else if (object instanceof Boolean) {
      printBoolean((Boolean) object, builder);
    } else if (object instanceof String) {
      printString((String) object, builder);
    } else if (object instanceof Property) {
      printString(((Property) object).getPropertyName(), builder);
    } else if (object instanceof Date) {
      printDate((Date) object, builder);
    } else if (object instanceof LocalDate) {
      printLocalDate((LocalDate) object, builder);
    } else if (object instanceof LocalDateTime) {
      printLocalDateTime((LocalDateTime) object, builder);
    } else if (object instanceof Decimal) {
      printDecimal((Decimal) object, builder);
    } else if (object instanceof List) {
      printList((List<?>) object, builder);
    } else if (object instanceof Set) {
      printSet((Set<?>) object, builder);
    } else if (object instanceof Map) {
      printMap((Map<?, ?>) object, builder);
    } else {
      builder.append(object);
    }
  }

  private void printNull(StringBuilder builder) {
    builder.append("null");
  }

  private void printBoolean(Boolean bool, StringBuilder builder) {
    builder.append(bool.toString());
  }

  private void printString(String string, StringBuilder builder) {
    builder.append(ParserUtil.createStringLiteral(string));
  }

  private void printDate(Date date, StringBuilder builder) {
    builder.append(Parser.createDateLiteral(date));
  }

  private void printLocalDate(LocalDate object, StringBuilder builder) {
    builder.append(ParserUtil.createLocalDateLiteral(object));
  }

  private void printLocalDateTime(LocalDateTime object, StringBuilder builder) {
    builder.append(ParserUtil.createLocalDateTimeLiteral(object));
  }

  private void printDecimal(Decimal decimal, StringBuilder builder) {
    // toPlainString avoids exponent notation, which keeps the output in decimal literal form.
    builder.append(decimal.toPlainString());
  }

  private void printList(List<?> list, StringBuilder builder) {
    builder.append('[');
    Iterator<?> it = list.iterator();
    if (it.hasNext()) {
      print(it.next(), builder);
      while (it.hasNext()) {
        builder.append(',');
        print(it.next(), builder);
      }
    }
    builder.append(']');
  }

  private void printSet(Set<?> set, StringBuilder builder) {
    builder.append('{');
    Iterator<?> it = set.iterator();
    if (it.hasNext()) {
      print(it.next(), builder);
      while (it.hasNext()) {
        builder.append(',');
        print(it.next(), builder);
      }
    }
    builder.append('}');
  }

  /**
   * An empty map prints as [->] so it differs from an empty list []. A map {1->2, 3->4} of
   * Integers prints as [1->2,3->4].
   */
  private void printMap(Map<?, ?> map, StringBuilder builder) {
    if (map.isEmpty()) {
      builder.append("[->]");
    } else {
      builder.append('[');
      Iterator<? extends Map.Entry<?, ?>> it = map.entrySet().iterator();
      Map.Entry<?, ?> entry = it.next();
      print(entry.getKey(), builder);
      builder.append("->");
      print(entry.getValue(), builder);
      while (it.hasNext()) {
        builder.append(',');
        entry = it.next();
        print(entry.getKey(), builder);
        builder.append("->");
        print(entry.getValue(), builder);
      }
      builder.append(']');
    }
  }
}
