/*
 * Stand-in for outside code: a small working DataProvider for the example and the tests. The
 * library's real providers are not part of this project; callers hand one in. This one keeps the
 * rows of a tab-separated text file whose first line holds the column names. Only the members
 * that DataTreeViewer calls work; every other member throws UnsupportedOperationException.
 */
package stubs;

import com.cydevia.data.comp.computedfield.Computable;
import com.cydevia.data.dataprovider.DataListener;
import com.cydevia.data.dataprovider.DataProvider;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class TextFileDataProvider implements DataProvider {

    private final File file;
    private String[] columns = new String[0];
    private Vector rows = new Vector();
    private int current = -1;

    public TextFileDataProvider(File file) {
        this.file = file;
    }

    public void refreshData() {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        columns = lines.isEmpty() ? new String[0] : lines.get(0).split("\t", -1);
        rows = new Vector();
        for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
            if (line.isEmpty()) {
                continue;
            }
            Vector row = new Vector(Arrays.asList(line.split("\t", -1)));
            row.setSize(columns.length);
            rows.addElement(row);
        }
        current = rows.isEmpty() ? -1 : 0;
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add(String.join("\t", columns));
        for (Object row : rows) {
            List<String> values = new ArrayList<>();
            for (Object value : (Vector) row) {
                values.add(value == null ? "" : value.toString());
            }
            lines.add(String.join("\t", values));
        }
        try {
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String[] getColumnsArray() {
        return columns.clone();
    }

    public int getColumnCount() {
        return columns.length;
    }

    public int getColumnIndex(String columnName) {
        return Arrays.asList(columns).indexOf(columnName);
    }

    public Vector getData() {
        return rows;
    }

    public Vector getDataAt(int rowIndex) {
        return (Vector) rows.elementAt(rowIndex);
    }

    public void modifyDataAt(Vector row, int rowIndex) {
        rows.setElementAt(row, rowIndex);
    }

    public void addRow(Vector row) {
        rows.addElement(row);
        current = rows.size() - 1;
    }

    public void removeAt(int rowIndex) {
        rows.removeElementAt(rowIndex);
        current = Math.min(current, rows.size() - 1);
    }

    public Vector scrollToRow(int to) {
        if (to >= 0 && to < rows.size()) {
            current = to;
        }
        return current == -1 ? null : getDataAt(current);
    }

    public int getCurrentIndex() {
        return current;
    }

    public void deleteRow() {
        throw new UnsupportedOperationException("deleteRow");
    }

    public Vector firstRecord() {
        throw new UnsupportedOperationException("firstRecord");
    }

    public Vector lastRecord() {
        throw new UnsupportedOperationException("lastRecord");
    }

    public Vector nextRecord() {
        throw new UnsupportedOperationException("nextRecord");
    }

    public Vector previousRecord() {
        throw new UnsupportedOperationException("previousRecord");
    }

    public boolean nextData() {
        throw new UnsupportedOperationException("nextData");
    }

    public Object getDataAt(int rowIndex, int colIndex) {
        throw new UnsupportedOperationException("getDataAt");
    }

    public int getDataCount() {
        throw new UnsupportedOperationException("getDataCount");
    }

    public int appendData(Vector row) {
        throw new UnsupportedOperationException("appendData");
    }

    public int insertDataAt(Vector row, int rowIndex) {
        throw new UnsupportedOperationException("insertDataAt");
    }

    public void setData(Vector data) {
        throw new UnsupportedOperationException("setData");
    }

    public void setDataArray(Vector[] data) {
        throw new UnsupportedOperationException("setDataArray");
    }

    public void removeAll() {
        throw new UnsupportedOperationException("removeAll");
    }

    public void removeRange(int fromRow, int toRow) {
        throw new UnsupportedOperationException("removeRange");
    }

    public Vector getColumnNames() {
        throw new UnsupportedOperationException("getColumnNames");
    }

    public int getColumnType(int i) {
        throw new UnsupportedOperationException("getColumnType");
    }

    public Vector getCurrentRecord() {
        throw new UnsupportedOperationException("getCurrentRecord");
    }

    public void retrieve() {
        throw new UnsupportedOperationException("retrieve");
    }

    public Computable getComputable() {
        throw new UnsupportedOperationException("getComputable");
    }

    public void setAppendDataOnFetchNext(boolean appendDataOnFetchNext) {
        throw new UnsupportedOperationException("setAppendDataOnFetchNext");
    }

    public boolean isAppendDataOnFetchNext() {
        throw new UnsupportedOperationException("isAppendDataOnFetchNext");
    }

    public void setSkippedRows(int skippedRows) {
        throw new UnsupportedOperationException("setSkippedRows");
    }

    public int getSkippedRows() {
        throw new UnsupportedOperationException("getSkippedRows");
    }

    public void setFetchSize(int fetchSize) {
        throw new UnsupportedOperationException("setFetchSize");
    }

    public int getFetchSize() {
        throw new UnsupportedOperationException("getFetchSize");
    }

    public boolean isFetchNext() {
        throw new UnsupportedOperationException("isFetchNext");
    }

    public void setSaveOnlyFilteredData(boolean saveOnlyFilteredData) {
        throw new UnsupportedOperationException("setSaveOnlyFilteredData");
    }

    public boolean isSaveOnlyFilteredData() {
        throw new UnsupportedOperationException("isSaveOnlyFilteredData");
    }

    public void setFilterState(boolean filterState) {
        throw new UnsupportedOperationException("setFilterState");
    }

    public boolean isFilterState() {
        throw new UnsupportedOperationException("isFilterState");
    }

    public void setFilterCriteria(String filterCriteria) {
        throw new UnsupportedOperationException("setFilterCriteria");
    }

    public String getFilterCriteria() {
        throw new UnsupportedOperationException("getFilterCriteria");
    }

    public void filterData(String criteria) {
        throw new UnsupportedOperationException("filterData");
    }

    public void setSortCriteria(String sortCriteria) {
        throw new UnsupportedOperationException("setSortCriteria");
    }

    public String getSortCriteria() {
        throw new UnsupportedOperationException("getSortCriteria");
    }

    public Vector getSortColumns() {
        throw new UnsupportedOperationException("getSortColumns");
    }

    public void sortData(int[] sortColumns) {
        throw new UnsupportedOperationException("sortData");
    }

    public void sortData(String[] sortColNames) {
        throw new UnsupportedOperationException("sortData");
    }

    public void sortData(int[] sortColumns, boolean[] ascending) {
        throw new UnsupportedOperationException("sortData");
    }

    public void sortData(String[] sortColNames, boolean[] ascending) {
        throw new UnsupportedOperationException("sortData");
    }

    public void sortData(int[] sortColumns, int fromRow, int toRow) {
        throw new UnsupportedOperationException("sortData");
    }

    public void sortData(String[] sortColNames, int fromRow, int toRow) {
        throw new UnsupportedOperationException("sortData");
    }

    public void sortData(int[] sortColumns, boolean[] ascending, int fromRow, int toRow) {
        throw new UnsupportedOperationException("sortData");
    }

    public void sortData(String[] sortColNames, boolean[] ascending, int fromRow, int toRow) {
        throw new UnsupportedOperationException("sortData");
    }

    public int find(String criteria) {
        throw new UnsupportedOperationException("find");
    }

    public int find(String criteria, int fromRow, int toRow) {
        throw new UnsupportedOperationException("find");
    }

    public int findNext() {
        throw new UnsupportedOperationException("findNext");
    }

    public int getModifiedCount() {
        throw new UnsupportedOperationException("getModifiedCount");
    }

    public int getFilteredCount() {
        throw new UnsupportedOperationException("getFilteredCount");
    }

    public int getDeletedCount() {
        throw new UnsupportedOperationException("getDeletedCount");
    }

    public boolean rollbackModifications() {
        throw new UnsupportedOperationException("rollbackModifications");
    }

    public boolean saveModifications() {
        throw new UnsupportedOperationException("saveModifications");
    }

    public void addDataListener(DataListener listener) {
        throw new UnsupportedOperationException("addDataListener");
    }

    public void removeDataListener(DataListener listener) {
        throw new UnsupportedOperationException("removeDataListener");
    }

    public void fireDataChanged(int changeType, Hashtable oldValue, Hashtable newValue) {
        throw new UnsupportedOperationException("fireDataChanged");
    }
}
