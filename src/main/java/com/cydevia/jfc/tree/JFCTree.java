/*
 * A Swing JTree subclass that works on a DefaultTreeModel of DefaultMutableTreeNode objects. It
 * adds node insertion and removal from the keyboard, per-level display attributes, text and object
 * search, sorting, drag-and-drop moves, an optional checkbox mode and Externalizable persistence.
 * Most setters record the old value, change state, fire a property change under their own name and
 * repaint. Structural edits go through insert, remove and removeAllChildren, which change the
 * nodes and then notify m_treeModel. The resulting model events reach the inner TreeModelHandler,
 * which converts user objects for checkbox mode, removes duplicate siblings unless they are
 * allowed, and keeps checkbox parents and children consistent. Per-level attributes live in an
 * array indexed by node depth, and that array is resized from the tree's depth when it is needed.
 */
package com.cydevia.jfc.tree;

import com.cydevia.editors.LicenseDialog;
import com.cydevia.editors.Sort;
import com.cydevia.jfc.common.CheckboxObject;
import com.cydevia.jfc.common.editors.CheckboxEditor;
import com.cydevia.jfc.common.renderers.CheckboxRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.dnd.DragSource;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Externalizable, so the public no-argument constructor builds the instance, which runs init, and
 * readExternal then overwrites its state in the order writeExternal uses.
 */
public class JFCTree extends JTree implements Externalizable 
{
	/**
	 * Start points for both search families when no direction is passed; the chosen one is stored
	 * in m_nSearchMode.
	 */
	public static final int SEARCH_FROM_FIRST_NODE = 0;
	public static final int SEARCH_FROM_LAST_NODE = 1;
	
	/**
	 * Relative to the selected node; the selected entry itself is skipped and the scan goes toward
	 * the end or the start of the preorder list.
	 */
	public static final int SEARCH_FROM_SELECTED_NODE_TO_DOWN = 2;
	public static final int SEARCH_FROM_SELECTED_NODE_TO_UP = 3;
	
	/**
	 * Match rules for the text search; any value other than the first three acts as
	 * COMPARE_EQUALS.
	 */
	public static final int COMPARE_STARTS_WITH = 0;
	public static final int COMPARE_ENDS_WITH = 1;
	public static final int COMPARE_CONTAINS = 2;
	public static final int COMPARE_EQUALS = 3;
	
	/**
	 * Values for setSortedTree; only ASCENDING_SORT and DESCENDING_SORT reorder nodes, while
	 * NONE_SORT and any other value are only stored.
	 */
	public static final int DESCENDING_SORT = 0;
	public static final int NONE_SORT = -1;
	public static final int ASCENDING_SORT = 1;
	
  /**
   * Indent unit in the text form of a model: one tab for each level below the root.
   */
  private static final String TAB = "\t";
  
  /**
   * The drag code tells a drag in progress from a plain release by comparing the current cursor
   * with these two by identity.
   */
  public static Cursor DEFAULT_VALID_DROP_CURSOR = DragSource.DefaultCopyDrop;
  public static Cursor DEFAULT_INVALID_DROP_CURSOR = DragSource.DefaultCopyNoDrop;
  
  /**
   * Only stored, reported and serialized by this class.
   */
  private boolean				m_bLightweight;
  /**
   * Read by the key handler to decide whether Insert adds a node; the next flag does the same for
   * Delete.
   */
  private boolean				m_bInsertNodeOnInsertKey;
  private boolean				m_bRemoveNodeOnDeleteKey;
  /**
   * When false, processWithMouseEvent returns before it touches any drag state.
   */
  private boolean				m_bDragAndDrop;

  /**
   * Last mode passed to setSortedTree; nodes added later are not sorted again.
   */
  private int						m_nSorted;
  /**
   * Default direction for the text search and the direction used by the object search.
   */
  private int            m_nSearchMode;

  /**
   * When true, siblings may hold equal user objects; when false, checkSameNodes removes duplicates
   * and drops that would create one are refused.
   */
  private boolean     m_bSameNodeAtSameLevel;
	/**
	 * One entry per tree level, index 0 for the root, sized depth + 1 by
	 * prepareTreeLevelsAttributes. It has no initializer, so a value set while the JTree
	 * constructor runs is kept.
	 */
	private TreeLevelAttributes[]	m_treeLevelsAttributes;
  /**
   * The renderer installed in JTree; a renderer of another type given to setCellRenderer is stored
   * in it as its default rather than replacing it.
   */
  private TreeLevelCellRenderer m_treeLevelCellRenderer;
  private TreeLevelCellEditor m_treeLevelCellEditor;
	/**
	 * Created in init; this class only stores, returns and serializes these two.
	 */
	private TreeCellRenderer m_checkboxTreeCellRenderer;
	private TreeCellEditor m_checkboxTreeCellEditor;
	/**
	 * Checkbox mode: user objects are CheckboxObject instances, which checkTreeNodes creates when
	 * the mode is switched on.
	 */
	private boolean m_bCheckboxTree;
	/**
	 * In checkbox mode, keeps a parent selected exactly when all its children are, and pushes a
	 * parent's state down to its children.
	 */
	private boolean m_bChildParentRelationship;
	private boolean m_bPopupVisible;
  /**
   * Kept apart from JTree's own lead and anchor paths; the overridden getters return only these
   * fields.
   */
  private TreePath    m_leadSelectionPath;
  private TreePath    m_anchorSelectionPath;

  /**
   * The overridden getter returns this field; the setter here does not call JTree's setter.
   */
  private boolean     m_bExpandsSelectedPaths;
  /**
   * Same pattern as above: stored here and returned by the overridden getter.
   */
  private int         m_nToggleClickCount;
  /**
   * Fixed height remembered while rows size themselves; this initializer runs after the JTree
   * constructor has returned.
   */
  private transient int           m_nRowHeight = 20;
  /**
   * Path under the mouse at the last press; null when no drag is pending or when the press was
   * over empty space.
   */
  private transient TreePath      m_draggedNodePath = null;
  /**
   * The same model JTree holds, typed as DefaultTreeModel so node events can be sent. JTree's
   * constructors call the overridden setModel, which sets this field before subclass field
   * initializers run; having no initializer keeps that value instead of resetting it to null.
   */
  private transient DefaultTreeModel m_treeModel;
  /**
   * Cursor to restore after a drag. setCursor updates it, while the drag code uses super.setCursor
   * so that its temporary drop cursors are not stored here.
   */
  private transient Cursor        m_predefinedCursor = null;

  /**
   * Marker text that stands for a null user object in the tab-indented text form.
   */
  private static transient String NULL_VALUE = String.valueOf(16);
  
  public transient LicenseDialog c1;
  private String m_licenseKey;

  /**
   * Every constructor calls init after the JTree constructor has already set the model through
   * setModel, so m_treeModel is ready inside init.
   */
  public JFCTree()
  {
  	init();
  }

  public JFCTree(Hashtable value)
  {
    super(value);
  	init();
  }

  public JFCTree(Object[] value)
  {
    super(value);
  	init();
  }

  public JFCTree(Vector value)
  {
    super(value);
  	init();
  }

  public JFCTree(TreeModel newModel)
  {
    super(newModel);
  	init();
  }

  /**
   * Delegates with asksAllowsChildren false.
   */
  public JFCTree(TreeNode root)
  {
  	this(root, false);
  }
  
  public JFCTree(TreeNode root, boolean asksAllowsChildren)
  {
    super(root, asksAllowsChildren);
  	init();
  }
  
  /**
   * Sets the defaults for this class's properties, installs the level renderer and editor, and
   * registers TreeModelHandler on the model. It runs after the JTree constructor, so the
   * overridden setters called here already fire property changes and repaint.
   */
  private void init()
  {
		setEnabled(true);
		setVisible(true);
		setToolTipText("Enter a tooltip");
		m_bLightweight = true;
  	Font sansFont = new Font("SansSerif", Font.PLAIN, 12);
  	if (sansFont != null)
  	{
    	setFont(sansFont);
  	}
  	else
  	{
  		System.out.println("sansFont = null");
  	}

    m_bExpandsSelectedPaths = true;
    m_nToggleClickCount = 2;
    // Captured before any drag can change the cursor, so a drag always has a caller cursor to
    // restore.
    m_predefinedCursor = getCursor();
    m_bInsertNodeOnInsertKey = true;
    m_bRemoveNodeOnDeleteKey = true;
    m_bDragAndDrop = true;
    m_nSorted = NONE_SORT;
    m_nSearchMode = SEARCH_FROM_FIRST_NODE;
    m_bSameNodeAtSameLevel = false;
    m_bPopupVisible = true;
	  m_bCheckboxTree = false;
    m_bChildParentRelationship = true;

		// Rows start with a fixed height of 20, so isFixedRowHeight is true until the height is
		// set to 0.
		setLargeModel(true);
    setRowHeight(20);
    setVisibleRowCount(20);
		setEditable(true);

    // Factory methods create new instances here; a subclass can override them to supply its own
    // level renderer or editor.
    m_treeLevelCellRenderer = getTreeLevelCellRenderer();
    m_treeLevelCellEditor = getTreeLevelCellEditor();
	  m_checkboxTreeCellRenderer = new CheckboxRenderer();
	  m_checkboxTreeCellEditor = new CheckboxEditor();

    // These go through the overrides below, which install both in JTree because they are the
    // TreeLevel types.
    setCellRenderer(m_treeLevelCellRenderer);
    setCellEditor(m_treeLevelCellEditor);

		// Registered on the model via addTreeModelListener; setModel later moves it to any new
		// model.
		TreeModelHandler treeModelHandler = new TreeModelHandler();    
		addTreeModelListener(treeModelHandler);
		
		createPopupMenu();

    c1 = new LicenseDialog("JFCTree");
    c1.setRegistrationKey("6kFMUORMahOELTNQLZgXOLJbaOPKgfJKZGM");
  }

  /**
  * Stores the license key and hands it to the license checker.
  * @param licensekey the license key
  */
  public void setLicenseKey( String licensekey )
  {
    String oldvalue = m_licenseKey ;
      m_licenseKey = licensekey;
      c1.setLicenseKey( licensekey )  ;
    firePropertyChange( "LicenseKey", oldvalue, licensekey  );
  }
  /**
  * @return the license key
  */
  public String getLicenseKey(){
    return m_licenseKey;
  }
  
  /**
   * Overridable factory called once from init with this tree as its argument.
   */
  protected JPopupMenu createPopupMenu()
  {
     return new TreePopupMenu(this);
  }
  
  /**
   * Only stores the flag and fires PopupVisible; serialization writes it back out.
   */
  public void setPopupVisible(boolean bVisible)
  {
     boolean old = m_bPopupVisible;
     m_bPopupVisible = bVisible;
     firePropertyChange("PopupVisible", new Boolean(old), new Boolean(m_bPopupVisible));
     repaint();
  }
  
  public boolean isPopupVisible()
  {
     return m_bPopupVisible;
  } 
  
  /**
   * Keeps the level renderer installed and changes only its default; the reported old value is the
   * previous default, not the installed renderer.
   */
  public void setDefaultCellRenderer(TreeCellRenderer renderer)
  {
  		TreeCellRenderer old = getDefaultCellRenderer();
    	m_treeLevelCellRenderer.setDefaultRenderer(renderer);
      firePropertyChange("DefaultCellRenderer", old, renderer);
			repaint();
  }
  public TreeCellRenderer getDefaultCellRenderer()
  {
  		return m_treeLevelCellRenderer.getDefaultRenderer();
  }
  public void setDefaultCellEditor(TreeCellEditor editor)
  {
  		TreeCellEditor old = getDefaultCellEditor();
    	m_treeLevelCellEditor.setDefaultEditor(editor);
      firePropertyChange("DefaultCellEditor", old, editor);
			repaint();
  }
  public TreeCellEditor getDefaultCellEditor()
  {
  		return m_treeLevelCellEditor.getDefaultEditor();
  }
  /**
   * Creates a new instance on each call; init stores the result, so this does not return the
   * installed renderer, which getCellRenderer does.
   */
  public TreeLevelCellRenderer getTreeLevelCellRenderer()
  {
  		return new TreeLevelCellRenderer();
  }
  /**
   * Creates a new editor on every call, like the renderer factory above.
   */
  public TreeLevelCellEditor getTreeLevelCellEditor()
  {
  		return new TreeLevelCellEditor();
  } 
  /**
   * Checks only the given nodes and does not descend into their children.
   */
  private void checkSameNodes(Object[] treeNodes)
  {
  	checkSameNodes(treeNodes, false);
  }
  /**
   * Removes a node when a sibling holds an equal user object, unless duplicates are allowed. A
   * null array means the whole tree from the root, always with recursion. Each removal goes
   * through removeFromParent, so the model reports it and treeNodesRemoved runs. A removed node's
   * children are not visited, and a kept non-leaf is descended only when recursion is true.
   * Example: under R, siblings A and A2 with equal objects: A finds A2 and is removed, then A2 has
   * no equal sibling left and stays.
   */
  private void checkSameNodes(Object[] treeNodes, boolean recursion)
  {
  	if (treeNodes == null)
  	{
  		Object root = getRoot(); 
  		treeNodes = new Object[]{root};
  		recursion = true;
  	}
  	if (m_bSameNodeAtSameLevel)
  	{
  		return ;
  	}

  	for (int n = 0; n < treeNodes.length; n++)
  	{
  		DefaultMutableTreeNode node = (DefaultMutableTreeNode)treeNodes[n];
  		if (node != null)
  		{
 				if (contains(node))
 	 			{
 	 				if (new TreePath(node.getPath()) != null)
 	     	{
 	     		System.out.println("Removing Same node at the Same level");
 						removeFromParent(node);
 	     	}
 	     } 
 	     else if (!isLeaf(node) && recursion)
 	     {
 	       	Object[] nodes = new Object[node.getChildCount()];    
 	       	for (int i = 0; i < nodes.length; i++)
 	       	{
 	       		nodes[i] = node.getChildAt(i);
 	       	}
 					checkSameNodes(nodes, recursion);
 	      }
 	    }
 		}
  }
	/**
	 * Case-insensitive match of text against the toString of each child's user object; null text
	 * matches a child whose user object is null. createChildNode uses it to find a free name.
	 */
	public boolean contains(DefaultMutableTreeNode parent, String text)
	{
 		if (parent == null)
 		{
 			return false;
 		}
 
    int nChildCount = getChildCount(parent);
    DefaultMutableTreeNode node = null;
    String    strObj = null;
    for (int i = 0; i < nChildCount; i++)
    {
    	node = getChildAt(parent, i);
    	strObj = (node.getUserObject() == null) ? null : node.getUserObject().toString();
    	if (strObj == null ? text == null : strObj.equalsIgnoreCase(text))
    	{
    		return true;
    	}
    } 
    return false;
  }
	/**
	 * True when the node has a sibling with an equal user object; false for the root, since its
	 * parent is null.
	 */
	public boolean contains(DefaultMutableTreeNode node)
	{
   	return contains(getParent(node), node);
  }
	/**
	 * Compares user objects with equals and skips node itself by identity, so a node that is
	 * already a child of parent does not match itself. Example: dropping X onto its current parent
	 * compares X only with the other children.
	 */
	public boolean contains(DefaultMutableTreeNode parent, DefaultMutableTreeNode node)
	{
 		if (parent == null || node == null)
 		{
 			return false;
 		}
 
 		Object    object = node.getUserObject();
    int nChildCount = getChildCount(parent);
    DefaultMutableTreeNode		tn = null;
    Object					nodeObject = null;
    for(int i=0; i < nChildCount; i++) 
    {
    	tn = getChildAt(parent, i);
    	if (node != tn)
    	{
    		nodeObject = tn.getUserObject();
    		if (object == null ? nodeObject == null : object.equals(nodeObject))
    		{
    			return true;
     		}
      }
   	}
   	return false;
  }

  /**
   * Runs the duplicate pass over the whole tree before the event fires; with value false existing
   * duplicates are removed now, and with true the pass returns at once.
   */
  public void setSameNodeAtSameLevel(boolean value)
  {
    boolean old = m_bSameNodeAtSameLevel;
    m_bSameNodeAtSameLevel = value;
    checkSameNodes(new Object[]{getRoot()}, true);
    firePropertyChange("SameNodeAtSameLevel", new Boolean(old), new Boolean(value));
		repaint();
  }
  public boolean isSameNodeAtSameLevel()
  {
    return m_bSameNodeAtSameLevel;
  }
	/**
	 * Values outside the SEARCH_ constants are stored as given; both searches then scan downward
	 * from the selection.
	 */
	public void setSearchMode(int nMode)
	{
		int old = m_nSearchMode;
    m_nSearchMode = nMode;
    firePropertyChange("SearchMode", new Integer(old), new Integer(m_nSearchMode));
	}
	public int getSearchMode()
	{
		return m_nSearchMode;
	}
  /**
   * A row height of 0 means rows size themselves. While rows are fixed, the current height is
   * remembered in m_nRowHeight, and turning fixed height on restores that height, or the default
   * 20 when none was remembered.
   */
  public void setFixedRowHeight(boolean value)
  {
    // Example: rows fixed at 24 and value false: 24 is saved and the height becomes 0; a later
    // call with true sets 24 again.
    boolean bFixed = this.isFixedRowHeight();
    if (bFixed)
    {
      m_nRowHeight = getRowHeight();
    }   
    setRowHeight(value ? m_nRowHeight : 0);
    // Reports the state before the call; setRowHeight has already fired its own FixedRowHeight
    // event for the same change.
    firePropertyChange("FixedRowHeight", new Boolean(bFixed), new Boolean(value));
		repaint();
  }
 
	/**
	 * Row of the path that getSelectionPath returns, which is the first selected path.
	 */
	public int getSelectionRow()
	{
    return getRowForPath(getSelectionPath());
  }
  /**
   * Sorting happens before the mode is stored, so SortedTree listeners see a tree that is already
   * reordered.
   */
  public void setSortedTree(int mode)
  {
  	if (mode == ASCENDING_SORT)
  	{
      sortTree(true);
  	}
  	else if (mode == DESCENDING_SORT)
  	{
  		sortTree(false);
  	}
  	int old = m_nSorted;
    m_nSorted = mode;
    firePropertyChange("SortedTree", new Integer(old), new Integer(m_nSorted));
		repaint();
  }
  public int getSortedTree()
  {
    return m_nSorted;
  }  	
	public void sortTree(boolean ascending)
	{
		sortTree(getRoot(), ascending);
	}
	
  /**
   * Sorts every level of the subtree. Each child becomes a pair of the node and its key, and
   * Sort.sort orders the pairs by column 1 of that pair. String keys are lowercased so ordering
   * ignores case; other user objects are passed unchanged. Non-leaf children are sorted first,
   * recursively. reload(parent) then fires treeStructureChanged, so TreeModelHandler re-checks the
   * subtree. Any exception is swallowed.
   */
  public void sortTree(DefaultMutableTreeNode parent, boolean ascending)
  {
  	try
  	{
  		Vector nodes = new Vector();
  		Vector node = null;
      DefaultMutableTreeNode child = null;
      Object object = null;
      for (int i = 0; i < getChildCount(parent); i++)
      {
       	child = getChildAt(parent, i);
        node = new Vector();
        node.addElement(child);

       	object = getUserObject(child);
        if (object instanceof String)
        {
        	node.addElement(((String)object).toLowerCase());
        }
        else
        {
        	node.addElement(object);
        }
       	nodes.addElement(node);

        if (!child.isLeaf())
        {
         	sortTree(child, ascending);
        }
      }
      Sort.sort(nodes, 1, ascending);

      // First remove all the children nodes
      for (int i = 0; i < getChildCount(parent); i++)
      {
      	parent.remove(i);
      }
      // Second then insert sorted
      for (int i = 0; i < nodes.size(); i++)
      {
      	parent.insert((DefaultMutableTreeNode)((Vector)nodes.elementAt(i)).elementAt(0), i);
      }
      m_treeModel.reload(parent);
  	}
  	catch (Exception e)
  	{
  	}
  }
	/**
	 * Builds a model from tab-indented lines, the form convertModelToString produces. A line's
	 * leading tab count is its depth: depth 0 starts a new root, replacing any earlier one, and
	 * depth k is added as last child of the node reached by following last children k - 1 times
	 * from the root. Example: lines A, tab B, two tabs C, tab D give root A with children B and D,
	 * and C under B. Text is trimmed and the NULL_VALUE marker becomes a null user object. The
	 * first line must be at depth 0.
	 */
	public static DefaultTreeModel convertStringToModel(String[] array)
	{
  	DefaultMutableTreeNode treeNode = null;
  	DefaultMutableTreeNode lastNode = null;
		int n;
		int count;
		for (int i = 0; i < array.length; i++)
		{
			count = getTabCount(array[i]);
  		if (count == 0)
  		{
				treeNode = (array[i].trim().equals(NULL_VALUE)) ? createTreeNode(null) : createTreeNode(array[i].trim());
  		}
  		else
  		{
  			DefaultMutableTreeNode node = null;
  			lastNode = treeNode;    	
  			node = (array[i].trim().equals(NULL_VALUE)) ? createTreeNode(null) : createTreeNode(array[i].trim());
     	
	   		// The new node's parent sits at level count - 1, which is count - 1 last-child steps
	   		// below the root.
	   		for (n = 0; n < count - 1; n++)
	   		{
	   			lastNode = (DefaultMutableTreeNode)lastNode.getLastChild();
	   		}
  			lastNode.add(node);
  		}
  	}
    // A TreeNode root is wrapped in a DefaultTreeModel, so the cast holds; an empty array gives a
    // root node whose user object is null.
    return (DefaultTreeModel)createTreeModel(treeNode);
	}
	/**
	 * Preorder walk that writes each node as one tab per level followed by its user object's text,
	 * or NULL_VALUE for null, which convertStringToModel reads back. Example: root A with child B
	 * gives A, then a tab and B. The root must be a DefaultMutableTreeNode.
	 */
	public static String[] convertModelToString(DefaultTreeModel treeModel)
	{
		int i;
		String strTab;
  	DefaultMutableTreeNode node;
  	Enumeration nodes = ((DefaultMutableTreeNode)treeModel.getRoot()).preorderEnumeration();
  	Vector vec = new Vector();
		while (nodes.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)nodes.nextElement();
			strTab = "";
			for (i = 0; i < node.getLevel(); i++)
			{
				strTab += TAB;
			} 
			strTab += (node.getUserObject() == null)
			? NULL_VALUE
			: node.getUserObject().toString();
			vec.addElement(strTab);
		}
		String[] array = new String[vec.size()];
		for (i = 0; i < array.length; i++)
		{
			array[i] = (String)vec.elementAt(i);
		}
		return array;
	}  
	/**
	 * Index of the first non-tab character, which equals the number of leading tabs; an empty or
	 * all-tab string gives 0. Example: two tabs then x gives 2.
	 */
	private static int getTabCount(String element)
	{
		Character ch = null;
		int i;
		char[] array = element.toCharArray();
		for (i = 0; i < array.length; i++)
		{
			ch = new Character(array[i]);
			if (ch.equals(new Character(TAB.charAt(0))))
			{
				continue;
			}
			return i;
		} 
		return 0;
	}


  public void setInsertNodeOnInsertKey(boolean value)
  {
    boolean bInsertNodeOnInsertKey = m_bInsertNodeOnInsertKey;
    m_bInsertNodeOnInsertKey = value;
    firePropertyChange("InsertNodeOnInsertKey", new Boolean(bInsertNodeOnInsertKey), new Boolean(value));
		repaint();
  }	
  public boolean isInsertNodeOnInsertKey()
  {
    return m_bInsertNodeOnInsertKey;
  }
  public void setRemoveNodeOnDeleteKey(boolean value)
  {
    boolean bRemoveNodeOnDeleteKey = m_bRemoveNodeOnDeleteKey;
    m_bRemoveNodeOnDeleteKey = value;
    firePropertyChange("RemoveNodeOnDeleteKey", new Boolean(bRemoveNodeOnDeleteKey), new Boolean(value));
		repaint();
  }	
  public boolean isRemoveNodeOnDeleteKey()
  {
    return m_bRemoveNodeOnDeleteKey;
  }
  
  /**
   * When false, mouse events still reach JTree but processWithMouseEvent returns before changing
   * any drag state.
   */
  public void setDragAndDrop(boolean value)
  {
  	boolean bDragAndDrop = m_bDragAndDrop;
    m_bDragAndDrop = value;
    firePropertyChange("DragAndDrop", new Boolean(bDragAndDrop), new Boolean(value));
		repaint();
  }	
  public boolean isDragAndDrop()
  {
    return m_bDragAndDrop;
  }  

	/**
	 * Stores the array as given; the next getter or level accessor resizes it when its length is
	 * not depth + 1, keeping entries by index.
	 */
	public void setTreeLevelsAttributes(TreeLevelAttributes[] value)
	{
		TreeLevelAttributes[] old = getTreeLevelsAttributes();
		m_treeLevelsAttributes = value;
    firePropertyChange("TreeLevelsAttributes", old, m_treeLevelsAttributes);
		repaint();
	}
	/**
	 * Resizes first, so while a model is set the returned array has one entry per level of the
	 * current tree.
	 */
	public TreeLevelAttributes[] getTreeLevelsAttributes()
	{
		prepareTreeLevelsAttributes();
  	return m_treeLevelsAttributes;
	}
	/**
	 * Resets every level to a fresh TreeLevelAttributes after sizing; the null old value makes
	 * sure the event is delivered.
	 */
	public void clearTreeLevelsAttributes()
	{
		prepareTreeLevelsAttributes();
		for (int i = 0; i < m_treeLevelsAttributes.length; i++)
		{
			m_treeLevelsAttributes[i] = new TreeLevelAttributes();
		}
    firePropertyChange("TreeLevelsAttributes", null, m_treeLevelsAttributes);
		repaint();
	}
  /**
   * Level accessors take a node depth, 0 for the root. Setters ignore invalid levels and getters
   * return null for them. Setters change the stored attributes object without firing an event or
   * repainting. Example: in a tree of depth 2, levels 0 to 2 are valid and level 3 is ignored.
   */
  public void setTextSelectionColor(Color textSelectionColor, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setTextSelectionColor(textSelectionColor);
  }
  public Color getTextSelectionColor(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getTextSelectionColor();
  } 
  public void setTextNonSelectionColor(Color textNonSelectionColor, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setTextNonSelectionColor(textNonSelectionColor);
  }
  public Color getTextNonSelectionColor(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getTextNonSelectionColor();
  } 
  public void setBackgroundSelectionColor(Color backgroundSelectionColor, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setBackgroundSelectionColor(backgroundSelectionColor);
  }
  public Color getBackgroundSelectionColor(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getBackgroundSelectionColor();
  } 
  public void setBackgroundNonSelectionColor(Color backgroundNonSelectionColor, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setBackgroundNonSelectionColor(backgroundNonSelectionColor);
  }
  public Color getBackgroundNonSelectionColor(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getBackgroundNonSelectionColor();
  } 
  public void setBorderSelectionColor(Color borderSelectionColor, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setBorderSelectionColor(borderSelectionColor);
  }
  public Color getBorderSelectionColor(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getBorderSelectionColor();
  } 
  public void setLeafIcon(Icon leafIcon, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setLeafIcon(leafIcon);
  }
  public Icon getLeafIcon(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getLeafIcon();
  } 
  public void setClosedIcon(Icon closedIcon, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setClosedIcon(closedIcon);
  }
  public Icon getClosedIcon(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getClosedIcon();
  } 
  public void setOpenIcon(Icon openIcon, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setOpenIcon(openIcon);
  }
  public Icon getOpenIcon(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getOpenIcon();
  } 
  public void setLeafIconPath(String leafIconPath, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setLeafIconPath(leafIconPath);
  }
  public String getLeafIconPath(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getLeafIconPath();
  } 
  public void setClosedIconPath(String closedIconPath, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setClosedIconPath(closedIconPath);
  }
  public String getClosedIconPath(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getClosedIconPath();
  } 
  public void setOpenIconPath(String openIconPath, int level)
  {
    if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setOpenIconPath(openIconPath);
  }
  public String getOpenIconPath(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getOpenIconPath();
  } 

  /**
   * Per-level renderer, separate from setCellRenderer(TreeCellRenderer), which installs the level
   * renderer itself or sets its default.
   */
  public void setCellRenderer(TreeCellRenderer renderer, int level)
  {
  	if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setCellRenderer(renderer);
  }
  public TreeCellRenderer getCellRenderer(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getCellRenderer();
  }
	/**
	 * Per-level editor, separate from setCellEditor(TreeCellEditor), which installs the level
	 * editor or sets its default.
	 */
	public void setCellEditor(TreeCellEditor editor, int level)
  {
  	if (!isValidLevel(level))
    {
      return ;
    }
    m_treeLevelsAttributes[level].setCellEditor(editor);
  }
    
  public TreeCellEditor getCellEditor(int level)
  {
  	if (!isValidLevel(level))
    {
      return null;
    }
  	return m_treeLevelsAttributes[level].getCellEditor();
  }
  
  /**
   * Negative levels are rejected at once. The array is re-sized first when it is missing or too
   * short, so a level that a recent insert created becomes valid.
   */
  private boolean isValidLevel(int level)
  {
  	if (level < 0)
  	{
  		return false;
  	}
  	if (m_treeLevelsAttributes == null || level >= m_treeLevelsAttributes.length)
  	{
  		prepareTreeLevelsAttributes();
  	}
  	if (level >= m_treeLevelsAttributes.length)
  	{
  		return false;
  	}
  	return true;
  }
  
	/**
	 * Sizes the array to depth + 1 entries and copies existing entries by index, so settings
	 * survive; entries past the new depth are dropped when the tree shrinks. It does nothing
	 * without a model or when the size already fits. Example: depth grows from 1 to 3: entries 0
	 * and 1 are kept, 2 and 3 are new. The null old value makes sure the event is delivered.
	 */
	private void prepareTreeLevelsAttributes()
	{
    if (m_treeModel == null)
    {
    	return ;
    }
		int levels = getDepth(getRoot());
		if (m_treeLevelsAttributes != null && levels + 1 == m_treeLevelsAttributes.length)
		{ 
			return ;
  	}
		TreeLevelAttributes[] newTreeLevelsAttributes = new TreeLevelAttributes[levels + 1];
		for (int i = 0; i < newTreeLevelsAttributes.length; i++)
		{
			newTreeLevelsAttributes[i] = new TreeLevelAttributes(); 
		} 
		if (m_treeLevelsAttributes != null)
		{
			for (int i = 0; i < newTreeLevelsAttributes.length && i < m_treeLevelsAttributes.length; i++)
			{
				newTreeLevelsAttributes[i] = m_treeLevelsAttributes[i]; 
			}
		}
		m_treeLevelsAttributes = newTreeLevelsAttributes;
    firePropertyChange("TreeLevelsAttributes", null, m_treeLevelsAttributes);
	}
 	/**
 	 * Runs after JTree's own key handling. Only key presses act: Insert adds a node above the
 	 * selection and Delete removes the selected nodes, each only while its flag allows it.
 	 */
 	private void processWithKeyEvent(KeyEvent e)
 	{
    if (e.getID() == KeyEvent.KEY_PRESSED && (e.getKeyCode() == KeyEvent.VK_INSERT || e.getKeyCode() == KeyEvent.VK_DELETE))
    {
    	if (e.getKeyCode() == KeyEvent.VK_INSERT && m_bInsertNodeOnInsertKey)
    	{
  	    addTreeNodeAboveSelection();
    	}
    	else if (e.getKeyCode() == KeyEvent.VK_DELETE && m_bRemoveNodeOnDeleteKey)
    	{
    		removeSelectedTreeNodes();
    	}
  	}
 	}

  /**
   * Moves nodes by drag and drop from raw mouse events. A press records the path under the mouse;
   * drags switch between the valid and invalid drop cursor; a release while one of those cursors
   * shows restores the caller's cursor and, if the target is still valid, makes the dragged node
   * the last child of the target. Any other event restores the caller's cursor. Events are
   * consumed except where the method returns early.
   */
  private void processWithMouseEvent(MouseEvent e)
  {
    if (!m_bDragAndDrop)
    {
      return ;
    }
    TreePath path = null;
    if(e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      m_draggedNodePath = getPathForLocation(e.getX(), e.getY());
    }
    else if(e.getID() == MouseEvent.MOUSE_RELEASED)
    {
    	// A drop cursor appears only after a drag over a node, so a release without one is an
    	// ordinary click.
    	if (getCursor() == DEFAULT_VALID_DROP_CURSOR || getCursor() == DEFAULT_INVALID_DROP_CURSOR)
    	{
        if (getCursor() != m_predefinedCursor)
        {
          super.setCursor(m_predefinedCursor);
        }
        path = getPathForLocation(e.getX(), e.getY());
        // The target is refused when checkPaths rejects it or when, with duplicates disallowed,
        // the target already has another child with an equal user object. Because || stops at a
        // true checkPaths, contains never receives a null path.
        if (checkPaths(m_draggedNodePath, path) ||
            !m_bSameNodeAtSameLevel && 
            contains((DefaultMutableTreeNode)path.getLastPathComponent(),
            (DefaultMutableTreeNode)m_draggedNodePath.getLastPathComponent()))
        {
          m_draggedNodePath = null;
          return ;
        }
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode)path.getLastPathComponent();
        DefaultMutableTreeNode child = (DefaultMutableTreeNode)m_draggedNodePath.getLastPathComponent();
        // setParent appends through add and insert, which detach the node from its old parent and
        // notify the model for both steps.
        setParent(child, parent);

        // Selects and reveals the moved node at its new place.
        path = new TreePath(child.getPath());
        setSelectionPath(path);
        scrollPathToVisible(path);
        m_draggedNodePath = null;
    	}
    	else
    	{
    		// a release without a drop cursor is not a drop and stays unconsumed
    		return ;
    	}
    }
    else if(e.getID() == MouseEvent.MOUSE_DRAGGED)
    {
    	// A drag that began with a press over empty space has no recorded path and leaves the
    	// cursor unchanged.
    	if (m_draggedNodePath != null)
      {
        path = getPathForLocation(e.getX(), e.getY());
       	if (checkPaths(m_draggedNodePath, path) ||
       		!m_bSameNodeAtSameLevel &&
          contains((DefaultMutableTreeNode)path.getLastPathComponent(),
          (DefaultMutableTreeNode)m_draggedNodePath.getLastPathComponent()))
        {
          if (getCursor() != DEFAULT_INVALID_DROP_CURSOR)
          {
            super.setCursor(DEFAULT_INVALID_DROP_CURSOR);
          }
        }
        else
        {
          if (getCursor() != DEFAULT_VALID_DROP_CURSOR)
          {
            super.setCursor(DEFAULT_VALID_DROP_CURSOR);
          }
        }
      }
    }
    else
    {
      // Moves, clicks, enter and exit events restore the cursor the caller set.
      if (getCursor() != m_predefinedCursor)
      {
        super.setCursor(m_predefinedCursor);
      }
    }
    // Consumed after JTree has already seen it, since processMouseEvent and
    // processMouseMotionEvent call super first.
    e.consume();
  }
  /**
   * True when a drop or insert must be refused: either path is null, both are equal, or path lies
   * inside the subtree of draggedNodePath. It walks up from path through its parents. Example:
   * dragged [R, A] and target [R, A, B]: the walk meets [R, A] and returns true; target [R, C]
   * reaches the root without a match and returns false.
   */
  protected boolean checkPaths(TreePath draggedNodePath, TreePath path)
  {
    if (draggedNodePath == null || path == null ||
      draggedNodePath.equals(path))
    {
      return true;
    }
    TreePath temp = new TreePath(path.getPath());
    while(temp != null)
    {
      if (draggedNodePath.equals(temp))
      {
        return true;
      }
      temp = temp.getParentPath();
    }
    return false;    
  }
  /**
   * Drops the pending drag and restores the caller's cursor without storing it again.
   */
  private void cancelDragAndDrop()
  {
  	m_draggedNodePath = null;
  	super.setCursor(m_predefinedCursor);
  }
  /**
   * A TreeLevelCellRenderer becomes the installed renderer; any other renderer becomes that
   * renderer's default, so per-level rendering stays in place. The null check covers calls made
   * before init has created the level renderer, while the JTree constructor is still running.
   */
  public void setCellRenderer(TreeCellRenderer renderer)
  {
    if (renderer instanceof TreeLevelCellRenderer)
    {
    	m_treeLevelCellRenderer = (TreeLevelCellRenderer)renderer;
      super.setCellRenderer(renderer);
    }
    else if (m_treeLevelCellRenderer != null)
    {
    	m_treeLevelCellRenderer.setDefaultRenderer(renderer);
    }
		repaint();
  }
  /**
   * Returns the level renderer; a renderer of another type passed to setCellRenderer is reached
   * through getDefaultCellRenderer.
   */
  public TreeCellRenderer getCellRenderer()
  {
    return m_treeLevelCellRenderer;
  }
  /**
   * Same rule as setCellRenderer: a TreeLevelCellEditor is installed, any other editor becomes its
   * default, and the null check covers calls before init.
   */
  public void setCellEditor(TreeCellEditor editor)
  {
    if (editor instanceof TreeLevelCellEditor)
    {
    	m_treeLevelCellEditor = (TreeLevelCellEditor)editor;
      super.setCellEditor(editor);
    }
    else if (m_treeLevelCellEditor != null)
    {
    	m_treeLevelCellEditor.setDefaultEditor(editor);
    }
		repaint();
  }
  public TreeCellEditor getCellEditor()
  {
    return m_treeLevelCellEditor;
  }
  /**
   * The model must be a DefaultTreeModel, or the cast throws ClassCastException. JTree's
   * constructors call this override, so it first runs while m_treeModel is still null and no
   * listeners are moved. After the switch, the level attribute array is resized to the new tree's
   * depth.
   */
  public void setModel(TreeModel model)
  {
  	EventListener[] listeners = null;
  	if (m_treeModel != null)
  	{
    	// Listeners registered through addTreeModelListener live on the model, so they move from
    	// the old model to the new one and are removed from the old one. Removing before adding
    	// keeps them from being doubled when the same model is set again.
    	listeners = m_treeModel.getListeners(TreeModelListener.class);
  	}
  	TreeModel old = m_treeModel;
    m_treeModel = (DefaultTreeModel)model;
    super.setModel(model);
    if (m_treeModel != null && listeners != null)
    {
    	for (int n = 0; n < listeners.length; n++)
    	{
    		old.removeTreeModelListener((TreeModelListener)listeners[n]);
    		m_treeModel.removeTreeModelListener((TreeModelListener)listeners[n]);
	      m_treeModel.addTreeModelListener((TreeModelListener)listeners[n]);
    	}
  	}
		prepareTreeLevelsAttributes();
    firePropertyChange("Model", old, model);
		repaint();
  }
  
  public void setExpandsSelectedPaths(boolean b)
  {
  	boolean old = getExpandsSelectedPaths();
  	m_bExpandsSelectedPaths = b;
    firePropertyChange("ExpandsSelectedPaths", new Boolean(old), new Boolean(b));
		repaint();
  }
  public boolean getExpandsSelectedPaths()
  {
    return m_bExpandsSelectedPaths;
  }
  public void setInvokesStopCellEditing(boolean newValue)
  {
  	boolean old = getInvokesStopCellEditing();
    super.setInvokesStopCellEditing(newValue);
    firePropertyChange("InvokesStopCellEditing", new Boolean(old), new Boolean(newValue));
		repaint();
  }
	/**
	 * Fires with a null old value, so listeners always receive the new rows.
	 */
	public void setSelectionRows(int[] rows)
	{
		int[] old = getSelectionRows();
		super.setSelectionRows(rows);
    firePropertyChange("SelectionRows", null, rows);
		repaint();
	}

  /**
   * Also fires FixedRowHeight, since a height of 0 switches rows to size themselves. Example: from
   * 20 to 0, FixedRowHeight goes from true to false and RowHeight from 20 to 0.
   */
  public void setRowHeight(int value)
  {
    int oldRowHeight = getRowHeight();
    boolean oldFixedRowHeight = isFixedRowHeight();
    super.setRowHeight(value);
    firePropertyChange("FixedRowHeight", new Boolean(oldFixedRowHeight), new Boolean(isFixedRowHeight()));
    firePropertyChange("RowHeight", new Integer(oldRowHeight), new Integer(value));
		repaint();
  }

  public void setScrollsOnExpand(boolean newValue)
  {
  	boolean old = getScrollsOnExpand();
    super.setScrollsOnExpand(newValue);
    firePropertyChange("ScrollsOnExpand", new Boolean(old), new Boolean(newValue));
		repaint();
  }
  
  public void setShowsRootHandles(boolean newValue)
  {
  	boolean old = getShowsRootHandles();
    super.setShowsRootHandles(newValue);
    firePropertyChange("ShowsRootHandles", new Boolean(old), new Boolean(newValue));
		repaint();
  }
  
  /**
   * Kept in this class's field and returned by the overridden getter; JTree's own setter is not
   * called.
   */
  public void setToggleClickCount(int clickCount)
  {
  	int old = getToggleClickCount();
  	m_nToggleClickCount = clickCount;
    firePropertyChange("ToggleClickCount", new Integer(old), new Integer(m_nToggleClickCount));
 		repaint();
  }  
  public int getToggleClickCount()
  {
 		return m_nToggleClickCount;
  }
  
  public void setVisibleRowCount(int newCount)
  {
  	int old = getVisibleRowCount();
    super.setVisibleRowCount(newCount);
    firePropertyChange("VisibleRowCount", new Integer(old), new Integer(newCount));
		repaint();
  }

  public void setEditable(boolean flag)
  {
  	boolean old = isEditable();
    super.setEditable(flag);
    firePropertyChange("Editable", new Boolean(old), new Boolean(flag));
		repaint();
  }

  public void setLargeModel(boolean newValue)
  {
  	boolean old = isLargeModel();
    super.setLargeModel(newValue);
    firePropertyChange("LargeModel", new Boolean(old), new Boolean(newValue));
		repaint();
  }

  public void setRootVisible(boolean rootVisible)
  {
  	boolean old = isRootVisible();
    super.setRootVisible(rootVisible);
    firePropertyChange("RootVisible", new Boolean(old), new Boolean(rootVisible));
		repaint();
  }

  public void clearToggledPaths()
  {
    super.clearToggledPaths();
  }
  /**
   * Static factory that hides JTree's: arrays, Hashtable and Vector go to JTree's builder, a
   * TreeNode becomes the root, and any other value, null included, is wrapped in a new node that
   * becomes the root.
   */
  public static TreeModel createTreeModel(Object value)
  {
    if (value instanceof Object[] || value instanceof Hashtable || value instanceof Vector)
    {
      return JTree.createTreeModel(value);
    }
    else if (value instanceof TreeNode)
    {
      return new DefaultTreeModel((TreeNode)value);
    }
    return new DefaultTreeModel(createTreeNode(value));
  }
  public TreeModelListener createTreeModelListener()
  {
    return super.createTreeModelListener();
  }
  /**
   * Each selection change also fires SelectionRows with the current rows; the null old value keeps
   * the event from being suppressed.
   */
  public void fireValueChanged(TreeSelectionEvent e)
  {
    super.fireValueChanged(e);
    firePropertyChange("SelectionRows", null, getSelectionRows());
  }
  public static TreeModel getDefaultTreeModel()
  {
    return JTree.getDefaultTreeModel();
  }
  public Enumeration getDescendantToggledPaths(TreePath parent)
  {
    return super.getDescendantToggledPaths(parent);
  }
  public TreePath[] getPathBetweenRows(int index0, int index1)
  {
    return super.getPathBetweenRows(index0, index1);
  }
  /**
   * Removes from the selection every selected path inside path's subtree, and path itself only
   * when includePath is true. Returns true when at least one such path was selected; exceptions
   * from the selection model are swallowed.
   */
  public boolean removeDescendantSelectedPaths(
  	TreePath path, boolean includePath)
  {
  	TreePath[] paths = getDescendantSelectedPaths(path, includePath);
  	if (paths != null)
  	{
  		try
  		{
			  getSelectionModel().removeSelectionPaths(paths);
  		}
  		catch (Exception e)
  		{
  		}
  		return true;
  	}
  	return false;
  }
  /**
   * Returns the selection array with the slots that do not match set to null, or null when nothing
   * matches or there is no selection. Example: path [R, A] with selection [R, A], [R, A, B], [R,
   * C] and includePath false keeps only [R, A, B].
   */
  private TreePath[] getDescendantSelectedPaths(
    TreePath path, boolean includePath)
  {
    TreeSelectionModel sm = getSelectionModel();
    TreePath[] paths = (sm != null) ?
      sm.getSelectionPaths() : null;
    if (paths != null)
    {
      boolean hasOne = false;
      for (int counter = paths.length - 1; counter >= 0; counter--)
      {
        if (paths[counter] != null &&
          path.isDescendant(paths[counter]) &&
          (!path.equals(paths[counter]) || includePath))
        {
          hasOne = true;
        }
        else
        {
          paths[counter] = null;
        }
      }
      if (!hasOne)
      {
        paths = null;
      }
    }
    return paths;
   }
  
  public void removeDescendantToggledPaths(Enumeration toRemove)
  {
    super.removeDescendantToggledPaths(toRemove);
  }
  public void setExpandedState(TreePath path, boolean state)
  {
    super.setExpandedState(path, state);
  }
  /**
   * treeDidChange makes JTree recompute its sizes after the editor appears or goes away.
   */
  public void startEditingAtPath(TreePath path)
  {
  	super.startEditingAtPath(path);
  	treeDidChange();
  }
  public boolean stopEditing()
  {
    boolean b = super.stopEditing();
  	treeDidChange();
  	return b;
  }
  /**
   * A cancel also ends a pending drag and restores the cursor.
   */
  public void cancelEditing()
  {
    super.cancelEditing();
  	treeDidChange();
    if (m_draggedNodePath != null)
    {
    	cancelDragAndDrop();
    }
  }
  /**
   * JTree's own lead path is not updated; only this field changes and its event fires.
   */
  public void setLeadSelectionPath(TreePath newPath)
  {
  	TreePath old = getLeadSelectionPath();
    m_leadSelectionPath = newPath;
    firePropertyChange("LeadSelectionPath", old, m_leadSelectionPath);
		repaint();
  }
  public TreePath getLeadSelectionPath()
  {
    return m_leadSelectionPath;
  } 
  public void setAnchorSelectionPath(TreePath newPath)
  {
  	TreePath old = getAnchorSelectionPath();
    m_anchorSelectionPath = newPath;
    // The event name starts in lowercase, unlike the other property names in this class.
    firePropertyChange("anchorSelectionPath", old, m_anchorSelectionPath);
		repaint();
  }
  public TreePath getAnchorSelectionPath()
  {
    return m_anchorSelectionPath;
  }
  /**
   * Acts on the current selection model, which getSelectionMode reads back.
   */
  public void setSelectionMode(int mode)
  {
    int old = getSelectionMode();
  	getSelectionModel().setSelectionMode(mode);
    firePropertyChange("SelectionMode", new Integer(old), new Integer(mode));
		repaint();
  }
  public int getSelectionMode()
  {
    return getSelectionModel().getSelectionMode();
  }
  /**
   * The model holds the listeners; setModel moves them when the model is replaced.
   */
  public void addTreeModelListener(TreeModelListener treeModelListener)
  {
    m_treeModel.addTreeModelListener(treeModelListener);
  }
  public void removeTreeModelListener(TreeModelListener treeModelListener)
  {
    m_treeModel.removeTreeModelListener(treeModelListener);
  }
  /**
   * The root must be a DefaultMutableTreeNode, or the cast throws.
   */
  public DefaultMutableTreeNode getRoot()
  {
    return (DefaultMutableTreeNode)m_treeModel.getRoot();
  }
  public void setRoot(DefaultMutableTreeNode node)
  {
    m_treeModel.setRoot(node);
  }
  public void reload()
  {
    m_treeModel.reload();
  }
  public void reload(TreeNode node)
  {
    m_treeModel.reload(node);
  }
  
  /**
   * The value both searches compare against; a subclass can override it to search on another
   * property of the node.
   */
  protected Object getSearchObject(DefaultMutableTreeNode node)
  {
  	return getUserObject(node);
  }
  /**
   * Uses m_nSearchMode as the direction.
   */
  public DefaultMutableTreeNode searchTreeNode(String searchValue, 
  int levelType, int compareMode, boolean caseSensitive)
  {
  	return searchTreeNode(searchValue, levelType, m_nSearchMode, compareMode, caseSensitive);
  }
  /**
   * Text search over the search objects of the nodes at levelType, in preorder. The search value
   * is trimmed and must not be empty, and without caseSensitive both sides are lowercased; node
   * text itself is not trimmed. compareMode picks the match rule, and the first hit in the scan
   * direction wins. Returns null when nothing matches.
   */
  public DefaultMutableTreeNode searchTreeNode(String searchValue, 
  int levelType, int searchFromDirection, int compareMode, boolean caseSensitive)
  {
  	if (searchValue == null)
  	{
  		return null;
  	}
  	searchValue = searchValue.trim();
  	if (searchValue.length() <= 0)
  	{
  		return null;
  	}
  	if (!caseSensitive)
  	{
  		searchValue = searchValue.toLowerCase();
  	}
  	// levelType 0 takes every node, so the root alone cannot be chosen by level.
  	Enumeration nodes = preorderEnumeration(getRoot());
		Vector nodesVector = new Vector();
		Vector searchVector = new Vector();
		DefaultMutableTreeNode node = null;
		Object object = null;
		while (nodes.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)nodes.nextElement();
			if (levelType == 0 || node.getLevel() == levelType)
			{
				nodesVector.addElement(node);
				searchVector.addElement(getSearchObject(node));	
   		}
		}
	  // The start point is the first entry whose search object equals the selected node's, which
	  // is a different node when objects repeat, and -1 when the selection is filtered out or
	  // absent.
	  node = getSelectedTreeNode();
		int selectedIndex = -1;
		if (node != null)
		{
			selectedIndex = searchVector.indexOf(getSearchObject(node));
		}
		int foundIndex = -1;
		int startIndex = -1;
		int endIndex = -1;
		int increment = -1;
		int index;
		// First and last scan the whole list; the selection directions start one entry past the
		// selected one, forward or backward. Any value other than the three tested constants scans
		// downward from the selection.
		if (searchFromDirection == SEARCH_FROM_FIRST_NODE)
		{
			startIndex = 0;
			endIndex = searchVector.size();
			increment = 1;
		}
		else if (searchFromDirection == SEARCH_FROM_LAST_NODE)
		{
			startIndex = searchVector.size() - 1;
			endIndex = -1;
			increment = -1;
		}
    else if (searchFromDirection == SEARCH_FROM_SELECTED_NODE_TO_UP)
    {
    	startIndex = selectedIndex - 1;
			endIndex = -1;
			increment = -1;
    }
		else
		{
			startIndex = selectedIndex + 1;
			endIndex = searchVector.size();
			increment = 1;
		}

		String compareString = null;
		// The loop condition depends on direction. Example: search objects Root, apple, Banana,
		// apricot with Banana selected, text ap, starts-with, case-insensitive: downward starts at
		// 3 and finds apricot; upward starts at 1 and finds apple. With no selection, downward
		// starts at 0 while upward starts at -2 and finds nothing.
		for (index = startIndex; (increment > -1) ? index < endIndex : index > endIndex; index += increment)
		{
				object = searchVector.elementAt(index);
				// Nodes whose search object is null never match.
				if (object != null)
				{
						compareString = object.toString();
						if (!caseSensitive)
      			{
      					compareString = compareString.toLowerCase();
      			}
      			if (compareMode == COMPARE_STARTS_WITH)
      			{
      				if (compareString.startsWith(searchValue))
      				{
      					foundIndex = index;
      					break;
      				}
      			}
      			else if (compareMode == COMPARE_ENDS_WITH)
      			{
      				if (compareString.endsWith(searchValue))
      				{
      					foundIndex = index;
      					break;
      				}
      			}
      			else if (compareMode == COMPARE_CONTAINS)
      			{
      				if ((compareString.indexOf(searchValue)) != -1)
      				{
      					foundIndex = index;
      					break;
      				}
      			}
      			else
      			{
      				if (compareString.equals(searchValue))
      				{
      					foundIndex = index;
      					break;
      				}	
      			}				
				}
		} 
		if (foundIndex == -1)
		{
			return null;
		}
		return (DefaultMutableTreeNode)nodesVector.elementAt(foundIndex);
  }
  /**
   * -1 when the row has no path.
   */
  public int getLevelForRow(int row)
  {
  	TreePath path = getPathForRow(row);
  	if (path != null)
  	{
  		DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
  		if (node != null)
  		{
  			return node.getLevel();
  		}
  	}
  	return -1;
  }
  /**
   * Names the new node newnode followed by the smallest number from 0 up that no child of node
   * uses, compared without case. Example: children newnode0 and NewNode1 give newnode2. A null
   * node gives plain newnode. In checkbox mode the name is wrapped in a CheckboxObject.
   */
  public DefaultMutableTreeNode createChildNode(DefaultMutableTreeNode node)
  {
  	String defaultName = "newnode";
  	if (node != null)
  	{
			int n = 0;
			// The unique name also keeps the inserted node from being removed as a duplicate by
			// treeNodesInserted.
			while (contains(node, defaultName + "" + n))
			{
				++n;
			}
			defaultName += String.valueOf(n);
  	}
  	if (m_bCheckboxTree)
  	{
  		return createTreeNode(new CheckboxObject(defaultName)); 
  	}
  	else
  	{
  		return createTreeNode(defaultName);
  	}
  }
  /**
   * Static so the static converters can use it; it returns a new node on each call.
   */
  public static DefaultMutableTreeNode createTreeNode(Object userObject)
  {
    return new DefaultMutableTreeNode(userObject);
  }
  /**
   * Object searches compare with equals, follow m_nSearchMode, and use level 0 for all levels.
   */
  public DefaultMutableTreeNode searchTreeNode(Object object)
  {
    return searchTreeNode(object, 0);
  }
  public DefaultMutableTreeNode searchTreeNode(Object object, int levelType)
  {
  	return searchTreeNode(object, null, levelType);
  }
  public DefaultMutableTreeNode searchTreeNode(Object object, Object parentObject)
  {
  	return searchTreeNode(object, parentObject, 0);
  }

  /**
   * Collects nodes at levelType in preorder and finds the first equal search object in the
   * direction m_nSearchMode gives. When parentObject is set, it keeps stepping in that direction
   * until a match whose parent's search object equals it. A null object gives null.
   */
  private DefaultMutableTreeNode searchTreeNode(Object object, Object parentObject, int levelType)
  {
  	if (object == null)
  	{
  		return null;
  	}
  	Enumeration nodes = preorderEnumeration(getRoot());
		Vector nodesVector = new Vector();
		Vector searchVector = new Vector();
		DefaultMutableTreeNode node = null;
		Object searchObject = null;
		while (nodes.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)nodes.nextElement();
			if (levelType == 0 || node.getLevel() == levelType)
			{
				nodesVector.addElement(node);
				searchVector.addElement(getSearchObject(node));	
   		}
		}
		int index = -1;
		if (m_nSearchMode == SEARCH_FROM_FIRST_NODE)
		{
			index = searchVector.indexOf(object);
		}
		else if (m_nSearchMode == SEARCH_FROM_LAST_NODE)
		{
			index = searchVector.lastIndexOf(object);
		}
    else if (m_nSearchMode == SEARCH_FROM_SELECTED_NODE_TO_UP)
    {
      node = getSelectedTreeNode();
      if (node == null)
      {
        index = searchVector.lastIndexOf(object);
      }
      else
      {
        searchObject = getSearchObject(node);
        // The scan ends just before the selected node's first entry; a selection at index 0, or
        // one not in the list, finds nothing.
        int endIndex = searchVector.indexOf(searchObject);
        if (endIndex > 0)
        {
          index = searchVector.lastIndexOf(object, endIndex - 1);
        }
      }
    }
		else
		{
			node = getSelectedTreeNode();
			if (node == null)
			{
				index = searchVector.indexOf(object);
			}
			else
			{
				searchObject = getSearchObject(node);
				// If the selection is not in the list, indexOf gives -1 and the scan covers the
				// whole list from index 0.
				int startIndex = searchVector.indexOf(searchObject);
				if (startIndex < searchVector.size() - 1)
				{
					index = searchVector.indexOf(object, startIndex + 1);
				}
			}
		}
		if (index == -1)
		{
			return null;
		}
		// The root's parent gives a null search object, so the root matches only when parentObject
		// is null. Backward modes step to earlier entries and all others to later ones.
		do
		{
			node = (DefaultMutableTreeNode)nodesVector.elementAt(index);
			Object parentSearchObject = getSearchObject(getParent(node));
			if (parentObject == null || (parentSearchObject != null && parentSearchObject.equals(parentObject)))
			{
				return node;
			}
			int lastIndex = index;
			index = -1;
      if (m_nSearchMode == SEARCH_FROM_LAST_NODE || m_nSearchMode == SEARCH_FROM_SELECTED_NODE_TO_UP)
      {
        if (lastIndex > 0)
        {
          index = searchVector.lastIndexOf(object, lastIndex - 1);
        }
      }
      else
			{
				if (lastIndex < searchVector.size() - 1)
				{
					index = searchVector.indexOf(object, lastIndex + 1);
				}
			}
		} while (index != -1);  
		return null;
  }
  
  /**
   * Null is ignored, so a failed search passed in leaves the selection unchanged.
   */
  public void setSelectedTreeNode(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return ;
    }
    TreePath treePath = new TreePath(getPath(node));
    setSelectionPath(treePath);
    scrollPathToVisible(treePath);
  }
  public DefaultMutableTreeNode getSelectedTreeNode()
  {
    return (DefaultMutableTreeNode)getLastSelectedPathComponent();
  } 
  public void setSelectedNodeObject(Object object)
  {
    setSelectedNodeObject(object, 0);
  }
  public void setSelectedNodeObject(Object object, int levelType)
  {
  	setSelectedNodeObject(object, null, levelType);
  }
  public void setSelectedNodeObject(Object object, Object parentObject)
  {
  	setSelectedNodeObject(object, parentObject, 0);
  }
  /**
   * Selects the node the object search finds; when none is found the selection stays as it is.
   */
  private void setSelectedNodeObject(Object object, Object parentObject, int levelType)
  {
  	setSelectedTreeNode(searchTreeNode(object, parentObject, levelType));
  }
  
  /**
   * Null when nothing is selected.
   */
  public Object getSelectedNodeObject()
  {
		return getUserObject(getSelectedTreeNode());
  }
  /**
   * Appends a new child to the selected node and starts editing it. An edit in progress first
   * moves the selection to the edited node, so the new child goes under that node. The new node is
   * read back by its index after insert.
   */
  public void addChildTreeNodeToSelection()
  {
    if (isEditing())
    {
      setSelectionPath(getEditingPath());
    }
    TreePath firstSelectedPath = getSelectionPath();
    if (firstSelectedPath == null)
    {
      return ;
    }
    DefaultMutableTreeNode parent = (DefaultMutableTreeNode)firstSelectedPath.getLastPathComponent();
    TreePath path = null;
    if (parent == null)
    {
      return ;
    }
 
    int index = getChildCount(parent);
    insert(parent, createChildNode(parent), index);
    
    parent = getChildAt(parent, index);
    if (parent == null)
    {
      return ;
    }    
    path = new TreePath(parent.getPath());
    startEditingAtPath(path);
  }
  /**
   * Inserts a new node into the selected node's parent at the selected node's index, so it appears
   * just above it; when the root is selected, the node is appended as the root's last child.
   * Example: children A, B, C with B selected: the new node takes index 1, giving A, new, B, C.
   * Editing then starts on the new node.
   */
  public void addTreeNodeAboveSelection()
  {
    if (isEditing())
    {
      setSelectionPath(getEditingPath());
    }
    TreePath firstSelectedPath = getSelectionPath();
    if (firstSelectedPath == null)
    {
      return ;
    }
    DefaultMutableTreeNode parent = (DefaultMutableTreeNode)firstSelectedPath.getLastPathComponent();
    TreePath path = null;
    int index = -1;
    if (parent == null)
    {
      return ;
    }
    if (parent.isRoot())
    {
			index = getChildCount(parent);
    }
    else
    {
			// parent becomes the selected node's parent, and index the selected node's position
			// among its children.
			index = getIndex(parent = getParent(parent), (DefaultMutableTreeNode)firstSelectedPath.getLastPathComponent());
    }
    if (parent == null)
    {
      return ;
    }
    
    insert(parent, createChildNode(parent), index);
    
    parent = getChildAt(parent, index);
    if (parent == null)
    {
      return ;
    }    
    path = new TreePath(parent.getPath());
    startEditingAtPath(path);
  }  
  /**
   * Removes each selected node and then selects a neighbour: the parent when no children are left,
   * the new last child when the removed node was last, or otherwise the child that moved into its
   * index. Example: children A, B, C and C removed: n is 2, which now equals the child count, so B
   * is selected.
   */
  public void removeSelectedTreeNodes()
  {
    TreePath[] paths = getSelectionPaths();
    if (paths == null)
    {
      return ;
    }
    DefaultMutableTreeNode parent = null;
    DefaultMutableTreeNode child = null;
    TreePath path = null;
    int n = -1;
    for (int i = 0; i < paths.length; i++)
    {
      child = (DefaultMutableTreeNode)paths[i].getLastPathComponent();
      if (child == null)
      {
        continue;
      }
      // The root has no parent and is skipped, so it is never removed here.
      parent = (DefaultMutableTreeNode)child.getParent();
      if (parent == null)
      {
        continue;
      }
      n = getIndex(parent, child);
      remove(parent, n);
      path = null;
      if (getChildCount(parent) == 0)
      {
        path = new TreePath(parent.getPath());
      }
      else if (n == getChildCount(parent))
      {
        path = new TreePath(getChildAt(parent, n - 1).getPath());
      }
      else
      {
         path = new TreePath(getChildAt(parent, n).getPath());
      }
      setSelectionPath(path);
    }
  }
  /**
   * Moves or inserts child at index n of parent, refusing to put a node inside its own subtree.
   * The child is first detached from any old parent with a removal event, then inserted with an
   * insertion event; each event reaches TreeModelHandler.
   */
  public void insert(DefaultMutableTreeNode parent, DefaultMutableTreeNode child, int n)
  {
    if (checkPaths(new TreePath(getPath(child)), new TreePath(getPath(parent))))
    {
      return ;
    }
		DefaultMutableTreeNode old = getParent(child);
		if (old != null)
   	{
			int index = getIndex(old, child);
   		old.remove(child);
      // Reported with the index the child had before it was removed.
      m_treeModel.nodesWereRemoved(old, new int[]{index}, new Object[]{child});
   	}
  	// n is an index into the parent after the child has left its old place.
  	parent.insert(child, n);
    m_treeModel.nodesWereInserted(parent, new int[]{n});
  }
  /**
   * Exceptions are swallowed, so an index out of range, such as -1 from getIndex for a node that
   * is not a child, changes nothing.
   */
  public void remove(DefaultMutableTreeNode parent, int n)
  {
  	if (parent == null)
    {
      return ;
    }
    try
    {
     	DefaultMutableTreeNode child = getChildAt(parent, n);
      parent.remove(n);
      m_treeModel.nodesWereRemoved(parent, new int[]{n}, new Object[]{child});
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Makes child the last child of newParent; a null child is ignored.
   */
  public void setParent(DefaultMutableTreeNode child, DefaultMutableTreeNode newParent)
  {
    if (child == null)
    {
      return ;
    }
    add(newParent, child);
  }
  /**
   * Like most node helpers that follow, a null node gives a neutral result instead of an
   * exception.
   */
  public DefaultMutableTreeNode getParent(DefaultMutableTreeNode aNode)
  {
    if (aNode == null)
    {
      return null;
    }
    return (DefaultMutableTreeNode)aNode.getParent();
  }
  /**
   * Null for a null parent or an index out of range, instead of an exception.
   */
  public DefaultMutableTreeNode getChildAt(DefaultMutableTreeNode parent, int index)
  {
    if (parent == null)
    {
      return null;
    }
    try
    {
    	return (DefaultMutableTreeNode)parent.getChildAt(index);
  	}
  	catch (Exception e)
  	{
  		return null;
  	}
  }
  public int getChildCount(DefaultMutableTreeNode parent)
  {
    if (parent == null)
    {
      return 0;
    }
    return parent.getChildCount();
  }
  public int getIndex(DefaultMutableTreeNode parent, DefaultMutableTreeNode aChild)
  {
    if (parent == null)
    {
      return -1;
    }
    try
    {
    	return parent.getIndex(aChild);
  	}
  	catch (Exception e)
  	{
  		return -1;
  	}
  }
  public Enumeration children(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.children();
  }
  public void setAllowsChildren(DefaultMutableTreeNode node, boolean allows)
  {
    if (node == null)
    {
      return ;
    }
    node.setAllowsChildren(allows);
  }
  public boolean getAllowsChildren(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return false;
    }
    return node.getAllowsChildren();
  }
  /**
   * nodeChanged makes the model report the change, which reaches
   * TreeModelHandler.treeNodesChanged.
   */
  public void setUserObject(DefaultMutableTreeNode node, Object userObject)
  {
    if (node == null)
    {
      return ;
    }
    node.setUserObject(userObject);
    m_treeModel.nodeChanged(node);
  }
  public Object getUserObject(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getUserObject();
  }
  
  public void removeFromParent(DefaultMutableTreeNode child)
  {
    remove(getParent(child), child);
  }
  public void remove(DefaultMutableTreeNode parent, DefaultMutableTreeNode child)
  {
    remove(parent, getIndex(parent, child));
  }
  /**
   * Indices and nodes are collected before removal and then reported in a single event.
   */
  public void removeAllChildren(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return ;
    }
  	int[] childIndices = new int[node.getChildCount()];
  	Object[] removedChildren = new Object[node.getChildCount()];
  	for (int i = 0; i < childIndices.length; i++)
  	{
  		childIndices[i] = i;
  		removedChildren[i] = node.getChildAt(i);
  	}
    node.removeAllChildren();
    m_treeModel.nodesWereRemoved(node, childIndices, removedChildren);
  }
  /**
   * When child is already under parent, the count still includes it, so count - 1 is the last
   * index once it has been detached. Example: children A, B, C and add(parent, A): n is 2, A is
   * removed, and it is inserted at 2, giving B, C, A.
   */
  public void add(DefaultMutableTreeNode parent, DefaultMutableTreeNode child)
  {
    if (parent == getParent(child))
    {
  		insert(parent, child, parent.getChildCount() - 1);
  	}
  	else
  	{
  		insert(parent, child, parent.getChildCount());
  	}
  }
  
  public boolean isNodeAncestor(DefaultMutableTreeNode parent, DefaultMutableTreeNode node)
  {
    if (parent == null)
    {
      return false;
    }
    return parent.isNodeAncestor(node);
  }
  public boolean isNodeDescendant(DefaultMutableTreeNode parent, DefaultMutableTreeNode node)
  {
    if (parent == null)
    {
      return false;
    }
    return parent.isNodeDescendant(node);
  }
  public DefaultMutableTreeNode getSharedAncestor(DefaultMutableTreeNode parent, DefaultMutableTreeNode aNode)
  {
    if (parent == null)
    {
      return null;
    }
    return (DefaultMutableTreeNode)parent.getSharedAncestor(aNode);
  }
  public boolean isNodeRelated(DefaultMutableTreeNode parent, DefaultMutableTreeNode aNode)
  {
    if (parent == null)
    {
      return false;
    }
    return parent.isNodeRelated(aNode);
  }


  /**
   * getDepth is the longest distance from this node down to a leaf, 0 for a leaf; -1 for null.
   */
  public int getDepth(DefaultMutableTreeNode parent)
  {
    if (parent == null)
    {
      return -1;
    }
    return parent.getDepth();  	
  }
  public int getLevel(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return -1;
    }
  	return node.getLevel();
  }
  /**
   * Copies the node's path into a typed array; every node on it must be a DefaultMutableTreeNode.
   */
  public DefaultMutableTreeNode[] getPath(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    TreeNode[] array = node.getPath();
    DefaultMutableTreeNode[] container = new DefaultMutableTreeNode[array.length];
    for (int i = 0; i < array.length; i++)
    {
    	container[i] = (DefaultMutableTreeNode)array[i];
    }
    return container;
  }
  public Object[] getUserObjectPath(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
  	return node.getUserObjectPath();
  }
  public DefaultMutableTreeNode getRoot(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return (DefaultMutableTreeNode)node.getRoot();
  }
  public boolean isRoot(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return false;
    }
    return node.isRoot();
  }
  public DefaultMutableTreeNode getNextNode(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getNextNode();
  }
  public DefaultMutableTreeNode getPreviousNode(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getPreviousNode();
  }
  public Enumeration preorderEnumeration(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.preorderEnumeration();
  }  
  public Enumeration postorderEnumeration(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.postorderEnumeration();
  }  
  public Enumeration breadthFirstEnumeration(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.breadthFirstEnumeration();
  }  
  public Enumeration depthFirstEnumeration(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.depthFirstEnumeration();
  }  
  public Enumeration pathFromAncestorEnumeration(DefaultMutableTreeNode node, DefaultMutableTreeNode ancestor)
  {
    if (node == null)
    {
      return null;
    }
    return node.pathFromAncestorEnumeration(ancestor);
  }  
  public boolean isNodeChild(DefaultMutableTreeNode parent, DefaultMutableTreeNode child)
  {
    if (parent == null)
    {
      return false;
    }
    return parent.isNodeChild(child);
  }
  /**
   * getFirstChild throws when there are no children; that becomes null here, and the next three
   * helpers do the same.
   */
  public DefaultMutableTreeNode getFirstChild(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
  	try
  	{
  		return (DefaultMutableTreeNode)node.getFirstChild();
  	}
  	catch (Exception e)
  	{
  		return null;
  	}
  }  
  public DefaultMutableTreeNode getLastChild(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    try
  	{
  	return (DefaultMutableTreeNode)node.getLastChild();
  	}
  	catch (Exception e)
  	{
  		return null;
  	}
  }  
  public DefaultMutableTreeNode getChildAfter(DefaultMutableTreeNode node, DefaultMutableTreeNode aChild)
  {
    if (node == null)
    {
      return null;
    }
  	try
  	{
  		return (DefaultMutableTreeNode)node.getChildAfter(aChild);
  	}
  	catch (Exception e)
  	{
  		return null;
  	}
  }  
  public DefaultMutableTreeNode getChildBefore(DefaultMutableTreeNode node, DefaultMutableTreeNode aChild)
  {
    if (node == null)
    {
      return null;
    }
  	try
  	{
  		return (DefaultMutableTreeNode)node.getChildBefore(aChild);
  	}
  	catch (Exception e)
  	{
  		return null;
  	}
  }
  public boolean isNodeSibling(DefaultMutableTreeNode node, DefaultMutableTreeNode anotherNode)
  {
    if (node == null)
    {
      return false;
    }
    return node.isNodeSibling(anotherNode);
  }  
  public int getSiblingCount(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return -1;
    }
    return node.getSiblingCount();
  }  
  public DefaultMutableTreeNode getNextSibling(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getNextSibling();
  }  
  public DefaultMutableTreeNode getPreviousSibling(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getPreviousSibling();
  }
  public boolean isLeaf(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return false;
    }
    return node.isLeaf();
  }
  public DefaultMutableTreeNode getFirstLeaf(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getFirstLeaf();
  }
  public DefaultMutableTreeNode getLastLeaf(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getLastLeaf();
  }
  public DefaultMutableTreeNode getNextLeaf(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getNextLeaf();
  }  
  public DefaultMutableTreeNode getPreviousLeaf(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.getPreviousLeaf();
  }  
  public int getLeafCount(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return -1;
    }
    return node.getLeafCount();
  }  
  public String toString(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return node.toString();
  }  
  /**
   * DefaultMutableTreeNode.clone returns a node without parent or children that shares the user
   * object.
   */
  public DefaultMutableTreeNode clone(DefaultMutableTreeNode node)
  {
    if (node == null)
    {
      return null;
    }
    return (DefaultMutableTreeNode)node.clone();
  }  
  
  /**
   * Defaults: selected nodes, all levels, the whole tree.
   */
  public Vector getTreeNodes()
  {
  	return getTreeNodes(true);
  } 
  public Vector getTreeNodes(boolean selected)
  {
  	return getTreeNodes(selected, 0);
  }
  public Vector getTreeNodes(boolean selected, int level)
  {
  	return getTreeNodes(selected, level, null);
  }
  public Vector getTreeNodes(boolean selected, DefaultMutableTreeNode parent)
  {
  	return getTreeNodes(selected, 0, parent);
  }
  /**
   * Outside checkbox mode this returns an empty vector. Otherwise it walks the subtree of parent,
   * or of the root for null, in preorder and keeps the nodes at level, 0 meaning all levels, whose
   * selection state equals selected. A null user object is read as a new CheckboxObject.
   */
  public Vector getTreeNodes(boolean selected, int level, DefaultMutableTreeNode parent)
  {
		Vector nodes = new Vector();
		if (m_bCheckboxTree)
  	{
  		if (parent == null)
  		{
  			parent = getRoot();
  		}
		  Enumeration list = parent.preorderEnumeration();
		  CheckboxObject object = null;
		  DefaultMutableTreeNode node = null;
		  while (list.hasMoreElements())
		  {
		  	node = (DefaultMutableTreeNode)list.nextElement();
			  if (level == 0 || node.getLevel() == level)
			  {
		  	  // The cast relies on checkbox mode having converted every user object to
		  	  // CheckboxObject.
		  	  object = (CheckboxObject)node.getUserObject();
		  	  if (object == null)
		  	  {
		  	  	object = new CheckboxObject();
		  	  }
		  	  if (object.isSelected() == selected)
		  	  {
		  	  	nodes.addElement(node);
		  	  }
  		  }
		  }
   	}
		return nodes;
  }
  /**
   * Only stores the value and repaints; no property change is fired for this pair.
   */
  public void setCheckboxTreeCellRenderer(TreeCellRenderer renderer)
  {
		m_checkboxTreeCellRenderer = renderer;
		repaint();
  }
  public TreeCellRenderer getCheckboxTreeCellRenderer()
  {
  	return m_checkboxTreeCellRenderer;
  }
  public void setCheckboxTreeCellEditor(TreeCellEditor editor)
  {
		m_checkboxTreeCellEditor = editor;
		repaint();
  }
  public TreeCellEditor getCheckboxTreeCellEditor()
  {
  	return m_checkboxTreeCellEditor;
  }
  /**
   * Converts every node's user object right away, before the event fires.
   */
  public void setCheckboxTree(boolean value)
  {
  	boolean old = m_bCheckboxTree;
  	m_bCheckboxTree = value;
  	checkTreeNodes(new Object[]{getRoot()});
	  firePropertyChange("CheckboxTree", new Boolean(old), new Boolean(value));
		repaint();
  }
  public boolean isCheckboxTree()
  {
  	return m_bCheckboxTree;
  }
  /**
   * Converts user objects in the subtrees of the given nodes to fit the current mode. When
   * checkbox mode is on, null becomes a new CheckboxObject, a Boolean becomes a CheckboxObject
   * with that state, and anything else becomes a CheckboxObject of its text. When the mode is off,
   * a CheckboxObject is replaced by its text. A null array does nothing.
   */
  private void checkTreeNodes(Object[] treeNodes)
  {
  	if (treeNodes == null)
  	{
  		return ;
  	}
  	Object object = null;
  	for (int n = 0; n < treeNodes.length; n++)
  	{
		  Enumeration list = ((DefaultMutableTreeNode)treeNodes[n]).preorderEnumeration();
		  DefaultMutableTreeNode node = null;
		  while (list.hasMoreElements())
		  {
		  	node = (DefaultMutableTreeNode)list.nextElement();
		  	object = node.getUserObject();
		  	if (m_bCheckboxTree)
		  	{
		  		if (!(object instanceof CheckboxObject))
		  		{
		  			if (object == null)
		  			{
		  				object = new CheckboxObject();
		  			}
		  			else if (object instanceof Boolean)
		  			{
		  				object = new CheckboxObject(((Boolean)object).booleanValue());
		  			}
		  			else
		  			{
		   				object = new CheckboxObject(object.toString());
		  			}
				  }
			  }
			  else if (object instanceof CheckboxObject) 
			  {
			  	if (object != null)
			  	{
			  		object = ((CheckboxObject)object).getText();
			  	}
			  }
		  	// Set on the node directly, not through the model, so no model event is raised and
		  	// TreeModelHandler does not run again.
		  	node.setUserObject(object);
  		}
  	}
  }
  /**
   * Applies the rule starting from the root right away; it acts only while checkbox mode is also
   * on.
   */
  public void setChildParentRelationship(boolean value)
  {
  	boolean old = m_bChildParentRelationship;
  	m_bChildParentRelationship = value;
  	makeChildParentRelationship(getRoot());
	  firePropertyChange("ChildParentRelationship", new Boolean(old), new Boolean(value));
		repaint();
  }
  public boolean isChildParentRelationship()
  {
  	return m_bChildParentRelationship;
  }
  /**
   * A null array means the root.
   */
  private void makeChildParentRelationship(Object[] treeNodes)
  {
		if (treeNodes == null)
		{
			treeNodes = new Object[]{getRoot()};
		}
  	for (int n = 0; n < treeNodes.length; n++)
		{
			makeChildParentRelationship((DefaultMutableTreeNode)treeNodes[n]);
		}
  }
  /**
   * Brings a node into line with its neighbours: the parent is recomputed from its children,
   * upward as far as states change, and then the node's own state is pushed down to its children.
   */
  private void makeChildParentRelationship(DefaultMutableTreeNode node)
  {
  	if (!m_bCheckboxTree || !m_bChildParentRelationship || node == null)
		{
			return ;
		}
	  if (!node.isRoot())
		{
			makeChildParentRelationship((DefaultMutableTreeNode)node.getParent(), false);
		}
		if (!node.isLeaf())
		{
			makeChildParentRelationship(node, true);
		}
  }
  /**
   * With down true, each child whose state differs from node's takes node's state, and changed
   * non-leaf children repeat this for their own children. With down false, node becomes selected
   * exactly when all its children are, and a change moves on to its parent. Example: a selected
   * node with one selected and one unselected child becomes unselected, then its parent is
   * rechecked. User objects must be CheckboxObject or null.
   */
  private void makeChildParentRelationship(DefaultMutableTreeNode node, boolean down)
  {
  	if (!m_bCheckboxTree || !m_bChildParentRelationship || node == null)
		{
			return ;
		}
  	CheckboxObject parentValue = (CheckboxObject)node.getUserObject();
  	if (parentValue == null)
  	{
  		parentValue = new CheckboxObject();
  	}
  	boolean parent = parentValue.isSelected();
  	boolean allChildrenSelected = true;

  	DefaultMutableTreeNode child = null;
  	CheckboxObject childValue = null;
  	Enumeration listNodes = node.children();
  	while (listNodes.hasMoreElements()) 
  	{
  		child = (DefaultMutableTreeNode)listNodes.nextElement();
    	childValue = (CheckboxObject)child.getUserObject();
    	if (childValue == null)
    	{
    		childValue = new CheckboxObject();
    	}
    	if (down)
    	{
	      if (childValue.isSelected() != parent)
    		{
  	  		childValue.setSelected(parent);
  	  		child.setUserObject(childValue);
    			if (!child.isLeaf())
    			{
						makeChildParentRelationship(child, down);
    			}
    		}
    	}
    	else
    	{
    		if (!childValue.isSelected())
    		{
    			allChildrenSelected = false;
    		}
    	}
  	}
  	// Only the upward pass writes the node, only when its state differs from the all-children
  	// result, and never for a node without children.
  	if (!down && (parent != allChildrenSelected))
  	{
  		if (node.getChildCount() > 0)
  		{
  			parentValue = (CheckboxObject)node.getUserObject();
  			if (parentValue == null)
  			{
  				parentValue = new CheckboxObject(); 
  			}
		 		parentValue.setSelected(allChildrenSelected);
			 	node.setUserObject(parentValue);
 				if (!node.isRoot())
				{
					makeChildParentRelationship((DefaultMutableTreeNode)node.getParent(), down);
				}
  		}
    }
    repaint();
  }
  public void setLightweight(boolean value)
  {
  	boolean old = m_bLightweight;
    m_bLightweight = value;
    firePropertyChange("Lightweight", new Boolean(old), new Boolean(value));
		repaint();
  }

  public boolean isLightweight()
  {
    return m_bLightweight;
  }

  public void setOpaque(boolean value)
  {
  	boolean old = isOpaque();
    super.setOpaque(value);
    firePropertyChange("Opaque", new Boolean(old), new Boolean(value));
		repaint();
  }


  public void setToolTipText(String text)
  {
  	String old = getToolTipText();
    super.setToolTipText(text);
    firePropertyChange("ToolTipText", old, text);
		repaint();
  }
  /**
   * Falls back to the component-wide tooltip text when JTree returns none for the point;
   * exceptions from JTree's lookup are swallowed.
   */
  public String getToolTipText(MouseEvent event) 
  {
    String tip = null;
    try
    {
      tip = super.getToolTipText(event);
    }
    catch (Exception e)
    {
    }
    if (tip == null) 
    {
      tip = getToolTipText();
    }
    return tip;
  }
  
  public void setDoubleBuffered(boolean value)
  {
  	boolean old = isDoubleBuffered();
    super.setDoubleBuffered(value);
    firePropertyChange("DoubleBuffered", new Boolean(old), new Boolean(value));
		repaint();
  }
  
  public void setBorder(Border border)
  {
  	Border old = getBorder();
    super.setBorder(border);
    firePropertyChange("Border", old, border);
		repaint();
  }
  public void setAutoscrolls(boolean autoscrolls)
  {
  	boolean old = getAutoscrolls();
    super.setAutoscrolls(autoscrolls);
    firePropertyChange("Autoscrolls", new Boolean(old), new Boolean(autoscrolls));
		repaint();
  }
  public void setRequestFocusEnabled(boolean value)
  {
  	boolean old = isRequestFocusEnabled();
    super.setRequestFocusEnabled(value);
    firePropertyChange("RequestFocusEnabled", new Boolean(old), new Boolean(value));
		repaint();
  }
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (listener == null)
    {
      return ;
    }
    super.addPropertyChangeListener(listener);
  }
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (listener == null)
    {
      return ;
    }
    super.removePropertyChangeListener(listener);
  }
  
  public void setLayout(LayoutManager manager)
  {
  	LayoutManager old = getLayout();
    super.setLayout(manager);
    firePropertyChange("Layout", old, manager);
		repaint();
  }
  
  /**
   * Gives focus to the added component right after it is added.
   */
  public Component add(Component component) 
  {
  	Component c = super.add(component);
  	c.requestFocus();
  	return c;
  }
 
  /**
   * JTree handles the key first, so Insert and Delete act on the selection that results from it.
   */
  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);
 		processWithKeyEvent(e);
  }
  
  /**
   * Press, release and motion events all go to the same drag handler after JTree has processed
   * them.
   */
  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    processWithMouseEvent(e);
  }
  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    processWithMouseEvent(e);
  }
  
  /**
   * The new bounds are built from the arguments so the event carries them alongside the bounds
   * read before the change.
   */
  public void setBounds(int x, int y, int width, int height)
  {
  	Rectangle old = getBounds();
  	Rectangle current = new Rectangle(x, y, width, height);
    super.setBounds(x, y, width, height);
    firePropertyChange("Bounds", old, current);
		repaint();
  }
  
  public void setForeground(Color newForeground)
  {
  	Color old = getForeground();
    super.setForeground(newForeground);
    firePropertyChange("Foreground", old, newForeground);
		repaint();
  }
  public void setBackground(Color newBackground)
  {
  	Color old = getBackground();
    super.setBackground(newBackground);
    firePropertyChange("Background", old, newBackground);
		repaint();
  }

	  public void setFont(Font f)
	  {
	  	Font old = getFont();
	    super.setFont(f);
	    firePropertyChange("Font", old, f);
			repaint();
  }
  
  public void setVisible(boolean b)
  {
  	boolean old = isVisible();
    super.setVisible(b);
    firePropertyChange("Visible", new Boolean(old), new Boolean(b));
		repaint();
  }
  
  public void setEnabled(boolean b)
  {
  	boolean old = isEnabled();
    super.setEnabled(b);
    firePropertyChange("Enabled", new Boolean(old), new Boolean(b));
		repaint();
  }
  
  public void setLocale(Locale l)
  {
  	Locale old = getLocale();
    super.setLocale(l);
    firePropertyChange("Locale", old, l);
		repaint();
  }
  /**
   * Component.getLocale throws IllegalComponentStateException when no locale is set and there is
   * no parent; this returns null then, so writeExternal can still run.
   */
  public Locale getLocale()
  {
  	try
  	{
  		return super.getLocale();
  	}
  	catch (Exception e)
  	{
  	}
  	return null;
  }
  /**
   * Caller cursors are remembered in m_predefinedCursor so the drag code can restore them.
   */
  public void setCursor(Cursor cursor)
  {
  	Cursor old = getCursor();
    m_predefinedCursor = cursor;
    super.setCursor(cursor);
    firePropertyChange("Cursor", old, cursor);
		repaint();
  }

  /**
   * Reads values in exactly the order writeExternal writes them, so any change must be made in
   * both. Component properties come first, then tree settings, the renderers and editors, the
   * model, and finally the level attributes, selection and license key.
   */
  public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException
  {
    setBounds((Rectangle)in.readObject());
    setForeground((Color)in.readObject());
    setBackground((Color)in.readObject());
    setFont((Font)in.readObject());
    setEnabled(in.readBoolean());
    setVisible(in.readBoolean());
    setLocale((Locale)in.readObject());
    setCursor((Cursor)in.readObject());
    setLayout((LayoutManager)in.readObject());
    setLightweight(in.readBoolean());
    setOpaque(in.readBoolean());
    setRequestFocusEnabled(in.readBoolean());
    // An empty text stands for no tooltip, which writeUTF cannot write as null.
    String toolTip = in.readUTF();
    setToolTipText(toolTip.length() == 0 ? null : toolTip);
    setDoubleBuffered(in.readBoolean());
    setAutoscrolls(in.readBoolean());
    setBorder((Border)in.readObject());
    
    // Set directly, so no duplicate removal runs on the current model before the stored one is
    // loaded.
    m_bSameNodeAtSameLevel = in.readBoolean();
    setExpandsSelectedPaths(in.readBoolean());
    setInvokesStopCellEditing(in.readBoolean());
    setSelectionMode(in.readInt());
    setRowHeight(in.readInt());
    setScrollsOnExpand(in.readBoolean());
    setShowsRootHandles(in.readBoolean());
    setToggleClickCount(in.readInt());
    setVisibleRowCount(in.readInt());
    setEditable(in.readBoolean());
    // Runs after setRowHeight, so the height just read is remembered before fixed or free height
    // is chosen.
    setFixedRowHeight(in.readBoolean());
    setLargeModel(in.readBoolean());
    setRootVisible(in.readBoolean());
    // Read into fields and installed only after the model is in place.
    m_treeLevelCellRenderer = (TreeLevelCellRenderer)in.readObject();
    m_treeLevelCellEditor = (TreeLevelCellEditor)in.readObject();
    // Set directly, without converting any user objects, before the stored model is loaded.
    m_bCheckboxTree = in.readBoolean();
    m_bChildParentRelationship = in.readBoolean();
	  m_checkboxTreeCellRenderer = (TreeCellRenderer)in.readObject();
	  m_checkboxTreeCellEditor = (TreeCellEditor)in.readObject();
    // setModel moves TreeModelHandler onto the loaded model and resizes the level attributes for
    // it.
    setModel((DefaultTreeModel)in.readObject());
    // Any sorting applies to the loaded tree, since the model is already set.
    setSortedTree(in.readInt());
    setInsertNodeOnInsertKey(in.readBoolean());
    setRemoveNodeOnDeleteKey(in.readBoolean());
    setDragAndDrop(in.readBoolean());
	  // After the model, so the array can be checked against the loaded tree's depth.
	  setTreeLevelsAttributes((TreeLevelAttributes[])in.readObject());    
    setCellRenderer(m_treeLevelCellRenderer);
    setCellEditor(m_treeLevelCellEditor);
    setSearchMode(in.readInt());
    setPopupVisible(in.readBoolean());
    setSelectionRows((int[])in.readObject());
    // The key was written inside a one-element array so that a null key survives.
    setLicenseKey( ((String[])in.readObject())[0] );
  }
  
  /**
   * The font falls back to SansSerif 12 when none is set.
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
    out.writeObject(getBounds());
    out.writeObject(getForeground()); 
    out.writeObject(getBackground()); 
    Font font = this.getFont();
    if( font == null )
    {
    	font = new Font("SansSerif", Font.PLAIN, 12);
    }
    if( font == null )
    {
    	throw new java.awt.IllegalComponentStateException("Font is null");		
    }
    out.writeObject( font );   
    out.writeBoolean(isEnabled());
    out.writeBoolean(isVisible());
    out.writeObject(getLocale());
    out.writeObject(getCursor());
    out.writeObject(getLayout());
    out.writeBoolean(isLightweight());
    out.writeBoolean(isOpaque());
    out.writeBoolean(isRequestFocusEnabled());
    out.writeUTF(getToolTipText() == null ? "" : getToolTipText());
    out.writeBoolean(isDoubleBuffered());
    out.writeBoolean(getAutoscrolls());
    out.writeObject(getBorder());
    
    out.writeBoolean(isSameNodeAtSameLevel());
    out.writeBoolean(getExpandsSelectedPaths());
    out.writeBoolean(getInvokesStopCellEditing());
    out.writeInt(getSelectionMode());
    out.writeInt(getRowHeight());
    out.writeBoolean(getScrollsOnExpand());
    out.writeBoolean(getShowsRootHandles());
    out.writeInt(getToggleClickCount());
    out.writeInt(getVisibleRowCount());
    out.writeBoolean(isEditable());
    out.writeBoolean(isFixedRowHeight());
    out.writeBoolean(isLargeModel());
    out.writeBoolean(isRootVisible());
    out.writeObject(getCellRenderer());
    out.writeObject(getCellEditor());
    out.writeBoolean(isCheckboxTree());
    out.writeBoolean(isChildParentRelationship());
    out.writeObject(getCheckboxTreeCellRenderer());
    out.writeObject(getCheckboxTreeCellEditor());
    // The model goes through writeObject, so its nodes and user objects must be serializable.
    out.writeObject(getModel());
    out.writeInt(getSortedTree());
    out.writeBoolean(isInsertNodeOnInsertKey());
    out.writeBoolean(isRemoveNodeOnDeleteKey());
    out.writeBoolean(isDragAndDrop());
		out.writeObject(getTreeLevelsAttributes());
    out.writeInt(getSearchMode());
    out.writeBoolean(isPopupVisible());
    out.writeObject(getSelectionRows());
		out.writeObject(new String[]{getLicenseKey()});    
	}

  /**
   * Reacts only to events from the current model and applies the tree's rules again to the
   * affected nodes. Each handler then fires Model with a null old value, so listeners hear about
   * every change.
   */
  private class TreeModelHandler implements TreeModelListener
  {    
    public void treeNodesChanged(TreeModelEvent treeModelEvent)
    {
   	if (treeModelEvent.getSource() == JFCTree.this.getModel())
   	{
        // For a change to the root, DefaultTreeModel reports no children, and the calls then
        // treat a null array as the whole tree from the root. In checkbox mode user objects are
        // converted first, because makeChildParentRelationship casts them to CheckboxObject.
        // Out of it, a CheckboxObject that a cell editor on a level set is kept.
        if (m_bCheckboxTree)
        {
          checkTreeNodes(treeModelEvent.getChildren() == null
              ? new Object[]{getRoot()} : treeModelEvent.getChildren());
        }
        checkSameNodes(treeModelEvent.getChildren());
        makeChildParentRelationship(treeModelEvent.getChildren());
        JFCTree.super.firePropertyChange("Model", null, getModel());
    	}
    }
    public void treeNodesInserted(TreeModelEvent treeModelEvent)
    {
   	if (treeModelEvent.getSource() == JFCTree.this.getModel())
   	{
      // Inserted nodes are converted for the current mode, to CheckboxObject when on or back to
      // text when off, before the relationship code casts them. Duplicates are then removed with
      // recursion into each inserted subtree, so an inserted node equal to an existing sibling is
      // removed again when duplicates are disallowed.
      Object[] objects = treeModelEvent.getChildren();
      checkTreeNodes(objects);
      checkSameNodes(objects, true);
      makeChildParentRelationship(objects);
      JFCTree.super.firePropertyChange("Model", null, getModel());
    	}
    }
    public void treeNodesRemoved(TreeModelEvent treeModelEvent)
    {
   	if (treeModelEvent.getSource() == JFCTree.this.getModel())
   	{
     	// The event path ends at the parent of the removed nodes; that parent is recomputed from
     	// its remaining children, moving upward as states change.
     	if (treeModelEvent.getPath() != null)
      {
      	TreePath path = new TreePath(treeModelEvent.getPath());
        if (path != null)
        {
          makeChildParentRelationship((DefaultMutableTreeNode)path.getLastPathComponent(), false);
        }
      }
      JFCTree.super.firePropertyChange("Model", null, getModel());
    	}
    }
    public void treeStructureChanged(TreeModelEvent treeModelEvent)
    {
   	if (treeModelEvent.getSource() == JFCTree.this.getModel())
   	{
    	// Handles the changed subtree as a whole: conversion, duplicate removal, then both
    	// directions of the checkbox rule.
    	if (treeModelEvent.getPath() != null)
      {
      	TreePath path = new TreePath(treeModelEvent.getPath());
        if (path != null)
        {
        	DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)path.getLastPathComponent();
         	checkTreeNodes(new Object[]{treeNode});
        	checkSameNodes(new Object[]{treeNode}, true);
          makeChildParentRelationship(treeNode);
        }
      }
      JFCTree.super.firePropertyChange("Model", null, getModel());
    	}
    }
  }
}
