/*
 * Builds a demo window with three tabs of tree components and, beside them, a list of the
 * properties of the component in the shown tab. main picks the two input files and runs show on
 * the event thread. show turns the outline lines into the two tree tabs, hands the table file to a
 * data provider behind the viewer tab, and wires the viewer's record navigation and save to
 * buttons. Each tab change stores fresh descriptors in a shared field, so the index of a
 * double-clicked list row maps straight to the descriptor that edit reads, changes and writes
 * back.
 */
import com.cydevia.data.dataviewer.jfc.tree.DataTreeViewer;
import com.cydevia.editors.PropertyDialog;
import com.cydevia.jfc.tree.JFCTree;
import com.cydevia.jfc.tree.JFCTreePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import stubs.TextFileDataProvider;

/**
 * The example: a calling program that shows a JFCTree, a JFCTreePanel and a DataTreeViewer, and a
 * small property sheet that plays the GUI builder for the bean of the tab shown.
 * Arguments: [outline file] [table file]; the samples beside this file are used when none is given.
 */
public class TreeExample {

    private final JFrame frame = new JFrame("JFC trees");
    private final JTabbedPane tabs = new JTabbedPane();
    /**
     * Names shown in the property list; both this model and the descriptors array are filled in
     * the same loop, so their indices line up.
     */
    private final DefaultListModel<String> properties = new DefaultListModel<>();
    /**
     * Descriptors of the bean in the current tab, replaced on every tab change; the list's
     * double-click handler indexes into it.
     */
    private PropertyDescriptor[] descriptors;

    public static void main(String[] args) throws Exception {
        // With no arguments both paths are relative, so the program must start in the folder that
        // holds example.
        File outline = new File(args.length > 0 ? args[0] : "example/outline.txt");
        File table = new File(args.length > 1 ? args[1] : "example/table.txt");
        // The whole window is built on the event thread; an exception thrown by show comes back
        // from invokeAndWait wrapped, which main passes on through its throws clause.
        SwingUtilities.invokeAndWait(() -> new TreeExample().show(outline, table));
    }

    private void show(File outline, File table) {
        String[] lines;
        try {
            // Any read failure becomes an unchecked exception before any tab is added.
            lines = Files.readAllLines(outline.toPath(), StandardCharsets.UTF_8).toArray(new String[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The tree tab and the panel tab each get the result of their own convertStringToModel
        // call on the same lines.
        JFCTree tree = new JFCTree(JFCTree.convertStringToModel(lines));
        tabs.addTab("JFCTree", new JScrollPane(tree));
        tabs.addTab("JFCTreePanel", new JFCTreePanel(JFCTree.convertStringToModel(lines)));

        TextFileDataProvider provider = new TextFileDataProvider(table);
        DataTreeViewer viewer = new DataTreeViewer();
        viewer.setDataProvider(provider);
        // Every column the provider reports is shown; in DataTreeViewerTest this gives one tree
        // level per column, in file order.
        viewer.setDisplayColumns(provider.getColumnsArray());
        // populateTree comes after the provider and the columns are set, since it builds the nodes
        // from them.
        viewer.populateTree();
        JPanel buttons = new JPanel();
        // Each method reference is bound to this viewer, so a button runs the matching call on it
        // when clicked.
        addButton(buttons, "First", viewer::firstRecord);
        addButton(buttons, "Previous", viewer::previousRecord);
        addButton(buttons, "Next", viewer::nextRecord);
        addButton(buttons, "Last", viewer::lastRecord);
        addButton(buttons, "Save", viewer::save);
        JPanel viewerTab = new JPanel(new BorderLayout());
        viewerTab.add(viewer, BorderLayout.CENTER);
        viewerTab.add(buttons, BorderLayout.SOUTH);
        tabs.addTab("DataTreeViewer", viewerTab);

        JList<String> list = new JList<>(properties);
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // getSelectedIndex is -1 when nothing is selected, and the check keeps that out of
                // the descriptors index.
                if (e.getClickCount() == 2 && list.getSelectedIndex() != -1) {
                    edit(descriptors[list.getSelectedIndex()]);
                }
            }
        });
        // The listener is added after the tabs, so the first tab's properties need the direct call
        // that follows.
        tabs.addChangeListener(e -> listProperties());
        listProperties();

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tabs, new JScrollPane(list));
        // 0.7 gives the tabs seventy percent of any extra width when the window grows.
        split.setResizeWeight(0.7);
        frame.getContentPane().add(split);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(800, 500);
        frame.setVisible(true);
    }

    /**
     * Wraps a plain Runnable in an ActionListener that ignores the event.
     */
    private static void addButton(JPanel panel, String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        panel.add(button);
    }

    /** The bean of the tab shown: the tree inside the scroll pane, the panel, or the viewer. */
    private Component bean() {
        // Each tab needs its own unwrapping: the tree tab is a scroll pane whose view is the tree,
        // the panel tab is the bean itself, and the viewer tab is a JPanel.
        Component tab = tabs.getSelectedComponent();
        if (tab instanceof JScrollPane) {
            return ((JScrollPane) tab).getViewport().getView();
        }
        // JFCTreePanel is tested before the JPanel cast; child 0 of the viewer tab is the viewer
        // because it was added before the button row.
        return tab instanceof JFCTreePanel ? tab : ((JPanel) tab).getComponent(0);
    }

    private void listProperties() {
        // Clearing first keeps the list from mixing the properties of two beans.
        properties.clear();
        try {
            // Introspector works on the runtime class, so a BeanInfo found for that class decides
            // which descriptors appear; introspection errors become unchecked.
            descriptors = Introspector.getBeanInfo(bean().getClass()).getPropertyDescriptors();
            for (PropertyDescriptor pd : descriptors) {
                // Hidden properties stay listed and are only marked, so list positions still match
                // the descriptors array.
                properties.addElement(pd.getName() + (pd.isHidden() ? " (hidden)" : ""));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void edit(PropertyDescriptor pd) {
        Component bean = bean();
        try {
            // The editor class named on the descriptor wins; only without one is the editor
            // registered for the property's type used.
            PropertyEditor editor = pd.createPropertyEditor(bean);
            if (editor == null) {
                editor = PropertyEditorManager.findEditor(pd.getPropertyType());
            }
            // A property must be both readable and writable to be edited; otherwise only a message
            // is shown.
            if (editor == null || pd.getReadMethod() == null || pd.getWriteMethod() == null) {
                JOptionPane.showMessageDialog(frame, "No editor for " + pd.getName());
                return;
            }
            // The editor starts from the property's current value read through its getter.
            editor.setValue(pd.getReadMethod().invoke(bean));
            if (editor.supportsCustomEditor()) {
                // The dialog sits 50 pixels right of and below the frame's corner; its exit status
                // is read as soon as the constructor returns, and anything but OK leaves the
                // property unchanged.
                PropertyDialog dialog = new PropertyDialog(frame, editor, frame.getX() + 50, frame.getY() + 50);
                if (dialog.getExitStatus() != PropertyDialog.OK) {
                    return;
                }
            } else {
                // Without a custom editor, tags give a drop-down choice and no tags a free-text
                // field, both preset to the editor's text; a null result means the user cancelled.
                String[] tags = editor.getTags();
                Object text = tags != null
                        ? JOptionPane.showInputDialog(frame, pd.getName(), "Property",
                                JOptionPane.PLAIN_MESSAGE, null, tags, editor.getAsText())
                        : JOptionPane.showInputDialog(frame, pd.getName(), editor.getAsText());
                if (text == null) {
                    return;
                }
                // Text the editor rejects throws here, and the catch below shows the error without
                // writing the property.
                editor.setAsText(text.toString());
            }
            // The edited value goes back through the setter; for a Rectangle edited by
            // BoundsEditor the printed line reads like Bounds = new java.awt.Rectangle(1, 2, 30,
            // 4).
            pd.getWriteMethod().invoke(bean, editor.getValue());
            System.out.println(pd.getName() + " = " + editor.getJavaInitializationString());
        } catch (Exception e) {
            // Failures from the reflective getter or setter arrive wrapped, and their toString is
            // what the message shows.
            JOptionPane.showMessageDialog(frame, pd.getName() + ": " + e);
        }
    }
}
