/*
 * Describes one grouping level: a list of group column names, a list of sort entries and two
 * page-break flags. The String constructors split comma-separated text with stringToVector and
 * pair each sort column with an ascending flag. The Vector constructors keep the given Vectors as
 * they are. Both paths go through setters that turn a null list into an empty one. writeExternal
 * and readExternal store the two lists together in one Vector, followed by the two flags in a
 * fixed order.
 */
package com.cydevia.data.dataviewer;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.StringTokenizer;
import java.util.Vector;

public class GroupBand implements Externalizable {

    private Vector groupColumns;
    /**
     * Each entry is a Vector whose element 0 is a column name and whose element 1, if present, is
     * a Boolean ascending flag; entries with fewer than two elements count as ascending.
     */
    private Vector sortColumns;
    private boolean newPageOnGroupBreak;
    private boolean resetPageNoOnGroupBreak;

    /**
     * Public no-argument constructor that Externalizable needs so that readExternal can fill in
     * the fields; the cast picks the String overload, since a bare null would match the Vector one
     * too.
     */
    public GroupBand() {
        this((String) null);
    }

    public GroupBand(String groupColumns) {
        this(groupColumns, null);
    }

    public GroupBand(String groupColumns, String sortColumns) {
        this(groupColumns, sortColumns, (String) null);
    }

    public GroupBand(String groupColumns, String sortColumns, String sortAscending) {
        this(groupColumns, sortColumns, sortAscending, false, false);
    }

    /**
     * Example: groupColumns "DEPT,TEAM", sortColumns "NAME,AGE" and sortAscending "false" give the
     * groups [DEPT, TEAM] and the sort entries [NAME, false] and [AGE, true].
     */
    public GroupBand(String groupColumns, String sortColumns, String sortAscending, boolean newPageOnGroupBreak, boolean resetPageNoOnGroupBreak) {
        Vector groups = stringToVector(groupColumns);
        Vector asc = null;
        Vector sorts = stringToVector(sortColumns);
        if (sortAscending != null) {
            asc = stringToVector(sortAscending);
        }

        Vector sortVector = new Vector();
        for (int i = 0; i < sorts.size(); i++) {
            Vector vector = new Vector();
            vector.addElement(sorts.elementAt(i));
            if (asc != null && i < asc.size()) {
                // Boolean(String) is true only for the text true in any letter case, so any other
                // token, such as yes, gives false; sort columns past the end of sortAscending
                // default to true.
                vector.addElement(new Boolean((String) asc.elementAt(i)));
            } else {
                vector.addElement(new Boolean(true));
            }
            sortVector.addElement(vector);
        }
        setGroupColumns(groups);
        setSortColumns(sortVector);
        setNewPageOnGroupBreak(newPageOnGroupBreak);
        setResetPageNoOnGroupBreak(resetPageNoOnGroupBreak);
    }

    public GroupBand(Vector groupColumns) {
        this(groupColumns, null);
    }

    public GroupBand(Vector groupColumns, Vector sortColumns) {
        this(groupColumns, sortColumns, false, false);
    }

    public GroupBand(Vector groupColumns, Vector sortColumns, boolean newPageOnGroupBreak, boolean resetPageNoOnGroupBreak) {
        // The given Vectors are stored, not copied, so later changes made by the caller show up in
        // this band.
        setGroupColumns(groupColumns);
        setSortColumns(sortColumns);
        setNewPageOnGroupBreak(newPageOnGroupBreak);
        setResetPageNoOnGroupBreak(resetPageNoOnGroupBreak);
    }

    public String getGroupLabel() {
        String groupName = "";
        for (int i = 0; i < groupColumns.size(); i++) {
            String name = (String) groupColumns.elementAt(i);
            // Keeps the text after the last dot, in lower case, so [EMP.DEPT_ID, LOC] gives the
            // label dept_id.loc; an empty list gives an empty label.
            name = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            if (i == 0) {
                groupName += "" + name;
            } else {
                groupName += "." + name;
            }
        }
        return groupName;
    }

    public void setGroupColumns(Vector groupColumns) {
        if (groupColumns == null) {
            groupColumns = new Vector();
        }
        this.groupColumns = groupColumns;
    }

    public Vector getGroupColumns() {
        return groupColumns;
    }

    public void setSortColumns(Vector sortColumns) {
        if (sortColumns == null) {
            sortColumns = new Vector();
        }
        this.sortColumns = sortColumns;
    }

    public Vector getSortColumns() {
        return sortColumns;
    }

    public Vector getSortColumnNames() {
        Vector vector = new Vector();
        for (int i = 0; i < sortColumns.size(); i++) {
            Vector sort = (Vector) sortColumns.elementAt(i);
            if (sort.size() > 0) {
                // Entries that are empty Vectors are skipped.
                vector.addElement(sort.elementAt(0));
            }
        }
        return vector;
    }

    public boolean isAscendingSort(String sortColumn) {
        // Names match case-insensitively after trimming; the first matching entry that has a flag
        // wins, and no match returns true.
        sortColumn = sortColumn.toUpperCase().trim();
        for (int i = 0; i < sortColumns.size(); i++) {
            Vector sort = (Vector) sortColumns.elementAt(i);
            if (sort.size() > 1) {
                String colName = (String) sort.elementAt(0);
                colName = colName.toUpperCase().trim();
                if (colName.equals(sortColumn)) {
                    return ((Boolean) sort.elementAt(1)).booleanValue();
                }
            }
        }
        return true;
    }

    public boolean isAscendingSort(int index) {
        // index must lie within sortColumns, otherwise elementAt throws
        // ArrayIndexOutOfBoundsException.
        Vector sort = (Vector) sortColumns.elementAt(index);
        if (sort.size() > 1) {
            return ((Boolean) sort.elementAt(1)).booleanValue();
        }
        return true;
    }

    public void setNewPageOnGroupBreak(boolean newPageOnGroupBreak) {
        this.newPageOnGroupBreak = newPageOnGroupBreak;
    }

    public boolean isNewPageOnGroupBreak() {
        return newPageOnGroupBreak;
    }

    public void setResetPageNoOnGroupBreak(boolean resetPageNoOnGroupBreak) {
        this.resetPageNoOnGroupBreak = resetPageNoOnGroupBreak;
    }

    public boolean isResetPageNoOnGroupBreak() {
        return resetPageNoOnGroupBreak;
    }

    public static Vector stringToVector(String str) {
        Vector vector = new Vector();
        if (str != null) {
            // Delimiters are not returned, so consecutive commas yield no empty token, and tokens
            // are not trimmed: "A,,B" gives [A, B], while "A, B" gives [A, " B"].
            StringTokenizer st = new StringTokenizer(str, ",", false);
            while (st.hasMoreTokens()) {
                vector.addElement((String) st.nextElement());
            }
            return vector;
        }
        return vector;
    }

    /**
     * Joins String elements with commas, the reverse of stringToVector; null gives an empty
     * string.
     */
    public static String vectorToString(Vector vector) {
        String str = "";
        if (vector != null) {
            for (int i = 0; i < vector.size(); i++) {
                if (i == 0) {
                    str += (String) vector.elementAt(i);
                } else {
                    str += "," + (String) vector.elementAt(i);
                }
            }
            return str;
        }
        return str;
    }

    public Object clone() {
        // Vector.clone is shallow, so the inner sort-entry Vectors are shared between this band
        // and the clone.
        Vector cloneGroupColumns = groupColumns == null ? null : (Vector) groupColumns.clone();
        Vector cloneSortColumns = sortColumns == null ? null : (Vector) sortColumns.clone();
        GroupBand clone = new GroupBand(cloneGroupColumns, cloneSortColumns, newPageOnGroupBreak, resetPageNoOnGroupBreak);
        return clone;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupBand)) {
            return false;
        }
        Vector gc = ((GroupBand) obj).getGroupColumns();
        Vector sc = ((GroupBand) obj).getSortColumns();
        boolean newPage = ((GroupBand) obj).isNewPageOnGroupBreak();
        boolean reset = ((GroupBand) obj).isResetPageNoOnGroupBreak();
        // Lists are compared with Vector.equals, element by element and case-sensitively, unlike
        // the name match in isAscendingSort.
        boolean result = (gc == null ? groupColumns == null : groupColumns.equals(gc));
        result = result && (sc == null ? sortColumns == null : sortColumns.equals(sc));
        result = result && (newPage == newPageOnGroupBreak);
        result = result && (reset == resetPageNoOnGroupBreak);
        return result;
    }

    @Override
    public String toString() {
        String str = getClass().getName();
        str += "[ groupColumns = " + groupColumns + ", sortColumns = " + sortColumns + ", newPageOnGroupBreak=" + newPageOnGroupBreak + ", resetPageNoOnGroupBreak=" + resetPageNoOnGroupBreak + "]";
        return str;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // readExternal reads in this same order: the Vector holding both lists, then
        // newPageOnGroupBreak, then resetPageNoOnGroupBreak.
        Vector vector = new Vector();
        vector.addElement(groupColumns);
        vector.addElement(sortColumns);
        out.writeObject(vector);
        out.writeBoolean(newPageOnGroupBreak);
        out.writeBoolean(resetPageNoOnGroupBreak);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        Vector vector = (Vector) in.readObject();
        // Fields are set directly rather than through the setters, so the lists are whatever
        // Vectors were written.
        groupColumns = (Vector) vector.elementAt(0);
        sortColumns = (Vector) vector.elementAt(1);
        newPageOnGroupBreak = in.readBoolean();
        resetPageNoOnGroupBreak = in.readBoolean();
    }
}
