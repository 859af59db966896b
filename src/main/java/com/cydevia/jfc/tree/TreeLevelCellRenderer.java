/*
 * Renders a tree node by choosing a renderer for the node's depth in the JFCTree, or the tree's
 * checkbox renderer, and falling back to defaultRenderer. It then lays that depth's colors,
 * selection border color and icon, plus the tree font, over the returned component. The result is
 * a transparent panel with that component in the center and an icon label at the west. The label
 * shows the icon only when the component has no public setIcon(Icon). Only defaultRenderer is
 * externalized.
 */
package com.cydevia.jfc.tree;

import com.cydevia.jfc.common.renderers.TextRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class TreeLevelCellRenderer implements TreeCellRenderer,
	Externalizable
{
	private TreeCellRenderer defaultRenderer = new TextRenderer();

	public void setDefaultRenderer(TreeCellRenderer cellRenderer) 
	{
		// Null is ignored, so this setter keeps the previous fallback.
		if(cellRenderer != null){ defaultRenderer = cellRenderer; }
	} // END setDefaultRenderer(TreeCellRender)

	public TreeCellRenderer getDefaultRenderer() 
	{ 
		return defaultRenderer ; 
	} // END getDefaultRenderer()

	private void setBorderSelectionColor(Component c, Color color)
	{
		if(c instanceof JComponent )
		{
			JComponent lc = (JComponent) c ;
			// The existing border is replaced by a recolored copy, not changed in place; a
			// component with no border keeps none.
			lc.setBorder(getColoredBorder(color, lc.getBorder()));  
		}
	}

	private Border getColoredBorder(Color color, Border previousBorder)
	{
		// Bevel and etched borders get the color as both highlight and shadow, and a line border
		// keeps its thickness and rounding. Titled and compound borders are rebuilt around
		// recolored inner parts, and any other type comes back unchanged. For example, a
		// CompoundBorder of a 2-pixel LineBorder and an EmptyBorder becomes a 2-pixel LineBorder
		// in the new color around the same EmptyBorder.
		if(previousBorder == null){ return previousBorder ; }

		if(previousBorder instanceof BevelBorder)
		{
			BevelBorder lc = (BevelBorder) previousBorder ;
			return new BevelBorder(lc.getBevelType(),
				color, color) ;
		}else if(previousBorder instanceof EtchedBorder){
			EtchedBorder lc = (EtchedBorder) previousBorder ;
			return new EtchedBorder(lc.getEtchType(),
				color, color) ;
		}else if(previousBorder instanceof LineBorder){
			LineBorder lc = (LineBorder) previousBorder ;
			return new LineBorder(color, lc.getThickness(),
				lc.getRoundedCorners()) ;
		}else if(previousBorder instanceof TitledBorder){
			TitledBorder lc = (TitledBorder) previousBorder ;
			return new TitledBorder(getColoredBorder(color, lc.getBorder()),
				lc.getTitle(), lc.getTitleJustification(),
				lc.getTitlePosition(), lc.getTitleFont(),
				lc.getTitleColor()) ;
		}else if(previousBorder instanceof CompoundBorder){
			CompoundBorder lc = (CompoundBorder) previousBorder ;
			return new CompoundBorder(getColoredBorder(color, lc.getOutsideBorder()),
				getColoredBorder(color, lc.getInsideBorder())) ; 
		}        

		return previousBorder ;
	}

	// Sets the icon on the component if it has a setIcon(Icon) method, otherwise on the label
	private void setIcon(Component c, JLabel labelDefault, Icon icon)
	{
		try
		{
			// getMethod finds only public methods, inherited ones included; a failed lookup or
			// invocation falls back to the label.
			Method m = c.getClass().getMethod("setIcon", Icon.class);
			m.invoke(c, icon) ;
		}catch(Exception e){
			labelDefault.setIcon(icon);
		} 
	}

	public Component getTreeCellRendererComponent(
		JTree tree, Object value, boolean isSelected, boolean expanded,
		boolean leaf, int row, boolean hasFocus)
	{
		JFCTree jfcTree = (JFCTree)tree ; 

		// getLevel counts edges from the root, so the root uses the level 0 settings and its
		// children use level 1. The casts need a JFCTree and DefaultMutableTreeNode values;
		// anything else throws ClassCastException.
		int nodeLevel = ((DefaultMutableTreeNode)value).getLevel();
		TreeCellRenderer cellRenderer = null ;

		// A checkbox tree uses one renderer for every level, yet still takes its colors and icons
		// per level below.
		if(jfcTree.isCheckboxTree()){ cellRenderer = jfcTree.getCheckboxTreeCellRenderer(); }
		else{ cellRenderer = jfcTree.getCellRenderer(nodeLevel); }

		Color textSelectionColor = jfcTree.getTextSelectionColor(nodeLevel);
		Color textNonSelectionColor = jfcTree.getTextNonSelectionColor(nodeLevel);
		Color backgroundSelectionColor = jfcTree.getBackgroundSelectionColor(nodeLevel);
		Color backgroundNonSelectionColor = jfcTree.getBackgroundNonSelectionColor(nodeLevel);
		Color borderSelectionColor = jfcTree.getBorderSelectionColor(nodeLevel);
		Icon leafIcon = jfcTree.getLeafIcon(nodeLevel);
		Icon closedIcon = jfcTree.getClosedIcon(nodeLevel);
		Icon openIcon = jfcTree.getOpenIcon(nodeLevel);

		if(cellRenderer    == null){ cellRenderer    = defaultRenderer; }

		Component cellEditorComponent = cellRenderer.getTreeCellRendererComponent(
			tree	,	value, isSelected, expanded,
			leaf	,	row	, hasFocus) ; 

		// A null color leaves whatever the renderer set. The border is recolored only while the
		// cell is selected; an unselected cell keeps the renderer's border.
		if(isSelected)
		{
			if(textSelectionColor != null){ cellEditorComponent.setForeground(textSelectionColor); }
			if(backgroundSelectionColor != null){ cellEditorComponent.setBackground(backgroundSelectionColor); }
			if(borderSelectionColor != null){ setBorderSelectionColor(cellEditorComponent, borderSelectionColor); }
		}else{
			if(textNonSelectionColor != null){ cellEditorComponent.setForeground(textNonSelectionColor); }
			if(backgroundNonSelectionColor != null){ cellEditorComponent.setBackground(backgroundNonSelectionColor); }
		}

		// A new label is made on every call and always added, so the west slot exists even when it
		// shows no icon.
		JLabel labelDefault = new JLabel((Icon)null) ;
		labelDefault.setOpaque(false);

		// Leaf is checked before expanded, so an expanded leaf gets the leaf icon. A null icon for
		// the chosen case leaves the component's own icon alone.
		if(leaf)
		{
			if(leafIcon != null){ setIcon(cellEditorComponent, labelDefault, leafIcon); }
		} else if(expanded){
			if(openIcon != null){ setIcon(cellEditorComponent, labelDefault, openIcon); }
		} else {
			if(closedIcon != null){ setIcon(cellEditorComponent, labelDefault, closedIcon); } 
		}

		//set the font
		cellEditorComponent.setFont(jfcTree.getFont());

		// The panel is transparent so the tree's background shows around the label and the
		// component.
		JPanel treeRenderer = new JPanel(new BorderLayout());
		treeRenderer.setOpaque(false);
		treeRenderer.add(labelDefault, BorderLayout.WEST);
		treeRenderer.add(cellEditorComponent, BorderLayout.CENTER);

		return treeRenderer;

	} // END getTreeCellRendererComponent

	// Store the attributes
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Only the default renderer is stored, in slot 0, which is where readExternal reads it.
		Vector data = new Vector() ;
		data.addElement(defaultRenderer);
		out.writeObject(data) ;
	}

	// Get stored attributes
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		Vector data = (Vector) in.readObject();
		defaultRenderer = (TreeCellRenderer) data.elementAt(0);
	}

} // END TreeLevelCellRenderer class
