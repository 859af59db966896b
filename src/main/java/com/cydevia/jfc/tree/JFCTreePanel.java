package com.cydevia.jfc.tree;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.IllegalComponentStateException;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeListener;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A JPanel that holds a JFCTree inside a TreeScrollPane at the center and a TreeSearchPanel on one
 * edge. Most public methods pass straight through to the tree. The overridden component setters
 * also push the value to some or all of the children and fire a property change named after the
 * property. For Externalizable, the public no-argument constructor builds a default panel, and
 * readExternal then restores the saved state. The transient fields are rebuilt by the constructor
 * rather than read from the stream.
 */
public class JFCTreePanel extends JPanel implements Externalizable {
    
    /*
     *  These below are defined to ease up the use of some functions of JFCTree
     *
     */
    public static final int SEARCH_FROM_FIRST_NODE = 0, SEARCH_FROM_LAST_NODE = 1, SEARCH_FROM_SELECTED_NODE_TO_DOWN = 2,
			    SEARCH_FROM_SELECTED_NODE_TO_UP = 3;

    /**
     * The COMPARE_ values go to the compareMode argument of searchTreeNode. The SEARCH_FROM_
     * values above go to its searchMode argument and to setSearchMode. Both sets use 0 to 3, so
     * swapping the two arguments still compiles and passes an in-range value. In the sort
     * constants below, DESCENDING_SORT is 0 and NONE_SORT is -1, so test against the names rather
     * than the sign.
     */
    public static final int COMPARE_STARTS_WITH = 0, COMPARE_ENDS_WITH = 1, COMPARE_CONTAINS = 2, COMPARE_EQUALS = 3;

    /*
     *
     * These below are defined for sorting tree nodes
     *
     */
    public static final int DESCENDING_SORT = 0, NONE_SORT = -1, ASCENDING_SORT = 1;

    /**
     * Holds the flag last given to setLightweight. isLightweight reports this field and not the
     * children's state.
     */
    private boolean m_bLightweight;

    // This attribute is to hold the status of search panel visibility status
    private boolean m_bShowSearchPanel;

    // Search panel placement;
    private int m_nSearchPanelPlacement;

    // This is the nested JFCTree instance
    protected transient JFCTree m_jfcTree;

    // This is the tool bar of the panel, that is where the search field
    // is placed
    private transient TreeSearchPanel m_searchPanel;

     // This is the scroll pane instance of the tree
    private transient TreeScrollPane m_treeScrollPane;

   /**
    *
    * This is just a constructor to define a JFCTreePanel object
    *
    */
    public JFCTreePanel() {
        // The tree must exist before init, because init wraps it in the TreeScrollPane and the
        // overridden setters called from init forward to it. createJFCTree runs from this
        // constructor, so an override in a subclass runs before that subclass's own field
        // initializers and sees those fields at their default values.
        m_jfcTree = createJFCTree();

        // init adds the scroll pane and search panel and sets the defaults, so it must follow the
        // assignment of m_jfcTree above.
        init();
    }

   /**
    *
    * This is just a constructor to define a JFCTreePanel object
    *
    */
    public JFCTreePanel(Hashtable value) {
        // Same order as the no-argument constructor: tree first, then init.
        m_jfcTree = createJFCTree(value);

        init();
    }

   /**
    *
    * This is just a constructor to define a JFCTreePanel object
    *
    */
    public JFCTreePanel(Object[] value) {
        m_jfcTree = createJFCTree(value);

        init();
    }

   /**
    *
    * This is just a constructor to define a JFCTreePanel object
    *
    */
    public JFCTreePanel(Vector value) {
        m_jfcTree = createJFCTree(value);

        init();
    }

   /**
    *
    * This is just a constructor to define a JFCTreePanel object
    *
    */
    public JFCTreePanel(TreeModel newModel) {
        m_jfcTree = createJFCTree(newModel);

        init();
    }

   /**
    *
    * This is just a constructor to define a JFCTreePanel object
    *
    */
    public JFCTreePanel(TreeNode root) {
        m_jfcTree = createJFCTree(root);

        init();
    }

   /**
    *
    * This is just a constructor to define a JFCTreePanel object
    *
    */
    public JFCTreePanel(TreeNode root, boolean asksAllowsChildren) {
        m_jfcTree = createJFCTree(root, asksAllowsChildren);

        init();
    }

   /**
    *
    * This function is to initialize the JFCTreePanel object properties
    *
    */
    private void init() {
        // Setting the layout manager of the container as BorderLayout()
        setLayout(new BorderLayout());

        // We show the search panel by default
        m_bShowSearchPanel = true;

        // We place the search panel at north by default
        m_nSearchPanelPlacement = SwingConstants.TOP;

        // Setting the background color of the container
        setBackground(Color.white);

        // Creating the TreeScrollPane instance of the tree
        m_treeScrollPane = new TreeScrollPane(m_jfcTree);

        // Creating the search panel instance
        m_searchPanel = new TreeSearchPanel(this);

        // Adding the tree scroll pane instance to container
        add(m_treeScrollPane, "Center");

        // Adding the tool bar to the container
        add(m_searchPanel, "North");

        // Enabling the container by setting its enabled property as true
        setEnabled(true);

        // Setting the container visible
        setVisible(true);

        // Setting a default tool tip text
        setToolTipText("Enter a tooltip");

        // Only the field is set here. Unlike setLightweight, the tree, scroll pane and search
        // panel are not told, so they keep their own defaults until setLightweight is called or
        // readExternal restores the value.
        m_bLightweight = true;

        // This is a SansSerif font which we use for this component
        Font sansFont = new Font("SansSerif", Font.PLAIN, 12);
        // setFont passes this font to the tree and the scroll pane but not to the search panel,
        // which keeps its own font until setSearchPanelFont is called. writeExternal saves the
        // same font when the panel has none.
        if(sansFont != null)
            setFont(sansFont);
        else
            System.out.println("sansFont = null");
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // Factory methods for the use of subclasses. These are added to programmers who   //
    // would like to extend JFCTreePanel, and create an instance of a desired JFCTree  //
    // object                                                                          //
    /////////////////////////////////////////////////////////////////////////////////////
    protected JFCTree createJFCTree() { return new JFCTree(); }
    /**
     * Each factory mirrors one JFCTree constructor and is called from the matching panel
     * constructor before init. A subclass may return a JFCTree subclass. Nearly every method here
     * calls m_jfcTree directly, so a null return makes them throw NullPointerException.
     */
    protected JFCTree createJFCTree(Hashtable value) { return new JFCTree(value); }
    protected JFCTree createJFCTree(Object[] value) { return new JFCTree(value); }
    protected JFCTree createJFCTree(Vector value) { return new JFCTree(value); }
    protected JFCTree createJFCTree(TreeModel newModel) { return new JFCTree(newModel); }
    protected JFCTree createJFCTree(TreeNode root) { return new JFCTree(root); }
    protected JFCTree createJFCTree(TreeNode root, boolean asksAllowsChildren) {
	return new JFCTree(root, asksAllowsChildren);
    }

   /**
    *
    * The method to set the license key of the JFCTreePanel object.
    *
    * @param        licenseKey as "String"
    *
    */
    public void setLicenseKey(final String licenseKey) { m_jfcTree.setLicenseKey(licenseKey); }

   /**
    *
    * The method to get the license key of the JFCTreePanel object.
    *
    * @return       licenseKey as "String"
    *
    */
    public String getLicenseKey() { return m_jfcTree.getLicenseKey(); }

   /**
    *
    * This method is just to show the popup menu for the JFCTreePanel derived object
    *
    * @param        popupVisible as "boolean"
    *
    */
    public void setPopupVisible(final boolean popupVisible) { m_jfcTree.setPopupVisible(popupVisible); }

   /**
    *
    * This method is just to see if the popup menu is visible for the JFCTreePanel derived object
    *
    * @return       isVisible as "boolean"
    *
    */
    public boolean isPopupVisible() { return m_jfcTree.isPopupVisible(); }

   /**
    *
    * This method sets the default cell renderer for the whole tree structure
    *
    * @param        newCellRenderer as "TreeCellRenderer"
    *
    */
    public void setDefaultCellRenderer(TreeCellRenderer newCellRenderer) { m_jfcTree.setDefaultCellRenderer(newCellRenderer); }

   /**
    *
    * This method returns the default cell renderer for the whole tree structure
    *
    * @return       defaultCellRenderer as "TreeCellRenderer" object
    *
    */
    public TreeCellRenderer getDefaultCellRenderer() { return m_jfcTree.getDefaultCellRenderer(); }

   /**
    *
    * This method sets the default cell editor for the whole tree structure
    *
    * @param        defaultCellEditor as "TreeCellEditor"
    *
    */
    public void setDefaultCellEditor(TreeCellEditor defaultCellEditor) { m_jfcTree.setDefaultCellEditor(defaultCellEditor); }

   /**
    *
    * This method returns the default cell editor for the whole tree structure
    *
    * @return       defaultCellEditor as "TreeCellEditor"
    *
    */
    public TreeCellEditor getDefaultCellEditor() { return m_jfcTree.getDefaultCellEditor(); }

   /**
    *
    * The method to get the render field of the JFCTreePanel describing cell colors, fonts, icons, and names.
    *
    * @return        treeLevelCellRenderer as "TreeLevelCellRenderer" object
    *
    */
    public TreeLevelCellRenderer getTreeLevelCellRenderer() { return m_jfcTree.getTreeLevelCellRenderer(); }

   /**
    *
    * The method to get the editor field of the JFCTreePanel describing cell editability.
    *
    * @return        treeLevelCellEditor as "TreeLevelCellEditor" object
    *
    */
    public TreeLevelCellEditor getTreeLevelCellEditor() { return m_jfcTree.getTreeLevelCellEditor(); }

   /**
    *
    * This method sets the position of the search panel: SwingConstants.TOP is north, LEFT is
    * west, BOTTOM is south and RIGHT is east.
    *
    * @param        placement as "int" value
    *
    */
    public void setSearchPanelPlacement(int placement) {
        // If the position of the search panel is the same, we just return without doing anything
        int oldValue = getSearchPanelPlacement();
        // Returning on an unchanged value also skips removing and re-adding the search panel, and
        // fires no property change.
        if(placement == oldValue)
            return;

        // Container.add first removes the search panel from this panel, which also clears its old
        // BorderLayout region, then adds it under the new constraint. The panel therefore moves
        // instead of appearing twice.
        if(placement == SwingConstants.TOP) {
            // North and south lay the bar out horizontally, and west and east vertically, so the
            // orientation follows the edge the search panel sits on.
            m_searchPanel.setOrientation(SwingConstants.HORIZONTAL);
            add(m_searchPanel, "North");
        }

        else if(placement == SwingConstants.LEFT) {
            // Example: moving from TOP to LEFT sets VERTICAL, moves the panel to "West", stores
            // LEFT and fires SearchPanelPlacement from TOP to LEFT.
            m_searchPanel.setOrientation(SwingConstants.VERTICAL);
            add(m_searchPanel, "West");
        }

        else if(placement == SwingConstants.BOTTOM) {
            m_searchPanel.setOrientation(SwingConstants.HORIZONTAL);
            add(m_searchPanel, "South");
        }

        else if(placement == SwingConstants.RIGHT) {
            m_searchPanel.setOrientation(SwingConstants.VERTICAL);
            add(m_searchPanel, "East");
        }

        // Any other value matches none of the branches. The search panel stays where it
        // was, yet the value is stored, returned by getSearchPanelPlacement, fired as a change and
        // written by writeExternal.
        m_nSearchPanelPlacement = placement;

        // Fired after the field is updated, so a listener that calls getSearchPanelPlacement sees
        // the new value.
        firePropertyChange("SearchPanelPlacement", new Integer(oldValue), new Integer(m_nSearchPanelPlacement));
        // add has invalidated this panel. doLayout positions the children at once, validate lays
        // out any invalid containers, and repaint redraws the moved search panel.
        doLayout();
        validate();
        repaint();
    }

   /**
    *
    * The method to get the placement of the search panel.
    *
    * @return      searchPanelPlacement of the JFCTreePanel
    *
    */
    public int getSearchPanelPlacement() { return m_nSearchPanelPlacement; }

   /**
    *
    * This method is just to show the search panel of the JFCTreePanel object. The following
    * code sets the search panel visible libraryModel.setSearchPanelVisible(true)
    *
    * @param        searchPanelVisible as "boolean"
    *
    */
    public void setSearchPanelVisible(boolean searchPanelVisible) {
        // There is no early return here. The search panel's setVisible runs on every call, but
        // firePropertyChange drops the event when the old and new Boolean values are equal.
        boolean oldValue = isSearchPanelVisible();
        m_bShowSearchPanel = searchPanelVisible;
        // BorderLayout gives no space to an invisible component, so after the next layout the
        // scroll pane takes the freed edge.
        m_searchPanel.setVisible(m_bShowSearchPanel);

        firePropertyChange("SearchPanelVisible", new Boolean(oldValue), new Boolean(searchPanelVisible));
        repaint();
    }

   /**
    *
    * This method is just to get the "visible" attribute of the search panel
    *
    * @return      isVisible as "boolean"
    *
    */
    public boolean isSearchPanelVisible() { return m_bShowSearchPanel; }

   /**
    *
    * This method sets the fore color of the search panel
    *
    * @param        newColor as "Color" object
    *
    */
    public void setSearchPanelForeground(Color newColor) {
        // The old colour is read from the search panel itself, because this class keeps no copy.
        // writeExternal also saves whatever the search panel reports.
        Color oldValue = getSearchPanelForeground();
        m_searchPanel.setForeground(newColor);

        firePropertyChange("SearchPanelForeground", oldValue, newColor);
        repaint();
    }

   /**
    *
    * This method returns the fore color of the search panel
    *
    * @return       fore color of the search panel
    *
    */
    public Color getSearchPanelForeground() { return m_searchPanel.getForeground(); }

   /**
    *
    * The method to set the background color of the search panel
    *
    * @param        newColor as "Color"
    *
    */
    public void setSearchPanelBackground(Color newColor) {
        // As with the foreground, the search panel is the only holder of this colour.
        // setBackground on the panel does not change it.
        Color oldValue = getSearchPanelBackground();
        m_searchPanel.setBackground(newColor);

        firePropertyChange("SearchPanelBackground", oldValue, newColor);
        repaint();
    }

   /**
    *
    * The method to take back the background color of the search panel
    *
    * @return        color as "Color"
    *
    */
    public Color getSearchPanelBackground() { return m_searchPanel.getBackground(); }

   /**
    *
    * The method to set the font of the search panel. libraryModel.setSearchPanelFont(new
    * Font("Serif", Font.ITALIC, 18));
    *
    * @param        fontName as "Font" object
    *
    */
    public void setSearchPanelFont(Font fontName) {
        // The search panel is the only holder of this font. setFont on the panel does not change
        // it.
        Font oldValue = getSearchPanelFont();
        m_searchPanel.setFont(fontName);

        firePropertyChange("SearchPanelFont", oldValue, fontName);
        repaint();
    }

   /**
    *
    * The method to take back the font of the search panel
    *
    * @return       fontName as "Font"
    *
    */
    public Font getSearchPanelFont() { return m_searchPanel.getFont(); }

   /**
    *
    * The method to set the search level identifiers of the tree. For example,
    * if you want the search field to search the user data of the tree nodes,
    * you would identify the search level identifiers by setting them. <br>
    * libraryModel.setSearchLevelIdentifiers(new Vector()); <br>
    * Vector v = new Vector(); <br>
    * v.addElement("1"); v.addElement("4"); v.addElement("5");  <br>
    * v.addElement("8"); v.addElement("9");  <br>
    * libraryModel.setSearchLevelIdentifiers(v);
    *
    * @param        searchLevelIdentifiers as "Vector" object
    *
    */
    public void setSearchLevelIdentifiers(Vector searchLevelIdentifiers) {
    	// When the new Vector equals the old one by Vector.equals, meaning the same elements in
    	// the same order, firePropertyChange delivers no event.
    	Vector oldValue = getSearchLevelIdentifiers();
        m_searchPanel.setSearchLevelIdentifiers(searchLevelIdentifiers);

        firePropertyChange("SearchLevelIdentifiers", oldValue, searchLevelIdentifiers);
        repaint();
    }

   /**
    *
    * The method to get the search level identifiers of the tree. For example,
    * if you want the search field to search the user data of the tree nodes,
    * you would identify the search level identifiers by setting them before
    * getting them. <br>
    * libraryModel.setSearchLevelIdentifiers(new Vector()); <br>
    * Vector v = new Vector(); <br>
    * v.addElement("11"); v.addElement("22");  <br>
    * v.addElement("33"); v.addElement("44");  <br>
    * v.addElement("55");  <br>
    * libraryModel.setSearchLevelIdentifiers(v); <br>
    * v = libraryModel.getSearchLevelIdentifiers();
    *
    * @return        Vector object which includes the search level identifiers
    *
    */
    public Vector getSearchLevelIdentifiers() { return m_searchPanel.getSearchLevelIdentifiers(); }

   /**
    *
    * The method to get if the tree includes a node whose user object
    * matches the string parametered
    *
    * @param        reference
    * @param        userObjectString as "String"
    *
    */
    public boolean contains(DefaultMutableTreeNode reference, String userObjectString) { return m_jfcTree.contains(reference, userObjectString); }

   /**
    *
    * The method to get if the tree includes a node whose user object is
    * the same as the tree node parametered

    * @param        node as "DefaultMutableTreeNode"
    *
    */
    public boolean contains(DefaultMutableTreeNode node) { return m_jfcTree.contains(node); }

   /**
    *
    * The method to get if the tree includes a node whose user object is
    * the same as the tree node parametered
    *
    * @param        reference
    * @param        node as "DefaultMutableTreeNode"
    *
    */
    public boolean contains(DefaultMutableTreeNode reference, DefaultMutableTreeNode node) { return m_jfcTree.contains(reference, node); }

   /**
    *
    * The method just to set the behaviour of tree to include an equal node to the one at the same level
    *
    * @param        isSameNodeAtSameLevel as "boolean"
    *
    */
    public void setSameNodeAtSameLevel(boolean isSameNodeAtSameLevel) { m_jfcTree.setSameNodeAtSameLevel(isSameNodeAtSameLevel); }

   /**
    *
    * The method just to get the rule saying if the tree includes an equal node to the one at the same level
    *
    * @return      isSameNodeAtSameLevel as "boolean"
    *
    */
    public boolean isSameNodeAtSameLevel() { return m_jfcTree.isSameNodeAtSameLevel(); }

   /**
    *
    * The method to set the beginning point of the search done by the search component of the tree.
    * If you set this to SEARCH_FROM_FIRST_NODE, then the searching will
    * be done from the first node of the tree. If you set this
    * to SEARCH_FROM_LAST_NODE, then the searching will be done from the
    * last node of the tree. If you set this to the value of
    * SEARCH_FROM_SELECTED_NODE_TO_DOWN, then the searching will be done
    * beginning with the selected node and going downward. If you set this to
    * the value of SEARCH_FROM_SELECTED_NODE_TO_UP, then the searching will be
    * done beginning with the selected node and going upward.
    *
    * @param        searchMode as "int" (it should be value from the following "SEARCH_FROM_CONSTANTS" list <br><br>
    * search start constants such as ->  <br>
    * SEARCH_FROM_FIRST_NODE, <br>
    * SEARCH_FROM_LAST_NODE, <br>
    * SEARCH_FROM_SELECTED_NODE_TO_DOWN, <br>
    * SEARCH_FROM_SELECTED_NODE_TO_UP.
    *
    */
    public void setSearchMode(int searchMode) {
        // Takes one of the SEARCH_FROM_ constants, 0 to 3. The value is passed to the tree without
        // a check here.
        m_jfcTree.setSearchMode(searchMode);
    }

   /**
    *
    * The method to get the the beginning point of the search done by the search component of the tree.
    * If you set this to SEARCH_FROM_FIRST_NODE, then the searching will
    * be done from the first node of the tree. If you set this
    * to SEARCH_FROM_LAST_NODE, then the searching will be done from the
    * last node of the tree. If you set this to the value of
    * SEARCH_FROM_SELECTED_NODE_TO_DOWN, then the searching will be done
    * beginning with the selected node and going downward. If you set this to
    * the value of SEARCH_FROM_SELECTED_NODE_TO_UP, then the searching will be
    * done beginning with the selected node and going upward.

    * @return       searchMode as "int"
    *
    */
   public int getSearchMode() { return m_jfcTree.getSearchMode(); }

   /**
    *
    * The method to set whether each display row of the tree has a fixed height.

    * @param        value as "boolean"
    *
    */
   public void setFixedRowHeight(boolean value) { m_jfcTree.setFixedRowHeight(value); }

   /**
    *
    * The method to get the selection row index of the tree

    * @return       selectionRow as "int"
    *
    */
   public int getSelectionRow() { return m_jfcTree.getSelectionRow(); }

   /**
    *
    * The method to determine if and how the tree is sorted
    * according to caption names of the nodes at the levels of
    * the tree. If you set this value to ASCENDING_SORT, the tree
    * will be sorted in ascending order. If you set this value to
    * DESCENDING_SORT, the tree will be sorted in descending order.
    *
    * @param         sortedTree as "int" (one of the following sort constants <br><br>
    * tree sorting constants such as -->  <br>
    * ASCENDING_SORT <br>
    * DESCENDING_SORT <br>
    * NONE_SORT.
    *
    */
   public void setSortedTree(final int sortedTree) { m_jfcTree.setSortedTree(sortedTree); }

   /**
    *
    * The method to take back how the tree is sorted according to
    * caption names of the nodes at the levels of the tree.
    *
    * @return       sortedTree as "int" (one of the following sort constants <br><br>
    * tree sorting constants such as -->  <br>
    * ASCENDING_SORT <br>
    * DESCENDING_SORT <br>
    * NONE_SORT.
    *
    */
   public int getSortedTree() { return m_jfcTree.getSortedTree(); }

   /**
    *
    * The method to sort the tree levels one time. If you set ascending to
    * true, the tree will be sorted in ascending order, if its value is false
    * in descending order.
    *
    * @param        ascending as "boolean"
    *
    */
   public void sortTree(final boolean ascending) { m_jfcTree.sortTree(ascending); }

   /**
    *
    * The method to sort the tree levels starting from the parameterized
    * root node. If you set ascending to true, the tree will be sorted in
    * ascending order, if its value is false in descending order.
    *
    * @param        ascending as "boolean"
    *
    */
   public void sortTree(final DefaultMutableTreeNode root, final boolean ascending) { m_jfcTree.sortTree(root, ascending); }

   /**
    *
    * The method to convert an ordered string array of node descriptions to a tree model.
    *
    */
   public static DefaultTreeModel convertStringToModel(String[] nodeDescriptions) { return JFCTree.convertStringToModel(nodeDescriptions); }

   /**
    *
    * The method to convert a tree into an ordered string array.
    *
    * @param        rawTree as "DefaultTreeModel" object
    *
    */
   public static String[] convertModelToString(DefaultTreeModel rawTree) { return JFCTree.convertModelToString(rawTree); }

   /**
    *
    * The method to set the attribute if pressing insert key has any function in the tree or not
    *
    * @param        insertNodeOnInsertKey as "boolean" value
    *
    */
   public void setInsertNodeOnInsertKey(boolean insertNodeOnInsertKey) { m_jfcTree.setInsertNodeOnInsertKey(insertNodeOnInsertKey); }

   /**
    *
    * The method to get if pressing insert key has any function on the tree, if so returning true if not false
    *
    * @return       insertNodeOnInsertKey attribute of the tree
    *
    */
   public boolean isInsertNodeOnInsertKey() { return m_jfcTree.isInsertNodeOnInsertKey(); }

   /**
    *
    * The method to set the value of "remove node on delete key" attribute of the tree
    *
    * @param        removeNodeOnDeleteKey as "boolean" value
    *
    */
   public void setRemoveNodeOnDeleteKey(boolean removeNodeOnDeleteKey) {  m_jfcTree.setRemoveNodeOnDeleteKey(removeNodeOnDeleteKey); }

   /**
    *
    * The method to get "remove node on delete key" attribute of the tree
    *
    * @return       removeNodeOnDeleteKey attribute of the tree
    *
    */
   public boolean isRemoveNodeOnDeleteKey() { return m_jfcTree.isRemoveNodeOnDeleteKey(); }

   /**
    *
    * The method to set the attribute if the tree row movements can be managed by drag and drop actions
    *
    * @param        dragAndDrop as "boolean" value
    *
    */
   public void setDragAndDrop(boolean dragAndDrop) { m_jfcTree.setDragAndDrop(dragAndDrop); }

   /**
    *
    * The method take the "Drag and Drop" property of the JFCTreePanel object
    *
    * @return       dragAndDrop attribute of the tree
    *
    */
   public boolean isDragAndDrop() { return m_jfcTree.isDragAndDrop(); }

   /**
    *
    * The method to set the attributes of the all tree levels of the JFCTreePanel object
    *
    * @param        treeLevelsAttributes as array of "TreeLevelAttributes" objects
    *
    */
   public void setTreeLevelsAttributes(TreeLevelAttributes [] treeLevelsAttributes) { m_jfcTree.setTreeLevelsAttributes(treeLevelsAttributes); }

   /**
    *
    * The method to take back the attributes of the all tree levels of the JFCTreePanel object
    *
    * @return        treeLevelAttributes[] as array of "TreeLevelAttributes" objects
    *
    */
   public TreeLevelAttributes [] getTreeLevelsAttributes() { return m_jfcTree.getTreeLevelsAttributes(); }

   /**
    *
    * This is the method to clear the tree levels attributes
    *
    */
   public void clearTreeLevelsAttributes() { m_jfcTree.clearTreeLevelsAttributes(); }

   /**
    *
    * The method to set the text selection color of the JFCTreePanel
    *
    * @param        textSelectionColor as "Color"
    * @param        treeLevel as "int"
    *
    */
   public void setTextSelectionColor(Color textSelectionColor, int treeLevel) {
    m_jfcTree.setTextSelectionColor(textSelectionColor, treeLevel);
   }

   /**
    *
    * The method to get the text selection color of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      textSelectionColor as "Color"
    *
    */
   public Color getTextSelectionColor(int treeLevel) { return m_jfcTree.getTextSelectionColor(treeLevel); }

   /**
    *
    * The method to set the text non-selection color of the JFCTreePanel
    *
    * @param        textSelectionColor as "Color"
    * @param        treeLevel as "int"
    *
    */
   public void setTextNonSelectionColor(Color textSelectionColor, int treeLevel) {
    m_jfcTree.setTextNonSelectionColor(textSelectionColor, treeLevel);
   }

   /**
    *
    * The method to get the text non-selection color of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      textNonSelectionColor as "Color"
    *
    */
   public Color getTextNonSelectionColor(int treeLevel) { return m_jfcTree.getTextNonSelectionColor(treeLevel); }

   /**
    *
    * The method to set the background selection color of the JFCTreePanel
    *
    * @param        backgroundSelectionColor as "Color"
    * @param        treeLevel as "int"
    *
    */
   public void setBackgroundSelectionColor(Color backgroundSelectionColor, int treeLevel) {
    m_jfcTree.setBackgroundSelectionColor(backgroundSelectionColor, treeLevel);
   }

   /**
    *
    * The method to get the background selection color of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      backgroundSelectionColor as "Color"
    *
    */
   public Color getBackgroundSelectionColor(int treeLevel) { return m_jfcTree.getBackgroundSelectionColor(treeLevel); }

   /**
    *
    * The method to set the background non-selection color of the JFCTreePanel
    *
    * @param        backgroundNonSelectionColor as "Color"
    * @param        treeLevel as "int"
    *
    */
   public void setBackgroundNonSelectionColor(Color backgroundNonSelectionColor, int treeLevel) {
    m_jfcTree.setBackgroundNonSelectionColor(backgroundNonSelectionColor, treeLevel);
   }

   /**
    *
    * The method to get the background non-selection color of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      backgroundNonSelectionColor as "Color"
    *
    */
   public Color getBackgroundNonSelectionColor(int treeLevel) { return m_jfcTree.getBackgroundNonSelectionColor(treeLevel); }

   /**
    *
    * The method to set the border selection color of the JFCTreePanel
    *
    * @param        borderSelectionColor as "Color"
    * @param        treeLevel as "int"
    *
    */
   public void setBorderSelectionColor(Color borderSelectionColor, int treeLevel) {
    m_jfcTree.setBorderSelectionColor(borderSelectionColor, treeLevel);
   }

   /**
    *
    * The method to get the border selection color of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      borderSelectionColor as "Color"
    *
    */
   public Color getBorderSelectionColor(int treeLevel) { return m_jfcTree.getBorderSelectionColor(treeLevel); }

   /**
    *
    * The method to set the leaf icon of the one level of the JFCTreePanel
    *
    * @param        leafIcon as "Icon"
    * @param        treeLevel as "int"
    *
    */
   public void setLeafIcon(Icon leafIcon, int treeLevel) { m_jfcTree.setLeafIcon(leafIcon, treeLevel); }

   /**
    *
    * The method to get the leaf icon of the one Level of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      leafIcon as "Icon"
    *
    */
   public Icon getLeafIcon(int treeLevel) { return m_jfcTree.getLeafIcon(treeLevel); }

   /**
    *
    * The method to set the closed icon of the one level of the JFCTreePanel
    *
    * @param        closedIcon as "Icon"
    * @param        treeLevel as "int"
    *
    */
   public void setClosedIcon(Icon closedIcon, int treeLevel) { m_jfcTree.setClosedIcon(closedIcon, treeLevel); }

   /**
    *
    * The method to get the closed icon of the one level of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      closedIcon as "Icon"
    *
    */
   public Icon getClosedIcon(int treeLevel) { return m_jfcTree.getClosedIcon(treeLevel); }

   /**
    *
    * The method to set the open icon of the one level of the JFCTreePanel
    *
    * @param        openIcon as "Icon"
    * @param        treeLevel as "int"
    *
    */
   public void setOpenIcon(Icon openIcon, int treeLevel) { m_jfcTree.setOpenIcon(openIcon, treeLevel); }

   /**
    *
    * The method to get the open icon of the one level of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      openIcon as "Icon"
    *
    */
   public Icon getOpenIcon(int treeLevel) { return m_jfcTree.getOpenIcon(treeLevel); }

   /**
    *
    * The method to set the leaf icon path of the one level of the JFCTreePanel
    *
    * @param        leafIconPath as "String" is the path of the icon file
    * @param        treeLevel as "int"
    *
    */
   public void setLeafIconPath(String leafIconPath, int treeLevel) { m_jfcTree.setLeafIconPath(leafIconPath, treeLevel); }

   /**
    *
    * The method to get the leaf icon path of the one Level of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      leafIconPath as "String"
    *
    */
   public String getLeafIconPath(int treeLevel) { return m_jfcTree.getLeafIconPath(treeLevel); }

   /**
    *
    * The method to set the closed icon path of the one level of the JFCTreePanel
    *
    * @param        closedIconPath as "String" is the path of the icon file
    * @param        treeLevel as "int"
    *
    */
   public void setClosedIconPath(String closedIconPath, int treeLevel) { m_jfcTree.setClosedIconPath(closedIconPath, treeLevel); }

   /**
    *
    * The method to get the closed icon path of the one level of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      closedIconPath as "String"
    *
    */
   public String getClosedIconPath(int treeLevel) { return m_jfcTree.getClosedIconPath(treeLevel); }

   /**
    *
    * The method to set the open icon path of the one level of the JFCTreePanel
    *
    * @param        openIconPath as "String" is the path of the icon file
    * @param        treeLevel as "int"
    *
    */
   public void setOpenIconPath(String openIconPath, int treeLevel) { m_jfcTree.setOpenIconPath(openIconPath, treeLevel); }

   /**
    *
    * The method to get the open icon path of the one level of the JFCTreePanel
    *
    * @param        treeLevel as "int"
    * @return      openIconPath as "String"
    *
    */
   public String getOpenIconPath(int treeLevel) { return m_jfcTree.getOpenIconPath(treeLevel); }

   /**
    *
    * This method sets the cell renderer for the parameterized tree level
    *
    * @param        newCellRenderer a "TreeCellRenderer" object
    * @param        treeLevel as an "int" value
    *
    */
   public void setCellRenderer(final TreeCellRenderer newCellRenderer, final int treeLevel) {
    m_jfcTree.setCellRenderer(newCellRenderer, treeLevel);
   }

   /**
    *
    * This method returns the cell renderer of a parameterized tree level.

    * @param        treeLevel as an "int" value
    * @return       cellRenderer a "TreeCellRenderer" object
    *
    */
    public TreeCellRenderer getCellRenderer(final int treeLevel) { return m_jfcTree.getCellRenderer(treeLevel); }

   /**
    *
    * This method sets the cell editor for the parameterized tree level
    *
    * @param        cellEditor a "TreeCellEditor" object
    * @param        treeLevel as an "int" value
    *
    */
   public void setCellEditor(final TreeCellEditor cellEditor, final int treeLevel) {
    m_jfcTree.setCellEditor(cellEditor, treeLevel);
   }

   /**
    *
    * This method returns the cell editor for a parameterized tree level.

    * @param        treeLevel as an "int" value
    * @return       cellEditor a "TreeCellEditor" object
    *
    */
    public TreeCellEditor getCellEditor(final int treeLevel) { return m_jfcTree.getCellEditor(treeLevel); }

   /**
    *
    * Adds the selection to the row between index0 and index1, inclusive.
    *
    * @param        index0, an integer specifying a display row, where 0 is the first row in the display
    * @param        index1, another integer specifying a display row
    *
    */
   public void addSelectionInterval(final int index0,final int index1) { m_jfcTree.addSelectionInterval(index0, index1); }

   /**
    *
    * Adds the path to the current selection.

    * @param        path an TreePath object, describing nodes to add to the selection
    * @see          #addSelectionRow
    *
    */
    public void addSelectionPath(final TreePath path) { m_jfcTree.addSelectionPath(path); }

   /**
    *
    * Adds the paths specified by the array to the current selection.

    * @param        paths, an array of TreePath objects that specifies the nodes to add
    * @see          #addSelectionPath
    *
    */
    public void addSelectionPaths(final TreePath[] paths) { m_jfcTree.addSelectionPaths(paths); }

   /**
    *
    * Adds the path at the index, row, to the current selection.

    * @param        row a row index to a row in display rows
    * @see          #addSelectionPath
    * @see          #expandRow
    *
    */
    public void addSelectionRow(final int row) { m_jfcTree.addSelectionRow(row); }

   /**
    *
    * Adds the paths at each index in rows to the current selection.

    * @param        rows an array of int indices denoting display rows
    * @see          #addSelectionRow
    *
    */
    public void addSelectionRows(final int[] rows) { m_jfcTree.addSelectionRows(rows); }

   /**
    *
    * Adds a listener for tree expansion events.

    * @param        listener is a TreeExpansionListener object
    *
    */
    public void addTreeExpansionListener(final TreeExpansionListener listener) { m_jfcTree.addTreeExpansionListener(listener); }

   /**
    *
    * This object becomes the registered listener for tree selection.

    * @param        listener is a TreeSelectionListener object
    *
    */
   public void addTreeSelectionListener(final TreeSelectionListener listener) { m_jfcTree.addTreeSelectionListener(listener); }

   /**
    *
    * Adds a listener for tree-will-expand events.
    *
    * @param        listener is a TreeWillExpandListener object
    *
    */
   public void addTreeWillExpandListener(final TreeWillExpandListener listener) { m_jfcTree.addTreeWillExpandListener(listener); }

   /**
    *
    * Cancels any pending editing.
    *
    */
   public void cancelEditing() { m_jfcTree.cancelEditing(); }

   /**
    *
    * Clears the selection.
    *
    */
   public void clearSelection() { m_jfcTree.clearSelection(); }

   /**
    *
    * Clears the cache of toggled tree paths.
    *
    */
   protected void clearToggledPaths () { m_jfcTree.clearToggledPaths(); }

   /**
    *
    * Ensures that the node identified by the specified path is collapsed and viewable.

    * @param        path is a TreePath object to collapse
    *
    */
   public void collapsePath(final TreePath path) { m_jfcTree.collapsePath(path); }

   /**
    *
    * Ensures that the node in the specified row is collapsed.

    * @param        row is an integer specifying a row
    *
    */
   public void collapseRow(final int row) { m_jfcTree.collapseRow(row); }

   /**
    *
    * Called by the renderers to convert the specified value to text.
    *
    * @param        value is an Object object
    * @return       text of the value
    *
    */
   public String convertValueToText (final Object value, final boolean selected, final boolean expanded,
	    final boolean leaf, final int row, final boolean hasFocus) { return m_jfcTree.convertValueToText(value, selected, expanded, leaf, row, hasFocus); }

   /**
    *
    * Returns a TreeModel with the specified value as the root node.
    *
    * @param        value is an Object object
    * @return       treeModel as a TreeModel object with the specified value as the root node
    *
    */
   protected static TreeModel createTreeModel(final Object value) { return JFCTree.createTreeModel(value); }

   /**
    *
    * Returns the listener the tree uses for its tree model
    *
    * @return       the tree model listener
    *
    */
   protected TreeModelListener createTreeModelListener() { return m_jfcTree.createTreeModelListener(); }

   /**
    *
    * Ensures that the node identified by path is currently viewable.
    *
    * @param        path a TreePath object that identifies a node
    *
    */
   public void expandPath (final TreePath path) { m_jfcTree.expandPath(path); }

   /**
    *
    * Ensures that the node in the specified row is being displayed.
    *
    * @param        row is an integer specifying a display row
    *
    */
   public void expandRow (final int row) { m_jfcTree.expandRow(row); }

   /**
    *
    * Notifies all listeners that have registered interest for notification on this event type.
    *
    * @param        path is a TreePath object
    *
    */
   public void fireTreeCollapsed(final TreePath path) { m_jfcTree.fireTreeCollapsed(path); }

   /**
    * Fire events that the specified tree node has been expanded, will collapse,
    * or will expand.
    *
    */
   public void fireTreeExpanded(final TreePath path) { m_jfcTree.fireTreeExpanded(path); }
   /**
    * An ExpandVetoException raised by a TreeWillExpandListener on the tree propagates unchanged to
    * the caller of this method and of the will-expand method below.
    */
   public void fireTreeWillCollapse(final TreePath path) throws ExpandVetoException { m_jfcTree.fireTreeWillCollapse(path); }
   public void fireTreeWillExpand(final TreePath path) throws ExpandVetoException { m_jfcTree.fireTreeWillExpand(path); }

   /**
    *
    * Notifies all listeners that have registered interest for notification on this event type.
    *
    * @param        e is a TreeSelectionEvent object
    *
    */
   protected void fireValueChanged(final TreeSelectionEvent e) { m_jfcTree.fireValueChanged(e); }

   /**
    *
    * Returns the anchor selection path.

    * @return       TreePath object that identifies the anchor node
    *
    */
   public TreePath getAnchorSelectionPath () { return m_jfcTree.getAnchorSelectionPath(); }

   /**
    *
    * Returns the cell editor.
    *
    * @return       TreeCellEditor instance that is currently being used as the cell editor
    *
    */
   public TreeCellEditor getCellEditor() { return m_jfcTree.getCellEditor(); }

   /**
    *
    * Returns the current cell renderer.
    *
    * @return       TreeCellRenderer object that is currently being used as the cell renderer
    *
    */
   public TreeCellRenderer getCellRenderer() { return m_jfcTree.getCellRenderer(); }

   /**
    *
    * Returns the path to the node that is closest to x,y.
    *
    * @param        x is an integer giving the number of pixels horizontally from the left edge of the display area, minus any left margin
    * @param        y is an integer giving the number of pixels vertically from the top of the display area, minus any top margin
    *
    */
   public TreePath getClosestPathForLocation (final int x, final int y) { return m_jfcTree.getClosestPathForLocation(x, y); }

   /**
    *
    * Returns the row to the node that is closest to x,y.
    *
    * @param        x is an integer giving the number of pixels horizontally from the left edge of the display area, minus any left margin
    * @param        y is an integer giving the number of pixels vertically from the top of the display area, minus any top margin
    * @return       row to node that is near x,y
    *
    */
   public int getClosestRowForLocation (final int x, final int y) { return m_jfcTree.getClosestRowForLocation(x, y); }

   /**
    *
    * Returns the default TreeModel of a JFCTree.
    *
    * @return       treeModel as the default tree model
    */
   protected static TreeModel getDefaultTreeModel() { return JFCTree.getDefaultTreeModel(); }

   /**
    *
    * Returns an Enumeration of the descendants of path that are currently toggled.
    *
    * @param        path is a TreePath object
    * @return      toggledTreePathDescents as an Enumeration of the descendants of the toggled path
    *
    */
   protected Enumeration getDescendantToggledPaths (final TreePath path) { return m_jfcTree.getDescendantToggledPaths(path); }

   /**
    *
    * Returns the path to the element that is currently being edited.
    *
    * @return       editingPath as the path to the element that is currently being edited
    *
    */
   public TreePath getEditingPath () { return m_jfcTree.getEditingPath(); }

    /**
    *
    * Returns an Enumeration of the descendants of the path,
    * parent, that are currently expanded.
    * @param        parent is a TreePath object
    * @return       enumeration of TreePaths
    */
    public Enumeration getExpandedDescendants (final TreePath parent) { return m_jfcTree.getExpandedDescendants(parent); }

    /**
    * @return       expandsSelectedPaths property
    * @see          #setExpandsSelectedPaths
    */
    public boolean getExpandsSelectedPaths() { return m_jfcTree.getExpandsSelectedPaths(); }

    /**
    * @return       true if stopCellEditing is invoked when editing is interrupted
    */
    public boolean getInvokesStopCellEditing() { return m_jfcTree.getInvokesStopCellEditing(); }

    /**
    * Returns the last path component in the first node of the current selection.
    * @return       Last Path Component in the first node of the current selection.
    */
    public Object getLastSelectedPathComponent() { return m_jfcTree.getLastSelectedPathComponent(); }

    /**
    * Returns the path identified as the lead.
    * @return       path identified as the lead
    */
    public TreePath getLeadSelectionPath() { return m_jfcTree.getLeadSelectionPath(); }

    /**
    * Returns the leadSelectionRow property
    * @return       lead selection row
    */
    public int getLeadSelectionRow() { return m_jfcTree.getLeadSelectionRow(); }

    /**
    * Returns the largest selected row.
    * @return       largest selected row
    */
    public int getMaxSelectionRow() { return m_jfcTree.getMaxSelectionRow(); }

    /**
    * Returns the smallest selected row.
    * @return       smallest selected row
    */
    public int getMinSelectionRow() { return m_jfcTree.getMinSelectionRow(); }

    /**
    * Returns the model for this tree.
    * @return       Model of JFCTreePanel
    */
    public TreeModel getModel() { return m_jfcTree.getModel(); }

    /**
    * Returns the paths between the specified rows in the display.
    * @return       paths between the specified rows in display
    */
    protected TreePath [] getPathBetweenRows (final int startRow, final int endRow) { return m_jfcTree.getPathBetweenRows(startRow, endRow); }

    /**
    * Returns the Rectangle that the TreePath, path, occupies in pixel coordinates.
    * @param        path is a TreePath object
    * @return       rectangle of the path
    */
    public Rectangle getPathBounds (final TreePath path) { return m_jfcTree.getPathBounds(path); }

    /**
    * Returns the path for the specified location.
    * @param        x is an integer giving the number of pixels horizontally from the left edge of the display area, minus any left margin
    * @param        y is an integer giving the number of pixels vertically from the top of the display area, minus any top margin
    * @return       path to x,y
    */
    public TreePath getPathForLocation(final int x, final int y) {
            return m_jfcTree.getPathForLocation(x, y);
    }

    /**
    * Returns the path for the specified row.
    * @param        row is an integer specifying a row
    * @return       path to row
    */
    public TreePath getPathForRow(final int row) {
            return m_jfcTree.getPathForRow(row);
    }

    /**
    * Returns the preferred display size of a JFCTree.
    * @return       preferredSizeOfScrollableViewport's Size as a Dimension object
    */
    public Dimension getPreferredScrollableViewportSize() { return m_jfcTree.getPreferredScrollableViewportSize(); }

    /**
    * Returns the Rectangle that the node at the specified row is rendered into.
    * @param        row is an integer specifying a row
    * @return       Rectangle that the node at the specified row is rendered into
    */
    public Rectangle getRowBounds(final int row) { return m_jfcTree.getRowBounds(row);}

    /**
    * Returns the number of viewable rows.
    * @return       visible rows count
    */
    public int getRowCount() { return m_jfcTree.getRowCount(); }

    /**
    * Returns the row for the specified location.
    * @param        x is an integer giving the number of pixels horizontally from the left edge of the display area, minus any left margin
    * @param        y is an integer giving the number of pixels vertically from the top of the display area, minus any top margin
    * @return       row number of row that is located at x,y
    */
    public int getRowForLocation(final int x, final int y) { return m_jfcTree.getRowForLocation(x, y); }

    /**
    * Returns the row that displays the node identified by the specified path.
    * @param        path is a TreePath identifying a node
    * @return       row number of row that displays the node identified by the specified path
    */
    public int getRowForPath(final TreePath path) { return m_jfcTree.getRowForPath(path); }

    /**
    * Returns the height of each cell.
    * @return       row height
    */
    public int getRowHeight() { return m_jfcTree.getRowHeight(); }

    /**
    * Returns the "block" increment to use for scrolling in the specified direction.
    * @param        visibleRect is a Rectangle object
    * @param        orientation is an int
    * @param        direction is an int
    * @return       "block" increment to use for scrolling in the specified direction
    */
    public int getScrollableBlockIncrement (final Rectangle visibleRect, final int orientation, final int direction) {
            return m_jfcTree.getScrollableBlockIncrement(visibleRect, orientation, direction);
    }

    /**
    * Returns whether the height of the viewport determines the height of the tree.
    *
    */
    public boolean getScrollableTracksViewportHeight() { return m_jfcTree.getScrollableTracksViewportHeight(); }

    /**
    * Returns whether the width of the viewport determines the width of the tree.
    *
    */
    public boolean getScrollableTracksViewportWidth() { return m_jfcTree.getScrollableTracksViewportWidth(); }

    /**
    * Returns the amount to increment when scrolling.
    *
    */
    public int getScrollableUnitIncrement(final Rectangle viasibleRect, final int orientation, final int direction) {
	return m_jfcTree.getScrollableUnitIncrement(viasibleRect, orientation, direction);
    }

    /**
    * Returns the scrollsOnExpand property.
    */
    public boolean getScrollsOnExpand() { return m_jfcTree.getScrollsOnExpand(); }

    /**
    * Returns the number of rows that are selected.
    * @return       selected rows count
    */
    public int getSelectionCount() { return m_jfcTree.getSelectionCount(); }

    /**
    * Returns the model for the selection.
    * @return       model for the selection
    */
    public TreeSelectionModel getSelectionModel() { return m_jfcTree.getSelectionModel(); }

    /**
    * Returns the first path in the selection.
    * @return       first path in the selection
    */
    public TreePath getSelectionPath() { return m_jfcTree.getSelectionPath(); }

    /**
    * Returns the paths in the selection.
    * @return       paths in the selection
    */
    public TreePath [] getSelectionPaths() { return m_jfcTree.getSelectionPaths(); }

    /**
    * Returns all of the currently selected rows.
    * @return       selectedRows
    */
    public int [] getSelectionRows() { return m_jfcTree.getSelectionRows(); }

    /**
    * Returns true if root handles are shown, false otherwise.
    * @return       showsRootHandles property
    */
    public boolean getShowsRootHandles() { return m_jfcTree.getShowsRootHandles(); }

    /**
    * Returns the number of mouse clicks needed to expand or collapse a node.
    */
    public int getToggleClickCount() { return m_jfcTree.getToggleClickCount(); }

    /**
    * Returns the number of rows to be displayed.
    * @return       visible row count
    */
    public int getVisibleRowCount() { return m_jfcTree.getVisibleRowCount(); }

    /**
    * Returns true if the node identified by the path has ever been expanded.
    * @param        path is a TreePath object
    * @return       node boolean is true of the node path ever been expanded
    */
    public boolean hasBeenExpanded(final TreePath path) { return m_jfcTree.hasBeenExpanded(path); }

    /**
    * Returns true if the row located at the index is collapsed.
    * @param        row is an integer specifying a row
    * @return       row boolean that is true if the row located at the index is collapsed
    */
    public boolean isCollapsed(final int row) { return m_jfcTree.isCollapsed(row); }

    /**
    * Returns true if the node at the specified path is collapsed.
    * @param        path is a TreePath object
    * @return       node path boolean that is true if the node at the specified path is collapsed
    */
    public boolean isCollapsed(final TreePath path) { return m_jfcTree.isCollapsed(path); }

    /**
    * Returns true tree is editable
    *
    */
    public boolean isEditable() { return m_jfcTree.isEditable(); }

    /**
    * Returns true if user is currently editing a node.
    *
    */
    public boolean isEditing() { return m_jfcTree.isEditing(); }

    /**
    * Returns true if the node at the specified display row is currently expanded.
    * @param        row is an integer specifying a row
    * @return       boolean that is true if the node at the specified display row is currently expanded
    */
    public boolean isExpanded(final int row) { return m_jfcTree.isExpanded(row); }

    /**
    * Returns true if the node identified by the path is currently expanded.
    * @param        path is a TreePath object
    * @return       node path boolean if the path is expanded
    */
    public boolean isExpanded(final TreePath path) { return m_jfcTree.isExpanded(path); }

    /**
    * Returns true if the height of each display row is a fixed size.
    *
    */
    public boolean isFixedRowHeight() { return m_jfcTree.isFixedRowHeight(); }

    /**
    * Returns true if the tree is configured for a large model.
    *
    */
    public boolean isLargeModel() { return m_jfcTree.isLargeModel(); }

    /**
    * Returns true if the item identified by the path is currently editable.
    * @param        path is a TreePath object
    * @return       path boolean if the item identified by the path is currently editable
    */
    public boolean isPathEditable (final TreePath path) { return m_jfcTree.isPathEditable(path); }

    /**
    * Returns true if the node identified by the path is currently selected.
    * @param        path is a TreePath object
    * @return       boolean that is true if the node identified by the path is currently selected
    */
    public boolean isPathSelected (final TreePath path) { return m_jfcTree.isPathSelected(path); }

    /**
    * Returns true if the root node of the tree is displayed.
    *
    */
    public boolean isRootVisible() {
            return m_jfcTree.isRootVisible();
    }

    /**
    * Returns true if the row identified by row is selected.
    * @param        row is an integer specifying a row
    * @return       boolean if the row identified by row is selected
    */
    public boolean isRowSelected(final int row) { return m_jfcTree.isRowSelected(row); }

    /**
    * Returns true if the selection is currently empty.
    *
    */
    public boolean isSelectionEmpty() { return m_jfcTree.isSelectionEmpty(); }

    /**
    * Returns true if the node identified by path is currently viewable (ie. all parents expanded).
    * @param        path is a TreePath object
    * @return       boolean if the node identified by path is currently viewable
    */
    public boolean isVisible(final TreePath path) { return m_jfcTree.isVisible(path); }

    /**
    * Ensures that the node identified by path is currently viewable.
    * @param        path is a TreePath object
    */
    public void makeVisible (final TreePath path) { m_jfcTree.makeVisible(path); }

    /**
    * paramString
    */
    protected String paramString() { return super.paramString() + "" + m_jfcTree; }

    /**
    * Removes the path and its descendants from the selection.
    * @param        path is a TreePath object
    * @param        includePath is a boolean
    * @return        boolean if any nodes were removed from the selection
    */
    protected boolean removeDescendantSelectedPaths (final TreePath path, final boolean includePath) {
	return m_jfcTree.removeDescendantSelectedPaths(path, includePath);
    }

    /**
    * Removes any descendants that were toggled from the set of toggled paths.
    * @param        toRemove is an Enumeration
    */
    protected void removeDescendantToggledPaths (final Enumeration toRemove) { m_jfcTree.removeDescendantToggledPaths(toRemove); }

    /**
    * Removes the rows between index0 and index1, inclusive, from the selection.
    * @param        index0 is an integer specifying a display row
    * @param        index1 is an integer specifying a display row
    */
    public void removeSelectionInterval (final int index0, final int index1) { m_jfcTree.removeSelectionInterval(index0, index1); }

    /**
    * Removes the path from the selection.
    * @param        path is a TreePath object to remove from the selection
    */
    public void removeSelectionPath (final TreePath path) { m_jfcTree.removeSelectionPath(path); }

    /**
    * Removes the paths from the current selection.
    * @param        paths is an array of TreePath objects that specifies the nodes to remove from the selection
    */
    public void removeSelectionPaths (final TreePath[] paths) { m_jfcTree.removeSelectionPaths(paths); }

    /**
    * Removes the row at the index row from the current selection.
    * @param        row is an integer specifying a display row, where 0 is first row in the display
    */
    public void removeSelectionRow (final int row) { m_jfcTree.removeSelectionRow(row); }

    /**
    * Removes the rows that are selected at each of rows.
    * @param        rows is an array of ints specifying display rows
    */
    public void removeSelectionRows (final int[] rows) { m_jfcTree.removeSelectionRows(rows); }

    /**
    * Removes a registered tree expansion listener.
    * @param        listener is the TreeExpansionListener to remove
    */
    public void removeTreeExpansionListener(final TreeExpansionListener listener) { m_jfcTree.removeTreeExpansionListener(listener); }

    /**
    * Removes a registered tree selection listener.
    * @param        listener is the TreeSelectionListener to remove
    */
    public void removeTreeSelectionListener(final TreeSelectionListener listener) { m_jfcTree.removeTreeSelectionListener(listener); }

    /**
    * Removes a TreeWillExpandListener
    * @param        listener is the TreeWillExpandListener to remove
    */
    public void removeTreeWillExpandListener(final TreeWillExpandListener listener)  { m_jfcTree.removeTreeWillExpandListener(listener); }

    /**
    * Scrolls the item identified by path so that it is visible.
    * @param        path is a TreePath object identifying the node to bring visible
    */
    public void scrollPathToVisible(final TreePath path) { m_jfcTree.scrollPathToVisible(path); }

    /**
    * Scrolls the item identified by row so that it is visible.
    * @param        row is an integer specifying a row
    */
    public void scrollRowToVisible(final int row) { m_jfcTree.scrollRowToVisible(row); }

    /**
    * Sets the anchor selection path. Anchor is the starting point for extending a selection.
    * @param        newPath is a TreePath object
    */
    public void setAnchorSelectionPath(final TreePath newPath) {m_jfcTree.setAnchorSelectionPath(newPath); }

    /**
    * Sets the TreeCellEditor that will be used to edit values in the tree.
    * @param        cellEditor is the TreeCellEditor to use
    */
    public void setCellEditor(final TreeCellEditor cellEditor) { m_jfcTree.setCellEditor(cellEditor); }

    /**
    * Sets the TreeCellRenderer that will be used to draw every row.
    * @param        newCellRenderer is the TreeCellRenderer that is to render each cell
    */
    public void setCellRenderer(final TreeCellRenderer newCellRenderer) { m_jfcTree.setCellRenderer(newCellRenderer); }

    /**
    * Sets the isEditable property
    * @param        editable is a boolean
    */
    public void setEditable(final boolean editable) { m_jfcTree.setEditable(editable); }

    /**
    * Sets the expanded state of the specified path.
    * @param        path is a TreePath object specifying the node to expand
    * @param        isNew is a boolean
    */
    protected void setExpandedState(final TreePath path, final boolean isNew) { m_jfcTree.setExpandedState(path, isNew); }

    /**
    * Sets the expandsSelectedPaths property.
    * @param        newValue is the new value for expandsSelectedPaths value
    */
    public void setExpandsSelectedPaths(final boolean newValue) { m_jfcTree.setExpandsSelectedPaths(newValue); }

    /**
    * Sets whether or not stopCellEditing in the tree's editor is invoked when editing is interrupted.
    * @param        newValue is a boolean
    */
    public void setInvokesStopCellEditing(final boolean newValue) { m_jfcTree.setInvokesStopCellEditing(newValue); }

    /**
    * Lets you enable or disable the large model option for large data models.
    * @param        newValue is a boolean
    */
    public void setLargeModel(final boolean newValue) { m_jfcTree.setLargeModel(newValue); }

    /**
    * Sets the lead selection path to newPath.
    * @param        newPath is a TreePath object
    */
    public void setLeadSelectionPath(final TreePath newPath) { m_jfcTree.setLeadSelectionPath(newPath); }

    /**
    * Sets the model.
    * @param        newModel is the TreeModel to use as the data model
    */
    public void setModel(final TreeModel newModel) { m_jfcTree.setModel(newModel); }

    /**
    * Determines whether or not root tree node is displayed.
    * @param        newValue is true if the root node is displayed, false if it is hidden
    */
    public void setRootVisible(final boolean newValue) { m_jfcTree.setRootVisible(newValue); }

    /**
    * Sets the height of each cell, in pixels.
    * @param        rowHeight is the height of a cell in pixels
    */
    public void setRowHeight(int rowHeight) { m_jfcTree.setRowHeight(rowHeight); }

    /**
    * Specifies whether the JFCTree should scroll to display children of an expanded path.
    * @param        newValue is a boolean
    */
    public void setScrollsOnExpand(final boolean newValue) { m_jfcTree.setScrollsOnExpand(newValue); }

    /**
    * Selects the rows between index0 and index1, inclusive.
    * @param        index0 is an integer specifying a display row
    * @param        index1 is an integer specifying a display row
    */
    public void setSelectionInterval (final int index0, final int index1) { m_jfcTree.setSelectionInterval(index0, index1); }

    /**
    * Sets the tree's selection model.
    * @param        selectionModel is the TreeSelectionModel to use
    */
    public void setSelectionModel (final TreeSelectionModel selectionModel) { m_jfcTree.setSelectionModel(selectionModel); }

    /**
    * Selects the node identified by the specified path.
    * @param        path is a TreePath object
    */
    public void setSelectionPath(final TreePath path) { m_jfcTree.setSelectionPath(path); }

    /**
    * Selects the nodes identified by the specified array of paths.
    * @param paths is the array of paths to select
    */
    public void setSelectionPaths(final TreePath [] paths) { m_jfcTree.setSelectionPaths(paths); }

    /**
    * Selects the row identified by row.
    * @param        row is an integer specifying a display row
    */
    public void setSelectionRow(final int row) {
            m_jfcTree.setSelectionRow(row);
    }

    /**
    * Selects the rows identified by rows.
    * @param        rows is an array of ints specifying display rows
    */
    public void setSelectionRows (final int[] rows) { m_jfcTree.setSelectionRows(rows); }

    /**
    * Sets whether or not the root handles are shown.
    * @param        newValue is true if root handles should be shown, false otherwise
    */
    public void setShowsRootHandles(final boolean newValue) { m_jfcTree.setShowsRootHandles(newValue); }

    /**
    * Number of clicks before a node is expanded/collapsed.
    * @param        clickCount is the number of mouse clicks before a node is ex/collapsed
    */
    public void setToggleClickCount(final int clickCount) { m_jfcTree.setToggleClickCount(clickCount); }

    /**
    * Sets the number of rows that are to be displayed.
    * @param        newCount is the number of rows displayed
    */
    public void setVisibleRowCount (final int newCount) { m_jfcTree.setVisibleRowCount(newCount); }

    /**
    * Selects the node identified by the specified path and initiates editing.
    * @param        path is the TreePath to edit
    */
    public void startEditingAtPath(final TreePath path) { m_jfcTree.startEditingAtPath(path); }

    /**
    * Stops the current editing session.
    *
    */
    public boolean stopEditing() { return m_jfcTree.stopEditing(); }

    /**
    * Called to indicate the tree has changed significantly.
    *
    */
    public void treeDidChange() { m_jfcTree.treeDidChange(); }

  /**
    * Sets the selection mode for the JFCTreePanel object
    *
    * @param        newValue as a "int" value
    *
    */
    public void setSelectionMode(int newValue) { m_jfcTree.setSelectionMode(newValue); }

 /**
    * Returns the selection mode for the JFCTreePanel object
    * @Returns       an integer corresponding to selectionMode
    *
    */
    public int getSelectionMode() { return m_jfcTree.getSelectionMode(); }


    /**
    * Adds the specified TreeModelListener.
    * @param        listener is the listener to be added
    */
    public void addTreeModelListener(TreeModelListener listener) {
	    m_jfcTree.addTreeModelListener(listener);
    }

     /**
    * Removes the specified TreeModelListener.
    * @param        listener is the listener to be removed
    */
    public void removeTreeModelListener(TreeModelListener listener) {
	    m_jfcTree.removeTreeModelListener(listener);
    }

    /**
    * Returns the root node of the JFCTreePanel.
    * @return       root node of the JFCTreePanel
    */
    public DefaultMutableTreeNode getRoot() { return m_jfcTree.getRoot(); }

    /**
    * Sets the root of the tree.
    * @param        newRoot is the DefaultMutableTreeNode to set as the root of the tree
    */
    public void setRoot (DefaultMutableTreeNode newRoot) {
	    m_jfcTree.setRoot(newRoot);
    }

    /**
    * Reloads the JFCTreePanel.
    *
    */
    public void reload() { m_jfcTree.reload(); }

    /**
    * Reloads the JFCTreePanel from the node: newNode.
    *
    */
    public void reload (TreeNode newNode) { m_jfcTree.reload(newNode); }

   /**
    *
    * The method to search a string on the tree with the given compare mode and search mode,
    * with a parameter specifying whether the search should take into account the case of the text.
    *
    * @param        nodeText as "String"
    * @param        compareMode as "int"
    * @param        searchMode as "int"
    * @param        matchCase as a "boolean" value
    * @return       "DefaultMutableTreeNode" that matches the search
    *
    */
    public DefaultMutableTreeNode searchTreeNode(String nodeText, int compareMode, int searchMode, boolean matchCase) {
    	// compareMode takes a COMPARE_ constant and searchMode a SEARCH_FROM_ constant. Level 0
    	// searches all levels.
    	return m_jfcTree.searchTreeNode(nodeText, 0, searchMode, compareMode, matchCase);
    }

    /**
    * Searches for a tree node in the tree with the specified String
    * at a specified level and returns it.
    *
    *@param       nodeText The string that is desired to be searched
    *@param       compareMode The compare mode
    *@param       searchMode The search mode
    *@param       level The level of the tree limiting the search
    *@param       matchCase Whether the case of the text is taken into account
    *
    *@return      Returns the tree node with the described specifications.
    *
    */
    public DefaultMutableTreeNode searchTreeNode(String nodeText, int compareMode, int searchMode, int level, boolean matchCase) {
    	// Same as above, with the search limited to the given tree level.
    	return m_jfcTree.searchTreeNode(nodeText, level, searchMode, compareMode, matchCase);
    }

    /**
    * Takes back the level of the node at the given row of the JFCTreePanel
    *
    * @param          searchIndex as "int"
    * @return         level as "int"
    *
    */
    public int getLevelForRow(int searchIndex) { return m_jfcTree.getLevelForRow(searchIndex); }

    /**
    *
    * The method is to provide a fast way to add a new child node to the specified node of the
    * JFCTreePanel.
    *
    * @param           parentNode as a "DefaultMutableTreeNode" object
    *
    */
    public DefaultMutableTreeNode createChildNode(DefaultMutableTreeNode parentNode) { return m_jfcTree.createChildNode(parentNode); }

    /**
    *
    * This method is for the easy creation of the tree nodes.
    *
    * @param        userObject as an "Object"
    *
    */
    public static DefaultMutableTreeNode createTreeNode(Object userObject) { return JFCTree.createTreeNode(userObject); }

    /**
    *
    * The method to get a specific node of the JFCTreePanel by its userObject.
    *
    * @param        userObject of the "DefaultMutableTreeNode"
    * @return       node as "DefaultMutableTreeNode"
    *
    */
    public DefaultMutableTreeNode searchTreeNode(Object userObject) { return m_jfcTree.searchTreeNode(userObject); }

    /**
     * The overload is chosen at compile time. An int second argument selects this level version,
     * while a boxed Integer or any other object selects the format version below.
     */
    public DefaultMutableTreeNode searchTreeNode(Object node, int level) { return m_jfcTree.searchTreeNode(node, level); }
    public DefaultMutableTreeNode searchTreeNode(Object node, Object treeFormat) { return m_jfcTree.searchTreeNode(node, treeFormat); }

    /**
    *
    * The method to to set the selected node.
    *
    *
    * @param        node as "DefaultMutableTreeNode"
    *
    */
    public void setSelectedTreeNode(DefaultMutableTreeNode node) { m_jfcTree.setSelectedTreeNode(node); }

    /**
    * Returns the selected TreeNode of JFCTreePanel object.
    *
    * @return        selectedNode as a TreeNode
    *
    */
    public DefaultMutableTreeNode getSelectedTreeNode() { return m_jfcTree.getSelectedTreeNode(); }

    /**
    *
    * The method to to set a selected node by its userObject.
    *
    * @param        userObject as "Object"
    *
    */
    public void setSelectedNodeObject(Object userObject) { m_jfcTree.setSelectedNodeObject(userObject); }

    /**
    * Selects the node matching the userObject, with the specified level
    *
    * @param        userObject is userObject of "TreeNode"
    * @param        level as "int"
    *
    */
    public void setSelectedNodeObject(Object userObject, int level) { m_jfcTree.setSelectedNodeObject(userObject, level); }

    /**
    * Selects the node matching the userObject and the given tree node format
    *
    * @param        userObject is userObject of "TreeNode"
    * @param        treeNodeFormat as "Object"
    *
    */
    public void setSelectedNodeObject(Object userObject, Object treeNodeFormat) { m_jfcTree.setSelectedNodeObject(userObject, treeNodeFormat); }

    /**
    *
    * The method to get an user object of a selected node of the JFCTreePanel.
    *
    * @return        userObject as "Object"
    *
    */
    public Object getSelectedNodeObject() { return m_jfcTree.getSelectedNodeObject(); }

    /**
    * Creates a new child node for the JFCTreePanel object and adds it as a child
    *
    */
    public void addChildTreeNodeToSelection() { m_jfcTree.addChildTreeNodeToSelection(); }

    /**
    * Adds a new tree node above the selection.
    *
    */
    public void addTreeNodeAboveSelection () { m_jfcTree.addTreeNodeAboveSelection(); }

    /**
    * Remove the currently selected nodes of the JFCTreePanel object.
    *
    */
    public void removeSelectedTreeNodes() { m_jfcTree.removeSelectedTreeNodes(); }

    /**
    * Inserts a child at the specified index in the parent's child array.
    * @param        newChild is the node to insert
    * @param        parent is the node to insert under
    * @param        childIndex is the index in the parent's child array where the node is to be inserted
    *
    */
    public synchronized void insert (DefaultMutableTreeNode newChild, DefaultMutableTreeNode parent, int childIndex) {
	    // Synchronized on this panel, not on the tree or its model. In this class only this method
	    // and remove(parent, index) take that lock. Changes made through the tree or other methods
	    // are not ordered against them.
	    m_jfcTree.insert(parent, newChild, childIndex);
    }

    /**
    * Removes the child at the specified index from the parent's children.
    * @param        deleteIndex is an integer specifying the index of the child in the child array to be removed
    */
    public synchronized void remove(DefaultMutableTreeNode parent, int deleteIndex) {
	    // Removes by index and shares the panel lock with insert. remove(parent, child) below does
	    // not take the lock.
	    m_jfcTree.remove(parent, deleteIndex);
    }

    /**
    * Sets the node's parent to newParent.
    * @param        newParent is the node's new parent
    */
    public void setParent(DefaultMutableTreeNode newChild, DefaultMutableTreeNode newParent) {
	    m_jfcTree.setParent(newChild, newParent);
    }

    /**
    * Returns this node's paret
    * @return       this node's paret, or null if this node has no paret
    */
    public DefaultMutableTreeNode getParent(DefaultMutableTreeNode child) { return m_jfcTree.getParent(child); }

    /**
    * Returns the child at the specified index in this node's child array.
    * @param        index is an integer specifying a child element
    * @return       the node in this node's child array at the specified index
    */
    public DefaultMutableTreeNode getChildAt(DefaultMutableTreeNode parent, int index) { return m_jfcTree.getChildAt(parent, index); }

    /**
    * Returns the number of children of this node.
    * @return       an integer giving the number of children of this node
    */
    public int getChildCount(DefaultMutableTreeNode parent) { return m_jfcTree.getChildCount(parent); }

    /**
    * Returns the index of node in this node's child array. If node is not a child of this node, -1 is returned.
    * @param        node is the TreeNode to search for
    * @return       the index of node in this node's child array, or -1 if node is not a child
    */
    public int getIndex(DefaultMutableTreeNode parent, DefaultMutableTreeNode child) { return m_jfcTree.getIndex(parent, child); }

    /**
    * Returns the children of this node as an Enumeration.
    *
    * @return        the children of this node as an Enumeration
    *
    */
    public Enumeration children(DefaultMutableTreeNode parent) { return m_jfcTree.children(parent); }

    /**
    * Determines whether or not this node is allowed to have children. If allows is false, all of this node's children are removed.
    * @param        allows is true if this node is allowed to have children, false otherwise
    */
    public void setAllowsChildren(DefaultMutableTreeNode node, boolean allows) { m_jfcTree.setAllowsChildren(node, allows); }

    /**
    * Returns true if this node is allowed to have children.
    * @return      true if this node allows children, false otherwise
    */
    public boolean getAllowsChildren(DefaultMutableTreeNode node) { return m_jfcTree.getAllowsChildren(node); }

    /**
    * Sets the userObject for this node to userObject.
    * @param        userObject is what this node represents
    *
    */
    public void setUserObject(DefaultMutableTreeNode node, Object userObject) { m_jfcTree.setUserObject(node, userObject); }

    /**
    * Returns the userObject stored in this node.
    * @return       object stored in this node
    */
    public Object getUserObject(DefaultMutableTreeNode node) { return m_jfcTree.getUserObject(node); }

    /**
    * Removes the subtree rooted at this node from the tree, giving this node a null paret.
    * @see         #insert
    */
    public void removeFromParent(DefaultMutableTreeNode child) { m_jfcTree.removeFromParent(child); }

    /**
    * Removes childToRemove from this node's children. This node will set the paret of childToRemove to null.
    * @param        childToRemove is the MutableTreeNode to remove
    */
    public void remove(DefaultMutableTreeNode parent, DefaultMutableTreeNode childToRemove) { m_jfcTree.remove(parent, childToRemove); }

    /**
    * Removes all of this node's children, setting their parents to null. If this node has no children, this method does nothing.
    *
    */
    public void removeAllChildren(DefaultMutableTreeNode parent) {
	    m_jfcTree.removeAllChildren(parent);
    }

    /**
    *
    * The Method to add the node to the tree
    *
    * @param        child as "DefaultMutableTreeNode"
    * @param        parent as "DefaultMutableTreeNode"
    *
    */
    public void add(DefaultMutableTreeNode child, DefaultMutableTreeNode parent) {
	    // A tree operation, separate from Container.add. A DefaultMutableTreeNode is not a
	    // Component, so calls such as add(m_searchPanel, "North") in init still reach
	    // Container.add.
	    m_jfcTree.add(parent, child);
    }

    /**
    * Returns true if this node is an ancestor of descendent. This node is its own ancestor.
    * @param        descendent is a node to test as a descendent of this node
    * @return       true if this node is an ancestor of descendent
    * @see          #getSharedAncestor
    * @see          #isNodeDescendant
    */
    public boolean isNodeAncestor(DefaultMutableTreeNode child, DefaultMutableTreeNode anotherNode) { return m_jfcTree.isNodeAncestor(child, anotherNode); }

    /**
    * Returns true if anotherNode is an descendent of this node -- if it is in this node's child array or in the child array of a descendent node. A node is its own descendent.
    * @param        anotherNode is node to test as an descendent of this node
    * @return       true if anotherNode is a descendent of this node
    * @see          #isNodeAncestor
    * @see          #getSharedAncestor
    */
    public boolean isNodeDescendant(DefaultMutableTreeNode child, DefaultMutableTreeNode anotherNode) { return m_jfcTree.isNodeDescendant(child, anotherNode); }

    /**
    * Returns the nearest common ancestor of this node and aNode. Returns null if no such ancestor exists. A node is its own ancestor.
    * @param        aNode is node to find common ancestor with
    * @return       the nearest common ancestor of this node and aNode, or null if none
    * @see          #isNodeAncestor
    * @see          #isNodeDescendant
    */
    public DefaultMutableTreeNode getSharedAncestor(DefaultMutableTreeNode child, DefaultMutableTreeNode anotherNode) { return m_jfcTree.getSharedAncestor(child, anotherNode); }

    /**
    * Returns true if and only if aNode is in the same tree as this node. Returns false if aNode is null.
    * @return       true if aNode is in the same tree as this node; false if aNode is null
    */
    public boolean isNodeRelated(DefaultMutableTreeNode child, DefaultMutableTreeNode anotherNode) { return m_jfcTree.isNodeRelated(child, anotherNode); }

    /**
    * Returns the depth of the tree rooted at this node -- the longest distance from this node to a leaf.
    * @return       the depth of the tree rooted at this node
    */
    public int getDepth(DefaultMutableTreeNode child) { return m_jfcTree.getDepth(child); }

    /**
    * Returns the number of levels above this node -- the distance from the root to this node. If this node is the root, returns 0.
    * @return       the number of levels above this node
    */
    public int getLevel(DefaultMutableTreeNode child) { return m_jfcTree.getLevel(child); }

    /**
    * Returns the path from the root, to get to this node.  The last element in the path is this node.
    * @return       a new array of objects that represents the path from the root to this node.
    */
    public DefaultMutableTreeNode [] getPath(DefaultMutableTreeNode child) { return m_jfcTree.getPath(child); }

    /**
    * Returns the user object path, from the root, to get to this node.  If some of the TreeNode's in the path have null user objects, the returned path will contain null.
    * @return       a new array of objects that represents the path from the root to this node.
    */
    public Object [] getUserObjectPath(DefaultMutableTreeNode child) { return m_jfcTree.getUserObjectPath(child); }

    /**
    * Returns the root of the tree that contains this node.  The root is the ancestor with a null paret.
    * @return       the root of the tree that contains this node
    */
    public DefaultMutableTreeNode getRoot(DefaultMutableTreeNode child) { return m_jfcTree.getRoot(child); }

    /**
    * Returns true if this node is the root of the tree. The root is the only node in the tree with a null parent; every tree has exactly one root.
    *
    */
    public boolean isRoot(DefaultMutableTreeNode child) { return m_jfcTree.isRoot(child); }

    /**
    * Returns the node that follows this node in a preorder traversal of this node's tree. Returns null if this node is the last node of the traversal.
    * This is an inefficient way to traverse the entire tree; use an enumeration, instead.
    * @return       the node that follows this node in a preorder traversal, or null if this node is last
    * @see          #preorderEnumeration
    */
    public DefaultMutableTreeNode getNextNode(DefaultMutableTreeNode child) { return m_jfcTree.getNextNode(child); }

    /**
    * Returns the node that precedes this node in a preorder traversal of this node's tree. Returns null if this node is the first node of the traversal -- the root of the tree.
    * This is an inefficient way to traverse the entire tree; use an enumeration, instead.
    * @return       the node that precedes this node in a preorder traversal, or null if this node is first
    * @see          #preorderEnumeration
    */
    public DefaultMutableTreeNode getPreviousNode(DefaultMutableTreeNode child) { return m_jfcTree.getPreviousNode(child); }

    /**
    * Creates and returns a preorder enumeration of the tree rooted at this node. Modifying the tree by inserting, removing, or moving a node invalidates any enumerations created before the modification.
    *
    *
    */
    public Enumeration preorderEnumeration(DefaultMutableTreeNode child) { return m_jfcTree.preorderEnumeration(child); }

    /**
    * Creates and returns a postorder enumeration of the tree rooted at this node. Modifying the tree by inserting, removing, or moving a node invalidates any enumerations created before the modification.
    *
    *
    */
    public Enumeration postorderEnumeration(DefaultMutableTreeNode child) { return m_jfcTree.postorderEnumeration(child); }

    /**
    * Creates and returns an enumeration that traverses the subtree rooted at this node in breadth-first order. The first node returned by the enumeration's nextElement() method is this node.
    * Modifying the tree by inserting, removing, or moving a node invalidates any enumerations created before the modification.
    *
    *
    */
    public Enumeration breadthFirstEnumeration(DefaultMutableTreeNode child) { return m_jfcTree.breadthFirstEnumeration(child); }

    /**
    * Creates and returns an enumeration that traverses the subtree rooted at this node in depth-first order. The first node returned by the enumeration's nextElement() method is the leftmost leaf. This is the same as a postorder traversal.
    * Modifying the tree by inserting, removing, or moving a node invalidates any enumerations created before the modification.
    *
    *
    */
    public Enumeration depthFirstEnumeration(DefaultMutableTreeNode child) { return m_jfcTree.depthFirstEnumeration(child); }

    /**
    * Creates and returns an enumeration that follows the path from ancestor to this node.
    * Modifying the tree by inserting, removing, or moving a node invalidates any enumerations created before the modification.
    * @return       an enumeration that follows the path from ancestor to this node
    * @see          #isNodeDescendant
    * @see          #getSharedAncestor
    */
    public Enumeration pathFromAncestorEnumeration(DefaultMutableTreeNode child, DefaultMutableTreeNode ancestor) { return m_jfcTree.pathFromAncestorEnumeration(child, ancestor); }

    /**
    * Returns true if anotherNode is a child of this node.
    * @param        anotherNode is node to test for as a child of this node
    * @return       true if anotherNode is a child of this node; false if anotherNode is null
    */
    public boolean isNodeChild(DefaultMutableTreeNode child, DefaultMutableTreeNode anotherNode) { return m_jfcTree.isNodeChild(child, anotherNode); }

    /**
    * Returns this node's first child.
    * @return       the first child of this node
    */
    public DefaultMutableTreeNode getFirstChild(DefaultMutableTreeNode child) { return m_jfcTree.getFirstChild(child); }

    /**
    * Returns this node's last child.
    * @return       the last child of this node
    */
    public DefaultMutableTreeNode getLastChild(DefaultMutableTreeNode child) { return m_jfcTree.getLastChild(child); }

    /**
    * Returns the child in this node's child array that immediately follows the given child. Returns null if it is the last child.
    * @return       the child of this node that immediately follows the given child
    * @see          #getChildAt
    * @see          #getChildBefore
    */
    public DefaultMutableTreeNode getChildAfter(DefaultMutableTreeNode parent, DefaultMutableTreeNode child) { return m_jfcTree.getChildAfter(parent, child); }

    /**
    * Returns the child in this node's child array that immediately precedes the given child.
    * @return       the child of this node that immediately precedes the given child
    * @see          #getChildAfter
    * @see          #getChildAt
    */
    public DefaultMutableTreeNode getChildBefore(DefaultMutableTreeNode parent, DefaultMutableTreeNode child) { return m_jfcTree.getChildBefore(parent, child); }

    /**
    * Returns true if anotherNode is a sibling of this node.
    * @param        anotherNode is node to test as sibling of this node
    * @return       true if node is a sibling of this node
    */
    public boolean isNodeSibling(DefaultMutableTreeNode child, DefaultMutableTreeNode anotherNode) { return m_jfcTree.isNodeSibling(child, anotherNode); }

    /**
    * Returns the number of siblings of this node. A node is its own sibling (if it has no parent or no siblings, this method returns 1).
    * @return       the number of siblings of this node
    */
    public int getSiblingCount(DefaultMutableTreeNode child) { return m_jfcTree.getSiblingCount(child); }

    /**
    * Returns this node's next sibling.
    * @return       the next sibling of this node
    */
    public DefaultMutableTreeNode getNextSibling(DefaultMutableTreeNode child) { return m_jfcTree.getNextSibling(child); }

    /**
    * Returns this node's previous sibling.
    * @return       the previous sibling of this node
    */
    public DefaultMutableTreeNode getPreviousSibling(DefaultMutableTreeNode child) { return m_jfcTree.getPreviousSibling(child); }

    /**
    * Returns true if this node is a leaf.
    * @return       true if this node is a leaf
    */
    public boolean isLeaf(DefaultMutableTreeNode child) { return m_jfcTree.isLeaf(child); }

    /**
    * Returns the first leaf of this node's subtree.
    *
    */
    public DefaultMutableTreeNode getFirstLeaf(DefaultMutableTreeNode child) { return m_jfcTree.getFirstLeaf(child); }

    /**
    * Returns the last leaf of this node's subtree.
    *
    */
    public DefaultMutableTreeNode getLastLeaf(DefaultMutableTreeNode child) { return m_jfcTree.getLastLeaf(child); }

    /**
    * Returns the leaf after this node or null if this node is the last leaf in the tree.
    * @see          #depthFirstEnumeration
    * @see          #getPreviousLeaf
    * @see          #getFirstLeaf
    * @see          #isLeaf
    *
    *
    */
    public DefaultMutableTreeNode getNextLeaf(DefaultMutableTreeNode child) { return m_jfcTree.getNextLeaf(child); }

    /**
    * Returns the leaf before this node or null if this node is the first leaf in the tree.
    * @see          #depthFirstEnumeration
    * @see          #getNextLeaf
    * @see          #getLastLeaf
    * @see          #isLeaf
    *
    *
    */
    public DefaultMutableTreeNode getPreviousLeaf(DefaultMutableTreeNode child) { return m_jfcTree.getPreviousLeaf(child); }

    /**
    * Returns the total number of leaves that are descendants of this node. If this node is a leaf, returns 1.
    * @return       the number of leaves beneath this node
    * @see          #isLeaf
    */
    public int getLeafCount(DefaultMutableTreeNode child) { return m_jfcTree.getLeafCount(child); }

    /**
    * Returns the text of the given node.
    * @see          #getUserObject
    */
    public String toString(DefaultMutableTreeNode child) { return m_jfcTree.toString(child); }

    /**
    * Returns a clone of the DefaultMutableTreeNode
    *
    */
    public DefaultMutableTreeNode clone(DefaultMutableTreeNode treeNode) { return m_jfcTree.clone(treeNode); }

    /**
	* Returns the tree nodes, optionally filtered by check state, level and starting node.
	* @return       v
	*/
    public Vector getTreeNodes() { return m_jfcTree.getTreeNodes(); }

    /**
	* @return       v
	*/
    public Vector getTreeNodes(boolean isChecked) { return m_jfcTree.getTreeNodes(isChecked); }

    /**
	* @return       v
	*/
    public Vector getTreeNodes(boolean isChecked, int level) { return m_jfcTree.getTreeNodes(isChecked, level); }

    /**
	* @return       v
	*/
    public Vector getTreeNodes(boolean isChecked,DefaultMutableTreeNode node) { return m_jfcTree.getTreeNodes(isChecked, node); }

    /**
	* @return       v
	*/
    public Vector getTreeNodes(boolean isChecked, int level, DefaultMutableTreeNode node) { return m_jfcTree.getTreeNodes(isChecked, level, node); }

   /**
    *
    * The method to set the cell renderer of the checkbox tree when the tree turned going
    * into the checkbox tree mode.
    *
    * @param        newCellRenderer as "TreeCellRenderer"
    *
    */
    public void setCheckboxTreeCellRenderer(TreeCellRenderer newCellRenderer) { m_jfcTree.setCheckboxTreeCellRenderer(newCellRenderer); }

   /**
    *
    * The method to get the cell renderer of the checkbox when the tree turned going
    * into the checkbox tree mode.
    *
    * @return         "TreeCellRenderer"
    *
    */
    public TreeCellRenderer getCheckboxTreeCellRenderer() { return m_jfcTree.getCheckboxTreeCellRenderer(); }

   /**
    *
    * The method to set the cell editor of the checkbox tree when the tree turned going
    * into the checkbox tree mode.
    *
    * @param        newCellEditor as "TreeCellEditor"
    *
    */
    public void setCheckboxTreeCellEditor(TreeCellEditor newCellEditor) { m_jfcTree.setCheckboxTreeCellEditor(newCellEditor); }

   /**
    *
    * The method to get the cell editor of the checkbox when the tree turned going
    * into the checkbox tree mode.
    *
    * @return        newCellEditor as "TreeCellEditor"
    *
    */
    public TreeCellEditor getCheckboxTreeCellEditor() { return m_jfcTree.getCheckboxTreeCellEditor(); }

   /**
    *
    * The method is to set the object to a checkbox tree mode.
    *
    * @param        checkboxTree as "boolean"
    *
    */
    public void setCheckboxTree(boolean checkboxTree) { m_jfcTree.setCheckboxTree(checkboxTree); }

   /**
    *
    * The method is to get the object type if it is a checkbox tree.
    *
    * @return        checkboxTree as "boolean"
    *
    */
    public boolean isCheckboxTree() { return m_jfcTree.isCheckboxTree(); }

   /**
    *
    * The method to set the checkbox tree condition as such children and parents will
    * interact. Upon checking the children, the parents of it will also be checked.
    * Upon checking the parents, all children will also be checked.
    *
    * @param        childParentRelationship as "boolean"
    *
    */
    public void setChildParentRelationship(boolean childParentRelationship) { m_jfcTree.setChildParentRelationship(childParentRelationship); }

   /**
    *
    * The method to set the checkbox tree condition as such children and parents will
    * interact. Upon checking the children, the parents of it will also be checked.
    * Upon checking the parents, all children will also be checked. This method is to
    * get the value of that condition.
    *
    * @return        childParentRelationship as "boolean"
    *
    */
    public boolean isChildParentRelationship() { return m_jfcTree.isChildParentRelationship(); }

    /**
     * Stores the flag and pushes it to all three children. The null checks allow a call before the
     * constructor has created them.
     */
    public void setLightweight(boolean value) {
    	boolean oldValue = m_bLightweight;
    	m_bLightweight = value;
    	if(m_jfcTree != null)
        	m_jfcTree.setLightweight(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setLightweight(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setLightweight(value);

        firePropertyChange("Lightweight", new Boolean(oldValue), new Boolean(value));
        repaint();
    }

    public boolean isLightweight() { return m_bLightweight; }

    /**
     * Applies the same opacity to the tree, the scroll pane and the search panel, so a non-opaque
     * panel lets its parent show through all of them. The null checks allow a call before the
     * children exist.
     */
    public void setOpaque(boolean value) {
        boolean oldValue = isOpaque();
        super.setOpaque(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setOpaque(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setOpaque(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setOpaque(value);

        firePropertyChange("Opaque", new Boolean(oldValue), new Boolean(value));
        repaint();
    }

    /**
     * Sets the same text on the tree, the scroll pane and the search panel, so hovering over any
     * of them shows it. init calls this only after all three exist, so its default text reaches
     * every child.
     */
    public void setToolTipText(String value) {
        String oldValue = getToolTipText();
        super.setToolTipText(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setToolTipText(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setToolTipText(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setToolTipText(value);

        firePropertyChange("ToolTipText", oldValue, value);
        repaint();
    }

    /**
     * JPanel's constructor calls this before the fields of this class are assigned, which is why
     * each child is checked for null. During that call only the panel itself changes and fires the
     * property change.
     */
    public void setDoubleBuffered(boolean value) {
        boolean oldValue = isDoubleBuffered();
        super.setDoubleBuffered(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setDoubleBuffered(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setDoubleBuffered(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setDoubleBuffered(value);

        firePropertyChange("DoubleBuffered", new Boolean(oldValue), new Boolean(value));
        repaint();
    }

    /**
     * Only the panel's own border changes. The tree, scroll pane and search panel keep theirs.
     */
    public void setBorder(Border value) {
        Border oldValue = getBorder();
        super.setBorder(value);

        firePropertyChange("Border", oldValue, value);
        repaint();
    }

    /**
     * Pushed to all three children, so autoscrolling behaves the same inside the tree and the
     * search panel.
     */
    public void setAutoscrolls(boolean value) {
        boolean oldValue = getAutoscrolls();
        super.setAutoscrolls(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setAutoscrolls(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setAutoscrolls(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setAutoscrolls(value);

        firePropertyChange("Autoscrolls", new Boolean(oldValue), new Boolean(value));
        repaint();
    }

    /**
     * Pushed to all three children, so focus requests on the tree and the search panel follow the
     * panel's setting.
     */
    public void setRequestFocusEnabled(boolean value) {
        boolean oldValue = isRequestFocusEnabled();
        super.setRequestFocusEnabled(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setRequestFocusEnabled(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setRequestFocusEnabled(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setRequestFocusEnabled(value);

        firePropertyChange("RequestFocusEnabled", new Boolean(oldValue), new Boolean(value));
        repaint();
    }

    /**
     * Null is ignored. The listener is also registered on the tree, so it receives the tree's own
     * property changes as well as this panel's, and the event source tells them apart. The null
     * check on m_jfcTree covers a call made before the constructor has assigned the tree.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    	if(listener == null)
    		return;
        super.addPropertyChangeListener(listener);
    	if(m_jfcTree != null)
    		m_jfcTree.addPropertyChangeListener(listener);
    }
    /**
     * Mirrors addPropertyChangeListener, so a listener added through this panel leaves both the
     * panel and the tree.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
    	if(listener == null)
    		return;
        super.removePropertyChangeListener(listener);
    	if(m_jfcTree != null)
    		m_jfcTree.removePropertyChangeListener(listener);
    }

    /**
     * JPanel's constructor calls setLayout with a FlowLayout before init runs. This override drops
     * that value and every other layout that is not a BorderLayout, without notice. The panel
     * therefore keeps the BorderLayout that init installs, and the "North", "West", "South",
     * "East" and "Center" constraints used by init and setSearchPanelPlacement depend on it. A
     * null argument is also dropped, since null is not an instance of BorderLayout.
     */
    public void setLayout(LayoutManager value) {
    	if(value instanceof BorderLayout)
	        super.setLayout(value);
    }

    /**
     * Component.setSize and setLocation both pass through setBounds, so this fires "Bounds" on
     * every move or resize, including those made by a parent's layout manager. getBounds returns a
     * copy, so oldValue keeps the previous rectangle. When the old and new rectangles are equal,
     * firePropertyChange delivers no event.
     */
    public void setBounds(int x, int y, int width, int height) {
        Rectangle oldValue = getBounds();
        Rectangle newValue = new Rectangle(x, y, width, height);
        super.setBounds(x, y, width, height);

        firePropertyChange("Bounds", oldValue, newValue);
        repaint();
    }

    /**
     * Reaches the tree and the scroll pane but not the search panel, whose colour is set through
     * setSearchPanelForeground.
     */
    public void setForeground(Color newColor) {
        Color oldValue = getForeground();
        super.setForeground(newColor);
        if(m_jfcTree != null)
            m_jfcTree.setForeground(newColor);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setForeground(newColor);

        firePropertyChange("Foreground", oldValue, newColor);
        repaint();
    }

    /**
     * Reaches the tree and the scroll pane but not the search panel, whose colour is set through
     * setSearchPanelBackground. init calls this before the scroll pane is created, so its white
     * default reaches only the panel and the tree.
     */
    public void setBackground(Color newColor) {
        Color oldValue = getBackground();
        super.setBackground(newColor);
    	if(m_jfcTree != null)
        	m_jfcTree.setBackground(newColor);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setBackground(newColor);

        firePropertyChange("Background", oldValue, newColor);
        repaint();
    }

    /**
     * Reaches the tree and the scroll pane but not the search panel, whose font is set through
     * setSearchPanelFont.
     */
    public void setFont(Font newFont) {
        Font oldValue = getFont();
        super.setFont(newFont);
    	if(m_jfcTree != null)
        	m_jfcTree.setFont(newFont);
        if(m_treeScrollPane != null)
        	m_treeScrollPane.setFont(newFont);

        firePropertyChange("Font", oldValue, newFont);
        repaint();
    }

    /**
     * Also shows or hides the tree, the scroll pane and the search panel. The search panel is
     * shown only while SearchPanelVisible is true.
     */
    public void setVisible(boolean value) {
        boolean oldValue = isVisible();
        super.setVisible(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setVisible(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setVisible(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setVisible(value && m_bShowSearchPanel);

        firePropertyChange("Visible", new Boolean(oldValue), new Boolean(value));
        repaint();
    }

    /**
     * Pushed to all three children, so disabling the panel also disables the tree, its scroll pane
     * and the search field.
     */
    public void setEnabled(boolean value) {
        boolean oldValue = isEnabled();
        super.setEnabled(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setEnabled(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setEnabled(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setEnabled(value);

        firePropertyChange("Enabled", new Boolean(oldValue), new Boolean(value));
        repaint();
    }

    /**
     * Pushed to all three children. getLocale supplies the old value, which may be null.
     */
    public void setLocale(Locale value) {
        Locale oldValue = getLocale();
        super.setLocale(value);
    	if(m_jfcTree != null)
        	m_jfcTree.setLocale(value);
    	if(m_treeScrollPane != null)
        	m_treeScrollPane.setLocale(value);
    	if(m_searchPanel != null)
        	m_searchPanel.setLocale(value);

        firePropertyChange("Locale", oldValue, value);
        repaint();
    }

    /**
     * Component.getLocale throws IllegalComponentStateException when neither this panel nor any
     * ancestor has a locale, for example before the panel is added to a container. This override
     * turns any such failure into null. That lets setLocale read the old value and lets
     * writeExternal write a locale before the panel has a parent.
     */
    public Locale getLocale() {
    	Locale value = null;
    	try {
    		value = super.getLocale();
    	} catch(Exception e) {
    	}
    	return value;
    }

    /**
     * Only the tree receives the cursor explicitly. Under AWT cursor inheritance, the other
     * children already show this panel's cursor unless they have one of their own.
     */
    public void setCursor(Cursor newCursor) {
        Cursor oldValue = getCursor();
        super.setCursor(newCursor);
    	if(m_jfcTree != null)
        	m_jfcTree.setCursor(newCursor);

        firePropertyChange("Cursor", oldValue, newCursor);
        repaint();
    }

    /**
     * Always 300 by 300 pixels, whatever the tree holds and whatever setPreferredSize was given.
     * Trees larger than this are reached through the scroll pane.
     */
    public Dimension getPreferredSize() { return new Dimension(300,300); }

    /**
     * Registered on the panel, the tree and the search panel but not on the scroll pane, so one
     * listener receives events from all three, and getSource tells them apart. AWT ignores a null
     * listener.
     */
    public void addFocusListener(FocusListener l) {
        super.addFocusListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.addFocusListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.addFocusListener(l);
    }
    /**
     * Removes from the same three components as addFocusListener, so a listener added through this
     * panel is fully detached.
     */
    public void removeFocusListener(FocusListener l) {
        super.removeFocusListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.removeFocusListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.removeFocusListener(l);
    }
    /**
     * Same three targets as addFocusListener. Key events typed into the tree or the search field
     * reach the listener.
     */
    public void addKeyListener(KeyListener l) {
        super.addKeyListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.addKeyListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.addKeyListener(l);
    }
    public void removeKeyListener(KeyListener l) {
        super.removeKeyListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.removeKeyListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.removeKeyListener(l);
    }
    /**
     * Same three targets as addFocusListener. Clicks on the scroll bars are not reported.
     */
    public void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.addMouseListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.addMouseListener(l);
    }
    public void removeMouseListener(MouseListener l) {
        super.removeMouseListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.removeMouseListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.removeMouseListener(l);
    }
    /**
     * Same three targets as addFocusListener. The matching remove method below must be used to
     * detach from all three.
     */
    public void addMouseMotionListener(MouseMotionListener l) {
        super.addMouseMotionListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.addMouseMotionListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.addMouseMotionListener(l);
    }
    public void removeMouseMotionListener(MouseMotionListener l) {
        super.removeMouseMotionListener(l);
    	if(m_jfcTree != null)
    		m_jfcTree.removeMouseMotionListener(l);
    	if(m_searchPanel != null)
    		m_searchPanel.removeMouseMotionListener(l);
    }

    /**
     * Reads the values in exactly the order writeExternal writes them. The stream carries no
     * names, so a change to one method must be mirrored in the other, or every later value is read
     * as the wrong type. Externalizable first builds the panel with the public no-argument
     * constructor, so init has already run. Each setter here replaces a default and fires its own
     * property change.
     */
    public void readExternal(ObjectInput arcIn) throws ClassNotFoundException, IOException {
		setBounds((Rectangle)arcIn.readObject());
		setForeground((Color)arcIn.readObject());
		setBackground((Color)arcIn.readObject());
		setFont((Font)arcIn.readObject());
		setEnabled(arcIn.readBoolean());
		setVisible(arcIn.readBoolean());
		// A null locale written by writeExternal comes back here. Component.setLocale accepts null
		// and clears the panel's own locale, so getLocale falls back to the parent's again.
		setLocale((Locale)arcIn.readObject());
		setCursor((Cursor)arcIn.readObject());
		// setLightweight pushes the restored flag to the tree, the scroll pane and the search
		// panel, which init does not do.
		setLightweight(arcIn.readBoolean());
		setOpaque(arcIn.readBoolean());
		setRequestFocusEnabled(arcIn.readBoolean());
		// Pairs with writeUTF in writeExternal, where an empty text stands for no tooltip.
		String toolTip = arcIn.readUTF();
		setToolTipText(toolTip.length() == 0 ? null : toolTip);
		setDoubleBuffered(arcIn.readBoolean());
		setAutoscrolls(arcIn.readBoolean());
		setBorder((Border)arcIn.readObject());
		// The tree reads its own block from the middle of the stream. Its length is whatever
		// JFCTree.writeExternal writes, and the search panel values below start right after it, so
		// the two tree methods must stay matched as well.
		m_jfcTree.readExternal(arcIn);
		// This must come after setVisible above, because setVisible also shows or hides the search
		// panel. Applying the stored flag last makes it decide the search panel's visibility, and
		// keeps it in step with isSearchPanelVisible.
		setSearchPanelVisible(arcIn.readBoolean());
		// When the stored placement equals the TOP set by the constructor, setSearchPanelPlacement
		// returns at once, moves nothing and fires no event.
		setSearchPanelPlacement(arcIn.readInt());
		setSearchPanelBackground((Color)arcIn.readObject());
		setSearchPanelForeground((Color)arcIn.readObject());
		setSearchPanelFont((Font)arcIn.readObject());
		// A null Vector written by writeExternal comes back as null and is passed to the search
		// panel as it is.
		setSearchLevelIdentifiers((Vector)arcIn.readObject());
		// Puts the tree back as the scroll pane's view after its state has been read.
		m_treeScrollPane.setViewportView(m_jfcTree);
    }

    /**
     * The order of writes here defines the stream layout that readExternal reads. Field values
     * reach the stream only through these calls, because Externalizable writes nothing by itself.
     * The transient markers on the fields therefore have no effect on what is saved.
     */
    public void writeExternal(ObjectOutput arcIn) throws IOException {
        	arcIn.writeObject(getBounds());
        	arcIn.writeObject(getForeground());
        	arcIn.writeObject(getBackground());
        	// A panel without a font is saved with the same SansSerif, plain, 12 point font that
        	// init sets. This way readExternal never receives a null font for the panel.
        	Font sansFont = getFont();
        	if(sansFont == null)
	        	sansFont = new Font("SansSerif", Font.PLAIN, 12);
        	if(sansFont == null)
	        	throw new IllegalComponentStateException("Font is null");

        	arcIn.writeObject(sansFont);
        	arcIn.writeBoolean(isEnabled());
        	arcIn.writeBoolean(isVisible());
        	// May be null, as described at getLocale. writeObject accepts null, and readExternal
        	// hands it back to setLocale.
        	arcIn.writeObject(getLocale());
        	arcIn.writeObject(getCursor());
        	arcIn.writeBoolean(isLightweight());
        	arcIn.writeBoolean(isOpaque());
        	arcIn.writeBoolean(isRequestFocusEnabled());
        	// writeUTF throws UTFDataFormatException when the encoded text is longer than 65535
        	// bytes, so saving needs a tool tip of that size or less. No tool tip is written as an
        	// empty text, since writeUTF takes no null.
        	arcIn.writeUTF(getToolTipText() == null ? "" : getToolTipText());
        	arcIn.writeBoolean(isDoubleBuffered());
        	arcIn.writeBoolean(getAutoscrolls());
        	arcIn.writeObject(getBorder());
    		// The tree's block sits between the border and the search panel values. readExternal
    		// reads it at the same point.
    		m_jfcTree.writeExternal(arcIn);
    		arcIn.writeBoolean(isSearchPanelVisible());
    		arcIn.writeInt(getSearchPanelPlacement());
        	arcIn.writeObject(getSearchPanelBackground());
        	arcIn.writeObject(getSearchPanelForeground());
        	arcIn.writeObject(getSearchPanelFont());
        	arcIn.writeObject(getSearchLevelIdentifiers());
    }
}
