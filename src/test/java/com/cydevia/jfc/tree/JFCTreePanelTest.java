/*
 * Checks JFCTreePanel: its search passes its arguments through to the tree, insert and add place
 * nodes under a parent, it builds trees from a Vector or a Hashtable, and it moves, hides and
 * shows its search bar. The fields build fruit → berries → blueberry. JUnit creates a new instance
 * per test method, so every test starts from that same tree and panel. The last test puts the
 * panel on screen to check the search bar's real layout.
 */
package com.cydevia.jfc.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class JFCTreePanelTest {

    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("fruit");
    private final DefaultMutableTreeNode berries = new DefaultMutableTreeNode("berries");
    private final DefaultMutableTreeNode blueberry = new DefaultMutableTreeNode("blueberry");
    private final JFCTreePanel panel;

    /**
     * Nodes are linked before the panel is built, so the panel starts from the whole three-level
     * tree.
     */
    public JFCTreePanelTest() {
        root.add(berries);
        berries.add(blueberry);
        panel = new JFCTreePanel(root);
    }

    @Test
    public void searchHandsItsArgumentsToTheTree() {
        // "berry" matches the end of "blueberry" but not "berries". Uppercase "BLUE" still finds
        // blueberry with the last argument false. Blueberry is at depth 2 (fruit 0, berries 1):
        // passing 2 finds it and passing 1 gives null.
        assertSame(blueberry, panel.searchTreeNode("berry", JFCTreePanel.COMPARE_ENDS_WITH,
                JFCTreePanel.SEARCH_FROM_FIRST_NODE, false));
        assertSame(blueberry, panel.searchTreeNode("BLUE", JFCTreePanel.COMPARE_STARTS_WITH,
                JFCTreePanel.SEARCH_FROM_FIRST_NODE, 2, false));
        assertEquals(null, panel.searchTreeNode("BLUE", JFCTreePanel.COMPARE_STARTS_WITH,
                JFCTreePanel.SEARCH_FROM_FIRST_NODE, 1, false));
    }

    @Test
    public void insertAndAddPutTheNewNodeUnderTheParent() {
        DefaultMutableTreeNode citrus = new DefaultMutableTreeNode("citrus");
        DefaultMutableTreeNode lemon = new DefaultMutableTreeNode("lemon");
        // citrus goes in at index 0, ahead of berries, and lemon is appended under citrus. The row
        // count is read from the panel, not the tree.
        panel.insert(citrus, root, 0);
        panel.add(lemon, citrus);

        assertSame(citrus, root.getChildAt(0));
        assertSame(berries, root.getChildAt(1));
        assertSame(citrus, lemon.getParent());
        assertEquals(3, panel.getRowCount());
    }

    @Test
    public void treeAndPanelHoldTheirNodesAndTheSearchBarItsEdge() {
        // Each element of the Vector is expected to become a child of the root with that element
        // as its user object.
        JFCTree tree = new JFCTree(new Vector<>(Arrays.asList("apple", "pear")));
        assertEquals(Arrays.asList("apple", "pear"), JFCTreeTest.userObjects(tree.getRoot()));

        Hashtable<String, Object> table = new Hashtable<>();
        table.put("citrus", new String[] {"lemon", "lime"});
        // The key becomes a child of the root and the String[] value becomes that child's
        // children. With one entry, Hashtable's iteration order cannot change which child is at
        // index 0.
        JFCTreePanel panel = new JFCTreePanel(table);
        DefaultMutableTreeNode citrus = (DefaultMutableTreeNode) panel.getRoot().getChildAt(0);
        assertEquals("citrus", citrus.getUserObject());
        assertEquals(Arrays.asList("lemon", "lime"), JFCTreeTest.userObjects(citrus));

        // The bar starts at NORTH. After LEFT it is at WEST, and BorderLayout.getLayoutComponent
        // gives null for the now-empty NORTH.
        BorderLayout layout = (BorderLayout) panel.getLayout();
        assertTrue(layout.getLayoutComponent(BorderLayout.NORTH) instanceof TreeSearchPanel);
        panel.setSearchPanelPlacement(SwingConstants.LEFT);
        TreeSearchPanel bar = (TreeSearchPanel) layout.getLayoutComponent(BorderLayout.WEST);
        assertEquals(null, layout.getLayoutComponent(BorderLayout.NORTH));

        // Hiding and then showing the whole panel must not show a bar that was switched off on its
        // own; only setSearchPanelVisible(true) brings it back.
        panel.setSearchPanelVisible(false);
        panel.setVisible(false);
        panel.setVisible(true);
        assertFalse(bar.isVisible());
        panel.setSearchPanelVisible(true);
        assertTrue(bar.isVisible());
    }

    @Test
    public void searchBarTurnedOnScreenStacksItsGroups() throws Exception {
        // The bar is taken from the layout before show, while it is still at the default NORTH
        // position.
        TreeSearchPanel bar = (TreeSearchPanel) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.NORTH);
        JFCTreeTest.show(panel);
        // The empty invokeAndWait runs after anything the orientation change queued on the event
        // thread, so the labels have their new positions when measured.
        SwingUtilities.invokeAndWait(() -> bar.setOrientation(SwingConstants.VERTICAL));
        SwingUtilities.invokeAndWait(() -> { });
        // parts gives the labels in the order they were added. Both origins are converted into the
        // bar's coordinates. In vertical orientation the second label must lie below the first.
        List<JLabel> labels = JFCTreeTest.parts(bar, JLabel.class);
        int from = SwingUtilities.convertPoint(labels.get(0), 0, 0, bar).y;
        int searchFor = SwingUtilities.convertPoint(labels.get(1), 0, 0, bar).y;
        assertTrue(searchFor > from);
    }
}
