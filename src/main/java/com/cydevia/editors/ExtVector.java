/*
 * A Vector with helpers that join its elements into one separator-delimited string, split such a
 * string back into elements, and swap, move or remove elements by index. moveItems and removeItems
 * sort the caller's index array in place before validating it, so the caller sees that array
 * reordered.
 */
package com.cydevia.editors;

import java.util.Collection;
import java.util.StringTokenizer;
import java.util.Vector;

public class ExtVector extends Vector
{
	final static String SEPARATOR = String.valueOf(((char) 169));

	public ExtVector()
	{
		super();
	}

	public ExtVector(String initData)
	{
		super();
		init(initData);
	}

	public ExtVector(Collection c)
	{
		super(c);
	}

	public ExtVector(Object[] data)
	{
		super();
		if (data != null)
		{
			for (int i = 0; i < data.length; i++)
			{
				addElement(data[i]);
			}
		}
	}

	private void init(String initData)
	{
		// Tokens are split on SEPARATOR, and StringTokenizer skips empty tokens; the text "null"
		// becomes a null element, matching how stringizeVector writes a null as "null".
		if (initData.length() == 0)
		{
			return;
		}

		StringTokenizer st = new StringTokenizer(initData, SEPARATOR);
		String s;
		while (st.hasMoreElements())
		{
			s = st.nextToken();
			if (s.equals("null"))
			{
				s = null;
			}
			addElement(s);
		}
	}

	public static String makeVectorToString(Vector data)
	{
		return makeVectorToString(data, false);
	}

	public static String makeVectorToString(Vector data, boolean bStringize)
	{
		String ret;
		if (!bStringize)
		{
			ret = stringizeVector(data, SEPARATOR);
		}
		else
		{
			ret = stringizeVector(data, STRINGIZEDSEPARATOR);
		}
		return ret;
	}

	protected static String stringizeVector(Vector vector, String separator)
	{
		String ret = "";
		String cur;
		if (vector == null || vector.size() == 0)
		{
			return "";
		}
		// Each element is turned into text by concatenation with every backslash doubled, e.g.
		// elements "a\b" and null give "a\\b", SEPARATOR, "null".
		ret = ret + StringManager.replaceInString("" + vector.elementAt(0), "\\", "\\\\");
		for (int i = 1; i < vector.size(); i++)
		{
			cur = "" + vector.elementAt(i);
			ret += separator + StringManager.replaceInString(cur, "\\", "\\\\");
		}
		return ret;
	}

	public void exchange(int index1, int index2)
	{
		Object oTemp1 = elementAt(index1);
		Object oTemp2 = elementAt(index2);
		setElementAt(oTemp1, index2);
		setElementAt(oTemp2, index1);
	}

	public boolean removeItem(int nIndex)
	{
		// Returns false instead of throwing when nIndex is at or past the end.
		if (size() <= nIndex)
		{
			return false;
		}
		removeElementAt(nIndex);
		return true;
	}

	public void moveItems(int nOffset, int[] nMemberIndices)
	   throws
		   IllegalArgumentException,
		   ArrayIndexOutOfBoundsException,
		   NullPointerException
	{

		int nMemberCount = nMemberIndices.length;
		if (nMemberIndices == null || nMemberCount == 0)
		{
			throw new NullPointerException();
		}

		sortIntArray(nMemberIndices);

		if ((nMemberIndices[0] < 0) ||
				(nMemberIndices[nMemberCount - 1] >= this.size()))
		{
			throw new ArrayIndexOutOfBoundsException();
		}
		if ((nOffset == 0) ||
				(nMemberIndices[0] + nOffset < 0) ||
				(nMemberIndices[nMemberCount - 1] + nOffset >= this.size()))
		{
			throw new IllegalArgumentException();
		}

		// Sorted indices let the loop run toward the offset: for [a,b,c,d,e], indices {2,3} and
		// offset -1, exchange(2,1) gives [a,c,b,d,e] and exchange(3,2) gives [a,c,d,b,e], moving c
		// and d up together.
		if (nOffset < 0)
		{
			for (int i = 0; i < nMemberCount; i++)
			{
				exchange(nMemberIndices[i], nMemberIndices[i] + nOffset);
			}
		}
		else
		{
			for (int i = nMemberCount-1; i >= 0; i--)
			{
				exchange(nMemberIndices[i], nMemberIndices[i] + nOffset);
			}
		}

	}

	public void removeItems(int[] nMemberIndices)
		throws ArrayIndexOutOfBoundsException,
			   NullPointerException
	{

		if (nMemberIndices == null || nMemberIndices.length == 0)
		{
			throw new NullPointerException();
		}

		sortIntArray(nMemberIndices);

		if ((nMemberIndices[0] < 0) ||
				(nMemberIndices[nMemberIndices.length - 1] >= this.size()))
		{
			throw new ArrayIndexOutOfBoundsException();
		}

		// Removing from the highest index down keeps the lower indices valid: {1,3} on [a,b,c,d]
		// removes d then b, leaving [a,c].
		for (int i = nMemberIndices.length - 1; i >= 0; i--)
		{
			removeElementAt(nMemberIndices[i]);
		}
	}

	/**
	 * Ascending in-place exchange sort, quadratic in the array length.
	 */
	void sortIntArray(int[] iarray)
	{
		if (iarray == null || iarray.length == 0)
		{
			return;
		}

		int temp;
		for (int j=0; j<iarray.length; j++)
		{
			for (int i=j+1; i<iarray.length; i++)
			{
				if (iarray[j] > iarray[i])
				{
					temp = iarray[j];
					iarray[j] = iarray[i];
					iarray[i] = temp;
				}
			}
		}
	}

	final static String STRINGIZEDSEPARATOR = ExtVector.SEPARATOR;

}
