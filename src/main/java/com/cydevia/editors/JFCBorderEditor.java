/*
 * Edits a Swing Border as a JavaBeans property editor. The panel shows a border-type selector and,
 * below it, a grid of label and control pairs for the chosen border's properties. setValue
 * rebuilds that grid when the border class changes and loads the controls from the border, holding
 * canRefresh false so the listener callbacks ignore the control changes this causes. User edits
 * arrive through actionPerformed, itemStateChanged and focusLost, and each builds a replacement
 * border from the current value with one property changed, then notifies listeners. Colors, fonts,
 * insets and nested borders are edited in PropertyDialog windows driven by lazily created
 * sub-editors, and toString renders the border as a Java constructor expression.
 */
package com.cydevia.editors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Registers itself as the listener for every button, text field and combo box it creates, so the
 * handlers tell controls apart by comparing the event source with these fields.
 */
public class JFCBorderEditor
	extends JPanel
	implements PropertyEditor, ActionListener, ItemListener,
					FocusListener
{
	/**
	 * Created once in init and reused; addComponents moves the ones for the current border type
	 * into panelProperties.
	 */
	private JLabel lBorder, lBevelType, lBevelHighlightOuterColor,
	lBevelHighlightInnerColor, lBevelShadowOuterColor,
	lBevelShadowInnerColor, lCompoundOutsideBorder,
	lCompoundInsideBorder, lEmptyInsets, lEtchedType,
	lEtchedHighlightColor, lEtchedShadowColor, lLineColor,
	lLineThickness, lLineRoundedCorners, lTitledBorder,
	lTitledTitle, lTitledTitleJustification,
	lTitledTitlePosition, lTitledTitleFont, lTitledTitleColor;

	/**
	 * Each opens a sub-editor dialog. Color buttons show the current color as their background,
	 * while the border, insets and font buttons show a text summary.
	 */
	private JButton btBevelHighlightOuterColor, btBevelHighlightInnerColor,
	btBevelShadowOuterColor, btBevelShadowInnerColor,
	btCompoundOutsideBorder, btCompoundInsideBorder,
	btEmptyInsets, btEtchedHighlightColor, btEtchedShadowColor,
	btLineColor, btTitledBorder, btTitledTitleFont,
	btTitledTitleColor;

	/**
	 * Item order matters: initValues and itemStateChanged translate between selected indices and
	 * border constants by position, so reordering items here means changing both mappings.
	 */
	private JComboBox cbBorder, cbBevelType, cbEtchedType,
	cbLineRoundedCorners, cbTitledTitleJustification,
	cbTitledTitlePosition;

	private JTextField tfLineThickness, tfTitledTitle;

	private JPanel panelNorth, panelCenter, panelBorder,
	panelProperties;

	/**
	 * The border being edited, or null for no border; every edit replaces it with a newly
	 * constructed border object.
	 */
	private Object value;

	/**
	 * Created on first registration; while null, firePropertyChange has nobody to notify.
	 */
	private Vector listeners;

	/**
	 * Sub-editors used inside the dialogs, created on first use by initEditors.
	 */
	private PropertyEditor colorEditor, fontEditor, marginEditor,
	borderEditor;

	private PropertyDialog pd;

	/**
	 * False while setValue pushes a border into the controls, and false until the constructor
	 * finishes. Every handler returns at once while it is false, so programmatic selections in
	 * initValues are not treated as user edits of a half-loaded value.
	 */
	private boolean canRefresh;

	public JFCBorderEditor()
	{
		// BorderLayout with 10 px gaps: the type selector goes north and the properties box goes
		// in the center.
		super(new BorderLayout(10, 10));

		// initialize components
		init();

		// Enabled only after init, so the handlers stay inert until every control exists.
		canRefresh = true;
	}





	// -------------------------------------------------------------------------
	// PROPERTY EDITOR IMPLEMENTATION
	// -------------------------------------------------------------------------

	public void setValue(Object value)
	{
		// Raised before anything else because initProperties calls setSelectedIndex on combo
		// boxes, which would otherwise reach itemStateChanged and rebuild value from the previous
		// border.
		canRefresh = false;

		// initialize properties
		initProperties(value);

		// Assigned after initProperties because initProperties compares the incoming border with
		// the old this.value to decide whether the control grid must be rebuilt.
		this.value = value;

		// Listeners are notified even when the same border is set again.
		firePropertyChange();

		canRefresh = true;
	}

	public Object getValue()
	{
		return this.value;
	}

	public void setAsText(String text) throws IllegalArgumentException
	{
		// Accepts text only while the current value is itself a String; with a Border or null
		// value every call throws, so a border cannot be set from text.
		if (value instanceof String)
			setValue(text);
		else
			throw new IllegalArgumentException(text);
	}

	public String getAsText()
	{
		// Casts value to Border. The text is the type name from the private getAsText, for example
		// "Line Border", or "None" for null.
		return getAsText((Border)value);
	}

	public String[] getTags()
	{
		// No fixed tag list, so a property sheet relies on the custom editor or paintValue rather
		// than a drop-down.
		return null;
	}

	public boolean isPaintable()
	{
		return true;
	}

	public Component getCustomEditor()
	{
		return this;
	}

	public void paintValue(Graphics graphics, Rectangle bounds)
	{
		// Translates so that the bounds origin becomes 0,0, draws a raised red frame, then writes
		// the type name in 10-point sans serif at (8, 10). For bounds of 100x20 at (5,5), the
		// frame spans (5,5) to (104,24).
		graphics.setColor(Color.red);
		graphics.translate(bounds.x, bounds.y);
		graphics.draw3DRect(0, 0, bounds.width - 1, bounds.height - 1, true);

		graphics.setColor(Color.black);
		graphics.setFont(new Font("SansSerif", Font.PLAIN, 10));
		graphics.drawString(getAsText(), 8, 10);
	}

	public boolean supportsCustomEditor()
	{
		return true;
	}

	public String getJavaInitializationString()
	{
		// Concatenating with "" turns a null result into the text null, so a null border yields
		// the literal null. Otherwise the result is a nested constructor call such as new
		// javax.swing.border.LineBorder(new java.awt.Color(0,0,0),1,false).
		return ""+toString((Border)getValue());
	}

	public synchronized void addPropertyChangeListener(
												PropertyChangeListener listener)
	{
		// The lazy creation and the null check in firePropertyChange share this object's lock, so
		// two first registrations cannot each create a separate list.
		if (listeners == null)
			listeners = new Vector();

		listeners.addElement(listener);
	}

	public synchronized void removePropertyChangeListener(
												PropertyChangeListener listener)
	{
		// Removing a listener before anyone has registered does nothing.
		if (listeners == null)
		{
			return;
		}
		listeners.removeElement(listener);
	}

	public void firePropertyChange()
	{
		Vector	vector;
		// Copies the list under the lock and notifies outside it. A listener may then add or
		// remove listeners during its callback without changing this loop, and callbacks do not
		// run while holding the editor's lock.
		synchronized (this)
		{
			if (listeners == null)
				return;
			vector = (Vector)listeners.clone();
		}

		// The event carries no property name and no old or new value, so listeners must call
		// getValue to see the new border.
		PropertyChangeEvent pce = new PropertyChangeEvent(this, null, null, null);
		for (int i = 0; i < vector.size(); i++)
			((PropertyChangeListener)vector.elementAt(i)).propertyChange(pce);
	}






	// -------------------------------------------------------------------------
	// PRIVATE UTILITY METHODS
	// -------------------------------------------------------------------------

	private String getAsText(Border border)
	{
		// Checks concrete classes in a fixed order, so a subclass of one of these reports its
		// parent's name and any other Border gives "Unknown Border". Every name except "Unknown
		// Border" matches an item of cbBorder.
		if (border == null)
		{
			return "None";
		}
		else if (border instanceof BevelBorder)
		{
			return "Bevel Border";
		}
		else if (border instanceof CompoundBorder)
		{
			return "Compound Border";
		}
		else if (border instanceof EmptyBorder)
		{
			return "Empty Border";
		}
		else if (border instanceof EtchedBorder)
		{
			return "Etched Border";
		}
		else if (border instanceof LineBorder)
		{
			return "Line Border";
		}
		else if (border instanceof TitledBorder)
		{
			return "Titled Border";
		}
		else
		{
			return "Unknown Border";
		}
	}

	private String getAsText(Font font)
	{
		if (font == null)
			return null;

		// Name, numeric style and size are joined by " ,"; a bold 12-point font whose font name is
		// Serif gives "Serif ,1 ,12".
		return font.getFontName() + " ," + font.getStyle() + " ," + font.getSize();
	}

	private String toString(Border border)
	{
		// Builds Java source for a constructor call recursively. Nested borders, colors, fonts,
		// insets and strings go through the other toString overloads, which return null for null
		// parts, so a missing part appears as null in the argument list.
		if (border == null)
			return null;
		String tmp = "";
		if (border instanceof BevelBorder)
		{
			tmp += "new ";
			// use the properly named class
			tmp += BevelBorder.class.getName();
			// constructor arguments
			tmp += "(";
			tmp += ((BevelBorder)border).getBevelType();
			// If a color accessor is missing at runtime, the NoSuchMethodError is swallowed and
			// the call is closed with whatever arguments were appended so far.
			try {
				tmp += ",";
				tmp += toString(((BevelBorder)border).getHighlightOuterColor());
				tmp += ",";
				tmp += toString(((BevelBorder)border).getHighlightInnerColor());
				tmp += ",";
				tmp += toString(((BevelBorder)border).getShadowOuterColor());
				tmp += ",";
				tmp += toString(((BevelBorder)border).getShadowInnerColor());
			} catch (NoSuchMethodError err) { };
			tmp += ")";
		}
		else if (border instanceof CompoundBorder)
		{
			tmp += "new ";
			// use the properly named class
			tmp += CompoundBorder.class.getName();
			// constructor arguments
			tmp +="(";
			// Both parts can be null, as for the CompoundBorder() created when the type is
			// switched, which gives new javax.swing.border.CompoundBorder(null,null).
			tmp +=toString(((CompoundBorder)border).getOutsideBorder());
			tmp += ",";
			tmp += toString(((CompoundBorder)border).getInsideBorder());
			tmp += ")";
		}
		else if (border instanceof EmptyBorder)
		{
			tmp += "new ";
			// use the properly named class
			tmp += EmptyBorder.class.getName();
			// constructor arguments
			tmp += "(";
			// Tries the no-argument getBorderInsets first and, when that method is missing at
			// runtime, falls back to the component variant with null. The fresh default of 2 on
			// every side renders as new javax.swing.border.EmptyBorder(2 ,2 ,2 ,2).
			try {
				tmp += toString(((EmptyBorder)border).getBorderInsets());
			} catch (NoSuchMethodError err) {
				tmp += toString(((EmptyBorder)border).getBorderInsets(null));
			}
			tmp += ")";
		}
		else if (border instanceof EtchedBorder)
		{
			tmp += "new ";
			// use the properly named class
			tmp += EtchedBorder.class.getName();
			// constructor arguments
			tmp += "(";
			// The etch type is written as its numeric constant rather than by name.
			tmp += ((EtchedBorder)border).getEtchType();
			try {
				tmp +=",";
				tmp += toString(((EtchedBorder)border).getHighlightColor());
				tmp +=",";
				tmp += toString(((EtchedBorder)border).getShadowColor());
			} catch (NoSuchMethodError err) { };
			tmp += ")";
		}
		else if (border instanceof LineBorder)
		{
			tmp += "new ";
			// use the properly named class
			tmp += LineBorder.class.getName();
			// constructor arguments
			tmp +="(";
			tmp += toString(((LineBorder)border).getLineColor());
			tmp += ",";
			// Thickness and, where the accessor exists, the rounded-corner flag are emitted as
			// bare literals, for example 1,false.
			tmp += ((LineBorder)border).getThickness();
			try {
				tmp += ",";
				tmp += ((LineBorder)border).getRoundedCorners();
			} catch (NoSuchMethodError err) { };
			tmp += ")";
		}
		else if (border instanceof TitledBorder)
		{
			tmp += "new ";
			// use the properly named class
			tmp += TitledBorder.class.getName();
			// constructor arguments
			tmp += "(";
			// The inner border recurses, the title is quoted by toString(String), and
			// justification and position go in as int values.
			tmp += toString(((TitledBorder)border).getBorder());
			tmp += ",";
			tmp += toString(((TitledBorder)border).getTitle());
			tmp += ",";
			tmp += ((TitledBorder)border).getTitleJustification();
			tmp += ",";
			tmp += ((TitledBorder)border).getTitlePosition();
			tmp += ",";
			tmp += toString(((TitledBorder)border).getTitleFont());
			tmp += ",";
			tmp += toString(((TitledBorder)border).getTitleColor());
			tmp += ")";
		}
		else
		{
			// Any other border class is emitted as a no-argument constructor call, so its settings
			// are not carried into the code.
			tmp += "new ";
			// use the properly named class
			tmp += border.getClass().getName();
			// no-argument constructor
			tmp += "()";
		}

		return tmp;
	}

	private String toString(Insets insets)
	{
		if (insets == null)
		{
			return null;
		}
		else
		{
			// The order is top, left, bottom, right: Insets(1,2,3,4) gives "1 ,2 ,3 ,4". The same
			// text labels btEmptyInsets.
			return insets.top + " ," + insets.left + " ," + insets.bottom + " ," + insets.right;
		}
	}

	private String toString(String str)
	{
		// Returns null for null, so a missing title prints as null. A title C:\x comes out as the
		// literal "C:\\x".
		if (str == null)
			return null;
		// Backslashes and quotes inside the string are escaped for the Java literal.
		return "\"" + str.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private String toString(Font font)
	{
		if (font == null)
			return null;
		// The font name is placed in quotes, followed by the numeric style and size, for example
		// new java.awt.Font("Serif",0,12).
		return "new " + Font.class.getName() + "(\"" + font.getFontName() + "\","
					+ font.getStyle() + "," + font.getSize() + ")";
	}

	private String toString(Color color)
	{
		if (color == null)
			return null;
		// Only red, green and blue are written, so the generated Color is opaque whatever the
		// source alpha; pure red gives new java.awt.Color(255,0,0).
		return "new " + Color.class.getName() + "(" + color.getRed() + "," + color.getGreen() + ","
					+ color.getBlue() + ")";
	}

	private int getNumericValue(String str)
	{
		int value;

		try
		{
			// Negative numbers clamp to 0, and text that does not parse, including empty text and
			// numbers outside the int range, falls back to 0: "7" gives 7, "-3" gives 0 and "abc"
			// gives 0.
			value = Math.max(Integer.parseInt(str), 0);
		}
		catch (Exception exc)
		{
			value = 0;
		}

		return value;
	}

	private void init()
	{
		// All controls are built once here and reparented by addComponents; the border-specific
		// ones stay detached until a border of their type is set.
		lBorder = createJLabel("Border");
		lBevelType = createJLabel("Type");
		lBevelHighlightOuterColor = createJLabel("Highlight Outer Color");
		lBevelHighlightInnerColor = createJLabel("Highlight Inner Color");
		lBevelShadowOuterColor = createJLabel("Shadow Outer Color");
		lBevelShadowInnerColor = createJLabel("Shadow Inner Color");
		lCompoundOutsideBorder = createJLabel("Outside Border");
		lCompoundInsideBorder = createJLabel("Inside Border");
		lEmptyInsets = createJLabel("Insets");
		lEtchedType = createJLabel("Type");
		lEtchedHighlightColor = createJLabel("Highlight Color");
		lEtchedShadowColor = createJLabel("Shadow Color");
		lLineColor = createJLabel("Color");
		lLineThickness = createJLabel("Thickness");
		lLineRoundedCorners = createJLabel("Rounded Corners");
		lTitledBorder = createJLabel("Border");
		lTitledTitle = createJLabel("Title");
		lTitledTitleJustification = createJLabel("Title Justification");
		lTitledTitlePosition = createJLabel("Title Position");
		lTitledTitleFont = createJLabel("Title Font");
		lTitledTitleColor = createJLabel("Title Color");

		btBevelHighlightOuterColor = createJButton();
		btBevelHighlightInnerColor = createJButton();
		btBevelShadowOuterColor = createJButton();
		btBevelShadowInnerColor = createJButton();
		btCompoundOutsideBorder = createJButton();
		btCompoundInsideBorder = createJButton();
		btEmptyInsets = createJButton();
		btEtchedHighlightColor = createJButton();
		btEtchedShadowColor = createJButton();
		btLineColor = createJButton();
		btTitledBorder = createJButton();
		btTitledTitleFont = createJButton();
		btTitledTitleColor = createJButton();

		// Seven items, in the order used by initValues (indices 0 to 6) and by the switch in
		// itemStateChanged.
		cbBorder = createJComboBox(new Object[]
											{
												"None",
												"Bevel Border",
												"Compound Border",
												"Empty Border",
												"Etched Border",
												"Line Border",
												"Titled Border"
											});
		cbBevelType = createJComboBox(new Object[]
											{
												"Raised",
												"Lowered"
											});
		cbEtchedType = createJComboBox(new Object[]
											{
												"Raised",
												"Lowered"
											});
		// Index 0 means rounded corners on and index 1 means off.
		cbLineRoundedCorners = createJComboBox(new Object[]
											{
												"True",
												"False"
											});
		cbTitledTitleJustification = createJComboBox(new Object[]
											{
												"Default",
												"Left",
												"Center",
												"Right",
												"Leading",
												"Trailing"
											});
		cbTitledTitlePosition = createJComboBox(new Object[]
											{
												"Default",
												"Above Top",
												"Top",
												"Below Top",
												"Above Bottom",
												"Bottom",
												"Below Bottom"
											});

		// Both text fields commit on Enter and on loss of focus.
		tfLineThickness = createJTextField();
		tfTitledTitle = createJTextField();

		// give the text buttons the combo box's preferred size
		btCompoundOutsideBorder.setPreferredSize(cbEtchedType.getPreferredSize());
		btCompoundInsideBorder.setPreferredSize(cbEtchedType.getPreferredSize());
		btEmptyInsets.setPreferredSize(cbEtchedType.getPreferredSize());

		// create panels
		panelBorder = new JPanel(new GridLayout(0, 2, 5, 5));
		// Zero rows and two columns, so the grid grows by one row for every label and control
		// pair; addComponents must therefore add components in label-then-control order.
		panelProperties = new JPanel(new GridLayout(0, 2, 5, 5));
		panelNorth = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panelCenter = new JPanel(new BorderLayout(5, 5));

		panelBorder.add(lBorder);
		panelBorder.add(cbBorder);
		panelNorth.add(panelBorder);

		// The Properties frame gets an explicit black title color.
		TitledBorder tb = new TitledBorder(new LineBorder(Color.black), "Properties");
		tb.setTitleColor(Color.black);
		panelCenter.setBorder(tb);

		// fill the other regions with empty labels, properties stay on top
		panelCenter.add(createJLabel(""), BorderLayout.SOUTH);
		panelCenter.add(createJLabel(""), BorderLayout.EAST);
		panelCenter.add(createJLabel(""), BorderLayout.WEST);
		panelCenter.add(createJLabel(""), BorderLayout.CENTER);
		// In NORTH the property grid keeps its preferred height instead of stretching over the
		// whole panel, while the empty labels fill the other regions.
		panelCenter.add(panelProperties, BorderLayout.NORTH);

		add(panelNorth, BorderLayout.NORTH);
		add(panelCenter, BorderLayout.CENTER);
	}

	public Insets getInsets()
	{
		// A fixed 5 px margin on every side, whatever border is set on this panel.
		return new Insets(5, 5, 5, 5);
	}

	public Dimension getPreferredSize()
	{
		// A fixed 300x300 preferred size, whatever the content.
		return new Dimension(300, 300);
	}

	public Frame getParentFrame()
	{
		Container container = this;
		// Walks up the parent chain until it reaches a Frame, which then owns the PropertyDialog
		// windows.
		while (!(container instanceof Frame))
			container = container.getParent();
		return (Frame)container;
	}

	private JLabel createJLabel(String text)
	{
		// Two leading spaces indent the text from the edge of its grid cell.
		JLabel label = new JLabel("  "+text, SwingConstants.LEFT);
		label.setForeground(Color.black);

		return label;
	}

	private JButton createJButton()
	{
		JButton button = new JButton();
		// Every button reports to actionPerformed, which identifies the button by reference.
		button.addActionListener(this);

		return button;
	}

	private JComboBox createJComboBox(Object[] items)
	{
		JComboBox comboBox = new JComboBox(items);
		// Item events go to itemStateChanged, including those raised by setSelectedIndex calls,
		// which canRefresh filters out.
		comboBox.addItemListener(this);

		return comboBox;
	}

	private JTextField createJTextField()
	{
		JTextField textField = new JTextField();
		// Enter fires actionPerformed, and focusLost applies the same update when the user tabs or
		// clicks away.
		textField.addActionListener(this);
		textField.addFocusListener(this);

		return textField;
	}

	private void initProperties(Object value)
	{
		// rebuild the property components only when the border type changes
		if (this.value == null || value == null ||
				!this.value.getClass().isAssignableFrom(value.getClass()))
		{
			// Rebuilds when there was no border, when the new one is null, or when the new class
			// is neither the old class nor a subclass of it. Going from one LineBorder to another
			// keeps the grid, while EtchedBorder to BevelBorder rebuilds it; initValues then runs
			// in every case.
			addComponents(value);
		}

		initValues(value);
	}

	private void addComponents(Object value)
	{
		// reset panel properties
		panelProperties.removeAll();

		// A null border leaves the grid empty.
		if (value == null)
		{
			// no border, no properties
		}
		else if (value instanceof BevelBorder)
		{
			panelProperties.add(lBevelType);
			panelProperties.add(cbBevelType);
			panelProperties.add(lBevelHighlightOuterColor);
			panelProperties.add(btBevelHighlightOuterColor);
			panelProperties.add(lBevelHighlightInnerColor);
			panelProperties.add(btBevelHighlightInnerColor);
			panelProperties.add(lBevelShadowOuterColor);
			panelProperties.add(btBevelShadowOuterColor);
			panelProperties.add(lBevelShadowInnerColor);
			panelProperties.add(btBevelShadowInnerColor);
		}
		else if (value instanceof CompoundBorder)
		{
			panelProperties.add(lCompoundOutsideBorder);
			panelProperties.add(btCompoundOutsideBorder);
			panelProperties.add(lCompoundInsideBorder);
			panelProperties.add(btCompoundInsideBorder);
		}
		else if (value instanceof EmptyBorder)
		{
			panelProperties.add(lEmptyInsets);
			panelProperties.add(btEmptyInsets);
		}
		else if (value instanceof EtchedBorder)
		{
			panelProperties.add(lEtchedType);
			panelProperties.add(cbEtchedType);
			panelProperties.add(lEtchedHighlightColor);
			panelProperties.add(btEtchedHighlightColor);
			panelProperties.add(lEtchedShadowColor);
			panelProperties.add(btEtchedShadowColor);
		}
		else if (value instanceof LineBorder)
		{
			panelProperties.add(lLineColor);
			panelProperties.add(btLineColor);
			panelProperties.add(lLineThickness);
			panelProperties.add(tfLineThickness);
			panelProperties.add(lLineRoundedCorners);
			panelProperties.add(cbLineRoundedCorners);
		}
		else if (value instanceof TitledBorder)
		{
			panelProperties.add(lTitledBorder);
			panelProperties.add(btTitledBorder);
			panelProperties.add(lTitledTitle);
			panelProperties.add(tfTitledTitle);
			panelProperties.add(lTitledTitleJustification);
			panelProperties.add(cbTitledTitleJustification);
			panelProperties.add(lTitledTitlePosition);
			panelProperties.add(cbTitledTitlePosition);
			panelProperties.add(lTitledTitleFont);
			panelProperties.add(btTitledTitleFont);
			panelProperties.add(lTitledTitleColor);
			panelProperties.add(btTitledTitleColor);
		}

		// Lays out and redraws the panel so the swapped-in controls appear straight away.
		validate();
		repaint();
	}

	private void initValues(Object value)
	{
		if (value == null)
		{
			// This selection raises an item event that itemStateChanged ignores because setValue
			// has cleared canRefresh.
			cbBorder.setSelectedIndex(0);
		}
		else if (value instanceof BevelBorder)
		{
			cbBorder.setSelectedIndex(1);
			// Any bevel type other than RAISED selects Lowered.
			cbBevelType.setSelectedIndex(((BevelBorder)value).getBevelType() ==
									BevelBorder.RAISED ? 0 : 1);
			// If a color accessor is missing at runtime, the remaining buttons keep their previous
			// backgrounds.
			try {
				btBevelHighlightOuterColor.setBackground(
										((BevelBorder)value).getHighlightOuterColor());
				btBevelHighlightInnerColor.setBackground(
										((BevelBorder)value).getHighlightInnerColor());
				btBevelShadowOuterColor.setBackground(
										((BevelBorder)value).getShadowOuterColor());
				btBevelShadowInnerColor.setBackground(
										((BevelBorder)value).getShadowInnerColor());
			} catch (NoSuchMethodError err) { };
		}
		else if (value instanceof CompoundBorder)
		{
			cbBorder.setSelectedIndex(2);
			// Nested borders appear as their type names, for example "Line Border", or "None" for
			// a missing part.
			btCompoundOutsideBorder.setText(getAsText(
									((CompoundBorder)value).getOutsideBorder()));
			btCompoundInsideBorder.setText(getAsText(
									((CompoundBorder)value).getInsideBorder()));
		}
		else if (value instanceof EmptyBorder)
		{
			cbBorder.setSelectedIndex(3);
			// Uses the same no-argument-then-null fallback as toString(Border) for reading the
			// insets.
			try {
				btEmptyInsets.setText(toString(
									((EmptyBorder)value).getBorderInsets()));
			} catch (NoSuchMethodError err) {
				btEmptyInsets.setText(toString(
									((EmptyBorder)value).getBorderInsets(null)));
			};
		}
		else if (value instanceof EtchedBorder)
		{
			cbBorder.setSelectedIndex(4);
			cbEtchedType.setSelectedIndex(((EtchedBorder)value).getEtchType() ==
									EtchedBorder.RAISED ? 0 : 1);
			try {
				btEtchedHighlightColor.setBackground(
										((EtchedBorder)value).getHighlightColor());
				btEtchedShadowColor.setBackground(
										((EtchedBorder)value).getShadowColor());
			} catch (NoSuchMethodError err) { };
		}
		else if (value instanceof LineBorder)
		{
			cbBorder.setSelectedIndex(5);
			btLineColor.setBackground(
									((LineBorder)value).getLineColor());
			// Thickness is shown as plain digits, so getNumericValue can parse it back.
			tfLineThickness.setText(String.valueOf(
									((LineBorder)value).getThickness()));
			try {
				cbLineRoundedCorners.setSelectedIndex(
					((LineBorder)value).getRoundedCorners() ? 0 : 1);
			} catch (NoSuchMethodError err) { };
		}
		else if (value instanceof TitledBorder)
		{
			cbBorder.setSelectedIndex(6);
			btTitledBorder.setText(getAsText(((TitledBorder)value).getBorder()));
			tfTitledTitle.setText(((TitledBorder)value).getTitle());

			// Stays -1 for a constant outside the six handled, and setSelectedIndex(-1) then
			// clears the selection.
			int index = -1;

			switch (((TitledBorder)value).getTitleJustification())
			{
				case TitledBorder.DEFAULT_JUSTIFICATION:
					index = 0;
					break;
				case TitledBorder.LEFT:
					index = 1;
					break;
				case TitledBorder.CENTER:
					index = 2;
					break;
				case TitledBorder.RIGHT:
					index = 3;
					break;
				case TitledBorder.LEADING:
					index = 4;
					break;
				case TitledBorder.TRAILING:
					index = 5;
					break;
			}
			cbTitledTitleJustification.setSelectedIndex(index);

			// Same approach for position, where the seven cases follow the item order of
			// cbTitledTitlePosition.
			index = -1;

			switch (((TitledBorder)value).getTitlePosition())
			{
				case TitledBorder.DEFAULT_POSITION:
					index = 0;
					break;
				case TitledBorder.ABOVE_TOP:
					index = 1;
					break;
				case TitledBorder.TOP:
					index = 2;
					break;
				case TitledBorder.BELOW_TOP:
					index = 3;
					break;
				case TitledBorder.ABOVE_BOTTOM:
					index = 4;
					break;
				case TitledBorder.BOTTOM:
					index = 5;
					break;
				case TitledBorder.BELOW_BOTTOM:
					index = 6;
					break;
			}
			cbTitledTitlePosition.setSelectedIndex(index);
			// The font is shown in the "name ,style ,size" form, or with no text when the font is
			// null.
			btTitledTitleFont.setText(getAsText(((TitledBorder)value).getTitleFont()));
			btTitledTitleColor.setBackground(((TitledBorder)value).getTitleColor());
		}
		else
		{
			// Any other Border class has no controls of its own; this branch selects by item text
			// rather than by index.
			cbBorder.setSelectedItem("Unknown Border");
		}
	}

	private void initEditors()
	{
		// Each sub-editor is created only when first needed and then reused for later dialogs.
		if (colorEditor == null)
			colorEditor = PropertyEditorManager.findEditor(Color.class);
		if (fontEditor == null)
			fontEditor = PropertyEditorManager.findEditor(Font.class);
		if (marginEditor == null)
			marginEditor = new MarginEditor();

		// A second instance of this class edits nested borders. Creating it here rather than in
		// the constructor keeps construction from recursing without end.
		if (borderEditor == null)
			borderEditor = new JFCBorderEditor();
	}


	//
	// ACTIONS
	//



	// JButton and JTextField
	public void actionPerformed(ActionEvent event)
	{
		// Returns while setValue is loading the controls.
		if (!canRefresh)
			return;
		initEditors();

		Object source = event.getSource();


		// Each branch casts value to the type whose controls are showing, which holds because
		// addComponents displays a border type's controls only while value has that type. A
		// NoSuchMethodError from an accessor ends the branch and leaves value unchanged.
		try {
			if (source == btBevelHighlightOuterColor)
			{
				colorEditor.setValue(((BevelBorder)value).getHighlightOuterColor());
				// The sub-editor's value is read back right after the dialog object is
				// constructed. The new color recolors the button and replaces value with a
				// BevelBorder that keeps the bevel type and the other three colors.
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btBevelHighlightOuterColor.setBackground((Color)colorEditor.getValue());
				value = new BevelBorder(
					((BevelBorder)value).getBevelType(),
					(Color)colorEditor.getValue(),
					((BevelBorder)value).getHighlightInnerColor(),
					((BevelBorder)value).getShadowOuterColor(),
					((BevelBorder)value).getShadowInnerColor());
			}
			else if (source == btBevelHighlightInnerColor)
			{
				colorEditor.setValue(((BevelBorder)value).getHighlightInnerColor());
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btBevelHighlightInnerColor.setBackground((Color)colorEditor.getValue());
				value = new BevelBorder(
					((BevelBorder)value).getBevelType(),
					((BevelBorder)value).getHighlightOuterColor(),
					(Color)colorEditor.getValue(),
					((BevelBorder)value).getShadowOuterColor(),
					((BevelBorder)value).getShadowInnerColor());
			}
			else if (source == btBevelShadowOuterColor)
			{
				colorEditor.setValue(((BevelBorder)value).getShadowOuterColor());
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btBevelShadowOuterColor.setBackground((Color)colorEditor.getValue());
				value = new BevelBorder(
					((BevelBorder)value).getBevelType(),
					((BevelBorder)value).getHighlightOuterColor(),
					((BevelBorder)value).getHighlightInnerColor(),
					(Color)colorEditor.getValue(),
					((BevelBorder)value).getShadowInnerColor());
			}
			else if (source == btBevelShadowInnerColor)
			{
				colorEditor.setValue(((BevelBorder)value).getShadowInnerColor());
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btBevelShadowInnerColor.setBackground((Color)colorEditor.getValue());
				value = new BevelBorder(
					((BevelBorder)value).getBevelType(),
					((BevelBorder)value).getHighlightOuterColor(),
					((BevelBorder)value).getHighlightInnerColor(),
					((BevelBorder)value).getShadowOuterColor(),
					(Color)colorEditor.getValue());
			}
			else if (source == btCompoundOutsideBorder)
			{
				// The nested editor starts from the current outside border. Its result, which may
				// be null, becomes the new outside part while the inside part is kept.
				borderEditor.setValue(((CompoundBorder)value).getOutsideBorder());
				pd = new PropertyDialog(getParentFrame(), borderEditor, 50, 50);
				btCompoundOutsideBorder.setText(getAsText(
									(Border)borderEditor.getValue()));
				value = new CompoundBorder(
									(Border)borderEditor.getValue(),
									((CompoundBorder)value).getInsideBorder());
			}
			else if (source == btCompoundInsideBorder)
			{
				borderEditor.setValue(((CompoundBorder)value).getInsideBorder());
				pd = new PropertyDialog(getParentFrame(), borderEditor, 50, 50);
				btCompoundInsideBorder.setText(getAsText(
									(Border)borderEditor.getValue()));
				value = new CompoundBorder(
									((CompoundBorder)value).getOutsideBorder(),
									(Border)borderEditor.getValue());
			}
			else if (source == btEmptyInsets)
			{
				// The insets come from the no-argument accessor only, and the edited Insets
				// produce a new EmptyBorder.
				marginEditor.setValue(((EmptyBorder)value).getBorderInsets());
				pd = new PropertyDialog(getParentFrame(), marginEditor, 50, 50);
				btEmptyInsets.setText(toString(
									(Insets)marginEditor.getValue()));
				value = new EmptyBorder((Insets)marginEditor.getValue());
			}
			else if (source == btEtchedHighlightColor)
			{
				colorEditor.setValue(((EtchedBorder)value).getHighlightColor());
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btEtchedHighlightColor.setBackground((Color)colorEditor.getValue());
				value = new EtchedBorder(
					((EtchedBorder)value).getEtchType(),
					(Color)colorEditor.getValue(),
					((EtchedBorder)value).getShadowColor());
			}
			else if (source == btEtchedShadowColor)
			{
				colorEditor.setValue(((EtchedBorder)value).getShadowColor());
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btEtchedShadowColor.setBackground((Color)colorEditor.getValue());
				value = new EtchedBorder(
					((EtchedBorder)value).getEtchType(),
					((EtchedBorder)value).getHighlightColor(),
					(Color)colorEditor.getValue());
			}
			else if (source == btLineColor)
			{
				colorEditor.setValue(((LineBorder)value).getLineColor());
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btLineColor.setBackground((Color)colorEditor.getValue());
				// A color change keeps the thickness and the corner style.
				value = new LineBorder(
					(Color)colorEditor.getValue(),
					((LineBorder)value).getThickness(),
					((LineBorder)value).getRoundedCorners());
			}
			else if (source == btTitledBorder)
			{
				// Edits the inner border in the nested editor; title, justification, position,
				// font and color are carried over unchanged.
				borderEditor.setValue(((TitledBorder)value).getBorder());
				pd = new PropertyDialog(getParentFrame(), borderEditor, 50, 50);
				btTitledBorder.setText(getAsText(
									(Border)borderEditor.getValue()));
				value = new TitledBorder(
					(Border)borderEditor.getValue(),
					((TitledBorder)value).getTitle(),
					((TitledBorder)value).getTitleJustification(),
					((TitledBorder)value).getTitlePosition(),
					((TitledBorder)value).getTitleFont(),
					((TitledBorder)value).getTitleColor());
			}
			else if (source == btTitledTitleFont)
			{
				fontEditor.setValue(((TitledBorder)value).getTitleFont());
				pd = new PropertyDialog(getParentFrame(), fontEditor, 50, 50);
				btTitledTitleFont.setText(getAsText(
									(Font)fontEditor.getValue()));
				value = new TitledBorder(
					((TitledBorder)value).getBorder(),
					((TitledBorder)value).getTitle(),
					((TitledBorder)value).getTitleJustification(),
					((TitledBorder)value).getTitlePosition(),
					(Font)fontEditor.getValue(),
					((TitledBorder)value).getTitleColor());
			}

			else if (source == btTitledTitleColor)
			{
				colorEditor.setValue(((TitledBorder)value).getTitleColor());
				pd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
				btTitledTitleColor.setBackground((Color)colorEditor.getValue());
				value = new TitledBorder(
					((TitledBorder)value).getBorder(),
					((TitledBorder)value).getTitle(),
					((TitledBorder)value).getTitleJustification(),
					((TitledBorder)value).getTitlePosition(),
					((TitledBorder)value).getTitleFont(),
					(Color)colorEditor.getValue());
			}
			else if (source == tfLineThickness)
			{
				// Invalid or negative input is written back to the field as 0 before the border is
				// rebuilt, so the field shows the thickness actually used.
				int tmpValue = getNumericValue(tfLineThickness.getText());
				tfLineThickness.setText(String.valueOf(tmpValue));
				value = new LineBorder(
					((LineBorder)value).getLineColor(),
					tmpValue,
					((LineBorder)value).getRoundedCorners());
			}
			else if (source == tfTitledTitle)
			{
				// The title is taken exactly as typed, including empty text.
				value = new TitledBorder(
					((TitledBorder)value).getBorder(),
					tfTitledTitle.getText(),
					((TitledBorder)value).getTitleJustification(),
					((TitledBorder)value).getTitlePosition(),
					((TitledBorder)value).getTitleFont(),
					((TitledBorder)value).getTitleColor());
			}
		} catch (NoSuchMethodError err) { };

		// Runs for every action event that passes the guard, whichever control sent it.
		firePropertyChange();
	}

	// JComboBox
	public void itemStateChanged(ItemEvent event)
	{
		if (!canRefresh)
			return;
		initEditors();

		Object source = event.getSource();

		try {
			if (source == cbBorder)
			{
				// Switching type goes through setValue, so the grid is rebuilt and loaded from a
				// fresh default border. The sub-property combos below only replace value, because
				// their controls already show the new state.
				switch (cbBorder.getSelectedIndex())
				{
					case 0: // None
						setValue(null);
						break;
					case 1: // Bevel Border
						setValue(new BevelBorder(BevelBorder.RAISED));
						break;
					case 2: // Compound Border
						setValue(new CompoundBorder());
						break;
					case 3: // Empty Border
						// A default of 2 px on each side.
						setValue(new EmptyBorder(2, 2, 2, 2));
						break;
					case 4: // Etched Border
						setValue(new EtchedBorder());
						break;
					case 5: // Line Border
						setValue(new LineBorder(Color.black));
						break;
					case 6: // Titled Border
						// No inner border and no title.
						setValue(new TitledBorder(null, null));
						break;
				}
			}
			else if (source == cbBevelType)
			{
				// Index 1 is Lowered; any other index, including -1, maps to RAISED.
				value = new BevelBorder(
					(cbBevelType.getSelectedIndex() == 1 ? BevelBorder.LOWERED :
									BevelBorder.RAISED),
					((BevelBorder)value).getHighlightOuterColor(),
					((BevelBorder)value).getHighlightInnerColor(),
					((BevelBorder)value).getShadowOuterColor(),
					((BevelBorder)value).getShadowInnerColor());
			}
			else if (source == cbEtchedType)
			{
				value = new EtchedBorder(
					(cbEtchedType.getSelectedIndex() == 1 ? EtchedBorder.LOWERED :
									EtchedBorder.RAISED),
					((EtchedBorder)value).getHighlightColor(),
					((EtchedBorder)value).getShadowColor());
			}
			else if (source == cbLineRoundedCorners)
			{
				value = new LineBorder(
					((LineBorder)value).getLineColor(),
					((LineBorder)value).getThickness(),
					(cbLineRoundedCorners.getSelectedIndex() == 0 ? true : false));
			}
			else if (source == cbTitledTitleJustification)
			{
				int index = cbTitledTitleJustification.getSelectedIndex();
				// Starts at -1, which is kept when the index is outside 0 to 5.
				int justification = - 1;
				switch (index)
				{
					case 0:
						justification = TitledBorder.DEFAULT_JUSTIFICATION;
						break;
					case 1:
						justification = TitledBorder.LEFT;
						break;
					case 2:
						justification = TitledBorder.CENTER;
						break;
					case 3:
						justification = TitledBorder.RIGHT;
						break;
					case 4:
						justification = TitledBorder.LEADING;
						break;
					case 5:
						justification = TitledBorder.TRAILING;
						break;
				}

				value = new TitledBorder(
					((TitledBorder)value).getBorder(),
					((TitledBorder)value).getTitle(),
					justification,
					((TitledBorder)value).getTitlePosition(),
					((TitledBorder)value).getTitleFont(),
					((TitledBorder)value).getTitleColor());
			}
			else if (source == cbTitledTitlePosition)
			{
				int index = cbTitledTitlePosition.getSelectedIndex();
				// Same approach as justification: the seven indices follow the item order, and -1
				// is kept outside 0 to 6.
				int position = - 1;
				switch (index)
				{
					case 0:
						position = TitledBorder.DEFAULT_POSITION;
						break;
					case 1:
						position = TitledBorder.ABOVE_TOP;
						break;
					case 2:
						position = TitledBorder.TOP;
						break;
					case 3:
						position = TitledBorder.BELOW_TOP;
						break;
					case 4:
						position = TitledBorder.ABOVE_BOTTOM;
						break;
					case 5:
						position = TitledBorder.BOTTOM;
						break;
					case 6:
						position = TitledBorder.BELOW_BOTTOM;
						break;
				}

				value = new TitledBorder(
					((TitledBorder)value).getBorder(),
					((TitledBorder)value).getTitle(),
					((TitledBorder)value).getTitleJustification(),
					position,
					((TitledBorder)value).getTitleFont(),
					((TitledBorder)value).getTitleColor());
			}
		} catch (NoSuchMethodError err) { };

		firePropertyChange();
	}

	// JTextField
	public void focusGained(FocusEvent event)
	{

	}

	// JTextField
	public void focusLost(FocusEvent event)
	{
		// Mirrors the Enter handling in actionPerformed for the two text fields, so leaving a
		// field also commits its text.
		if (!canRefresh)
			return;
		initEditors();

		Object source = event.getSource();

		try {
			if (source == tfLineThickness)
			{
				// For example, leaving the field with "-3" resets it to 0 and builds a
				// zero-thickness line.
				int tmpValue = getNumericValue(tfLineThickness.getText());
				tfLineThickness.setText(String.valueOf(tmpValue));
				value = new LineBorder(
					((LineBorder)value).getLineColor(),
					tmpValue,
					((LineBorder)value).getRoundedCorners());
			}
			else if (source == tfTitledTitle)
			{
				value = new TitledBorder(
					((TitledBorder)value).getBorder(),
					tfTitledTitle.getText(),
					((TitledBorder)value).getTitleJustification(),
					((TitledBorder)value).getTitlePosition(),
					((TitledBorder)value).getTitleFont(),
					((TitledBorder)value).getTitleColor());
			}
		} catch (NoSuchMethodError err) { };

		// Fires for every focus loss that passes the guard, including losses from fields whose
		// text did not change.
		firePropertyChange();
	}
}
