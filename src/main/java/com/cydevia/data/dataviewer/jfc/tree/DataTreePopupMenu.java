/*
 * Popup menu for a DataTree that, after the superclass sets item visibility, adjusts it by the
 * clicked node's level. At level 0 the root-visibility setting decides between the add and insert
 * items and shows or hides the edit and sort items. Below that, the add item is hidden on the last
 * level of a chain, whose length is the row count of the enclosing viewer's table data.
 */
package com.cydevia.data.dataviewer.jfc.tree;

import com.cydevia.jfc.tree.TreePopupMenu;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;

public class DataTreePopupMenu extends TreePopupMenu
{
   public DataTreePopupMenu(DataTree dataTree)
   {
      super(dataTree);
   }
   
   protected void checkVisibility(DefaultMutableTreeNode popupNode)
   {
      super.checkVisibility(popupNode);
      
      int nLevel = popupNode.getLevel();

      // Left at -1 when the lookup fails; since no level equals -1, the add item then stays
      // visible below level 0.
      int nTotalNodesPerChain = -1;
      try {
         Component parent = jfcTree.getParent();
         if (parent instanceof JViewport) {
            parent = parent.getParent();
            if (parent instanceof JScrollPane) {
               parent = parent.getParent();
               if (parent instanceof DataTreeViewer) {
                  DataTreeViewer dataTreeViewer = (DataTreeViewer) parent;                  
                  String[][] tableData = dataTreeViewer.getViewerAttribs().getTableData();
                  nTotalNodesPerChain = tableData.length;
               }
            }
         }
      } catch(Exception e) {
      }
      
      // Level 0 is the root: with a hidden root, insert is offered while add, edit and sorting are
      // hidden.
      if (nLevel == 0)
      {
         boolean bRootVisible = jfcTree.isRootVisible();
         addMenu.setVisible(bRootVisible);
         insertMenu.setVisible(!bRootVisible);
         editMenu.setVisible(bRootVisible);
         sortSeparator.setVisible(bRootVisible);
         ascSortMenu.setVisible(bRootVisible);
         descSortMenu.setVisible(bRootVisible);
      }
      else
      {
         // Example: with 3 table rows, a node at level 3 has no add item, while one at level 2
         // keeps it.
         addMenu.setVisible((nLevel == nTotalNodesPerChain) ? false : true);
      }
   }
}
