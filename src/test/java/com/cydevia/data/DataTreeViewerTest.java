/*
 * Exercises DataTreeViewer over a TextFileDataProvider that reads a tab-separated file written
 * fresh before every test: a header and four rows. The tests check that columns become tree
 * levels, that selection and navigation move the provider's current row, that renaming or removing
 * a node rewrites or drops its rows, that an added node becomes a saved line, and that search can
 * match a data column rather than the shown text.
 */
package com.cydevia.data;

import static org.junit.Assert.assertEquals;

import com.cydevia.data.dataviewer.jfc.tree.DataNode;
import com.cydevia.data.dataviewer.jfc.tree.DataTreeViewer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.TextFileDataProvider;

public class DataTreeViewerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File table;
    private TextFileDataProvider provider;
    private DataTreeViewer viewer;

    @Before
    public void fill() throws Exception {
        // TemporaryFolder gives each test its own file, so a save in one test never reaches
        // another.
        table = folder.newFile("places.txt");
        // The first line names the columns; data rows are indexed from 0 in file order: Paris 0,
        // Lyon 1, Rome 2, Tokyo 3.
        Files.write(table.toPath(), Arrays.asList(
                "continent\tcountry\tcity",
                "Europe\tFrance\tParis",
                "Europe\tFrance\tLyon",
                "Europe\tItaly\tRome",
                "Asia\tJapan\tTokyo"), StandardCharsets.UTF_8);
        provider = new TextFileDataProvider(table);
        viewer = new DataTreeViewer();
        viewer.setDataProvider(provider);
        viewer.setDisplayColumns(provider.getColumnsArray());
        viewer.populateTree();
    }

    /**
     * node(0, 1, 0) walks root, Europe, Italy, Rome; with no indices it returns the root.
     */
    private DataNode node(int... indices) {
        DataNode node = (DataNode) viewer.getRoot();
        for (int i : indices) {
            node = (DataNode) node.getChildAt(i);
        }
        return node;
    }

    private List<String> row(int index) {
        // Copies the provider's row into a Vector so it can be compared element by element with
        // Arrays.asList.
        return new Vector<String>(provider.getDataAt(index));
    }

    @Test
    public void fillsOneLevelPerColumnWithSharedBranches() {
        DataNode root = node();
        // Depth 3 means one level each for continent, country and city; rows sharing a continent
        // and country share those branches, so Europe holds France and Italy, and France holds
        // Paris then Lyon.
        assertEquals(3, root.getDepth());
        assertEquals(2, root.getChildCount());
        assertEquals("Europe", node(0).getUserObject());
        assertEquals(2, node(0).getChildCount());
        assertEquals("Lyon", node(0, 0, 1).getUserObject());
        assertEquals("Tokyo", node(1, 0, 0).getUserObject());
    }

    @Test
    public void selectionAndNavigationMoveTheProvider() {
        // Rome is row 2; next moves to Tokyo at 3, first to 0, and last then previous ends back at
        // 2.
        viewer.setSelectedTreeNode(node(0, 1, 0));
        assertEquals(2, provider.getCurrentIndex());

        viewer.nextRecord();
        assertEquals(3, provider.getCurrentIndex());
        viewer.firstRecord();
        assertEquals(0, provider.getCurrentIndex());
        viewer.lastRecord();
        viewer.previousRecord();
        assertEquals(2, provider.getCurrentIndex());
    }

    @Test
    public void renamingANodeRewritesItsColumnInItsRows() {
        DataNode france = node(0, 0);
        // France covers rows 0 and 1, so renaming it through the model rewrites column 1 of both
        // while Rome's row keeps Italy.
        viewer.getModel().valueForPathChanged(new TreePath(france.getPath()), "Gaul");

        assertEquals(Arrays.asList("Europe", "Gaul", "Paris"), row(0));
        assertEquals(Arrays.asList("Europe", "Gaul", "Lyon"), row(1));
        assertEquals(Arrays.asList("Europe", "Italy", "Rome"), row(2));
    }

    @Test
    public void removingANodeRemovesItsRows() {
        viewer.setSelectedTreeNode(node(0, 0));
        // Deleting France drops both its rows, and the remaining rows move down to indices 0 and
        // 1.
        viewer.deleteRow();

        assertEquals(2, provider.getData().size());
        assertEquals(Arrays.asList("Europe", "Italy", "Rome"), row(0));
        assertEquals(Arrays.asList("Asia", "Japan", "Tokyo"), row(1));
    }

    @Test
    public void anAddedNodeBecomesARowAndSaveWritesTheFile() throws Exception {
        viewer.setSelectedTreeNode(node(1, 0, 0));
        // Adding beside the leaf Tokyo appends a row under Asia and Japan named newnode0 and
        // starts editing; cancelling keeps that default name.
        viewer.addRow();
        viewer.getCellEditor().cancelCellEditing();

        assertEquals(5, provider.getData().size());
        assertEquals(Arrays.asList("Asia", "Japan", "newnode0"), row(4));

        viewer.save();
        assertEquals("Asia\tJapan\tnewnode0",
                Files.readAllLines(table.toPath(), StandardCharsets.UTF_8).get(5));
        assertEquals(2, node(1, 0).getChildCount());
    }

    @Test
    public void searchOnDataValueFindsTheDataColumn() throws Exception {
        // The file is rewritten and the provider and viewer rebuilt, replacing the ones from fill.
        Files.write(table.toPath(), Arrays.asList("code\tcity", "FR-75\tParis", "IT-RM\tRome"),
                StandardCharsets.UTF_8);
        provider = new TextFileDataProvider(table);
        viewer = new DataTreeViewer();
        viewer.setDataProvider(provider);
        viewer.setDisplayColumns(new String[] {"city"});
        viewer.setDataColumns(new String[] {"code"});
        viewer.populateTree();
        // With search on data value, lookups match the hidden code column: IT-RM selects Rome, the
        // shown text Paris finds nothing, and FR-75 finds Paris.
        viewer.setSearchOnDataValue(true);

        viewer.setSelectedNodeObject("IT-RM");
        assertEquals("Rome", viewer.getSelectedTreeNode().getUserObject());
        assertEquals(null, viewer.searchTreeNode("Paris"));
        assertEquals("Paris", viewer.searchTreeNode("FR-75").getUserObject());
    }
}
