package com.cydevia.editors;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Vector;

/* 
	Vector sorting (no external dependencies) 
*/

public class Sort { 
	// Check Java version 
	private static boolean COMPARABLE = false; 
	static {
		try { 
			String version = System.getProperty("java.version"); 
			// COMPARABLE is set for a version that does not start with "1." (e.g. "17.0.2") or
			// whose character at index 2 is a digit above 1, e.g. "1.4.2" gives 4; a missing
			// property or any exception leaves it false.
			if ( version != null && (!version.startsWith("1.") || Character.getNumericValue( version.charAt(2) ) > 1)) {
				COMPARABLE = true; 
			}
		}
		catch(Exception e) { }
	}
	
	/*
	Internal comparison 
	If running on JDK 1.2+, it will first attempt to use Object.compareTo: 
	- If both objects to be compared implement the Comparable interface, 
	then ((Comparable)o1).compareTo(o2) will be used 
	- If both objects are SortRows, then SortRow.compareTo will be used 
	- If both objects are Booleans, then Boolean.booleanValue() will be used 
	All other (and unrecognized) types will be compared using toString()
	If the ascending parameter is false, result 
	will be multiplied by -1, so the order will be reverted 
	
	If running on a JDK prior to 1.2, it checks for the true type of the objects before 
	comparing in order to avoid relying on java.lang.Comparable (not in 1.1), 
	and handle some "built-in" object types: 
	1. SortRow objects 
	2. Integer objects 
	3. Long objects 
	4. Short objects 
	5. Float objects 
	6. Double objects 
	7. Byte objects 
	8. BigInteger objects 
	9. BigDecimal objects 
	10. Boolean objects 
	All other (and unrecognized) types will be compared using toString(). */ 
	
	protected static int compareTo(Object o1, Object o2, boolean ascending) { 
		// Null sorts after any non-null value when ascending and before it when descending,
		// because the final sign flip also applies to the null results.
		int result = 0; 
		
		if ( (o1 == null) && (o2 == null)) { 
			result = 0; 
		}
		else if (o1 == null) { 
			result  = 1; 
		}
		else if (o2 == null) { 
			result = -1; 
		}
		else if (COMPARABLE ) { // JDK 1.2+, implicitly using java.lang.Comparable      
			// Both objects must be comparable with each other; an Integer against a String, for
			// instance, makes compareTo throw ClassCastException. SortRow does not implement
			// Comparable, so rows fall through to the next branch.
			if (o1 instanceof Comparable 
				&& o2 instanceof Comparable) { 
					result = ((Comparable) o1).compareTo((Comparable)o2); 
			}
			else if (o1 instanceof SortRow 
				&& o2 instanceof SortRow) { 
					result = ((SortRow)o1).compareTo((SortRow)o2); // SortRow 
			}
			else if (o1 instanceof Boolean 
				&& o2 instanceof Boolean) { // Boolean 
					// false orders before true.
					result = 
						(((Boolean) o1).booleanValue() == ((Boolean) o2).booleanValue() 
						? 0 
						: (((Boolean) o1).booleanValue() == false 
						? -1 
						: 1) ); 
			}
			else { // Unrecognized, invoking toString() 
				result = o1.toString().compareTo(o2.toString()); 
			}
		}
		else { // JDK prior to 1.2, without java.lang.Comparable 
			if (o1 instanceof SortRow 
				&& o2 instanceof SortRow) { 
				result = ((SortRow)o1).compareTo((SortRow)o2);  // SortRow 
			}
			else if (o1 instanceof Integer 
				&& o2 instanceof Integer) { // Integer 
				// Compares rather than subtracts, because the difference of two ints or longs can
				// overflow and flip the sign.
				result = (((Integer) o1).intValue() < ((Integer) o2).intValue() 
					? -1 
					: (((Integer) o1).intValue() == ((Integer) o2).intValue() 
					? 0 
					: 1) ); 
			}
			else if (o1 instanceof Long 
				&& o2 instanceof Long) { // Long 
				result = (((Long) o1).longValue() < ((Long) o2).longValue() 
					? -1 
					: (((Long) o1).longValue() == ((Long) o2).longValue() 
					? 0 
					: 1) ); 
			}
			else if (o1 instanceof Short 
				&& o2 instanceof Short) { // Short 
					// Subtraction is enough here: the difference of two shorts always fits in an
					// int.
					result = ( (Short) o1).shortValue() - ((Short) o2).shortValue(); 
			}
			else if (o1 instanceof Float 
				&& o2 instanceof Float) { // Float 
				float n1 = ((Float) o1).floatValue(); 
				float n2 = ((Float) o2).floatValue();     
				if (n1 < n2) 
					return -1;     
				else if (n1 > n2) 
					return 1; 
				// Reached only for equal or NaN operands. The bit patterns place -0.0 before 0.0
				// and NaN after every other value, with all NaNs equal.
				int bits1 = Float.floatToIntBits(n1); 
				int bits2 = Float.floatToIntBits(n2); 
				result = (bits1 == bits2 ? 0 : (bits1 < bits2 ? -1 : 1) ); 
			}
			else if (o1 instanceof Double 
				&& o2 instanceof Double) { // Double 
				double n1 = ((Double) o1).doubleValue(); 
				double n2 = ((Double) o2).doubleValue(); 
				if (n1 < n2) 
					return -1;     
				else if (n1 > n2) 
					return 1; 
				long bits1 = Double.doubleToLongBits(n1); 
				long bits2 = Double.doubleToLongBits(n2); 
				result = (bits1 == bits2 ? 0 : (bits1 < bits2 ? -1 : 1) ); 
			}
			else if (o1 instanceof Byte 
				&& o2 instanceof Byte) { // Byte 
					// As with shorts, the difference of two bytes always fits in an int.
					result = ( (Byte) o1).byteValue() - ((Byte) o2).byteValue(); 
			}
			else if (o1 instanceof BigInteger 
				&& o2 instanceof BigInteger) { // BigInteger 
				result = ((BigInteger)o1).compareTo((BigInteger)o2); 
			}
			else if (o1 instanceof BigDecimal 
				&& o2 instanceof BigDecimal) { // BigDecimal 
				result = ((BigDecimal)o1).compareTo((BigDecimal)o2); 
			}
			else if (o1 instanceof Boolean 
				&& o2 instanceof Boolean) { // Boolean 
					result = 
						(((Boolean) o1).booleanValue() == ((Boolean) o2).booleanValue() 
						? 0 
						: (((Boolean) o1).booleanValue() == false 
						? -1 
						: 1) ); 
			}
			else { // Unrecognized, invoking toString() 
				// Mixed types compare by text, so Integer 10 against Long 9 puts 10 first because
				// "1" < "9".
				result = o1.toString().compareTo(o2.toString()); 
			}
		}
		
		// Descending order simply negates the result.
		return (ascending ? result : -result); 
	}
	
	// Vector entire sort 
	public static void sort(Vector v) { 
		sort(v, true); 
	}  
	public static void sort(Vector v, boolean ascending) { 
		sort(v, ascending, 0, v.size()); 
	}  
	public static void sort(Vector v, int fromIndex, int toIndex) { 
		sort(v, true, fromIndex, toIndex); 
	}  
	
	// Vector ranged sort 
	public static void sort(Vector v, boolean ascending, int fromIndex, int toIndex) { 
		// Sorts a copy of the elements, then writes every position back into v.
		Object[] array = toArray(v); 
		sort(array, ascending, fromIndex, toIndex);
		// Update Vector v 
		for (int i=0; i < v.size(); i++) { 
			v.setElementAt(array[i], i); 
		}
	}
	
	// Vector entire sort by column number 
	public static void sort(Vector v, int colNo) { 
		sort(v, colNo, true); 
	} 
	public static void sort(Vector v, int colNo, boolean ascending) { 
		sort(v, colNo, ascending, 0, v.size()); 
	}
	public static void sort(Vector v, int colNo, int fromIndex, int toIndex) { 
		sort(v, colNo, true, fromIndex, toIndex); 
	}
	
	// Vector ranged sort by column number 
	public static void sort(Vector v, int colNo, boolean ascending, int fromIndex, int toIndex) { 
		sort(v, new int[]{colNo}, new boolean[] { ascending }, fromIndex, toIndex); 
	}
	
	// Vector entire sort by multiple column number 
	public static void sort(Vector v, int[] colNo) { 
		// Every listed column defaults to ascending.
		boolean[] bo = new boolean[colNo.length]; 
		for(int j=0; j < bo.length; j++) { 
			bo[j] = true; 
		} 
		sort(v, colNo, bo); 
	}
	public static void sort(Vector v, int[] colNo, boolean[] ascending) { 
		sort(v, colNo, ascending, 0, v.size()); 
	}
	public static void sort(Vector v, int[] colNo, int fromIndex, int toIndex) { 
		boolean[] bo = new boolean[colNo.length]; 
		for(int j=0; j < bo.length; j++) { 
			bo[j] = true; 
		} 
		sort(v, colNo, bo, fromIndex, toIndex);
	}
	
	// Vector ranged sort by multiple column number 
	public static void sort(Vector v, int[] colNo, boolean[] ascending, int fromIndex, int toIndex) { 
		// An empty colNo leaves v untouched. Each element must be a Vector, and ascending must
		// hold at least colNo.length entries.
		if (colNo.length > 0) { 
			Object[] rows = new Object[v.size()]; 
			for (int i=0; i < v.size(); i++) { 
				rows[i] = new SortRow(colNo, ascending, (Vector)v.elementAt(i)); 
			}
			
			sort(rows, fromIndex, toIndex, true);
			
			// Update Vector v 
			for (int i=0; i < v.size(); i++) { 
				// Writes back the row Vector kept by SortRow, not the array copy used for
				// comparing.
				v.setElementAt(((SortRow)rows[i]).dataVector, i); 
			}
		}
	}
	
	// Object[] entire sort 
	public static void sort(Object[] array) { 
		sort(array, true); 
	}  
	public static void sort(Object[] array, boolean ascending) { 
		sort(array, ascending, 0, array.length); 
	}
	public static void sort(Object[] array, int fromIndex, int toIndex) { 
		sort(array, true, fromIndex, toIndex); 
	}  
	
	// Object[] ranged sort 
	public static void sort(Object[] array, boolean ascending, int fromIndex, int toIndex) { 
		sort(array, fromIndex, toIndex, ascending); 
	}
	
	// 2D Object[][] entire sort by column number 
	public static void sort(Object[][] array, int colNo) { 
		sort(array, colNo, true); }
	public static void sort(Object[][] array, int colNo, boolean ascending) { 
		sort(array, colNo, ascending, 0, array.length); 
	}
	public static void sort(Object[][] array, int colNo, int fromIndex, int toIndex) { 
		sort(array, colNo, true, fromIndex, toIndex); 
	}
	
	// 2D Object[][] ranged sort by column number 
	public static void sort(Object[][] array, int colNo, boolean ascending, int fromIndex, int toIndex) { 
		sort(array, new int[]{colNo}, new boolean[] { ascending }, fromIndex, toIndex); 
	}
	
	// 2D Object[][] entire sort by multiple column number 
	public static void sort(Object[][] array, int[] colNo) { 
		boolean[] bo = new boolean[colNo.length]; 
		for(int j=0; j < bo.length; j++) { 
			bo[j] = true; }
		sort(array, colNo, bo); 
	}
	public static void sort(Object[][] array, int[] colNo, boolean[] ascending) { 
		sort(array, colNo, ascending, 0, array.length); 
	}
	public static void sort(Object[][] array, int[] colNo, int fromIndex, int toIndex) { 
		boolean[] bo = new boolean[colNo.length]; 
		for(int j=0; j < bo.length; j++) { 
			bo[j] = true; }
		sort(array, colNo, bo, fromIndex, toIndex); 
	}
	
	// 2D Object[][] ranged sort by multiple column number 
	public static void sort(Object[][] array, int[] colNo, boolean[] ascending, int fromIndex, int toIndex) { 
	
		if (colNo.length > 0) { 
			Object[] rows = new Object[array.length]; 
			for (int i=0; i < array.length; i++) { 
				rows[i] = new SortRow(colNo, ascending, array[i]); 
			}
			sort(rows, fromIndex, toIndex, true); 
			// Update Object[][] 
			for (int i=0; i < array.length; i++) { 
				// data is the row array passed in, so the rows themselves are reordered, not
				// copied.
				array[i] = ((SortRow)rows[i]).data; 
			}
		}
	}
	
	// toArray : Vector to Object[] 
	public static Object[] toArray(Vector v) {
		Object[] array = new Object[v.size()]; 
		for (int i=0; i < array.length; i++) { 
			array[i] = v.elementAt(i); 
		}
		return array;
	}
	
	// asVector : Object[] to Vector 
	public static Vector asVector(Object[] array) { 
		Vector v = new Vector(); 
		for (int i=0; i < array.length; i++) { 
			v.addElement(array[i]); 
		}
		return v;
	}
	
	/* 
	Class for working with multiple column sort. An object of this class will 
	contain the row data (and the original data vector, if any), the columns to be 
	used in sorting and the orders of each column. When the compareTo() method is 
	called, this object will iteratively compare its own columns with the other's 
	until we get a result <> 0. */ 
	private static class SortRow { 
	/**
	 * All rows of one sort share the same colNo and ordering arrays, so the equality checks in
	 * compareTo usually pass on identity.
	 */
	private int[] colNo; 
	private boolean[] ordering; 
	private Object[] data; private Vector dataVector; 
	public SortRow(int[] colNo, boolean[] ordering, Vector v){ 
		this(colNo, ordering, toArray(v)); 
		// dataVector stays null for rows built from Object[].
		this.dataVector = v; 
	}  
	public SortRow(int[] colNo, boolean[] ordering, Object[] array) { 
		this.colNo = colNo; 
		this.ordering = ordering; 
		this.data = array; 
	}
	/**
	 * The argument must be a SortRow, otherwise this throws ClassCastException. The other row's
	 * ordering decides the direction.
	 */
	public int compareTo(Object o) { 
		// SortRow object 
		int[] _colNo = ((SortRow)o).colNo; 
		boolean[] _ordering = 	((SortRow)o).ordering; 
		Object[] _data = ((SortRow)o).data; 
		int result = 0;
		// Only compare if columns and ordering are the same, 
		// otherwise treat this and the other as equal
		if (equals(this.colNo, _colNo) && equals(this.ordering, _ordering)) { 
			// Columns are tried in order and the first non-zero result wins, so colNo[0] is the
			// primary key.
			for (int i=0; i < _colNo.length; i++) { 
				result = Sort.compareTo(this.data[this.colNo[i]], _data[_colNo[i]], _ordering[i]); 
				if(result != 0) return result; 
			}
		}
		return result;
	}
	
	/**
	 * Two nulls count as equal, but a null and an empty array do not.
	 */
	private static boolean equals (int[] r1, int[] r2) { 
		if ( r1 == r2 ) { return true; }
		if ( r1 == null || r2 == null ) { return false; }
		int length = r1.length; 
		if (r2.length != length) { return false; }
		for ( int i=0; i<length; i++ ) { 
			if (r1[i] != r2[i]) return false; 
		} 
		return true; 
	} 
	private static boolean equals (boolean[] r1, boolean[] r2) { 
		if ( r1 == r2 ) { return true; }
		if ( r1 == null || r2 == null ) { return false; }
		int length = r1.length; 
		if (r2.length != length) { return false; }
		for ( int i=0; i<length; i++ ) { 
			if (r1[i] != r2[i]) return false; 
		} 
		return true; 
	}
}

	// Mergesort implementation 
	
	private static void rangeCheck(int arrayLen, int fromIndex, int toIndex) { 
		// The checks run in this order, so fromIndex 5 with toIndex 3 throws
		// IllegalArgumentException even if both indexes are out of range.
		if (fromIndex > toIndex) 
			throw new IllegalArgumentException("fromIndex(" + fromIndex + ") > toIndex(" + toIndex+")"); 
		if (fromIndex < 0) 
			throw new ArrayIndexOutOfBoundsException(fromIndex); 
		if (toIndex > arrayLen) 
			throw new ArrayIndexOutOfBoundsException(toIndex); 
	}

	public static void sort(Object a[], int fromIndex, int toIndex, boolean ascending) { 
		rangeCheck(a.length, fromIndex, toIndex); 
		// The clone is the scratch buffer; mergeSort reads from it and leaves the result in a.
		Object aux[] = a.clone(); 
		mergeSort(aux, a, fromIndex, toIndex, ascending); 
	}
	private static void mergeSort(Object src[], Object dest[], int low, int high, boolean ascending) { 
		int length = high - low; // Insertion sort on smallest arrays 
		// Ranges under 7 elements use insertion sort directly in dest. Only strictly greater
		// neighbours swap, so equal elements keep their order.
		if (length < 7) { 
			for (int i = low; i < high; i++) 
				for (int j = i; j > low && compareTo(dest[j-1], dest[j], ascending) > 0; j--) 
					swap(dest, j, j-1); 
			return; 
		} 
		// Recursively sort halves of dest into src 
		int mid = (low + high)/2; 
		// src and dest swap roles at each level, so each half ends up sorted in src, ready for the
		// merge below.
		mergeSort(dest, src, low, mid, ascending); 
		mergeSort(dest, src, mid, high, ascending); // If list is already sorted, just copy from src to dest. This is an 
		// optimization that results in faster sorts for nearly ordered lists. 
		if (compareTo(src[mid-1], src[mid], ascending) <= 0) { 
			System.arraycopy(src, low, dest, low, length); 
			return; 
		} // Merge sorted halves (now in src) into dest 
		for(int i = low, p = low, q = mid; i < high; i++) { 
			// Ties take from the left half (<= 0), which keeps the sort stable.
			if (q >= high || p < mid && compareTo(src[p], src[q], ascending) <= 0) 
				dest[i] = src[p++]; 
			else 
				dest[i] = src[q++]; 
		} 
	} 
	private static void swap(Object x[], int a, int b) { 
		Object t = x[a]; x[a] = x[b]; 
		x[b] = t; 
	}
}
