package com.cydevia.jfc.tree;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Define the properties for {@link JFCTreePanel}.
 */
public class JFCTreePanelBeanInfo extends JFCTreeBeanInfo {

  /**
   * These caches are separate from those in JFCTreeBeanInfo and are filled on first use by this
   * class's own loadClass.
   */
  static Class placementEditorClass;
  static Class vectorEditorClass;
  static Class jfcTreePanelClass;

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Starts from the full JFCTree descriptor set, including its hidden entries.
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
      p_searchPanelPlacement.setPropertyEditorClass(placementEditorClass != null ? placementEditorClass :
              (placementEditorClass = loadClass("com.cydevia.editors.PlacementEditor")));
      p_searchLevelIdentifiers.setPropertyEditorClass(vectorEditorClass != null ? vectorEditorClass :
              (vectorEditorClass = loadClass("com.cydevia.editors.VectorEditor")));
      pda = super.add(pda, new PropertyDescriptor[] {p_searchPanelVisible,
              p_searchPanelPlacement,
              p_searchPanelBackground,
              p_searchPanelForeground,
              p_searchPanelFont,
              p_searchLevelIdentifiers});
      // Drops the Layout property from the combined list before it is returned.
      pda = removePropertyDescriptors(pda, new String[] {"Layout"});
      return (pda);
    } catch (Exception e) {
      System.err.println("JFCTreePanelBeanInfo: unexpected exeption: " + e);
      return (null);
    }
  }

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(jfcTreePanelClass != null ? jfcTreePanelClass :
            (jfcTreePanelClass = loadClass("com.cydevia.jfc.tree.JFCTreePanel")));
    // Uses the same display name as JFCTreeBeanInfo.
    bd.setDisplayName("JFCTree");
    return (bd);
  }

  /**
   * Hides the inherited static loadClass with identical behavior. The resulting
   * NoClassDefFoundError escapes the catch in getPropertyDescriptors.
   */
  static Class loadClass(String className) {
    try {
      return (Class.forName(className));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
