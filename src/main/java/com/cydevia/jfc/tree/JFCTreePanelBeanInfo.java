/*
 * Extends the tree bean's property list with the search panel properties for JFCTreePanel. It
 * takes the full tree list from JFCTreeBeanInfo and adds six search panel descriptors, giving
 * placement and level identifiers their own editors. It then drops Layout from the result. Errors
 * are printed and answered with null, as in the tree info.
 */
package com.cydevia.jfc.tree;

import com.cydevia.editors.PlacementEditor;
import com.cydevia.editors.VectorEditor;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Define the properties for {@link JFCTreePanel}.
 */
public class JFCTreePanelBeanInfo extends JFCTreeBeanInfo {

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // The starting list already holds every tree property, with the editors and hidden flags set
      // by the tree info.
      PropertyDescriptor[] pda = super.getPropertyDescriptors();
      final PropertyDescriptor p_searchPanelVisible =
          getPropertyDescriptor("SearchPanelVisible");
      final PropertyDescriptor p_searchPanelPlacement =
          getPropertyDescriptor("SearchPanelPlacement");
      final PropertyDescriptor p_searchPanelBackground =
          getPropertyDescriptor("SearchPanelBackground");
      final PropertyDescriptor p_searchPanelForeground =
          getPropertyDescriptor("SearchPanelForeground");
      final PropertyDescriptor p_searchPanelFont =
          getPropertyDescriptor("SearchPanelFont");
      final PropertyDescriptor p_searchLevelIdentifiers =
          getPropertyDescriptor("SearchLevelIdentifiers");
      p_searchPanelPlacement.setPropertyEditorClass(PlacementEditor.class);
      p_searchLevelIdentifiers.setPropertyEditorClass(VectorEditor.class);
      pda = super.add(pda, new PropertyDescriptor[] {p_searchPanelVisible,
              p_searchPanelPlacement,
              p_searchPanelBackground,
              p_searchPanelForeground,
              p_searchPanelFont,
              p_searchLevelIdentifiers});
      // Layout is removed only after the merge, so it is taken out of the final list handed back.
      pda = removePropertyDescriptors(pda, new String[] {"Layout"});
      return (pda);
    } catch (Exception e) {
      System.err.println("JFCTreePanelBeanInfo: unexpected exeption: " + e);
      return (null);
    }
  }

  /**
   * The bean class is JFCTreePanel, while the display name stays JFCTree.
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(JFCTreePanel.class);
    bd.setDisplayName("JFCTree");
    return (bd);
  }
}
