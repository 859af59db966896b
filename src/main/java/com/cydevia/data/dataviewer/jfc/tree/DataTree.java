/*
 * Swing tree whose nodes are DataNode instances: every constructor runs init, which hides the
 * root, turns off sorting and fixes single selection, and insert wraps other node types so the
 * casts used in searching, duplicate checks and path checks hold. Searches look at either the
 * display value or the data value, chosen by a flag that is written after the superclass state
 * when the tree is externalized. Path checks read a chain length from the row count of the table
 * data held by an enclosing DataTreeViewer.
 */
package com.cydevia.data.dataviewer.jfc.tree;

import com.cydevia.jfc.tree.JFCTree;

import java.awt.Component;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DataTree extends JFCTree
{
   /**
    * False by default; when true, getSearchObject returns each node's data value instead of its
    * display value.
    */
   private boolean m_bSearchOnDataValue;

   ////////////////////////////////////////////////////////////////////
   // constructors
   ////////////////////////////////////////////////////////////////////

   public DataTree()
   {
      super();
      init();
   }

   public DataTree(Hashtable value)
   {
      super(value);
      init();
   }

   public DataTree(Object[] object)
   {
      super(object);
      init();
   }

   public DataTree(Vector vector)
   {
      super(vector);
      init();
   }

   public DataTree(TreeModel treeModel)
   {
      super(treeModel);
      init();
   }

   public DataTree(TreeNode treeNode)
   {
      this(treeNode, false);
      init();
   }

   public DataTree(TreeNode treeNode, boolean asksAllowsChildren)
   {
      super(treeNode, asksAllowsChildren);
      init();
   }

   private void init()
   {
      c1.setUserName("DataTreeViewer");
      c1.setRegistrationKey("6kFMUORMahOELTNQLZgXIGaIcbPQiWJcLZHdcQRgDe");

      m_bSearchOnDataValue = false;
      
      // The root stays hidden, and root handles let the user expand the top-level nodes.
      setRootVisible(false);
      setShowsRootHandles(true);
      // tree is not sorted
      setSortedTree(NONE_SORT);
      // Calls the superclass directly because this class's setSelectionMode ignores every call, so
      // the mode set here cannot be changed through it.
      super.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
   }

   protected JPopupMenu createPopupMenu()
   {
      // The popup subclass shows or hides menu items by node level.
      return new DataTreePopupMenu(this);
   }
   
   public void setSearchOnDataValue(boolean bSearchOnDataValue)
   {
      m_bSearchOnDataValue = bSearchOnDataValue;
   }
   
   public boolean isSearchOnDataValue()
   {
      return m_bSearchOnDataValue;
   }
   
   protected Object getSearchObject(DefaultMutableTreeNode node)
   {
      // The cast needs every node reaching here to be a DataNode, which insert arranges for nodes
      // added through it.
      if (m_bSearchOnDataValue)
         return getDataValue((DataNode) node);
      
      return getDisplayValue((DataNode) node);
   }
   
   public Object getDataValue(DataNode node)
   {
      if (node == null)
         return null;

      return node.getDataValue();
   }
   
   public Object getDisplayValue(DataNode node)
   {
      if (node == null)
         return null;

      return node.getDisplayValue();
   }
   
   /**
    * Ignoring the argument keeps the single-tree selection set in init in force.
    */
   public void setSelectionMode(int selectionMode)
   {
     // Do nothing
   }
   
   ////////////////////////////////////////////////////////////////////
   // protected methods
   ////////////////////////////////////////////////////////////////////

   protected boolean checkPaths(TreePath parentPath, TreePath childPath)
   {
      // The superclass result is honoured first; the chain-length tests below only add further
      // cases that return true.
      if (super.checkPaths(parentPath, childPath))
         return true;
      
      // Stays -1 when the tree is not inside a viewport, scroll pane and DataTreeViewer, or when
      // reading the table data throws; with -1 the level test never matches and the sum test
      // always passes, so the method returns true.
      int nTotalNodesPerChain = -1;
      
      try {
         Component parent = this.getParent();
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
      
      DataNode parentNode = (DataNode) parentPath.getLastPathComponent();
      DataNode childNode = (DataNode) childPath.getLastPathComponent();

      // Example: with 3 rows, a child at level 3 returns true here; a child at level 2 under a
      // parent of subtree depth 1 gives 2 + 1 = 3 and returns true, while depth 0 gives 2 and
      // falls through to false.
      if (childNode.getLevel() == nTotalNodesPerChain)
      {
         return true;
      }
      else if ((childNode.getLevel() + parentNode.getDepth()) >= nTotalNodesPerChain)
      {
         return true;
      }

      return false;
   }

   ////////////////////////////////////////////////////////////////////
   // Node insertion and lookup
   ////////////////////////////////////////////////////////////////////

   public void insert(DefaultMutableTreeNode parent, DefaultMutableTreeNode newChild, int nInsertMode)
   {
      // A non-DataNode is replaced by a new DataNode with index -1, the same user object as
      // display value and a null data value; only the user object is carried over, not children. A
      // null child is passed on unchanged.
      DefaultMutableTreeNode node = newChild;

      // wrap plain nodes so the tree only holds DataNodes
      if (newChild != null && !(newChild instanceof DataNode)) {
         node = new DataNode(-1, newChild.getUserObject(), null);
      }

      super.insert(parent, node, nInsertMode);
   }

   /**
    * Reports whether some other child of parent has a display value equal to node's, skipping node
    * itself; for example, a new child showing "A" under a parent already holding "A" gives true.
    * Node and all children must be DataNodes for the casts to succeed.
    */
   public boolean contains(DefaultMutableTreeNode parent, DefaultMutableTreeNode node)
   {
      if (parent == null || node == null)
         return false;
      
      int nChildren = getChildCount(parent);
      
      DefaultMutableTreeNode curParent = null;
      for (int index = 0; index < nChildren; index++)
      {
         DefaultMutableTreeNode child = getChildAt(parent, index);
         if (node == child)
            continue;
         
         if (isSameNodes((DataNode) node, (DataNode) child)) {
            return true;
         }
      }
      
      return false;
   }
   
   private boolean isSameNodes(DataNode node1, DataNode node2)
   {
      if (node1 == node2)
         return true;
      
      if (node1 == null || node2 == null)
         return false;
      
      Object valueObj1 = node1.getDisplayValue();
      Object valueObj2 = node2.getDisplayValue();
      
      // Two null display values count as equal; otherwise equals decides.
      if (valueObj1 == null ? (valueObj2 == null) : valueObj1.equals(valueObj2)) {
         return true;
      }
      
      return false;
   }
   
   ////////////////////////////////////////////////////////////////////
   // Implement Externalizable interface
   ////////////////////////////////////////////////////////////////////

   public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException
   {
      // The boolean is read after the superclass state, matching the order writeExternal writes
      // it; reading in another order would misread the stream.
      super.readExternal(in);
      
      boolean bSearchOnDataValue = in.readBoolean();
      setSearchOnDataValue(bSearchOnDataValue);
   }
   
   public void writeExternal(ObjectOutput out) throws IOException
   {
      super.writeExternal(out);
      
      out.writeBoolean(isSearchOnDataValue());
   }
}
