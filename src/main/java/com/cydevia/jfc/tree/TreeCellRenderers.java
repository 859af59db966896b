package com.cydevia.jfc.tree;

import com.cydevia.jfc.common.CellRenderers;

/**
 * Define which cell renderers are not available in the JFCTree PropertyEditor.
 */
public class TreeCellRenderers extends CellRenderers {

  /**
   * Starts from the inherited renderer list and drops these by name; JFCTreeBeanInfo uses this
   * class for DefaultCellRenderer.
   */
  public TreeCellRenderers() {
    /****** remove some components ******/
    removeCellRenderer("BooleanRenderer");
    removeCellRenderer("ChoiceRenderer");
    removeCellRenderer("ColorRenderer");
    removeCellRenderer("IconRenderer");
    removeCellRenderer("ProgressRenderer");
    removeCellRenderer("MultiOptionRenderer");
  }
}
