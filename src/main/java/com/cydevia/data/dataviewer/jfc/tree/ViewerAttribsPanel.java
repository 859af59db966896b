/*
 * Swing panel that edits a DataObject's table of display and data column pairs. The constructor
 * takes the DataObject from the editor, fills a combo with its column names as the cell editor,
 * and loads its rows into the model. After that, every model change reaches tableChanged: cell
 * edits, the ADD and Remove buttons and combo selections. tableChanged copies all rows into a new
 * DataObject with the same column names and hands it to the editor.
 */
package com.cydevia.data.dataviewer.jfc.tree;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class ViewerAttribsPanel
  extends JPanel
  implements TableModelListener, ActionListener
{
  private JTable table;

  private DefaultTableModel tableModel;

  private JScrollPane tableContainer;

  private JButton addButton;

  private JButton removeButton;

  private ViewerAttribsEditor vaEditor;

  private JComboBox combo;

  private String[] colNames = null;

  private String[][] tableData = null;

  private DataObject dataObject = null;


  public ViewerAttribsPanel(ViewerAttribsEditor vae)
  {
    vaEditor = vae;
    // The editor's value must already be a non-null DataObject, because its names and rows are
    // read below.
    DataObject dtObj = (DataObject) vaEditor.getValue();
    setLayout(new BorderLayout());

    table = new JTable();
    table.getTableHeader().setReorderingAllowed(false);
    table.setRowHeight(20);
    tableModel = new DefaultTableModel();
    tableContainer = new JScrollPane(table);

    addButton = new JButton("ADD");
    add(addButton);
    addButton.addActionListener(this);

    removeButton = new JButton("Remove");
    add(removeButton);
    removeButton.addActionListener(this);

    Vector columnNames = new Vector();
    columnNames.addElement("DisplayColumn");
    columnNames.addElement("DataColumn");
    tableModel.setColumnIdentifiers(columnNames);
    // The model must be installed before getColumn, which looks columns up by identifier in the
    // table's column model.
    table.setModel(tableModel);

    //get the column names and data from DataObject(Value)
    String[] dataNames = dtObj.getColumnNames();
    combo = new JComboBox();
    if (dataNames != null)
    {
      colNames = new String[dataNames.length];
      colNames = dataNames;
    }
    if (colNames != null)
    {
      for (int i = 0; i < colNames.length; i++)
      {
        combo.addItem(colNames[i]);
      }
    }
    // Adding and then removing a blank row leaves the rows unchanged but fires two model events.
    // This makes tableChanged push the current table to the editor whenever the combo's choice
    // changes.
    combo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent i)
      {
        tableModel.addRow(new Object[]{"", ""});
        tableModel.removeRow(tableModel.getRowCount() - 1);
      }
    }
    );

    combo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent a)
      {
        tableModel.addRow(new Object[]{"", ""});
        tableModel.removeRow(tableModel.getRowCount() - 1);
      }
    }
    );
    TableColumn firstCol = table.getColumn("DisplayColumn");
    firstCol.setIdentifier("DisplayColumn");
    // One combo instance edits both columns, so both offer the same column names.
    firstCol.setCellEditor(new DefaultCellEditor(combo));
    TableColumn secondCol = table.getColumn("DataColumn");
    secondCol.setIdentifier("DataColumn");
    secondCol.setCellEditor(new DefaultCellEditor(combo));

    //get the column data from DataObject(Value)
    String[][] dataTab;
    dataTab = dtObj.getTableData();
    if (dataTab != null)
    {
      tableData = new String[dataTab.length][2];
      tableData = dataTab;
      // These rows are added before the listener below is registered, so loading them does not
      // call setValue on the editor.
      for (int i = 0; i < tableData.length; i++)
        tableModel.addRow(tableData[i]);
    }
    //add TableModelListener for any changes in table data
    tableModel.addTableModelListener(this);
    table.setModel(tableModel);
    Container panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    panel.add(addButton);
    panel.add(removeButton);
    //add the table and the button panel
    add(tableContainer, BorderLayout.CENTER);
    add(panel, BorderLayout.SOUTH);
  }


  /**
   * This fired notification to the vaEditor as soon as data is changed
   * & the row is in edit mode.
   */
  public void tableChanged(TableModelEvent t)
  {
    table.tableChanged(t);
    // Each row becomes two String cells, since rows come only from addRow with two cells and a
    // combo edit stores the chosen String. For example, pressing ADD on a two-row table gives a
    // 3x2 array whose last row is {"",""}.
    Vector tableVector = tableModel.getDataVector();
    tableData = new String[tableVector.size()][2];
    for (int i = 0; i < tableVector.size(); i++)
    {
      Vector rowVector = (Vector) tableVector.elementAt(i);
      for (int j = 0; j < rowVector.size(); j++)
      {
        tableData[i][j] = (String) rowVector.elementAt(j);
      }
    }
    dataObject = new DataObject(colNames, tableData);
    // PropertyEditorSupport.setValue notifies the editor's listeners of the new value.
    vaEditor.setValue(dataObject);
  }

  public void actionPerformed(ActionEvent a)
  {
    if (a.getSource() == addButton)
    {
      tableModel.addRow(new Object[]{"", ""});
    }
    else if (a.getSource() == removeButton)
    {
      // Ending any active cell edit commits its value before removal shifts the row indexes.
      table.editingStopped(new ChangeEvent(table));
      int row = table.getSelectedRow();
      if (row == -1)
      {
        JOptionPane.showMessageDialog(null, "Select a row to remove");
      }
      else
      {
        // Removal fires a model event, so the editor receives the shortened table.
        tableModel.removeRow(row);
      }
    }
  }

  /**
   * Walks up the parent chain, starting at this panel, and returns the first JFrame it finds.
   */
  public JFrame getParentFrame()
  {
    Container c = this;
    do
    {
      if (c instanceof JFrame)
      {
        return (JFrame) c;
      }
      else
      {
        c = c.getParent();
      }
    }
    // Outside any JFrame there is no owner to give.
    while (c != null);
    return null;
  }

  public Dimension getPreferredSize()
  {
    // The size is fixed whatever the row count, and the scroll pane takes any extra rows.
    return new Dimension(500, 300);
  }

}
