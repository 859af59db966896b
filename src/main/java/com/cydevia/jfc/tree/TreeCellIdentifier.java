package com.cydevia.jfc.tree;

import java.beans.PropertyEditorSupport;

/**
 * PropertyEditor for a tree cell identifier.
 */
public class TreeCellIdentifier extends PropertyEditorSupport {

  /**
   * Emits Java source: the value abc becomes the quoted literal "abc", with backslashes and quotes
   * escaped, and null stays null.
   */
  public String getJavaInitializationString() {
    Object value = getValue();
    return (value == null ? "null"
        : '\"' + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '\"');
  }
}
