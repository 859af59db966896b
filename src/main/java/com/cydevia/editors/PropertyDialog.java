package com.cydevia.editors;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyEditor;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * This class allows for a simple creation of a property dialog. This class
 * provide creates a dialog that will contain some component (supplied to the
 * constructor) and an OK button centered below. The body component should
 * provide the means to return the changes in the dialog to the calling class.
 * The dialog itself will dispose itself when the OK button is clicked.
 */
public class PropertyDialog
        extends JDialog
        implements ActionListener, LayoutManager, KeyListener {

    /**
     * This constant is the action command string for Ok.
     */
    public static final String ACTION_CMD_OK = "OK";
    /**
     * This constant is the action command string for Cancel.
     */
    public static final String ACTION_CMD_CANCEL = "Cancel";
    /**
     * used for the m_nExitStatus variable of the PropertyDialog when cancel is
     * pressed
     */
    public static final int CANCEL = 0;
    /**
     * used for the m_nExitStatus variable of the PropertyDialog when ok is
     * pressed
     */
    public static final int OK = 1;
    /**
     * Starts as CANCEL in dialogInit and becomes OK only in ok(). Closing the window or pressing
     * Escape therefore reports CANCEL.
     */
    protected int m_nExitStatus; // ok or cancel
    private boolean m_bDisposeOnExit;
    private JButton doneButton;
    private Component body;
    private static final int vPad = 5;
    private static final int hPad = 4;

    /**
     * Shows the editor's custom editor, titled with the editor's simple class name, e.g.
     * "MarginEditor". The dialog is modal, so setVisible blocks and the constructor returns only
     * after the dialog closes.
     */
    public PropertyDialog(Frame parent, PropertyEditor p, int x, int y) {
        this(parent, "", p.getCustomEditor(), x, y);
        String strTitle = p.getClass().getName();
        int index = strTitle.lastIndexOf(".");
        if (index != -1) {
            strTitle = strTitle.substring(index + 1, strTitle.length());
        }
        setTitle(strTitle);
        setVisible(true);
    }
    
    public PropertyDialog(Frame parent, Component propertyBody) {
        this(parent, "", propertyBody);
    }
    
    
    /**
     * Constructor takes a title for the dialog and and component to manipulate
     * the property;
     *
     * @param title
     * @param propertyBody
     */
    public PropertyDialog(Frame parent, String title, Component propertyBody) {
        // Modal by default.
        this(parent, title, true);

        init(propertyBody);
    }

    public PropertyDialog(Frame parent, String title, Component propertyBody, int x, int y) {
        this(parent, title, propertyBody);
        setLocation(x, y);
    }

    public PropertyDialog(Dialog parent, Component propertyBody) {
        this(parent, "", propertyBody);
    }

    
    /**
     * Constructor takes a title for the dialog and and component to manipulate
     * the property;
     *
     * @param title
     * @param propertyBody
     */
    public PropertyDialog(Dialog parent, String title, Component propertyBody) {
        this(parent, title, true);
        init(propertyBody);
    }

    public PropertyDialog(Dialog parent, Component propertyBody, int x, int y) {
        this(parent, "", propertyBody, x, y);
    }

    public PropertyDialog(Dialog parent, String title, Component propertyBody, int x, int y) {
        this(parent, title, propertyBody);
        setLocation(x, y);
    }

    public PropertyDialog(Dialog parent, String title) {
        this(parent, title, true);
    }

    public PropertyDialog(Dialog parent, String title, boolean modal) {
        super(parent, title, modal);
    }

    public PropertyDialog(Frame parent, String title) {
        this(parent, title, true);
    }

    public PropertyDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
    }

    /**
     * Initialization for all constructors
     */
    protected void init(Component propertyBody) {
        body = propertyBody;
        getContentPane().add(body);

        // The Done button carries the OK action command, so clicking it runs ok().
        doneButton = createOKJButton("Done");
        doneButton.setMnemonic('D');
        getContentPane().add(doneButton);
        // This dialog is the content pane's layout manager.
        getContentPane().setLayout(this);
        // pack makes the dialog displayable and gives it the size layoutContainer lays out.
        pack();
        doLayout();
    }

    /**
     * The JDialog constructor calls this before this class's field initializers run. These fields
     * must stay without initializers, or those would overwrite the values set here.
     */
    @Override
    protected void dialogInit() {
        super.dialogInit();
        m_bDisposeOnExit = true;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addKeyListener(this);
        m_nExitStatus = CANCEL;
    }

    public void setBodyComponent(Component propertyBody) {
        if (body != null) {
            remove(body);
        }
        body = propertyBody;
        if (body != null) {
            getContentPane().add(body);
        }
        pack();
        doLayout();
    }

    /**
     * Called when OK button is pressed. This function should perform the
     * operations on the components to get the modified object. OK processes the
     * property. It then calls dispose () if dispose on exit is set.
     */
    protected void ok() {
        // Status is set before disposing, so a caller returning from the modal show reads OK.
        m_nExitStatus = OK;
        if (m_bDisposeOnExit) {
            dispose();
        }
    }

    /**
     * Called when CANCEL button is pressed. When this method is called, the
     * body component (not actually the PropertyDialog class) is responsible for
     * cleaning up its state.
     */
    protected void cancel() {
        // Leaves the exit status unchanged.
        if (m_bDisposeOnExit) {
            dispose();
        }
    }

    public int getExitStatus() {
        return m_nExitStatus;
    }

    /**
     * Set the boolean that determines if the dialog automatically disposes of
     * itself when the OK or cancel button is pressed.
     *
     * @param b
     */
    public void setDisposeOnExit(boolean b) {
        // When false, ok and cancel only record the status, and the caller must close the dialog.
        m_bDisposeOnExit = b;
    }

    public boolean getDisposeOnExit() {
        return m_bDisposeOnExit;
    }

    protected JButton createOKJButton() {
        return createOKJButton(ACTION_CMD_OK);
    }

    protected JButton createOKJButton(String label) {
        return createJButton(label, ACTION_CMD_OK);
    }

    /**
     * Return a button whose action command is "OK".
     */
    protected Button createOKButton() {
        return createOKButton(ACTION_CMD_OK);
    }

    /**
     * Return a button which label is the supplied string. The button's action
     * command is "OK".
     *
     * @param buttonLabel the label of the button
     */
    protected Button createOKButton(String buttonLabel) {
        return createButton(buttonLabel, ACTION_CMD_OK);
    }

    /**
     * Return a button whose action command is "Cancel".
     */
    protected JButton createCancelJButton() {
        return createCancelJButton(ACTION_CMD_CANCEL);
    }

    /**
     * Return a button which label is the supplied string. The button's action
     * command is "Cancel".
     *
     * @param buttonLabel the label of the button
     */
    protected JButton createCancelJButton(String buttonLabel) {
        return createJButton(buttonLabel, ACTION_CMD_CANCEL);
    }

    /**
     * Return a button whose action command is "Cancel".
     */
    protected Button createCancelButton() {
        return createCancelButton(ACTION_CMD_CANCEL);
    }

    /**
     * Return a button which label is the supplied string. The button's action
     * command is "Cancel".
     *
     * @param buttonLabel the label of the button
     */
    protected Button createCancelButton(String buttonLabel) {
        return createButton(buttonLabel, ACTION_CMD_CANCEL);
    }

    /**
     * Return a button which label is the supplied string. The button's action
     * command is the supplied action command string. This button will listen to
     * action events and pass them to the containing dialog (fired since the
     * containing dialog implements the ActionListener interface).
     *
     * @param buttonLabel the label of the button
     * @param actionCmd the action command string associated with the returned
     * button
     */
    private Button createButton(String buttonLabel, String actionCmd) {
        // The Button variants use AWT and the JButton variants use Swing. Both report their action
        // command to this dialog.
        Button b = new Button(buttonLabel);
        b.setActionCommand(actionCmd);
        b.addActionListener(this);
        return b;
    }

    /**
     * Return a button which label is the supplied string. The button's action
     * command is the supplied action command string . This button will listen to
     * action events and pass them to the containing dialog (fired since the
     * containing dialog implements the ActionListener interface).
     *
     * @param buttonLabel the label of the button
     * @param actionCmd the action command string associated with the returned
     * button
     */
    private JButton createJButton(String buttonLabel, String actionCmd) {
        JButton b = new JButton(buttonLabel);
        b.setActionCommand(actionCmd);
        b.addActionListener(this);
        return b;
    }

    /**
     * Intercepts action events sent by the property contained in this property
     * dialog.
     */
    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();
        // Other action commands are ignored.
        if (actionCmd.equals(ACTION_CMD_OK)) {
            ok();
        } else if (actionCmd.equals(ACTION_CMD_CANCEL)) {
            cancel();
        }
    }

    /**
     * Key Pressed event handler.
     */
    @Override
    public void keyPressed(KeyEvent evt) {
        // close the Dialog on pressing the ESCape button
        if (evt.getKeyChar() == KeyEvent.VK_ESCAPE) {
            // The Escape key's char is 27, the same value as VK_ESCAPE. Disposing here leaves the
            // exit status as it was.
            dispose();
        }
    }

    @Override
    public void keyReleased(KeyEvent evt) {
    }

    @Override
    public void keyTyped(KeyEvent event) {
    }

    public Insets getInsets() {
        // Top inset is 2 * 5 + 15 = 25, the others 5. layoutContainer subtracts 25 again to put
        // the body at the top.
        return new Insets(2 * vPad + 15, vPad, vPad, vPad);
    }

    public Dimension preferredLayoutSize(Container c) {
        // The size layoutContainer sets, less the insets, so pack gives the dialog that size.
        Dimension bodySize = body.getPreferredSize();
        Dimension buttonSize = doneButton.getPreferredSize();
        return new Dimension(hPad + bodySize.width, vPad + bodySize.height + buttonSize.height + 15);
    }

    public Dimension minimumLayoutSize(Container c) {
        return new Dimension(0, 0);
    }

    public void addLayoutComponent(String s, Component c) {
    }

    public void removeLayoutComponent(Component c) {
    }

    /**
     * Example with a 150 x 150 body and a 25-high button: width 5 + 4 + 5 + 150 = 164 and height
     * 25 + 5 + 5 + 150 + 25 = 210. The body sits at (5, 0), the button at y 25 + 150 - 15 = 160,
     * and the final size is 164 x 225.
     */
    public void layoutContainer(Container c) {
        Insets propertyBorder = getInsets();
        Dimension bodySize = body.getPreferredSize();
        Dimension buttonSize = doneButton.getPreferredSize();

        int width = propertyBorder.left + hPad + propertyBorder.right + bodySize.width;
        int height = propertyBorder.top + vPad + propertyBorder.bottom + bodySize.height + buttonSize.height;

        body.setBounds(propertyBorder.left, propertyBorder.top - 2 * vPad - 15, bodySize.width, bodySize.height);
        doneButton.setBounds(
                (width - buttonSize.width) / 2,
                propertyBorder.top + bodySize.height - 15,
                buttonSize.width,
                buttonSize.height);

        // The body was just resized, so its children are laid out again.
        if (body instanceof Container) {
            ((Container) body).doLayout();
        }

        setSize(width, height + 15);
    }
}
