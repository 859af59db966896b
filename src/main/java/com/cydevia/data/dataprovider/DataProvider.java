/*
 * Declares the contract for a table of rows held as Vectors, addressed by an int row index and by
 * a column index or name. It covers a current-record cursor, fetch and skipped-row settings,
 * filtering, sorting, searching, counts of changed rows and listener notification. Rows go in
 * through addRow, appendData, insertDataAt, modifyDataAt and setData, and come back through
 * getData, getDataAt and the cursor methods. Changes reach listeners registered through
 * addDataListener by way of fireDataChanged.
 */
package com.cydevia.data.dataprovider;

import com.cydevia.data.comp.computedfield.Computable;

import java.util.Hashtable;
import java.util.Vector;

public interface DataProvider {

    public void addRow(Vector row) ;

    public void deleteRow() ;

    public void save() ;

    public Vector firstRecord();

    public Vector lastRecord();

    public Vector nextRecord();

    public Vector previousRecord();

    public Vector scrollToRow(int to);

    public void refreshData() ;

    public boolean nextData() ;

    public Vector getData();

    public Vector getDataAt(int rowIndex) ;

    /**
     * Single-cell form that returns one Object, unlike the one-argument overload, which returns
     * the whole row Vector.
     */
    public Object getDataAt(int rowIndex, int colIndex) ;

    public int getDataCount();

    public int appendData(Vector row) ;

    public int insertDataAt(Vector row, int rowIndex) ;

    public void modifyDataAt(Vector row, int rowIndex) ;

    public void setData(Vector data) ;

    public void setDataArray(Vector[] data) ;

    public void removeAll() ;

    public void removeAt(int rowIndex) ;

    public void removeRange(int fromRow, int toRow) ;

    public int getColumnCount();

    public Vector getColumnNames();

    public String[] getColumnsArray();

    /**
     * Maps a column name to the int index that getDataAt and getColumnType take.
     */
    public int getColumnIndex(String columnName) ;

    public int getColumnType(int i) ;

    public int getCurrentIndex();

    public Vector getCurrentRecord();

    public void retrieve() ;

    /**
     * Computable takes the same shapes this interface exposes: a Vector of rows, a Vector of
     * column names and an int current index.
     */
    public Computable getComputable();

    public void setAppendDataOnFetchNext(boolean appendDataOnFetchNext);

    public boolean isAppendDataOnFetchNext();

    public void setSkippedRows(int skippedRows) ;

    public int getSkippedRows();

    public void setFetchSize(int fetchSize) ;

    public int getFetchSize();

    public boolean isFetchNext();

    public void setSaveOnlyFilteredData(boolean saveOnlyFilteredData) ;

    public boolean isSaveOnlyFilteredData();

    public void setFilterState(boolean filterState) ;

    public boolean isFilterState();

    public void setFilterCriteria(String filterCriteria) ;

    public String getFilterCriteria();

    public void filterData(String criteria);

    public void setSortCriteria(String sortCriteria) ;

    public String getSortCriteria();

    public Vector getSortColumns();

    /**
     * The eight sortData overloads choose columns by index or by name, optionally with one
     * ascending flag per column and optionally limited to the rows between fromRow and toRow.
     */
    public void sortData(int[] sortColumns) ;

    public void sortData(String[] sortColNames) ;

    public void sortData(int[] sortColumns, boolean[] ascending)  ;

    public void sortData(String[] sortColNames, boolean[] ascending) ;

    public void sortData(int[] sortColumns, int fromRow, int toRow) ;

    public void sortData(String[] sortColNames, int fromRow, int toRow) ;

    public void sortData(int[] sortColumns, boolean[] ascending, int fromRow, int toRow) ;

    public void sortData(String[] sortColNames, boolean[] ascending, int fromRow, int toRow) ;

    public int find(String criteria) ;

    public int find(String criteria, int fromRow, int toRow) ;

    public int findNext();

    public int getModifiedCount();

    public int getFilteredCount();

    public int getDeletedCount() ;

    public boolean rollbackModifications();

    public boolean saveModifications();

    public void addDataListener(DataListener listener);

    public void removeDataListener(DataListener listener);

    /**
     * changeType takes one of DataEvent's constants INSERTDATA through SAVEDATA, and oldValue and
     * newValue are the two Hashtables that a DataEvent carries to the DataListener callbacks.
     */
    public void fireDataChanged(int changeType, Hashtable oldValue, Hashtable newValue);
}
