package com.cydevia.jfc.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Selection flag paired with optional text. Externalizable, so the public no-argument constructor
 * is required for reading.
 */
public class CheckboxObject implements Externalizable, Comparable
{
	private boolean m_bSelected  = false;

	private String  m_sText      = null;

	/**
	 * Method CheckboxObject()
	 * 
	 */
	public CheckboxObject()
	{
		this(false);
	}

	/**
	 * Method CheckboxObject()
	 * 
	 * @param in_bSelected
	 */
	public CheckboxObject(boolean in_bSelected)
	{
		this(in_bSelected, null);
	}

	/**
	 * Method CheckboxObject()
	 * 
	 * @param in_sText
	 */
	public CheckboxObject(String in_sText)
	{
		this(false, in_sText);
	}

	/**
	 * Method CheckboxObject()
	 * 
	 * @param in_bSelected
	 * @param in_sText
	 */
	public CheckboxObject(boolean in_bSelected, String in_sText)
	{
		m_bSelected = in_bSelected;
		m_sText     = in_sText;
	}

	/**
	 * Method setSelected()
	 * 
	 * @param in_bSelected
	 */
	public void setSelected(boolean in_bSelected)
	{
		m_bSelected = in_bSelected;
	}

	/**
	 * Method isSelected()
	 * 
	 * @return boolean
	 */
	public boolean isSelected()
	{
		return m_bSelected;
	}

	/**
	 * Method setText()
	 * 
	 * @param in_sText
	 */
	public void setText(String in_sText)
	{
		m_sText = in_sText;
	}

	/**
	 * Method getText()
	 * 
	 * @return String
	 */
	public String getText()
	{
		return m_sText;
	}

	/**
	 * Method clone()
	 * 
	 * @return Object
	 */
	public Object clone()
	{
		// Creates a new object; the text String is shared.
		return new CheckboxObject(m_bSelected, m_sText);
	}

	/**
	 * Method equals()
	 * 
	 * @param in_Object
	 * @return boolean
	 */
	public boolean equals(Object in_Object)
	{
		if (in_Object != null)
		{
			if (in_Object instanceof CheckboxObject)
			{
				CheckboxObject theCheckboxObject = (CheckboxObject) in_Object;

				String         sOppositeText     = theCheckboxObject.getText();

				if (theCheckboxObject.isSelected() == m_bSelected)
				{
					if (m_sText == null)
					{
						return sOppositeText == null;
					}
					else
					{
						return m_sText.equals(sOppositeText);
					}
				}
			}
			else
			{
				// Against any other type only the text is compared, using toString, and the
				// selection is ignored.
				String sOppositeText = in_Object.toString();

				return sOppositeText.equals(m_sText);
			}
		}

		return false;
	}

	/**
	 * Method hashCode()
	 * 
	 * @return int
	 */
	public int hashCode()
	{
		// Equal checkbox objects share their text, so the text alone gives the hash.
		return m_sText == null ? 0 : m_sText.hashCode();
	}

	/**
	 * Method toString()
	 * 
	 * @return String
	 */
	public String toString()
	{
		if (m_sText == null)
		{
			return "null";
		}

		return m_sText.toString();
	}

	/**
	 * Method compareTo()
	 * 
	 * @param in_Object
	 * @return int
	 */
	public int compareTo(Object in_Object)
	{
		// Orders by text first, with null text before any text. Selection breaks ties, unselected
		// before selected. Other types throw ClassCastException.
		CheckboxObject theCheckboxObject = (CheckboxObject) in_Object;

		boolean        bOppositeSelected = theCheckboxObject.isSelected();
		String         sOppositeText     = theCheckboxObject.getText();
		int            iSelectedCompare  = 0;
		int            iTextCompare      = 0;

		if (m_bSelected == true)
		{
			iSelectedCompare = (bOppositeSelected) ? 0 : 1;
		}
		else
		{
			iSelectedCompare = (bOppositeSelected) ? -1 : 0;
		}

		if (m_sText == null)
		{
			iTextCompare = (sOppositeText == null) ? 0 : -1;
		}
		else
		{
			iTextCompare = (sOppositeText == null) ? 1 : (m_sText.compareTo(sOppositeText));
		}

		return (iTextCompare == 0) ? iSelectedCompare : iTextCompare;
	}

	/**
	 * Method writeExternal()
	 * 
	 * @param out
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeBoolean(m_bSelected);

		// A presence flag precedes the text because writeUTF cannot write null. readExternal reads
		// in the same order.
		if (m_sText == null)
		{
			out.writeBoolean(false);
		}
		else
		{
			out.writeBoolean(true);
			out.writeUTF(m_sText);
		}
	}

	/**
	 * Method readExternal()
	 * 
	 * @param in
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		m_bSelected = in.readBoolean();

		// When the flag is false, m_sText keeps its current value, which is null for a newly
		// constructed object.
		if (in.readBoolean())
		{
			m_sText = in.readUTF();
		}
	}
}
