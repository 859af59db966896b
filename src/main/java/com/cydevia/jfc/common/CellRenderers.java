/*
 * Property editor that picks a cell renderer object from a registry keyed by identifier, with a
 * separate default for values outside the registry. The constructor fills a Hashtable with
 * thirteen built-in renderers under String keys. containsRenderer maps a renderer back to its key
 * by comparing toString results. setValue, setAsText and getAsText rely on that lookup:
 * unregistered values become the default renderer, unknown text falls back to it, and unmatched
 * values are reported as defaultIdentifier.
 */
package com.cydevia.jfc.common;

import com.cydevia.jfc.common.renderers.BooleanRenderer;
import com.cydevia.jfc.common.renderers.CheckboxRenderer;
import com.cydevia.jfc.common.renderers.ChoiceRenderer;
import com.cydevia.jfc.common.renderers.ColorRenderer;
import com.cydevia.jfc.common.renderers.DateRenderer;
import com.cydevia.jfc.common.renderers.IconRenderer;
import com.cydevia.jfc.common.renderers.MultiLineRenderer;
import com.cydevia.jfc.common.renderers.MultiOptionRenderer;
import com.cydevia.jfc.common.renderers.NumberRenderer;
import com.cydevia.jfc.common.renderers.ProgressRenderer;
import com.cydevia.jfc.common.renderers.RadioButtonRenderer;
import com.cydevia.jfc.common.renderers.TextRenderer;

import java.beans.PropertyEditorSupport;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CellRenderers extends PropertyEditorSupport
{
	/**
	 * Name that getAsText reports and getTags appends for the default renderer; the constructor
	 * does not register it in renderers.
	 */
	private Object   defaultIdentifier = "DefaultRenderer";

	/**
	 * Holds the last unregistered value given to setValue, or whatever setDefaultRenderer set;
	 * setAsText falls back to it.
	 */
	private Object   defaultRenderer   = null;

	private Hashtable renderers         = null;

	/**
	 * Method CellRenderers()
	 * 
	 */
	public CellRenderers()
	{
		renderers = new Hashtable();

		renderers.put("TextRenderer", new TextRenderer());
		renderers.put("NumberRenderer", new NumberRenderer());
		renderers.put("DateRenderer", new DateRenderer());
		renderers.put("BooleanRenderer", new BooleanRenderer());
		renderers.put("CheckboxRenderer", new CheckboxRenderer());
		renderers.put("RadioButtonRenderer", new RadioButtonRenderer());
		renderers.put("ChoiceRenderer", new ChoiceRenderer());
		renderers.put("ColorRenderer", new ColorRenderer());
		renderers.put("IconRenderer", new IconRenderer());
		renderers.put("ProgressRenderer", new ProgressRenderer());
		renderers.put("MultiOptionRenderer", new MultiOptionRenderer());
		renderers.put("MultiLineRenderer", new MultiLineRenderer());
		// MultiLineRenderer is registered twice, once plain and once built with true, under two
		// keys.
		renderers.put("LineWrapRenderer", new MultiLineRenderer(true));
	}

	/**
	 * Method setDefaultIdentifier()
	 * 
	 * @param in_defaultIdentifier
	 */
	public void setDefaultIdentifier(Object in_defaultIdentifier)
	{
		this.defaultIdentifier = in_defaultIdentifier;
	}

	/**
	 * Method getDefaultIdentifier()
	 * 
	 * @return Object
	 */
	public Object getDefaultIdentifier()
	{
		return defaultIdentifier;
	}

	/**
	 * Method setDefaultRenderer()
	 * 
	 */
	public void setDefaultRenderer(Object in_defaultRenderer)
	{
		defaultRenderer = in_defaultRenderer;
	}

	/**
	 * Method getDefaultRenderer()
	 * 
	 * @return Object
	 */
	public Object getDefaultRenderer()
	{
		return defaultRenderer;
	}

	/**
	 * Method addCellRenderer()
	 * 
	 * @param in_Identifier
	 * @param in_Renderer
	 */
	public void addCellRenderer(Object in_Identifier, Object in_Renderer)
	{
		renderers.put(in_Identifier, in_Renderer);
	}

	/**
	 * Method removeCellRenderer()
	 * 
	 * @param in_Identifier
	 */
	public void removeCellRenderer(Object in_Identifier)
	{
		renderers.remove(in_Identifier);
	}

	/**
	 * Method getCellRenderer()
	 * 
	 * @param in_Identifier
	 * @return Object
	 */
	public Object getCellRenderer(Object in_Identifier)
	{
		return renderers.get(in_Identifier);
	}

	/**
	 * Method getCellRenderers()
	 * 
	 * @return Vector
	 */
	public Vector getCellRenderers()
	{
		Vector     theVector  = new Vector();
		Enumeration theEnumeration = renderers.elements();

		while (theEnumeration.hasMoreElements())
		{
			// Appending keeps the Hashtable enumeration order, unlike the reversed order
			// CellEditors produces; that order is unspecified.
			theVector.addElement(theEnumeration.nextElement());
		}

		return theVector;
	}

	/**
	 * Method getRendererIdentifiers()
	 * 
	 * @return Vector
	 */
	public Vector getRendererIdentifiers()
	{
		Vector     theVector  = new Vector();
		Enumeration theEnumeration = renderers.keys();

		while (theEnumeration.hasMoreElements())
		{
			// Identifiers come out in the same enumeration order as getCellRenderers, as long as
			// the table is not changed between the calls.
			theVector.addElement(theEnumeration.nextElement());
		}

		return theVector;
	}

	/**
	 * Method containsRenderer()
	 * 
	 * @param in_Object
	 * @return Object
	 */
	public Object containsRenderer(Object in_Object)
	{
		// A null value never matches and yields null.
		if (in_Object != null)
		{
			Enumeration theEnumeration = renderers.keys();

			while (theEnumeration.hasMoreElements())
			{
				Object theKey   = theEnumeration.nextElement();
				Object theValue = renderers.get(theKey);

				if (theValue != null)
				{
					// Matching uses toString rather than equals, and the first hit in Hashtable
					// order wins, so renderers with the same string form cannot be told apart.
					if (theValue.toString().equals(in_Object.toString()))
					{
						// Equal.
						return theKey;
					}
				}
			}
		}

		// Return null if no registered renderer matches.
		return null;
	}

	/**
	 * Method getTags()
	 * 
	 * @return String[]
	 */
	public String[] getTags()
	{
		Enumeration theEnumeration = renderers.keys();
		Vector     theVector  = new Vector();

		while (theEnumeration.hasMoreElements())
		{
			theVector.addElement(theEnumeration.nextElement());
		}

		// The result is every key plus the default name, so 13 registered renderers give 14 tags;
		// each key and the default identifier must be Strings for the cast below.
		theVector.addElement(defaultIdentifier); // Add default object.

		String[] retArray = new String[theVector.size()];

		for (int i = 0; i < retArray.length; i++)
		{
			retArray[i] = (String) theVector.elementAt(i);
		}

		return retArray;
	}

	/**
	 * Method setValue()
	 * 
	 * @param in_aValue
	 */
	public void setValue(Object in_aValue)
	{
		// A value that matches a registered renderer is only stored; anything else also replaces
		// defaultRenderer.
		Object theInClassIdentifier = containsRenderer(in_aValue);

		if (theInClassIdentifier == null)
		{
			defaultRenderer = in_aValue;
		}

		super.setValue(in_aValue);
	}

	/**
	 * Method setAsText()
	 * 
	 * @param in_sText
	 */
	public void setAsText(String in_sText)
	{
		// Null or unknown text selects the default renderer, which may itself be null.
		Object theValue2Set = defaultRenderer;

		if (in_sText != null)
		{
			// Lookup needs the exact key string, e.g. "TextRenderer".
			if (renderers.containsKey(in_sText))
			{
				theValue2Set = renderers.get(in_sText);
			}
		}

		super.setValue(theValue2Set);
	}

	/**
	 * Method getAsText()
	 * 
	 * @return String
	 */
	public String getAsText()
	{
		// An unmatched value, including null, is reported under the default name.
		Object theIdentifier = containsRenderer(getValue());

		if (theIdentifier == null)
		{
			return (String) defaultIdentifier; // return default object.
		}

		return (String) theIdentifier;      // Return identifier.
	}

	/**
	 * Method getJavaInitializationString()
	 * 
	 * @return String
	 */
	public String getJavaInitializationString()
	{
		// Returns the value's toString, or the literal text null when no value is set.
		Object theValue = getValue();

		if (theValue == null)
		{
			return "null";
		}

		return theValue.toString();
	}
}
