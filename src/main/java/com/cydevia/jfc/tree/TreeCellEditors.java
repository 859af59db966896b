package com.cydevia.jfc.tree;

import com.cydevia.jfc.common.CellEditors;

/**
 * Define which cell editors are not available in the JFCTree PropertyEditor.
 */
public class TreeCellEditors extends CellEditors {

  /**
   * Starts from the inherited editor list and drops these by name; JFCTreeBeanInfo uses this class
   * for DefaultCellEditor.
   */
  public TreeCellEditors() {
    /****** remove some components ******/
    removeCellEditor("BooleanEditor");
    removeCellEditor("ChoiceEditor");
    removeCellEditor("ColorEditor");
    removeCellEditor("IconEditor");
    removeCellEditor("SliderEditor");
    removeCellEditor("MultiOptionEditor");
  }
}
