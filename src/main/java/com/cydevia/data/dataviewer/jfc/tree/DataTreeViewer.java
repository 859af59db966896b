package com.cydevia.data.dataviewer.jfc.tree;

import com.cydevia.data.dataprovider.DataProvider;
import com.cydevia.data.dataviewer.DataViewer;
import com.cydevia.data.dataviewer.GroupBand;
import com.cydevia.data.dataviewer.Join;
import com.cydevia.editors.Sort;
import com.cydevia.jfc.common.CheckboxObject;
import com.cydevia.jfc.tree.JFCTree;
import com.cydevia.jfc.tree.JFCTreePanel;

import java.beans.Beans;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This class defines the DataTreeViewer component for use on javax.swing
 * platform. 
 * <p>
 * This component is a data viewer that populates hierarchical data from
 * a DataProvider. Each configured display column becomes a level of the
 * tree. Users can move from leaf to leaf like record to record, and
 * can add, update, and delete nodes; these changes are passed on to
 * the underlying DataProvider. 
 * <p>
 * @see javax.swing.JTree
 */
public class DataTreeViewer extends JFCTreePanel implements DataViewer,
    TreeModelListener, TreeSelectionListener, Externalizable {

    /**
     * Connection whose refreshed rows fill the tree and which receives every add, change and
     * delete made through the nodes. It must be set before editing events arrive, because the
     * event handlers use it without a null check.
     */
    private DataProvider dataProvider;
    private DataObject viewerAttribs;
    private String[] colNames = null;
    private String[][] tableData = null;
    private ViewerAttribs[] viewerAttribsArray = null;
    private int nAttr = 0;
    private int[] dispValColIndex;
    private int[] dataValColIndex;
    private DataTree m_dataTree;
	private boolean m_bPopulated;

	/**
	 * This constructor creates a DataTreeViewer component.
	 */
    public DataTreeViewer() {
    	super();
        init();
    }

    private void init() {
		// This cast holds because every createJFCTree override returns a DataTree.
		m_dataTree = (DataTree) m_jfcTree;
    	m_bPopulated = false;

        dataProvider = null;
        viewerAttribs = null;
        // The empty root carries row index -1 and no data, so it stands for no record.
        setRoot(new DataNode(-1, createUserObject(null), null));
	    addTreeModelListener(this);	
    	addTreeSelectionListener(this);
    }

    protected JFCTree createJFCTree() {
        return new DataTree();
    }
    
    protected JFCTree createJFCTree(Hashtable value) {
        return new DataTree(value);
    }
    
    protected JFCTree createJFCTree(Object[] value) {
        return new DataTree(value);
    }
    
    protected JFCTree createJFCTree(Vector value) {
        return new DataTree(value);
    }
    
    protected JFCTree createJFCTree(TreeModel newModel) {
        return new DataTree(newModel);
    }

    protected JFCTree createJFCTree(TreeNode root) {
        return new DataTree(root);
    }

    protected JFCTree createJFCTree(TreeNode root, boolean asksAllowsChildren) {
        return new DataTree(root, asksAllowsChildren);
    }

    /**
     * A level whose display column name is blank gets -1 in both index arrays, which makes
     * populateTree skip that level for every row.
     */
    private void prepareColumns() {

        // get column index for every hierarchical column	
        dispValColIndex = new int[viewerAttribsArray.length];
        dataValColIndex = new int[viewerAttribsArray.length];
        for(int i = 0; i < dispValColIndex.length; i++) {
            String disVal = viewerAttribsArray[i].getDisplayValue();
            String dataVal = viewerAttribsArray[i].getDataValue();
            if(disVal.trim().equals("")) {
                dispValColIndex[i] = -1;
                dataValColIndex[i] = -1;
            } else {
                dispValColIndex[i] = dataProvider.getColumnIndex(disVal);
                dataValColIndex[i] = dataProvider.getColumnIndex(dataVal);
            }
        }
    }

    /**
     * Each provider row becomes one path from the root, with one node per configured level. A node
     * that matches an existing child on both display and data value is reused, so rows that share
     * leading values share branches. For example, rows (A,x) and (A,y) give one node A with two
     * children. A reused node keeps the row index of the first row that created it.
     */
    public void populateTree() {
        if(dataProvider == null) return;
		// Editing is cancelled first because the root is replaced below, which would leave the
		// open editor on a node that is no longer in the tree.
		if(m_jfcTree.isEditing()) {
			m_jfcTree.getCellEditor().cancelCellEditing();  
		}

        dataProvider.refreshData();
        if(viewerAttribsArray != null && viewerAttribsArray.length > 0) {

            prepareColumns();

            DataNode rNode = new DataNode(-1, createUserObject(null), null);
            Vector cData = dataProvider.getData();
            for(int i = 0; i < cData.size(); i++) {
                Vector oData = (Vector)cData.elementAt(i);
				// start with root node
                DataNode pNode = rNode;
                for(int j = 0; j < dispValColIndex.length; j++) {
                    if(dispValColIndex[j] == -1 
                            || dataValColIndex[j] == -1) continue;
                    Object disp = oData.elementAt(dispValColIndex[j]);
                    Object data = oData.elementAt(dataValColIndex[j]);
                    DataNode node = new DataNode(i, createUserObject(disp), data);
					int index = getIndex(pNode, node);
					if(index == -1) {
	                    pNode.insert(node, pNode.getChildCount());
    	                pNode = node;
					} else {
						pNode = (DataNode)pNode.getChildAt(index);
					}
				}
            }
            // The new tree is built off-screen and installed in one step, then the first leaf is
            // selected.
            setRoot(rNode);
            refresh();
        	m_bPopulated = true;
        } else {
            // With no levels configured the tree is reset to an empty root, and m_bPopulated keeps
            // its previous value.
            setRoot(new DataNode(-1, createUserObject(null), null));
        }
    }
	
	/**
	 * Linear search of the direct children of pNode for one equal to eNode on both data and
	 * display value, with null-safe equality. Returns -1 when none matches.
	 */
	private int getIndex(DataNode pNode, DataNode eNode) {
		for(int i = 0; i < pNode.getChildCount(); i++) {
			Object obj1 = getDisplayValue((DataNode)pNode.getChildAt(i));
			Object obj2 = getDisplayValue(eNode);
			Object dat1 = getDataValue((DataNode)pNode.getChildAt(i));
			Object dat2 = getDataValue(eNode);
			if((dat1 == null ? dat2 == null : dat1.equals(dat2)) &&
					(obj1 == null ? obj2 == null : obj1.equals(obj2)))
				return i;
		}
		return -1;
	}

	/**
	 * This method sets whether data-value of a node should be used for search
	 * operations.
	 * @param bool Set this to true to enable search on data value.
	 */
	public void setSearchOnDataValue(boolean bool) {
		boolean lastVal = isSearchOnDataValue();
		m_dataTree.setSearchOnDataValue(bool);
		this.firePropertyChange("SearchOnDataValue",  new Boolean(lastVal),
			 new Boolean(bool));
		this.repaint();
	}
	
	/**
	 * This returns the currently set value of SearchOnDataValue property 
	 * of this viewer.
	 */
	public boolean isSearchOnDataValue() {
		return m_dataTree.isSearchOnDataValue();
	}

	/**
	 * This method returns the data value from given node.
	 */ 
	public Object getDataValue(DataNode node) {
		return m_dataTree.getDataValue(node);
	}

	/**
	 * This method returns the display value from given node.
	 */ 
	public Object getDisplayValue(DataNode node) {
		// Checkbox user objects are unwrapped to their text, so matching and stored records use
		// the plain string.
		Object obj = m_dataTree.getDisplayValue(node);
		if(obj instanceof CheckboxObject)
			obj = ((CheckboxObject)obj).getText();
		return obj;
	}


    /**
     * Return names of all columns that are used in making
     * display nodes for this component.
     */
    public String[] getDisplayColumns() {
        // Column 0 of each tableData row holds the display column name. Returns null when no rows
        // are configured.
        if(tableData != null && tableData.length > 0) {
            String[] cols = new String[tableData.length];
            for(int i = 0; i < tableData.length; i++) 
                cols[i] = tableData[i][0];
            return cols;
        }
        return null;
    }

    /**
     * Return names of all columns that are used for getting
     * data-values for nodes in this component.
     */
    public String[] getDataColumns() {
        if(tableData != null && tableData.length > 0) {
            String[] cols = new String[tableData.length];
            for(int i = 0; i < tableData.length; i++) 
                cols[i] = tableData[i][1];
            return cols;
        }
        return null;
    }

    /**
     * Set the display nodes to given columns. Each column will be a level
     * in hierarachical structure of the tree.
     */
    public void setDisplayColumns(String[] displayCols) {
        // tableData grows to fit displayCols and keeps existing data column names. If it is
        // already longer, the extra rows keep their old display names.
        if(tableData == null || tableData.length <= 0)  {
            tableData = new String[displayCols.length][2];
            for(int i = 0; i < tableData.length; i++) 
                for(int j = 0; j < 2; j++) 
                    tableData[i][j] = new String("");
        }

        if(tableData.length < displayCols.length) {
            String[][] temp = new String[tableData.length][2];
            temp = tableData;
            tableData = new String[displayCols.length][2];
    
            for(int i = 0; i < temp.length; i++) 
                for(int j = 0; j < 2; j++) 
                    tableData[i][j] = temp[i][j];
        }

        for(int i = 0; i < displayCols.length; i++) 
            tableData[i][0] = displayCols[i];

        // The provider must already be set here, because its column list is read.
        DataObject viewerAttribs = 
            new DataObject(dataProvider.getColumnsArray(), tableData);
        setViewerAttribs(viewerAttribs);
    }


    /**
     * Set the data columns to given string argument. Each column is
     * associated with corresponding display column.
     */
    public void setDataColumns(String[] dataCols) {
        if(tableData == null || tableData.length <= 0) {
            tableData = new String[dataCols.length][2];
            for(int i = 0; i < tableData.length; i++) 
                for(int j = 0; j < 2; j++) 
                    tableData[i][j] = new String("");
        }


        if(tableData.length < dataCols.length) {
            String[][] temp = new String[tableData.length][2];
            temp = tableData;
            tableData = new String[dataCols.length][2];
    
            for(int i = 0; i < temp.length; i++) 
                for(int j = 0; j < 2; j++) 
                    tableData[i][j] = temp[i][j];
        }

        for(int i = 0; i < dataCols.length; i++) 
            tableData[i][1] = dataCols[i];

        // Passes an empty column list. getViewerAttribs fills the column names from the provider
        // when it is read back.
        DataObject viewerAttribs = new DataObject(new String[]{}, tableData);
        setViewerAttribs(viewerAttribs);
    }

    /**
     * Set the display columns to the vector provided.
     */
    public void setDisplayColumns(Vector displayCols) {
        // Every element must be a String, or toArray throws ArrayStoreException.
        String[] cols = (String[]) displayCols.toArray(new String[0]);
        setDisplayColumns(cols);
    }

    /**
     * Set the data columns to the vector provided.
     */
    public void setDataColumns(Vector dataCols) {
        String[] cols = (String[]) dataCols.toArray(new String[0]);
        setDataColumns(cols);
    }

    /**
     * Set the viewer attribs for this viewer. Viewer attribs 
     * is a data object that is made up of display column name
     * and the data column name.
     */
    public void setViewerAttribs(DataObject viewerAttribs) {
        // transform DataObject to a viewerAttribs array object tha 
        // can be understood by PopulateTree() method.
        Object oldVal = this.viewerAttribs;
        // viewerAttribs must be non-null, because it is dereferenced below.
        this.viewerAttribs = viewerAttribs;

        colNames = null;
        String[] cNames = viewerAttribs.getColumnNames();
        if(cNames != null) {
            colNames = new String[cNames.length];
            colNames = cNames;
        }

        tableData = null;
        String[][] tData = viewerAttribs.getTableData();
        if(tData != null) {
            tableData = new String[tData.length][2];
            tableData = tData;
        }
        
        viewerAttribsArray = null;
        if(tableData != null) {
            viewerAttribsArray = 
                new ViewerAttribs[tableData.length];
            for(int i = 0; i < viewerAttribsArray.length; i++) {
                String disp = tableData[i][0];
                String data = tableData[i][1];
                if(disp == null) disp = "";
                if(data == null) data = "";
                // A blank data column defaults to the display column. tableData is updated as
                // well, so getDataColumns reports the column actually used. Null names become "",
                // so every ViewerAttribs built here has non-null values.
                if(data.trim().equals("")) {
                    data = disp;
                    tableData[i][1] = tableData[i][0];
                }
                viewerAttribsArray[i]  = new ViewerAttribs(disp, data);
            }
        }  
        firePropertyChange("ViewerAttribs", oldVal, this.viewerAttribs);
    }

    /**
     * Return the viewer attribs that is set to this tree.
     */
    public DataObject getViewerAttribs() {
        // colNames is refreshed from the provider on each call when a provider is set.
        if(dataProvider != null)
            colNames = dataProvider.getColumnsArray();
        DataObject dObj = new DataObject(colNames, tableData);
        return dObj;
    }

    /**
     * writeExternal() needs to be implemented to populate the tree after
     * getting back from the persistent state. 
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // The write order must match readExternal exactly: super state, attribs object, colNames,
        // tableData, count, then for each level the object and its two strings, and finally the
        // populated flag. ViewerAttribs writes nothing itself, so its two values travel only as
        // the UTF strings below. writeUTF throws on null.
        super.writeExternal(out);
        out.writeObject(getViewerAttribs());
        out.writeObject(colNames);
        out.writeObject(tableData);
        if(viewerAttribsArray != null)
            nAttr = viewerAttribsArray.length;
        else
            nAttr = 0;
        out.writeInt(nAttr);
        for(int i = 0; i < nAttr; i++) {
            out.writeObject(viewerAttribsArray[i]);
            out.writeUTF(viewerAttribsArray[i].getDisplayValue());
            out.writeUTF(viewerAttribsArray[i].getDataValue());
        }
        out.writeBoolean(m_bPopulated);
    }

    /**
     * readExternal() needs to be implemented to get the DataObject that 
     * helps in setting the viewerAttribs for this component.
     */
    public void readExternal(ObjectInput in) throws IOException, 
        ClassNotFoundException {
        // The provider is not part of the stream and is null after init. populateTree therefore
        // returns at once here, and the tree is filled when setDataProvider runs at runtime.
        super.readExternal(in);
		viewerAttribs = (DataObject) in.readObject();
		colNames = (String[]) in.readObject();
    	tableData = (String[][]) in.readObject();
        nAttr = in.readInt();
        viewerAttribsArray = new ViewerAttribs[nAttr];
    	for(int i = 0; i < nAttr; i++) {
        	viewerAttribsArray[i] = (ViewerAttribs) in.readObject();
			viewerAttribsArray[i].setDisplayValue(in.readUTF());
			viewerAttribsArray[i].setDataValue(in.readUTF());
		}
	    m_bPopulated = in.readBoolean();
		if(m_bPopulated) populateTree();
	}

    /**
     * DataTreeViewer is itself a dataViewer. 
     * Do nothing here.
     */
    public void setDataViewer(DataViewer viewer) {
    }

    /**
     * This method returns the reference to itself.
     */
    public DataViewer getDataViewer() {
        return this;
    }
    
	/**
	 * This method reloads the tree and selects the first record.
	 */
    public void refresh() {
        reload();
		firstRecord();
    }

	/**
	 * This method adds a tree node above the current selection. The
	 * matching record is created in the dataProvider when the node
	 * insertion event is handled.
	 */
	public void addRow() {
		this.addTreeNodeAboveSelection();
	}
	

    /**
     * Delete the currently selected row from the data source.
     */
    public void deleteRow() {
		this.removeSelectedTreeNodes();
	}

	/**
	 * Save the data provider's changes into the data source and
	 * re-populate the tree.
	 */
	public void save() {
        // Repopulating after save rebuilds every node's row index from the saved data.
        dataProvider.save();
        populateTree();
	}

	/**
	 * Select the first leaf node of the tree.
	 */
	public void firstRecord() {
		// Follows first children down to a leaf. With an empty tree the root itself is selected.
		DataNode node = (DataNode)getRoot();
		while(node != null && !isLeaf(node))
			node = (DataNode)getFirstChild(node);
		setSelectedTreeNode(node);
	}
	
	/**
	 * Select the last leaf node of the tree.
	 */
	public void lastRecord() {
		DataNode node = (DataNode)getRoot();
		while(node != null && !isLeaf(node))
			node = (DataNode)getLastChild(node);
		setSelectedTreeNode(node);
	}	

	/**
	 * Select the next leaf node after the current selection.
	 */
	public void nextRecord() {
		// Interior nodes are skipped, so only leaves count as records. When no leaf follows, null
		// is passed on.
		DataNode node = (DataNode)getSelectedTreeNode();
		do {
			node = (DataNode)getNextNode(node);
		} while(node != null && !isLeaf(node));
		setSelectedTreeNode(node);
	}
	
	/**
	 * Select the previous leaf node before the current selection.
	 */
	public void previousRecord() {
		DataNode node = (DataNode)getSelectedTreeNode();
		do {
			node = (DataNode)getPreviousNode(node);
		} while(node != null && !isLeaf(node));
		setSelectedTreeNode(node);
	}

    /**
     * This does nothing for this viewer.
     */
    public void scrollToRow(int rowNumber) {
    }

    /**
     * Auto resize of columns is never on for this viewer.
     */
    public boolean isAutoResize() {
        return false;
    }

    /**
     * Returns true if this viewer can be used for making column
     * selections.
     */
    public boolean isPreview() {
        return true;
    }
    
    /**
     * Set the dataProvider for this component.
     */
    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        // At design time only the level configuration is rebuilt against the provider's columns,
        // and the data is not loaded. Both branches require a non-null provider.
        if(Beans.isDesignTime()) {
            DataObject viewerAttribs = 
                new DataObject(dataProvider.getColumnsArray(), tableData);
            setViewerAttribs(viewerAttribs);
        } else
            populateTree();
    }

    /**
     * Get the dataProvider for this component.
     */
    public DataProvider getDataProvider() {
        return dataProvider;
    }

    /**
     * This does nothing here as value suppression is within the
     * scope of table viewers only.
     */
    public void setSuppressRepetition(int[] colNums) {
    }
    
    /**
     * This does nothing here as value suppression is within the
     * scope of table viewers only.
     */
    public int[] getSuppressRepetition() {
        return null;
    }

    /**
     * Do nothing as grouping is out of the scope of this viewer.
     */
    public void setGroups(Vector groups) {
    }

    public Vector getGroups() {
        return null;
    }

    public void addGroup(GroupBand group) {
    }

    public void editGroup(GroupBand group, int index) {
    }

    public void removeGroup(int index) {
    }

    /**
     * Do not respond to this method as master-detail relationship
     * is not supported by this viewer.
     */
    public void setMasterDataViewer(DataViewer masterViewer) {
    }

    /**
     * Return the reference to itself.
     */
    public DataViewer getMasterDataViewer() {
        return this;
    }

    /**
     * No join is valid for this viewer.
     */
    public boolean checkJoin(Join join) {
        return false;
    }

    /**
     * Do nothing as joins are not supported by this viewer.
     */
    public void setJoin(Join join) {
    }

    /**
     * return null because joins are not supported by this viewer.
     */
    public Join getJoin() {
        return null;
    }

    /**
     * Handle the event when a selection changes in the component by
     * scrolling the DataProvider to the record of the selected node.
     */
    public void valueChanged(TreeSelectionEvent ev) {
        // Events from other trees are ignored. Selecting an interior node moves the provider to
        // the row stored in that node.
        if(ev.getSource() == m_dataTree) {
            TreePath tPath = ev.getPath(); 
            if(tPath == null) return;
            DataNode node = (DataNode)tPath.getLastPathComponent();
            dataProvider.scrollToRow(node.getIndex());
        }
    }        


    /**
     * Handle node modification event by updating the records of the
     * changed node in the DataProvider.
     */
    public void treeNodesChanged(TreeModelEvent ev) {
        // Only the first changed node is handled. Level minus one maps tree depth to the
        // configured level, because the root is level 0. The new text is written into the display
        // column of every leaf under the node.
        if(ev.getSource() == getModel()) {
            Object[] children = ev.getChildren();
			if(children == null || children.length == 0) return;
            DataNode node = (DataNode)children[0];
            Object val = getDisplayValue(node);
            int level = node.getLevel();
            modifyRecord(node, val, dispValColIndex[level - 1]);
        }
    }

    /**
     * Handle the node insertion event by modifying the data
     * provider.
     */
    public void treeNodesInserted(TreeModelEvent ev) {
        if(ev.getSource() == getModel()) {
            Object[] children = ev.getChildren();
			if(children == null || children.length == 0) return;
            DataNode nNode = (DataNode)children[0];
			// A leaf added under a node that was itself just inserted takes over that node's
			// record instead of adding a row, so a chain of fresh nodes shares one record.
			DataNode pNode = (DataNode)ev.getTreePath().getLastPathComponent();
            if(nNode.isLeaf()) {
				if(pNode.isNewInserted())
					nNode.setIndex(pNode.getIndex());
				else
                	insertRecord(nNode);
			}
            else
                insertNodes(nNode, pNode.isNewInserted());
			// The display column is first set to null on every affected leaf and then to the
			// node's text, so each leaf sees two modifyDataAt calls.
			Object val = null;
            modifyRecord(nNode, val, dispValColIndex[nNode.getLevel() -1]);
			val = getDisplayValue(nNode);
            modifyRecord(nNode, val, dispValColIndex[nNode.getLevel() -1]);
			// Only the most recently inserted node keeps the new-inserted mark.
			pNode.setNewInserted(false);
        	nNode.setNewInserted(true);
        }
    }
    

    /**
     * Handle node removal event by deleting records from the data provider.
     */
    public void treeNodesRemoved(TreeModelEvent ev) {
        // Only the first removed node is handled. All leaf records under it are deleted.
        if(ev.getSource() == getModel()) {
            Object[] children = ev.getChildren();
			if(children == null || children.length == 0) return;
            DataNode node = (DataNode) children[0];
            deleteRecord(node);
        }
    }

    /**
     * Structure change event does not do anything.
     */
    public void treeStructureChanged(TreeModelEvent ev) {
    }

    /**
     * Every descendant gets this node's row index first. A leaf then either reuses that record,
     * when newInserted is set, or gets a new row from insertRecord, which replaces the index.
     */
    private void insertNodes(DataNode node, boolean newInserted) {
        int cCount = node.getChildCount();
        for(int i = 0; i < cCount; i++) {
            DataNode cNode = (DataNode)node.getChildAt(i);
            cNode.setIndex(node.getIndex());
            if(cNode.isLeaf()) {
            	if(newInserted) newInserted = false;
				else insertRecord(cNode);
				cNode.setNewInserted(true);
			} else insertNodes(cNode, newInserted);
        }
		node.setNewInserted(false);
    }
    
    /**
     * Insert or update the new element at the index of given node
     */
    private void modifyRecord(DataNode node, Object ele, int col) {
        if(node == null) return;
        if(!node.isLeaf())  {
            for(int i = 0; i < node.getChildCount(); i++) 
                modifyRecord((DataNode)node.getChildAt(i), ele, col);
        } else {
            // The row is cloned before it is changed, so the provider's own vector is not edited
            // before modifyDataAt.
            int index = node.getIndex();
            Vector data = dataProvider.getDataAt(index);
            data = (Vector)data.clone();
            data.setElementAt(ele, col);
            dataProvider.modifyDataAt(data, index);
        }
    }

    /**
     * Delete record from provider that holds value at the given location
     */
    private void deleteRecord(DataNode node) {
        if(node == null) return;
		Vector rList = new Vector();
		Enumeration enumeration = preorderEnumeration(node);
		Object obj1 = null;
		Object obj2 = null;
		while (enumeration.hasMoreElements()) {
	    	DataNode dNode = (DataNode) enumeration.nextElement();
			if(!dNode.isLeaf()) continue;
			Vector nData = new Vector();			
			nData.addElement(new Integer(dNode.getIndex()));
			nData.addElement(dNode);
			rList.addElement(nData);
		}
		// sort the vector to remove in order
		Sort.sort(rList, 0);
		// Records are removed from the highest row index down, so each removal does not shift rows
		// still waiting to be removed. A row is removed only if the provider actually moved to it.
		for(int i = rList.size() - 1; i > -1; i--) {
			Vector nData = (Vector)rList.elementAt(i);
			int index = ((DataNode)nData.elementAt(1)).getIndex();
			dataProvider.scrollToRow(index);
			if(index == dataProvider.getCurrentIndex()) {
            	dataProvider.removeAt(index);
            	// modify the data nodes available in TreeModel according to index.
            	setIndices(index);
			}
		}
    }

    /**
     * This relies on the provider's current index pointing at the row that addRow just appended.
     */
    private void insertRecord(DataNode node) {
        if(node == null) return;
        Vector aData = createRecord(node);
        dataProvider.addRow(aData);
        // adjust the index of the newly inserted node.
        node.setIndex(dataProvider.getCurrentIndex());
    }

    // set the indices to the value that is less than removedIndex by
    // one to those nodes that have value more than removedIndex 
    // remaning unchanged.
    private void setIndices(int removedIndex) {
        // Every index at or above removedIndex drops by one. For example, after removing row 3,
        // indices 3, 4 and 5 become 2, 3 and 4.
        Enumeration enumeration = preorderEnumeration(getRoot());
        while (enumeration.hasMoreElements()) {
            DataNode node = (DataNode) enumeration.nextElement();
            int index = node.getIndex();
            if(index >= removedIndex)
                node.setIndex(index - 1);
        }
    }

    /**
     * Starts from a row of nulls sized to the provider's column count. Only the columns of the
     * node's own path are filled.
     */
    private Vector createRecord(DataNode node) {
        int colCount = dataProvider.getColumnCount();
        Vector nData = new Vector();
        for(int i = 0; i < colCount; i++) 
            nData.addElement(null);
        setNodeValue(node, nData);
        return nData;
    }

    /* 
     * set this node's userobject and data value by setting its parent 
     * object in correct index.
     */
    private void setNodeValue(DataNode node, Vector data) {
        // Walks from the node up to the root, writing each level's values. The display value is
        // written after the data value, so it wins when both levels use the same column, which is
        // the default for a blank data column.
        if(node == null) return;
        if(node.isRoot()) return;
        Object val = getDataValue(node);
        data.setElementAt(val, dataValColIndex[node.getLevel() - 1]);
        val = getDisplayValue(node);
        data.setElementAt(val, dispValColIndex[node.getLevel() - 1]);
        setNodeValue((DataNode)node.getParent(), data);
    }

    /**
     * In checkbox mode the value is wrapped in a CheckboxObject that holds its toString text. A
     * null value gives null text.
     */
    private Object createUserObject(Object val) {
        if(isCheckboxTree())  
            return  new CheckboxObject(val == null ? null : val.toString());
		else
			return val;
    }
}
