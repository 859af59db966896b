/*
 * Tests JFCTree, JFCTreePanel and their bean editors, and provides the helpers the other tree
 * tests import. show places a component in a real frame, and dispatch runs AWT events on the event
 * thread with invokeAndWait, so each key or mouse call returns only after the event has been
 * handled. key and mouse build realistic event sequences on top of dispatch, node and userObjects
 * build and read small trees, saveAndRestore round-trips serialization, and parts finds components
 * inside editor GUIs. The tests cover property names, row height, serialization, the model and
 * level editors, icons, drag and drop, sorting, checkbox clicks, line conversion and the license
 * key.
 */
package com.cydevia.jfc.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cydevia.editors.LicenseDialog;
import com.cydevia.jfc.common.CheckboxObject;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JFCTreeTest {

    /**
     * JUnit gives each test a new empty directory and deletes it afterwards; the icon test writes
     * its GIF there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Shows the component in a frame, so that it gets key events as a person's would. */
    static void show(Component component) {
        JFrame frame = new JFrame();
        // The scroll pane makes the component the view of a viewport, as in normal use. validate
        // lays the frame out, so row bounds exist before any mouse event is built.
        frame.getContentPane().add(new JScrollPane(component));
        frame.setSize(300, 400);
        frame.setVisible(true);
        frame.validate();
    }

    /** Hands the events to the component on the event thread, which also paints it. */
    static void dispatch(Component target, AWTEvent... events) {
        try {
            // invokeAndWait blocks until every event has run. Its checked exceptions, including
            // InvocationTargetException wrapping a failure inside a handler, are rethrown as
            // AssertionError so the test fails.
            SwingUtilities.invokeAndWait(() -> {
                for (AWTEvent event : events) {
                    target.dispatchEvent(event);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Presses, types and releases a key on the component. */
    static void key(Component target, int keyCode, char keyChar) {
        // All three events share one timestamp and each goes through its own dispatch call.
        long when = System.currentTimeMillis();
        dispatch(target, new KeyEvent(target, KeyEvent.KEY_PRESSED, when, 0, keyCode, keyChar));
        // AWT sends KEY_TYPED only for keys that produce a character. The KeyEvent constructor
        // throws IllegalArgumentException for a typed event whose key code is not VK_UNDEFINED or
        // whose char is CHAR_UNDEFINED, and this check avoids both cases.
        if (keyChar != KeyEvent.CHAR_UNDEFINED) {
            dispatch(target, new KeyEvent(target, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, keyChar));
        }
        dispatch(target, new KeyEvent(target, KeyEvent.KEY_RELEASED, when, 0, keyCode, keyChar));
    }

    /** Sends a left-button mouse event of the given kind to the row of the node. */
    static void mouse(JFCTree tree, int id, DefaultMutableTreeNode node) {
        // JTree.getPathBounds gives null when the node's row is hidden, for example under a
        // collapsed parent, so the node must be visible and the tree laid out, as after show.
        Rectangle row = tree.getPathBounds(new TreePath(node.getPath()));
        // Press and drag carry the left button in their modifiers. A release carries none, since
        // the button is already up.
        int buttons = id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
        // The point is 5 pixels into the row from its left edge and halfway down its height, with
        // a click count of 1.
        dispatch(tree, new MouseEvent(tree, id, System.currentTimeMillis(), buttons,
                row.x + 5, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * An Object[] passed as the only vararg is spread into children, so node("root", values[0])
     * gives one leaf per array element.
     */
    static DefaultMutableTreeNode node(Object userObject, Object... children) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(userObject);
        for (Object child : children) {
            node.add(new DefaultMutableTreeNode(child));
        }
        return node;
    }

    /**
     * Reads only direct children, in index order; a leaf gives an empty list.
     */
    static List<Object> userObjects(DefaultMutableTreeNode parent) {
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            objects.add(((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject());
        }
        return objects;
    }

    static JFCTree sample() {
        return new JFCTree(node("fruit", "apple"));
    }

    /** Writes the object to a stream and reads it back, as saving and restoring does. */
    @SuppressWarnings("unchecked")
    public static <T> T saveAndRestore(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /** The components of the given type inside the container, in the order they were added. */
    static <T> List<T> parts(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(parts((Container) component, type));
            }
        }
        return found;
    }

    @Test
    public void expandsSelectedPathsFiresUnderItsPropertyName() {
        JFCTree tree = sample();
        List<String> names = new ArrayList<>();
        // Property names are case-sensitive, so only an event named exactly "ExpandsSelectedPaths"
        // reaches this listener. JTree starts with the flag true, so setting false is a real
        // change and one event is expected.
        tree.addPropertyChangeListener("ExpandsSelectedPaths", e -> names.add(e.getPropertyName()));
        tree.setExpandsSelectedPaths(false);
        assertEquals(1, names.size());
    }

    @Test
    public void fixedRowHeightKeepsItsHeightAndSurvivesSaving() throws Exception {
        JFCTree tree = sample();
        // Turning the mode on is expected to give a height of 20 for this tree.
        tree.setFixedRowHeight(true);
        assertEquals(20, tree.getRowHeight());

        // Both the height of 25 and the fixed flag must survive serialization. Switching the mode
        // off and on must then keep 25 rather than go back to 20.
        tree.setRowHeight(25);
        JFCTree back = saveAndRestore(tree);
        assertEquals(25, back.getRowHeight());
        assertTrue(back.isFixedRowHeight());

        back.setFixedRowHeight(false);
        back.setFixedRowHeight(true);
        assertEquals(25, back.getRowHeight());

        JFCTree variable = sample();
        // JTree treats a row height of 0 or less as variable height. Turning the fixed mode on
        // after that must still report it as on.
        variable.setRowHeight(0);
        variable.setFixedRowHeight(true);
        assertTrue(variable.isFixedRowHeight());
    }

    @Test
    public void treeAndPanelSaveWithoutATooltip() throws Exception {
        JFCTree tree = sample();
        // A null tooltip is cleared on both objects before each is serialized and read back.
        tree.setToolTipText(null);
        assertNull(saveAndRestore(tree).getToolTipText());
        JFCTreePanel panel = new JFCTreePanel(node("fruit", "apple"));
        panel.setToolTipText(null);
        assertNull(saveAndRestore(panel).getToolTipText());
    }

    @Test
    public void treeModelEditorAddsUnderTheRootAfterARemoveAndEscapesNames() {
        TreeModelEditor editor = new TreeModelEditor();
        // The root name holds quotes and a backslash so the generated Java code has to escape
        // them.
        editor.setValue(new DefaultTreeModel(node("\"dried\" \\ fruit", "apple")));
        Container gui = (Container) editor.getCustomEditor();
        List<JButton> buttons = parts(gui, JButton.class);
        // Row 1 is apple. The button indices follow parts' order: button 2 is expected to remove
        // the selected node, and button 1 to add "pear" from the text field under the root.
        parts(gui, JTree.class).get(0).setSelectionRow(1);
        buttons.get(2).doClick();
        parts(gui, JTextField.class).get(0).setText("pear");
        buttons.get(1).doClick();

        DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((DefaultTreeModel) editor.getValue()).getRoot();
        assertEquals(Arrays.asList("pear"), userObjects(root));
        // Each node becomes one line with one tab per depth below the root. Quotes and the
        // backslash are escaped in the Java literal, while the tab before pear stays a raw tab
        // character inside the quotes.
        assertEquals("com.cydevia.jfc.tree.JFCTree.convertStringToModel(new String[]{\"\\\"dried\\\" \\\\ fruit\",\"\tpear\"})",
                editor.getJavaInitializationString());
    }

    @Test
    public void levelsEditorWithoutLevelsTakesARendererChoice() {
        TreeLevelsAttributesEditor editor = new TreeLevelsAttributesEditor();
        // With an empty array of levels, choosing entry 1 in the second combo box must not create
        // a level, so the value keeps length 0.
        editor.setValue(new TreeLevelAttributes[0]);
        parts((Container) editor.getCustomEditor(), JComboBox.class).get(1).setSelectedIndex(1);
        assertEquals(0, ((TreeLevelAttributes[]) editor.getValue()).length);
    }

    @Test
    public void iconPathSetFromCodeShowsTheImage() throws Exception {
        // A 7×5 image is written as a GIF. The width is read straight after the setter, so the
        // icon for level 1 must already be loaded when setLeafIconPath returns.
        File gif = folder.newFile("leaf.gif");
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "gif", gif);
        JFCTree tree = sample();
        tree.setLeafIconPath(gif.getAbsolutePath(), 1);
        assertEquals(7, tree.getLeafIcon(1).getIconWidth());
    }

    @Test
    public void draggingANodeOntoAnotherMakesItsLastChild() {
        DefaultMutableTreeNode root = node("fruit", "apple");
        DefaultMutableTreeNode citrus = node("citrus", "lemon");
        root.add(citrus);
        DefaultMutableTreeNode apple = (DefaultMutableTreeNode) root.getChildAt(0);
        JFCTree tree = new JFCTree(root);
        show(tree);

        // Press on apple, drag to the collapsed citrus row and release there. Apple must end up
        // after lemon as citrus's last child, leaving citrus as the root's only child.
        mouse(tree, MouseEvent.MOUSE_PRESSED, apple);
        mouse(tree, MouseEvent.MOUSE_DRAGGED, citrus);
        mouse(tree, MouseEvent.MOUSE_RELEASED, citrus);

        assertSame(citrus, apple.getParent());
        assertSame(apple, citrus.getLastChild());
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void sortTreeOrdersStringsNumbersAndDatesBothWays() {
        // 86400000 ms is one day, so these dates are the epoch and 3 and 5 days after it.
        Date monday = new Date(0);
        Date wednesday = new Date(86400000L * 3);
        Date friday = new Date(86400000L * 5);
        Object[][][] cases = {
            {{"pear", "Apple", "fig"}, {"Apple", "fig", "pear"}},
            {{10.5, 2.25, 7.0, 0.5}, {0.5, 2.25, 7.0, 10.5}},
            {{friday, monday, wednesday}, {monday, wednesday, friday}},
        };
        // The number case shows a numeric comparison: as text, "10.5" would sort before "2.25".
        // Descending must give the exact reverse of the ascending order.
        for (Object[][] values : cases) {
            DefaultMutableTreeNode root = node("root", values[0]);
            JFCTree tree = new JFCTree(root);
            List<Object> ascending = Arrays.asList(values[1]);

            tree.sortTree(true);
            assertEquals(ascending, userObjects(root));
            tree.sortTree(false);
            List<Object> descending = new ArrayList<>(ascending);
            Collections.reverse(descending);
            assertEquals(descending, userObjects(root));
        }
    }

    @Test
    public void aClickChecksANodeAndItsChildren() {
        DefaultMutableTreeNode root = node("fruit", "apple");
        DefaultMutableTreeNode citrus = node("citrus", "lemon", "lime");
        root.add(citrus);
        JFCTree tree = new JFCTree(root);
        tree.setCheckboxTree(true);
        // Rows are fruit 0, apple 1 and citrus 2. Expanding citrus makes lemon and lime visible.
        tree.expandRow(2);
        show(tree);

        mouse(tree, MouseEvent.MOUSE_PRESSED, citrus);
        mouse(tree, MouseEvent.MOUSE_RELEASED, citrus);

        // A click must check the box without leaving an editor open.
        assertFalse(tree.isEditing());
        assertTrue(((CheckboxObject) citrus.getUserObject()).isSelected());
        List<Object> checked = new ArrayList<>();
        // The returned nodes are expected to be exactly the checked ones, in tree order. The click
        // on citrus checked lemon and lime too, but not apple.
        for (Object node : tree.getTreeNodes(true, 0, null)) {
            checked.add(((CheckboxObject) ((DefaultMutableTreeNode) node).getUserObject()).getText());
        }
        assertEquals(Arrays.asList("citrus", "lemon", "lime"), checked);

        // A plain String put in as the user object must be wrapped into a CheckboxObject again,
        // keeping the new text, once the model reports the node as changed.
        DefaultMutableTreeNode lemon = (DefaultMutableTreeNode) citrus.getChildAt(0);
        lemon.setUserObject("orange");
        ((DefaultTreeModel) tree.getModel()).nodeChanged(lemon);
        assertEquals("orange", ((CheckboxObject) lemon.getUserObject()).getText());
    }

    @Test
    public void modelConvertsToLinesAndBack() {
        // One tab per depth below the root. Converting to a model and back must give the same
        // lines.
        String[] lines = {"fruit", "\tcitrus", "\t\tlemon", "\tapple"};
        assertArrayEquals(lines, JFCTree.convertModelToString(JFCTree.convertStringToModel(lines)));
    }

    @Test
    public void licenseKeyReachesTheLicenseCheck() throws Exception {
        JFCTreePanel panel = new JFCTreePanel(node("fruit", "apple"));
        // The panel's first component is a JScrollPane whose view is the tree.
        JFCTree tree = (JFCTree) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
        panel.setLicenseKey("made-up-key");

        // getDeclaredField and setAccessible let the test read the licenseKey field whether or not
        // it is public. The key set on the panel must reach the object in tree.c1, and a made-up
        // key must not count as registered.
        Field key = LicenseDialog.class.getDeclaredField("licenseKey");
        key.setAccessible(true);
        assertEquals("made-up-key", key.get(tree.c1));
        assertEquals("made-up-key", panel.getLicenseKey());
        assertFalse(tree.c1.isRegistered());
    }
}
