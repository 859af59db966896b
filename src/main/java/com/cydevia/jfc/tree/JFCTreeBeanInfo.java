/*
 * Describes the tree bean's properties to a JavaBeans builder tool. getPropertyDescriptors starts
 * from the parent class's list and hides Foreground in it. It then looks up each tree property by
 * name, gives some of them custom property editors, hides two, and merges them into the list
 * through the parent's add. getBeanDescriptor ties this info to the JFCTree class. Any exception
 * while building the list is printed, and null is returned in its place.
 */
package com.cydevia.jfc.tree;

import com.cydevia.beaninfo.jfc.JFCComponentBeanInfo;
import com.cydevia.editors.IntegerArrayEditor;
import com.cydevia.editors.SortEditor;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Define the properties for {@link JFCTree}.
 */
public class JFCTreeBeanInfo extends JFCComponentBeanInfo {

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor[] pda = super.getPropertyDescriptors();
      // Foreground is hidden inside the inherited array itself, so it stays in the list but is
      // flagged for a builder tool to keep out of view.
      getPropertyDescriptor(pda, "Foreground").setHidden(true);
      // Each name below is looked up on its own, apart from the inherited array held in pda.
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
      // Properties with structured values, such as the int array of selection rows or the tree
      // model, get a dedicated editor class. The others keep whatever editor the builder finds for
      // their type.
      p_selectionRows.setPropertyEditorClass(IntegerArrayEditor.class);
      p_selectionMode.setPropertyEditorClass(TreeSelectionModeEditor.class);
      p_model.setPropertyEditorClass(TreeModelEditor.class);
      p_sortedTree.setPropertyEditorClass(SortEditor.class);
      p_treeLevelsAttributes.setPropertyEditorClass(TreeLevelsAttributesEditor.class);
      p_searchMode.setPropertyEditorClass(TreeSearchModeEditor.class);
      p_defaultCellRenderer.setPropertyEditorClass(TreeCellRenderers.class);
      p_defaultCellEditor.setPropertyEditorClass(TreeCellEditors.class);
      // SelectionRows and SearchMode still get their editors above and are still passed to add,
      // but they are flagged hidden.
      p_selectionRows.setHidden(true);
      p_searchMode.setHidden(true);
      // The parent's add combines the inherited array with the new descriptors, and its result
      // replaces pda. SelectionRows is placed last here, after PopupVisible.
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

  /**
   * A new descriptor is built on every call, naming JFCTree as the bean class and as its display
   * name.
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(JFCTree.class);
    bd.setDisplayName("JFCTree");
    return (bd);
  }
}
