/*
 * Holds an array of column names and a two-dimensional table of strings, both null unless given to
 * the two-argument constructor; the getters return the arrays the constructor received.
 */
package com.cydevia.data.dataviewer.jfc.tree;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DataObject implements Externalizable
{
   private String[] m_columnNames = null;
      
   private String[][] m_tableData = null;
   
   //////////////////////////////////////////////////////////////////
   // Constructors
   //////////////////////////////////////////////////////////////////

   public DataObject()
   {
      m_columnNames = null;
      m_tableData = null;
   }

   public DataObject(String[] columnNames, String[][] tableData)
   {      
      // A null argument leaves the field null; otherwise the field ends up referring to the
      // caller's array itself, so later changes to that array show through the getters.
      if (columnNames != null) {
         m_columnNames = new String[columnNames.length];
         m_columnNames = columnNames;
      }
      
      if (tableData != null) {
         m_tableData = new String[tableData.length][2];
         m_tableData = tableData;
      }
   }

   public String[] getColumnNames()
   {
      return m_columnNames;
   }
   
   public String[][] getTableData()
   {
      return m_tableData;
   }
   
   //////////////////////////////////////////////////////////////////
   // Implement Externalizable interface
   //////////////////////////////////////////////////////////////////
   
   public void writeExternal(ObjectOutput out) throws IOException
   {
   }

   /**
    * Nothing is written or read, so an instance restored through Externalizable keeps the null
    * fields set by the no-argument constructor.
    */
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
   {
   }
}
