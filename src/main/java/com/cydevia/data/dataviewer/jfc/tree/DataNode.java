/*
 * Tree node that pairs a display value, kept as the Swing user object, with a separate data value
 * and an integer index; DataTree compares and searches nodes by one of these values, and a
 * package-private flag marks nodes as newly inserted.
 */
package com.cydevia.data.dataviewer.jfc.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class DataNode extends DefaultMutableTreeNode
{
   ////////////////////////////////////////////////////////////////////
   // private members
   ////////////////////////////////////////////////////////////////////

   private boolean m_bNewInserted = false;
   /**
    * Index given by the caller; DataTree.insert sets it to -1 when it wraps a plain node.
    */
   private int m_nIndex;
   /**
    * Value held apart from what the tree shows; it is null for nodes wrapped by DataTree.insert.
    */
   private Object m_DataValue;

   ////////////////////////////////////////////////////////////////////
   // constructors
   ////////////////////////////////////////////////////////////////////

   public DataNode(int index, Object displayValue, Object dataValue)
   {
      super(displayValue);
      m_nIndex = index;
      m_DataValue = dataValue;
   }

   ////////////////////////////////////////////////////////////////////
   // public methods
   ////////////////////////////////////////////////////////////////////
   
   public void setIndex(int index)
   {
      m_nIndex = index;
   }

   public int getIndex()
   {
      return m_nIndex;
   }

   public void setDisplayValue(Object displayValue)
   {
      // The display value is the inherited user object, so DataTree's duplicate check compares
      // nodes by this value.
      setUserObject(displayValue);
   }

   public Object getDisplayValue()
   {
      return getUserObject();
   }

   public void setDataValue(Object dataValue)
   {
      m_DataValue = dataValue;
   }

   public Object getDataValue()
   {
      return m_DataValue;
   }

   ////////////////////////////////////////////////////////////////////
   // package-private methods
   ////////////////////////////////////////////////////////////////////

   void setNewInserted(boolean bNewInserted)
   {
      // Starts false, and only code in this package can set or read it.
      m_bNewInserted = bNewInserted;
   }

   boolean isNewInserted()
   {
      return m_bNewInserted;
   }
}
