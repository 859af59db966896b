package com.cydevia.jfc.common;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Accepts only digits and a '.' that the document does not already contain.
 */
public class NumericDocument extends PlainDocument
{
	/**
	 * Method NumericDocument()
	 * 
	 */
	public NumericDocument()
	{
	}

	/**
	 * Method insertString()
	 * 
	 * @param offset
	 * @param str
	 * @param a
	 */
	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException
	{
		// A null string is ignored.
		if (str != null)
		{
			// false right after a '.', so two dots in a row are rejected
			boolean bBeforeOffset = true;
			char[]  theChars      = str.toCharArray();
			int     i;

			for (i = 0; i < theChars.length; i++)
			{
				if (theChars[i] >= '0' && theChars[i] <= '9')
				{
					bBeforeOffset = true;
				}
				else if (theChars[i] == '.')
				{
					if (bBeforeOffset == true)
					{
						// A dot is taken only when neither the document nor the inserted text
						// before it holds one.
						if (getText(0, getLength()).indexOf(theChars[i]) < 0 && str.indexOf('.') == i)
						{
							bBeforeOffset = false;
						}
						else
						{
							break;
						}
					}
					else
					{
						break;
					}
				}
				else
				{
					break;
				}
			}

			// The string is inserted whole or not at all: one rejected character drops the entire
			// insertion.
			if (i == theChars.length)
			{
				super.insertString(offset, str, a);
			}
		}
	}
}
