/*
 * Holds the appearance settings for one level of a tree: five selection and non-selection colors,
 * leaf, closed and open icons, and a cell renderer and editor, any of which may be null. Icons can
 * be given as path strings. getImageIcon loads them and stores the path as the icon's description,
 * and getIconPath reads it back, so the path getters and toString can report it. writeExternal and
 * readExternal move all ten values as one Vector, and both must use the same slot order. toString
 * prints a constructor call that takes the same ten arguments.
 */
package com.cydevia.jfc.tree;

import com.cydevia.editors.ImageManager;

import java.awt.Color;
import java.awt.IllegalComponentStateException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

public class TreeLevelAttributes implements Externalizable
{
	private Color textSelectionColor ;
	private Color textNonSelectionColor ;
	private Color backgroundSelectionColor ;
	private Color backgroundNonSelectionColor ;
	private Color borderSelectionColor ;

	/**
	 * Any Icon is accepted, but the path getters can only report an ImageIcon whose description
	 * holds its path; any other icon yields null.
	 */
	private Icon leafIcon ;
	private Icon closedIcon ;
	private Icon openIcon ;

	private TreeCellRenderer cellRenderer ;
	private TreeCellEditor cellEditor ;

	/**
	 * Externalizable needs this public no-argument constructor to create the instance before
	 * readExternal fills it in.
	 */
	public TreeLevelAttributes()
	{
		// The (Icon) casts pick the Icon overload; with bare nulls both ten-argument constructors
		// would match and the call would not compile.
		this(null, null, null, null, null, (Icon)null, (Icon)null, (Icon)null, null, null);
	}

	public TreeLevelAttributes(
		Color textSelectionColor, Color textNonSelectionColor, 
		Color backgroundSelectionColor, Color backgroundNonSelectionColor, Color borderSelectionColor, 
		String leafIconPath, String closedIconPath, String openIconPath, 
		TreeCellRenderer cellRenderer, TreeCellEditor cellEditor)
	{
		// Each path is loaded on its own, so a path that fails to load leaves just that icon null
		// while the other values are kept.
		this(textSelectionColor, textNonSelectionColor, 
			backgroundSelectionColor, backgroundNonSelectionColor, borderSelectionColor, 
			getImageIcon(leafIconPath), getImageIcon(closedIconPath), getImageIcon(openIconPath), 
			cellRenderer, cellEditor);
	}

	public TreeLevelAttributes(
		Color textSelectionColor, Color textNonSelectionColor, 
		Color backgroundSelectionColor, Color backgroundNonSelectionColor, Color borderSelectionColor, 
		Icon leafIcon, Icon closedIcon, Icon openIcon, 
		TreeCellRenderer cellRenderer, TreeCellEditor cellEditor)
	{
		this.textSelectionColor = textSelectionColor;
		this.textNonSelectionColor = textNonSelectionColor;

		this.backgroundSelectionColor = backgroundSelectionColor;
		this.backgroundNonSelectionColor = backgroundNonSelectionColor;

		this.borderSelectionColor = borderSelectionColor;

		this.leafIcon = leafIcon;
		this.closedIcon = closedIcon;
		this.openIcon = openIcon;

		this.cellRenderer = cellRenderer;
		this.cellEditor = cellEditor;
	}

	/**
	 * Any exception makes this return null rather than throw, including the NullPointerException
	 * from setDescription when the loader returns null, so a path that cannot be loaded gives a
	 * null icon.
	 */
	public static ImageIcon getImageIcon(String iconPath)
	{
		ImageIcon icon = null;

		try
		{
			icon = ImageManager.tryURLAndGetImageIcon(iconPath);
			// The path is kept as the description so getIconPath can recover it; for example,
			// loading "icons/leaf.gif" later makes getLeafIconPath return "icons/leaf.gif".
			icon.setDescription(iconPath);
		}
		catch (Exception e) { icon = null; }

		return icon;
	}

	/**
	 * A null icon (NullPointerException) and an icon that is not an ImageIcon (ClassCastException)
	 * both give null; an ImageIcon gives its description whether or not getImageIcon created it.
	 */
	public static String getIconPath(Icon icon)
	{
		String iconPath = null;

		try 
		{
			iconPath = ((ImageIcon)icon).getDescription();
		}
		catch (Exception e) { iconPath = null; }

		return iconPath;
	}

	// Set / Get Text Selection Color
	public void setTextSelectionColor(Color color) { textSelectionColor = color ; }
	public Color getTextSelectionColor() { return textSelectionColor ; }

	// Set / Get Text NonSelection Color
	public void setTextNonSelectionColor(Color color) { textNonSelectionColor = color ; }
	public Color getTextNonSelectionColor() { return textNonSelectionColor ; }

	// Set / Get Background Selection Color
	public void setBackgroundSelectionColor(Color color) { backgroundSelectionColor = color ; }
	public Color getBackgroundSelectionColor() { return backgroundSelectionColor ; }

	// Set / Get Background NonSelection Color
	public void setBackgroundNonSelectionColor(Color color) { backgroundNonSelectionColor = color ; }
	public Color getBackgroundNonSelectionColor() { return backgroundNonSelectionColor ; }

	// Set / Get Border Selection Color
	public void setBorderSelectionColor(Color color) { borderSelectionColor = color ; }
	public Color getBorderSelectionColor() { return borderSelectionColor ; }

	// Set / Get Leaf Icon
	public void setLeafIcon(Icon newLeafIcon) { leafIcon = newLeafIcon ; }
	public Icon getLeafIcon() { return leafIcon ; }

	// Set / Get Closed Icon
	public void setClosedIcon(Icon newClosedIcon) { closedIcon = newClosedIcon ; }
	public Icon getClosedIcon() { return closedIcon ; }

	// Set / Get Open Icon
	public void setOpenIcon(Icon newOpenIcon) { openIcon = newOpenIcon ; }
	public Icon getOpenIcon() { return openIcon ; }

	// Set / Get Leaf Icon Path
	public void setLeafIconPath(String leafIconPath) { setLeafIcon(getImageIcon(leafIconPath)); }
	public String getLeafIconPath() { return getIconPath(leafIcon) ; }

	// Set / Get Closed Icon Path
	public void setClosedIconPath(String closedIconPath) { setClosedIcon(getImageIcon(closedIconPath)); }
	public String getClosedIconPath() { return getIconPath(closedIcon) ; }

	// Set / Get Open Icon Path
	public void setOpenIconPath(String openIconPath) { setOpenIcon(getImageIcon(openIconPath)); }
	public String getOpenIconPath() { return getIconPath(openIcon) ; }

	// Set / Get Cell Renderer
	public void setCellRenderer(TreeCellRenderer newCellRenderer) { cellRenderer = newCellRenderer ; }
	public TreeCellRenderer getCellRenderer() { return cellRenderer ; }

	// Set / Get Cell Editor
	public void setCellEditor(TreeCellEditor newCellEditor) { cellEditor = newCellEditor ; }
	public TreeCellEditor getCellEditor() { return cellEditor ; }

	// Store the attributes
	public void writeExternal(ObjectOutput out) throws IOException, IllegalComponentStateException
	{
		// Slots 0 to 4 hold the colors, 5 to 7 the icons, 8 the renderer and 9 the editor.
		// readExternal reads by these indexes, so adding or reordering a field means changing both
		// methods. Each non-null element must be serializable or writeObject throws
		// NotSerializableException.
		Vector data = new Vector() ;
		data.addElement(textSelectionColor);
		data.addElement(textNonSelectionColor);
		data.addElement(backgroundSelectionColor);
		data.addElement(backgroundNonSelectionColor);
		data.addElement(borderSelectionColor);
		data.addElement(leafIcon);
		data.addElement(closedIcon);
		data.addElement(openIcon);
		data.addElement(cellRenderer);
		data.addElement(cellEditor);
		out.writeObject(data) ;
	}

	// Get stored attributes
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// A Vector with fewer than ten elements throws ArrayIndexOutOfBoundsException below, and
		// an element of the wrong type in a slot throws ClassCastException.
		Vector data = (Vector) in.readObject();
		textSelectionColor = (Color) data.elementAt(0);
		textNonSelectionColor = (Color) data.elementAt(1);
		backgroundSelectionColor = (Color) data.elementAt(2);
		backgroundNonSelectionColor = (Color) data.elementAt(3);
		borderSelectionColor = (Color) data.elementAt(4);
		leafIcon = (Icon) data.elementAt(5);
		closedIcon = (Icon) data.elementAt(6);
		openIcon = (Icon) data.elementAt(7);
		cellRenderer = (TreeCellRenderer) data.elementAt(8);
		cellEditor = (TreeCellEditor) data.elementAt(9);
	}

	/**
	 * Prints only red, green and blue, so alpha is dropped; for example, new Color(255,0,0,128)
	 * prints as new java.awt.Color(255,0,0). A null color returns null, which the caller's
	 * concatenation turns into the text null.
	 */
	private String toString(Color c) 
	{
		if(c == null){ return null ; }
		
		return "new " + Color.class.getName() + "(" +
			c.getRed() + "," +
			c.getGreen() + "," +
			c.getBlue() + ")";	 
	} // END toString

	private String toString(Icon i) 
	{
		// A null icon, or one with no path, prints as (String)null so the text keeps matching the
		// String-path constructor.
		if(i == null || getIconPath(i) == null){ return "(String)null"; }
		return "\"" + getIconPath(i) + "\"";	 
	} // END toString

	/**
	 * Uses the renderer's own toString, so the output reads as a constructor argument only if that
	 * toString produces one.
	 */
	private String toString(TreeCellRenderer cr)
	{
		if(cr == null){ return null ; }
		return cr.toString();	 
	} // END toString

	/**
	 * Follows the same rule as the renderer overload, printing the editor's own toString.
	 */
	private String toString(TreeCellEditor ce)
	{
		if(ce == null){ return null ; }
		return ce.toString();	 
	} // END toString 

	/**
	 * Emits the arguments in String-path constructor order. With everything null: new
	 * com.cydevia.jfc.tree.TreeLevelAttributes(null,null,null,null,null,(String)null,(String)null,(String)null,null,null).
	 * A null renderer or editor prints as null; otherwise its own toString is used. The class name
	 * comes from getClass, so a subclass prints its own name.
	 */
	public String toString() 
	{
		String data = "" ;

		data = "new " + this.getClass().getName() + "(";
		data = data + toString(textSelectionColor       ) + ",";
		data = data + toString(textNonSelectionColor    ) + ",";
		data = data + toString(backgroundSelectionColor ) + ",";
		data = data + toString(backgroundNonSelectionColor) + ",";
		data = data + toString(borderSelectionColor     ) + ",";
		data = data + toString(leafIcon         ) + ",";
		data = data + toString(closedIcon        ) + ",";
		data = data + toString(openIcon     	 ) + ",";
		data = data + toString(cellRenderer         ) + ",";
		data = data + toString(cellEditor       	 );

		data = data + ")";

		return data;
	} // END toString 

	/**
	 * Copies the field references into a new TreeLevelAttributes, so the colors, icons, renderer
	 * and editor are shared with the original rather than duplicated. Because it calls the
	 * constructor and not super.clone, a subclass also gets back this base class.
	 */
	public Object clone()
	{
		return new TreeLevelAttributes(
			textSelectionColor, textNonSelectionColor, 
			backgroundSelectionColor, backgroundNonSelectionColor, borderSelectionColor, 
			leafIcon, closedIcon, openIcon, 
			cellRenderer, cellEditor);  
	} // END clone()

} // END Class Decl
