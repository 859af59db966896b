package com.cydevia.jfc.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JFCTreeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static JFCTree sample() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("fruit");
        root.add(new DefaultMutableTreeNode("apple"));
        return new JFCTree(root);
    }

    @Test
    public void expandsSelectedPathsFiresUnderItsPropertyName() {
        JFCTree tree = sample();
        List<String> names = new ArrayList<>();
        tree.addPropertyChangeListener("ExpandsSelectedPaths", e -> names.add(e.getPropertyName()));
        tree.setExpandsSelectedPaths(false);
        assertEquals(1, names.size());
    }

    @Test
    public void fixedRowHeightKeepsItsHeightAndSurvivesSaving() throws Exception {
        JFCTree tree = sample();
        tree.setFixedRowHeight(true);
        assertEquals(20, tree.getRowHeight());

        tree.setRowHeight(25);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(tree);
        }
        JFCTree back = (JFCTree) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(25, back.getRowHeight());
        assertTrue(back.isFixedRowHeight());

        back.setFixedRowHeight(false);
        back.setFixedRowHeight(true);
        assertEquals(25, back.getRowHeight());
    }

    @Test
    public void iconPathSetFromCodeShowsTheImage() throws Exception {
        File gif = folder.newFile("leaf.gif");
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "gif", gif);
        JFCTree tree = sample();
        tree.setLeafIconPath(gif.getAbsolutePath(), 1);
        assertEquals(7, tree.getLeafIcon(1).getIconWidth());
    }
}
