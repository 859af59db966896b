package com.cydevia.jfc.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class JFCTreePanelTest {

    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("fruit");
    private final DefaultMutableTreeNode berries = new DefaultMutableTreeNode("berries");
    private final DefaultMutableTreeNode blueberry = new DefaultMutableTreeNode("blueberry");
    private final JFCTreePanel panel;

    public JFCTreePanelTest() {
        root.add(berries);
        berries.add(blueberry);
        panel = new JFCTreePanel(root);
    }

    @Test
    public void searchHandsItsArgumentsToTheTree() {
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
        panel.insert(citrus, root, 0);
        panel.add(lemon, citrus);

        assertSame(citrus, root.getChildAt(0));
        assertSame(berries, root.getChildAt(1));
        assertSame(citrus, lemon.getParent());
        assertEquals(3, panel.getRowCount());
    }
}
