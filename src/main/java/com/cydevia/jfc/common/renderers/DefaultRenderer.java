package com.cydevia.jfc.common.renderers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * The DefaultRenderer is a renderer for all the components. Any
 * component will consists of two parts, one is the icon and the
 * other is the text.
 *
 */

public abstract class DefaultRenderer extends JPanel implements
	ListCellRenderer, TableCellRenderer, TreeCellRenderer, Externalizable {
    /**
     * Shadowed var We will use field based empty border.
     */
    public static final transient Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

    /** The icon part of the default renderer */
    protected transient JLabel iconRenderer;

    /** The text part of the default renderer */
    protected transient JComponent subRenderer;

    /*
     * Create a DefaultRenderer with the given text label
     * @param subRenderer The subject renderer with text shown
     */
    public DefaultRenderer(JComponent subRenderer) {
	// Subclasses need a public no-arg constructor because Externalizable reading calls it. That
	// constructor rebuilds the transient child components, which readExternal then configures.
	iconRenderer = new JLabel();
	iconRenderer.setText(null);
	iconRenderer.setOpaque(false);

	this.subRenderer = subRenderer;
	// Only the sub renderer paints a background. The panel and the icon label stay transparent.
	this.subRenderer.setOpaque(true);

	setLayout(new BorderLayout());
	setOpaque(false);
	// This goes through the overridden setBorder, so the border ends up on the sub renderer.
	setBorder(noFocusBorder);
	add(iconRenderer, BorderLayout.WEST);
	add(subRenderer, BorderLayout.CENTER);
    }

    /*
     * Return a component that has been configured to display the
     * specified value. That component's paint method is then called 
     * to "render" the cell.
     *
     * @param list, The JList we're painting, gives JList type value
     * @param value, The value returned by list.getModel().getElementAt(index) 
     * @param index, The cell's index
     * @param isSelected, True if the specified cell is selected
     * @param cellHasFocus, True if the specified cell has the focus
     */
    public Component getListCellRendererComponent(JList list, Object value,
	    int index, boolean isSelected, boolean cellHasFocus) {
	// The subclass fills in content first. Colours, font and border are applied to the children
	// afterwards.
	setValue(value);

	Border focusBorder = UIManager.getBorder("List.focusCellHighlightBorder");
	Color selectForegroundColor = list.getSelectionForeground();
	Color foregroundColor = list.getForeground();
	Color selectBackgroundColor = list.getSelectionBackground();
	Color backgroundColor = list.getBackground();
	// A look and feel whose focus border is not a line border has its own border drawn as it is.
	Color focusBorderColor = focusBorder instanceof LineBorder
		? ((LineBorder) focusBorder).getLineColor() : null;
	Icon icon = null;

	if (isSelected) {
	    setForeground(selectForegroundColor);
	    setBackground(selectBackgroundColor);
	} else {
	    setForeground(foregroundColor);
	    setBackground(backgroundColor);
	}
	setIcon(icon);
	setBorder(cellHasFocus && focusBorder != null
		? (focusBorderColor != null ? new LineBorder(focusBorderColor, 1) : focusBorder)
		: noFocusBorder);
	setFont(list.getFont());
	setComponentOrientation(list.getComponentOrientation());
	setEnabled(list.isEnabled());
	((BorderLayout) getLayout()).setHgap(0);

	// The same panel is returned for every cell. Each call therefore resets colours, icon, border
	// and gap, or the previous cell's state would carry over.
	return this;
    }

    /*
     * Return a configured component that displays the tabular cell
     * insides itself.
     *
     * @param table The JTable object
     * @param value The value to check and render
     * @param isSelected True if only the specified cell is select
     * @param hasFocus True if only the specified cell has the focus
     * @param row Specified cell row at this column
     * @param column Specified cell column at this row
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int column) {
	setValue(value);

	Border focusBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
	Color selectForegroundColor = table.getSelectionForeground();
	Color foregroundColor = table.getForeground();
	Color selectBackgroundColor = table.getSelectionBackground();
	Color backgroundColor = table.getBackground();
	// A look and feel whose focus border is not a line border has its own border drawn as it is.
	Color focusBorderColor = focusBorder instanceof LineBorder
		? ((LineBorder) focusBorder).getLineColor() : null;
	Icon icon = null;

	if (isSelected) {
	    setForeground(selectForegroundColor);
	    setBackground(selectBackgroundColor);
	} else {
	    setForeground(foregroundColor);
	    setBackground(backgroundColor);
	}

	// A focused editable cell takes the focus colours over the selection colours.
	if (hasFocus && table.isCellEditable(row, column)) {
	    setForeground(UIManager.getColor("Table.focusCellForeground"));
	    setBackground(UIManager.getColor("Table.focusCellBackground"));
	}
	setIcon(icon);
	// The focus outline is drawn around the sub renderer only, because of the overridden
	// setBorder.
	setBorder(hasFocus && focusBorder != null
		? (focusBorderColor != null ? new LineBorder(focusBorderColor, 1) : focusBorder)
		: noFocusBorder);
	setFont(table.getFont());
	setComponentOrientation(table.getComponentOrientation());
	setEnabled(table.isEnabled());
	((BorderLayout) getLayout()).setHgap(0);
	return this;
    }

    /*
     * Return a configured component that displays the tree cell.
     * A DefaultMutableTreeNode is rendered by its user object.
     *
     * @param tree with Tree type object
     * @param value of the cell
     * @param selected to control selection value
     * @param expanded true only if the tree state being expanded
     * @param leaf true only if the tree state being leaft
     * @param row All cells on this row
     * @param hasFocus true only if cell being focused
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value,
	    boolean selected, boolean expanded, boolean leaf, int row,
	    boolean hasFocus) {
	// Tree nodes are unwrapped so subclasses receive the user object, not the node.
	if ((value instanceof DefaultMutableTreeNode)) {
	    value = ((DefaultMutableTreeNode) value).getUserObject();
	}

	setValue(value);

	// Tree colours come from UIManager rather than from the tree, unlike the list and table paths.
	Color selectForegroundColor = UIManager.getColor("Tree.selectionForeground");
	Color foregroundColor = UIManager.getColor("Tree.textForeground");
	Color selectBackgroundColor = UIManager.getColor("Tree.selectionBackground");
	Color backgroundColor = UIManager.getColor("Tree.textBackground");
	Color focusBorderColor = UIManager.getColor("Tree.selectionBorderColor");
	Icon LeafIcon = UIManager.getIcon("Tree.leafIcon");
	Icon closedIcon = UIManager.getIcon("Tree.closedIcon");
	Icon openIcon = UIManager.getIcon("Tree.openIcon");

	if (selected) {
	    setForeground(selectForegroundColor);
	    setBackground(selectBackgroundColor);
	} else {
	    setForeground(foregroundColor);
	    setBackground(backgroundColor);
	}

	// Leaf is checked first, so a leaf never shows the open or closed icon.
	if (leaf) {
	    setIcon(LeafIcon);
	} else if (expanded) {
	    setIcon(openIcon);
	} else {
	    setIcon(closedIcon);
	}
	setBorder(hasFocus ? new LineBorder(focusBorderColor, 1)
		: noFocusBorder);
	setFont(tree.getFont());
	setComponentOrientation(tree.getComponentOrientation());
	// After this, the layout gap is set to the icon label's text gap, since only tree cells show
	// an icon. The list and table paths set the gap back to 0 because the same panel can serve
	// both.
	setEnabled(tree.isEnabled());
	((BorderLayout) getLayout()).setHgap(iconRenderer.getIconTextGap());
	return this;
    }

    /*
     * Set the enable status to the icon and the subject label
     */
    public void setEnabled(boolean enable) {
	// These setters can run from the JPanel constructor before the fields are assigned, hence the
	// null checks.
	super.setEnabled(enable);
	if (iconRenderer != null) {
	    iconRenderer.setEnabled(enable);
	}
	if (subRenderer != null) {
	    subRenderer.setEnabled(enable);
	}
    }

    /*
     * Set the font for the icon and subject label
     */
    public void setFont(Font font) {
	super.setFont(font);
	if (iconRenderer != null) {
	    iconRenderer.setFont(font);
	}
	if (subRenderer != null) {
	    subRenderer.setFont(font);
	}
    }

    /*
     * Set the background color to icon and subject label
     */
    public void setBackground(Color c) {
	super.setBackground(c);
	if (iconRenderer != null) {
	    iconRenderer.setBackground(c);
	}
	if (subRenderer != null) {
	    subRenderer.setBackground(c);
	}
    }

    /*
     * Set the foreground color to icon and subject label
     */
    public void setForeground(Color c) {
	super.setForeground(c);
	if (iconRenderer != null) {
	    iconRenderer.setForeground(c);
	}
	if (subRenderer != null) {
	    subRenderer.setForeground(c);
	}
    }

    /*
     * Set the border for icon and subject label
     */
    public void setBorder(Border border) {
	// The panel and icon label never get a border. Only the sub renderer carries it, and
	// paintBorder below is empty to match.
	super.setBorder(null);
	if (iconRenderer != null) {
	    iconRenderer.setBorder(null);
	}
	if (subRenderer != null) {
	    subRenderer.setBorder(border);
	}
    }

    /*
     * Get the border specified for the subject label
     */
    public Border getBorder() {
	// Mirrors setBorder by reporting the sub renderer's border once it exists.
	if (subRenderer != null) {
	    return subRenderer.getBorder();
	}
	return super.getBorder();
    }

    /*
     * Set the orientation to the icon and  the subject label
     */
    public void setComponentOrientation(ComponentOrientation o) {
	super.setComponentOrientation(o);
	if (iconRenderer != null) {
	    iconRenderer.setComponentOrientation(o);
	}
	if (subRenderer != null) {
	    subRenderer.setComponentOrientation(o);
	}
    }

    /*
     * Get the icon renderer
     */
    public JComponent getIconRenderer() {
	return iconRenderer;
    }

    /*
     * Get the subject label component
     */
    public JComponent getSubjectRenderer() {
	return subRenderer;
    }

    /*
     * Set the icon object
     * @param icon The icon shown by the icon renderer
     */
    public void setIcon(Icon icon) {
	// There is no null check because the constructor always creates iconRenderer.
	iconRenderer.setIcon(icon);
    }

    /*
     * The panel itself paints no border.
     */
    protected void paintBorder(Graphics g) {
    }

    /*
     * Set the label's text with the given value.
     * This method is used to setup subRendere value.
     * @param value The value to shown as sub label text
     */
    public abstract void setValue(Object value);

    /*
     * Return a string that specifies how the object 
     * needs be recovered from it. 
     */
    public abstract String toString();

    /*
     * Write this object out.
     */
    public abstract void writeExternal(ObjectOutput out) throws IOException;

    /*
     * Initialize this object from an ObjectInput.
     */
    public abstract void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException;
}
