package com.cydevia.jfc.tree;

import com.cydevia.beaninfo.jfc.JFCComponentBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Define the properties for {@link JFCTree}.
 */
public class JFCTreeBeanInfo extends JFCComponentBeanInfo {

  /**
   * Each is loaded by name on first use and then reused by every instance.
   */
  static Class integerArrayEditorClass;
  static Class treeSelectionModeEditorClass;
  static Class treeModelEditorClass;
  static Class sortEditorClass;
  static Class treeLevelsAttributesEditorClass;
  static Class treeSearchModeEditorClass;
  static Class treeCellRenderersClass;
  static Class treeCellEditorsClass;
  static Class jfcTreeClass;

  /**
   * Builds the tree's descriptors. Any Exception is printed and null is returned, which
   * introspection treats as a request to analyse the bean by reflection.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Starts from the component base class descriptors; the tree-specific ones are merged in by
      // add below.
      PropertyDescriptor[] pda = super.getPropertyDescriptors();
      // Hides the inherited Foreground entry rather than removing it.
      getPropertyDescriptor(pda, "Foreground").setHidden(true);
      final PropertyDescriptor p_licenseKey = getPropertyDescriptor("LicenseKey");
      final PropertyDescriptor p_SameNodeAtSameLevel =
          getPropertyDescriptor("SameNodeAtSameLevel");
      final PropertyDescriptor p_expandsSelectedPaths =
          getPropertyDescriptor("ExpandsSelectedPaths");
      final PropertyDescriptor p_invokesStopCellEditing =
          getPropertyDescriptor("InvokesStopCellEditing");
      final PropertyDescriptor p_selectionRows = getPropertyDescriptor("SelectionRows");
      final PropertyDescriptor p_selectionMode = getPropertyDescriptor("SelectionMode");
      final PropertyDescriptor p_rowHeight = getPropertyDescriptor("RowHeight");
      final PropertyDescriptor p_scrollsOnExpand = getPropertyDescriptor("ScrollsOnExpand");
      final PropertyDescriptor p_showsRootHandles = getPropertyDescriptor("ShowsRootHandles");
      final PropertyDescriptor p_toggleClickCount = getPropertyDescriptor("ToggleClickCount");
      final PropertyDescriptor p_visibleRowCount = getPropertyDescriptor("VisibleRowCount");
      final PropertyDescriptor p_editable = getPropertyDescriptor("Editable");
      final PropertyDescriptor p_fixedRowHeight = getPropertyDescriptor("FixedRowHeight");
      final PropertyDescriptor p_largeModel = getPropertyDescriptor("LargeModel");
      final PropertyDescriptor p_rootVisible = getPropertyDescriptor("RootVisible");
      final PropertyDescriptor p_model = getPropertyDescriptor("Model");
      final PropertyDescriptor p_sortedTree = getPropertyDescriptor("SortedTree");
      final PropertyDescriptor p_insertNodeOnInsertKey =
          getPropertyDescriptor("InsertNodeOnInsertKey");
      final PropertyDescriptor p_removeNodeOnDeleteKey =
          getPropertyDescriptor("RemoveNodeOnDeleteKey");
      final PropertyDescriptor p_dragAndDrop = getPropertyDescriptor("DragAndDrop");
      final PropertyDescriptor p_treeLevelsAttributes =
          getPropertyDescriptor("TreeLevelsAttributes");
      final PropertyDescriptor p_searchMode = getPropertyDescriptor("SearchMode");
      final PropertyDescriptor p_checkboxTree = getPropertyDescriptor("CheckboxTree");
      final PropertyDescriptor p_childParentRelationship =
          getPropertyDescriptor("ChildParentRelationship");
      final PropertyDescriptor p_defaultCellRenderer =
          getPropertyDescriptor("DefaultCellRenderer");
      final PropertyDescriptor p_defaultCellEditor = getPropertyDescriptor("DefaultCellEditor");
      final PropertyDescriptor p_popupVisible = getPropertyDescriptor("PopupVisible");
      // Each editor class is resolved once and kept in its static field. Because the fields are
      // unsynchronized, concurrent first calls may each run Class.forName, and both store the same
      // Class.
      p_selectionRows.setPropertyEditorClass(integerArrayEditorClass != null ? integerArrayEditorClass :
              (integerArrayEditorClass = loadClass("com.cydevia.editors.IntegerArrayEditor")));
      p_selectionMode.setPropertyEditorClass(treeSelectionModeEditorClass != null ? treeSelectionModeEditorClass :
              (treeSelectionModeEditorClass = loadClass("com.cydevia.jfc.tree.TreeSelectionModeEditor")));
      p_model.setPropertyEditorClass(treeModelEditorClass != null ? treeModelEditorClass :
              (treeModelEditorClass = loadClass("com.cydevia.jfc.tree.TreeModelEditor")));
      p_sortedTree.setPropertyEditorClass(sortEditorClass != null ? sortEditorClass :
              (sortEditorClass = loadClass("com.cydevia.editors.SortEditor")));
      p_treeLevelsAttributes.setPropertyEditorClass(treeLevelsAttributesEditorClass != null ? treeLevelsAttributesEditorClass :
              (treeLevelsAttributesEditorClass = loadClass("com.cydevia.jfc.tree.TreeLevelsAttributesEditor")));
      p_searchMode.setPropertyEditorClass(treeSearchModeEditorClass != null ? treeSearchModeEditorClass :
              (treeSearchModeEditorClass = loadClass("com.cydevia.jfc.tree.TreeSearchModeEditor")));
      p_defaultCellRenderer.setPropertyEditorClass(treeCellRenderersClass != null ? treeCellRenderersClass :
              (treeCellRenderersClass = loadClass("com.cydevia.jfc.tree.TreeCellRenderers")));
      p_defaultCellEditor.setPropertyEditorClass(treeCellEditorsClass != null ? treeCellEditorsClass :
              (treeCellEditorsClass = loadClass("com.cydevia.jfc.tree.TreeCellEditors")));
      // SelectionRows and SearchMode stay in the descriptor list but are marked hidden for builder
      // tools.
      p_selectionRows.setHidden(true);
      p_searchMode.setHidden(true);
      pda = super.add(pda, new PropertyDescriptor[] {p_licenseKey,
              p_SameNodeAtSameLevel,
              p_expandsSelectedPaths,
              p_invokesStopCellEditing,
              p_selectionMode,
              p_rowHeight,
              p_scrollsOnExpand,
              p_showsRootHandles,
              p_toggleClickCount,
              p_visibleRowCount,
              p_editable,
              p_fixedRowHeight,
              p_largeModel,
              p_rootVisible,
              p_model,
              p_sortedTree,
              p_insertNodeOnInsertKey,
              p_removeNodeOnDeleteKey,
              p_dragAndDrop,
              p_treeLevelsAttributes,
              p_searchMode,
              p_checkboxTree,
              p_childParentRelationship,
              p_defaultCellRenderer,
              p_defaultCellEditor,
              p_popupVisible,
              p_selectionRows});
      return (pda);
    } catch (Exception e) {
      System.err.println("JFCTreeBeanInfo: unexpected exeption: " + e);
      return (null);
    }
  }

  public BeanDescriptor getBeanDescriptor() {
    // There is no exception handling here, so a missing JFCTree class surfaces as
    // NoClassDefFoundError from loadClass.
    BeanDescriptor bd = new BeanDescriptor(jfcTreeClass != null ? jfcTreeClass :
            (jfcTreeClass = loadClass("com.cydevia.jfc.tree.JFCTree")));
    bd.setDisplayName("JFCTree");
    return (bd);
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError. Being an Error, it is
   * not caught by the catch (Exception) in getPropertyDescriptors and reaches the caller.
   */
  static Class loadClass(String className) {
    try {
      return (Class.forName(className));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
