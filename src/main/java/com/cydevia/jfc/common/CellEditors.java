/*
 * Property editor that picks a cell editor object from a registry keyed by identifier, with a
 * separate default for values outside the registry. The constructor fills a Hashtable with
 * thirteen built-in editors under String keys. Conversions run through containsEditor, which maps
 * an editor back to its key by comparing toString results. setValue keeps unregistered values as
 * the default, setAsText falls back to that default, and getAsText reports defaultIdentifier for
 * anything unmatched.
 */
package com.cydevia.jfc.common;

import com.cydevia.jfc.common.editors.BooleanEditor;
import com.cydevia.jfc.common.editors.CheckboxEditor;
import com.cydevia.jfc.common.editors.ChoiceEditor;
import com.cydevia.jfc.common.editors.ColorEditor;
import com.cydevia.jfc.common.editors.DateEditor;
import com.cydevia.jfc.common.editors.IconEditor;
import com.cydevia.jfc.common.editors.MultiLineEditor;
import com.cydevia.jfc.common.editors.MultiOptionEditor;
import com.cydevia.jfc.common.editors.NumberEditor;
import com.cydevia.jfc.common.editors.RadioButtonEditor;
import com.cydevia.jfc.common.editors.SliderEditor;
import com.cydevia.jfc.common.editors.TextEditor;

import java.beans.PropertyEditorSupport;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CellEditors extends PropertyEditorSupport
{
	/**
	 * Name that getAsText reports and getTags appends for the default editor; the constructor does
	 * not register it in editors.
	 */
	private Object   defaultIdentifier = "DefaultEditor";

	/**
	 * Holds the last unregistered value given to setValue, or whatever setDefaultEditor set;
	 * setAsText uses it for unknown text.
	 */
	private Object   defaultEditor     = null;

	private Hashtable editors           = null;

	/**
	 * Method CellEditors()
	 * 
	 */
	public CellEditors()
	{
		editors = new Hashtable();

		editors.put("TextEditor", new TextEditor());
		editors.put("NumberEditor", new NumberEditor());
		editors.put("DateEditor", new DateEditor());
		editors.put("BooleanEditor", new BooleanEditor());
		editors.put("CheckboxEditor", new CheckboxEditor());
		editors.put("RadioButtonEditor", new RadioButtonEditor());
		editors.put("ChoiceEditor", new ChoiceEditor());
		editors.put("ColorEditor", new ColorEditor());
		editors.put("IconEditor", new IconEditor());
		editors.put("SliderEditor", new SliderEditor());
		editors.put("MultiOptionEditor", new MultiOptionEditor());
		editors.put("MultiLineEditor", new MultiLineEditor());
		// MultiLineEditor is registered twice, once plain and once built with true, under two
		// different keys.
		editors.put("LineWrapEditor", new MultiLineEditor(true));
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
	 * Method setDefaultEditor()
	 * 
	 * @param in_defaultEditor
	 */
	public void setDefaultEditor(Object in_defaultEditor)
	{
		this.defaultEditor = in_defaultEditor;
	}

	/**
	 * Method getDefaultEditor()
	 * 
	 * @return Object
	 */
	public Object getDefaultEditor()
	{
		return defaultEditor;
	}

	/**
	 * Method addCellEditor()
	 * 
	 */
	public void addCellEditor(Object in_Identifier, Object in_aObject)
	{
		editors.put(in_Identifier, in_aObject);
	}

	/**
	 * Method removeCellEditor()
	 * 
	 */
	public void removeCellEditor(Object in_Identifier)
	{
		editors.remove(in_Identifier);
	}

	/**
	 * Method getCellEditor()
	 * 
	 * @return Object
	 */
	public Object getCellEditor(Object in_Identifier)
	{
		return editors.get(in_Identifier);
	}

	/**
	 * Method getCellEditors()
	 * 
	 * @return Vector
	 */
	public Vector getCellEditors()
	{
		Vector     theVector  = new Vector();
		Enumeration theEnumeration = editors.elements();

		while (theEnumeration.hasMoreElements())
		{
			// Inserting at 0 reverses the Hashtable enumeration order, which is itself
			// unspecified.
			theVector.insertElementAt(theEnumeration.nextElement(), 0);
		}

		return theVector;
	}

	/**
	 * Method getEditorIdentifiers()
	 * 
	 * @return Vector
	 */
	public Vector getEditorIdentifiers()
	{
		Vector     theVector  = new Vector();
		Enumeration theEnumeration = editors.keys();

		while (theEnumeration.hasMoreElements())
		{
			theVector.insertElementAt(theEnumeration.nextElement(), 0);
		}

		return theVector;
	}

	/**
	 * Method containsEditor()
	 * 
	 * @return Object
	 */
	public Object containsEditor(Object in_Object)
	{
		// A null value never matches and yields null.
		if (in_Object != null)
		{
			Enumeration theEnumeration = editors.keys();

			while (theEnumeration.hasMoreElements())
			{
				Object theKey   = theEnumeration.nextElement();
				Object theValue = editors.get(theKey);

				if (theValue != null)
				{
					// Matching uses toString rather than equals, and the first hit in Hashtable
					// order wins, so editors with the same string form cannot be told apart.
					if (theValue.toString().equals(in_Object.toString()))
					{
						// Equal.
						return theKey;
					}
				}
			}
		}

		// Return null if no registered editor matches.
		return null;
	}

	/**
	 * Method getTags()
	 * 
	 * @return String[]
	 */
	public String[] getTags()
	{
		Enumeration theEnumeration = editors.keys();
		Vector     theVector  = new Vector();

		while (theEnumeration.hasMoreElements())
		{
			theVector.addElement(theEnumeration.nextElement());
		}

		// The result is every key plus the default name, so 13 registered editors give 14 tags;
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
	 */
	public void setValue(Object in_aValue)
	{
		// Only a value that no registered editor matches becomes the new default; a matched one is
		// stored as the value and leaves the default unchanged.
		Object theInClassIdentifier = containsEditor(in_aValue);

		if (theInClassIdentifier == null)
		{
			defaultEditor = in_aValue;
		}

		super.setValue(in_aValue);
	}

	/**
	 * Method setAsText()
	 * 
	 */
	public void setAsText(String in_sText)
	{
		// Null or unknown text selects the default editor, which may itself be null.
		Object theValue2Set = defaultEditor;

		if (in_sText != null)
		{
			if (editors.containsKey(in_sText))
			{
				theValue2Set = editors.get(in_sText);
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
		Object theIdentifier = containsEditor(getValue());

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
