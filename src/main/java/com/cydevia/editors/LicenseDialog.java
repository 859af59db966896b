/*
 * Shows a non-modal evaluation notice window unless a registration key validates. By default the
 * constructor starts a thread that sleeps ten minutes, checks isRegistered once, and then builds
 * the dialog lazily and centers it on screen. Both kinds of key pass through decodeKey first. They
 * are then split on the delimiter, and each field is checked for length, digits, tag, version,
 * checksum and membership in the static component-group table. The key and name setters forward
 * each change to any dialogs added with addChild, and a new license key makes refreshThread stop
 * or restart the countdown.
 */
package com.cydevia.editors;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class LicenseDialog implements Runnable,
		ActionListener,
		FocusListener,
		WindowListener {
	private String userName;
	private String licenseKey;
	private String registrationKey = null;

	/**
	 * Maps lowercase group names to lists of component names, so every lookup lowers its key
	 * first. The empty beanary entry is never read as a list, because getComponentGroup builds
	 * that group from all the others.
	 */
	static private Hashtable componentGroups = new Hashtable();
	static {
		componentGroups.put("GUIControls".toLowerCase(),
				toVector(new String[] { "AWTButton", "AWTCanvas",
						"AWTCheckbox", "AWTCheckboxGroup", "AWTChoice",
						"AWTDialog", "AWTFileDIalog", "AWTImage", "AWTLabel",
						"AWTList", "AWTPanel", "AWTScrollPane", "AWTScrollbar",
						"AWTSpinner", "AWTSplitPane", "AWTStatusbar",
						"AWTTabpane", "AWTTextArea", "AWTTextField",
						"AWTPasswordField", "JFCButton", "JFCCheckBox",
						"JFCComboBox", "JFCLabel", "JFCList", "JFCPanel",
						"JFCProgressBar", "JFCRadioButton", "JFCScrollPane",
						"JFCSlider", "JFCSpinner", "JFCSplitPane",
						"JFCTabbedPane", "JFCTextArea", "JFCTextField",
						"JFCTextPane", "JFCToggleButton",
						"JFCToolBar",
						"ExtLabel", "ExtButton", "ShapeButton",
						"RolloverButton",
						"ExtProgressbar", "LightweightCheckbox",
						"ImageCheckbox", "Timer", "Tooltip" }));

		componentGroups.put("Tables".toLowerCase(), toVector(new String[] {
				"AWTTable", "JFCTable"
		}));
		componentGroups.put("DataTables".toLowerCase(), toVector(new String[] {
				"AWTTable", "JFCTable", "AWTDataGrid", "DataGrid",
				"SqlDataProvider", "TextDataProvider", "XMLDataProvider",
				"HTTPTextDataProvider", "FTPTextDataProvider" }));
		componentGroups.put("Trees".toLowerCase(), toVector(new String[] {
				"AWTTree", "JFCTree"
		}));
		componentGroups.put("DataTrees".toLowerCase(), toVector(new String[] {
				"AWTTree", "JFCTree", "AWTDataTreeViewer", "DataTreeViewer",
				"SqlDataProvider", "TextDataProvider", "XMLDataProvider",
				"HTTPTextDataProvider", "FTPTextDataProvider" }));
		componentGroups.put("Gauges".toLowerCase(), toVector(new String[] {
				"ThermometerGauge", "NeedleGauge", "LevelGauge",
				"NumericDialGauge" }));
		componentGroups.put("Charts".toLowerCase(), toVector(new String[] {
				"Chart2D",
				"StripChart",
				"DataChart2D",
				"DataStripChart",
				"SqlDataProvider",
				"TextDataProvider",
				"XMLDataProvider",
				"HTTPTextDataProvider",
				"FTPTextDataProvider"}));
		componentGroups.put("Printer".toLowerCase(), toVector(new String[] { "Printer" }));
		componentGroups.put("DataEntryMasks".toLowerCase(), toVector(new String[] {
				"DateMask", "EditMask", "TimeMask", "Datebox"
		}));
		componentGroups.put("UtilsAndStatistics".toLowerCase(), toVector(new String[] {
				"ExtCalendar", "DateTime", "Equation", "TextScroller", "Timer", "Tooltip",
				"Mean","StdDev"
		}));
		componentGroups.put("NetworkBeans".toLowerCase(), toVector(new String[] {
				"DatagramPacket","DatagramSocket","FTPClient","HTTPClient","MIMECompliantMessage",
				"POP3Client","ServerSocket","SMTPClient","Socket", "URL" }));
		componentGroups.put("DataProviders".toLowerCase(), toVector(new String[] {
			"SqlDataProvider", "TextDataProvider", "XMLDataProvider",
					"HTTPTextDataProvider", "FTPTextDataProvider" }));
		componentGroups.put("DataEntryForms".toLowerCase(), toVector(new String[] {
				"DataConnection", "ButtonPalette", "AWTButtonPalette",
						"DataButton", "DataCheckBox", "DataComboBox",
						"ComputedField", "DropdownDataPanel", "DataLabel",
						"DataRadioButtons", "DataTextArea", "DataTextField",
						"DataLine", "DataRectangle", "DataImage",
						"AWTDataButton", "AWTDataCheckBox", "AWTDataChoice",
						"AWTComputedField", "AWTDropdownDataPanel",
						"AWTDataLabel", "AWTDataRadioButtons",
						"AWTDataTextArea", "AWTDataTextField", "AWTDataLine",
						"AWTDataRectangle", "AWTDataImage",
						"FreeFormDataViewer", "GridDataViewer",
						"DataTreeViewer", "DataGrid",
						"AWTFreeFormDataViewer", "AWTGridDataViewer",
						"AWTDataTreeViewer", "AWTDataGrid", "QueryPainter",
						"EmbeddedQueryPainter", "SqlDataProvider",
						"TextDataProvider", "XMLDataProvider",
						"HTTPTextDataProvider", "FTPTextDataProvider" }));
		componentGroups.put("DataReports".toLowerCase(), toVector(new String[] {
				"DataConnection", "ButtonPalette", "AWTButtonPalette",
						"ComputedField", "DataLabel", "DataTextArea",
						"DataTextField", "DataLine", "DataRectangle",
						"DataImage", "AWTComputedField",
						"AWTDataLabel", "AWTDataTextArea", "AWTDataTextField",
						"AWTDataLine", "AWTDataRectangle", "AWTDataImage",
						"FreeFormDataReport", "GridDataReport",
						"AWTFreeFormDataReport", "AWTGridDataReport",
						"QueryPainter", "EmbeddedQueryPainter",
						"SqlDataProvider", "TextDataProvider",
						"XMLDataProvider", "HTTPTextDataProvider",
						"FTPTextDataProvider" }));
		// the beanary group stands for all components of all groups
		componentGroups.put("CydeViaBeanary".toLowerCase(), toVector(new String[] {
			}));
	};

	// key field delimiter and the version that registration keys must carry
	static private String delimiter = "?";
	/**
	 * Registration keys must carry this exact text, compared ignoring case, in characters 6 to 9
	 * of their expiration field.
	 */
	static private String version = "1.1";

	static private final Color backgroundColor = new Color(231, 215, 183);
	static private final Color foregroundColor = new Color(120, 94, 67);
	static private final Font labelFont = new Font("Dialog",
			Font.BOLD, 12);
	/**
	 * One owner Frame for the dialogs of all instances. It is created on first use in buildDialog.
	 */
	static private Frame sharedFrame = null;
	private Dialog dialog = null;
	private Button okButton;
	private Label versionLabel;
	private Thread checkThread;
	private boolean useThread;

	/**
	 * Dialogs registered through addChild. The user name, license key and registration key setters
	 * pass their value on to each of them.
	 */
	private Vector children = new Vector();

	private Label createLabel(String text, int alignment) {
		return createStyledLabel(text, null, alignment);
	}

	private Label createColoredLabel(String text, Color color) {
		return createStyledLabel(text, color, Font.BOLD);
	}

	/**
	 * Any style other than Font.BOLD is incremented by one, so Font.PLAIN (0) becomes bold (1). A
	 * null colour falls back to the shared foreground colour.
	 */
	private Label createStyledLabel(String text, Color color, int style) {
		Label l = new Label(text, Label.LEFT);
		if (style != Font.BOLD) {
			style++;
		}
		l.setFont(new Font(labelFont.getName(),
				style, labelFont.getSize()));
		l.setBackground(backgroundColor);
		if (color == null) {
			color = foregroundColor;
		}
		l.setForeground(color);
		return l;
	}

	private Panel createLeftPanel(Object[] contents) {
		return createAlignedPanel(contents, FlowLayout.LEFT);
	}

	/**
	 * Each String becomes a label in the default colour and each Component is added as it is. Any
	 * other object is skipped. The FlowLayout has zero gaps, so the pieces sit directly next to
	 * each other.
	 */
	private BorderedPanel createAlignedPanel(Object[] contents, int alignment) {
		BorderedPanel p = new BorderedPanel(
				new FlowLayout(alignment, 0, 0));
		p.setBackground(backgroundColor);
		p.setForeground(foregroundColor);
		p.setFont(labelFont);
		for (int i = 0; i < contents.length; i++) {
			Object o = contents[i];
			if (o instanceof Component) {
				p.add((Component) o);
			}
			else if (o instanceof String) {
				p.add(createColoredLabel((String) o, null));
			}
		}
		return p;
	}

	private String buildTitle() {
		return "CydeVia " + userName + " " + version;
	}

	/**
	 * Nests the panels as follows: the logo header and text panel go in contentPanel, which joins
	 * the OK button row in mainPanel, all inside outerPanel. This instance listens to the button
	 * and the window. It must run before okButton or dialog is used.
	 */
	private void buildDialog() {
		// Kept in a field so that setUserName can retitle an already built dialog.
		versionLabel = createColoredLabel(buildTitle(),
				new Color(230, 0, 0));

		BorderedPanel logoPanel =
			new BorderedPanel("ejlogo.gif");
		logoPanel.setBackground(backgroundColor);
		logoPanel.setForeground(foregroundColor);
		logoPanel.setFont(labelFont);
		logoPanel.setBorderStyle(1);
		logoPanel.setBorderWidth(1);

		BorderedPanel headerPanel = new BorderedPanel(
				new FlowLayout(FlowLayout.CENTER));
		headerPanel.setBackground(backgroundColor);
		headerPanel.setForeground(foregroundColor);
		headerPanel.setFont(labelFont);
		headerPanel.add(logoPanel);

		// while building the text panel, spaces will
		// be inserted to make the layout look nice
		BorderedPanel textPanel = new BorderedPanel(new GridLayout(0, 1));
		textPanel.setBackground(backgroundColor);
		textPanel.setForeground(foregroundColor);
		textPanel.setFont(labelFont);
		textPanel.add(createLeftPanel(new Object[] {
			"This is full functional EVALUATION version of"
		}
			));
		textPanel.add(createAlignedPanel(new Object[] {
			versionLabel
		}
			, FlowLayout.CENTER));
		textPanel.add(createLeftPanel(new Object[] {
			"I agree that before purchasing license from Example Vendor ,"
		}
			));
		textPanel.add(createLeftPanel(new Object[] {
			"I can only use this bean for evaluation. Any use of this bean"
		}
			));
		textPanel.add(createLeftPanel(new Object[] {
			"for commercial purpose is illegal and strictly prohibited."
		}
			));
		textPanel.add(createLeftPanel(new Object[] {
			"Thank you."
		}
			));
		textPanel.add(createLeftPanel(new Object[] {
			" "
		}
			));
		// will pad the "E-Mail" with spaces so it aligns with the "Web
		// Site"
		FontMetrics fm = textPanel.getFontMetrics(labelFont);
		// Appends spaces while "E-Mail" plus one more space still fits within "Web Site ". With
		// widths 40 and 55 and a 4-pixel space, three spaces are added (44, 48, 52), and the
		// fourth is refused at 56.
		String awi = "E-Mail";
		int big = fm.stringWidth(awi);
		int small = fm.stringWidth("Web Site ");
		while (big < small) {
			big = fm.stringWidth(awi + " ");
			if (big > small) {
				break;
			}
			awi += " ";
		}
		textPanel.add(createLeftPanel(new Object[] {
			awi + " : ", createColoredLabel("sales@vendor.example", Color.blue)}));
		textPanel.add(createLeftPanel(new Object[] {
			"Web Site  : ",
			createColoredLabel("www.vendor.example", Color.blue)
		}
			));

		BorderedPanel contentPanel = new BorderedPanel(
				new BorderLayout(5, 5));
		contentPanel.setBackground(backgroundColor);
		contentPanel.setForeground(foregroundColor);
		contentPanel.setFont(labelFont);
		contentPanel.setBorderStyle(3);
		contentPanel.setBorderWidth(10);
		contentPanel.add(headerPanel, BorderLayout.NORTH);
		contentPanel.add(textPanel, BorderLayout.CENTER);

		okButton = new Button("  OK  ");
		okButton.setBackground(backgroundColor);
		okButton.setForeground(foregroundColor);
		okButton.setFont(labelFont);
		okButton.addActionListener(this);
		okButton.addFocusListener(this);
		BorderedPanel okButtonPanel = new BorderedPanel(
				new FlowLayout(FlowLayout.CENTER));
		okButtonPanel.setBackground(backgroundColor);
		okButtonPanel.setForeground(foregroundColor);
		okButtonPanel.setFont(labelFont);
		okButtonPanel.add(okButton);

		BorderedPanel mainPanel = new BorderedPanel(
				new BorderLayout(5, 5));
		mainPanel.setBackground(backgroundColor);
		mainPanel.setForeground(foregroundColor);
		mainPanel.setFont(labelFont);
		mainPanel.setBorderWidth(20);
		mainPanel.add(contentPanel, BorderLayout.CENTER);
		mainPanel.add(okButtonPanel, BorderLayout.SOUTH);

		BorderedPanel outerPanel = new BorderedPanel(
				new BorderLayout());
		outerPanel.setBackground(backgroundColor);
		outerPanel.setForeground(foregroundColor);
		outerPanel.setFont(labelFont);
		outerPanel.setBorderStyle(1);
		outerPanel.setBorderWidth(3);
		outerPanel.add(mainPanel, BorderLayout.CENTER);

		// Created once and reused by every later instance.
		if (sharedFrame == null) {
			sharedFrame = new Frame();
		}
		// Non-modal, so setVisible in run returns instead of blocking the checking thread.
		dialog = new Dialog(sharedFrame, "CydeVia Evaluation", false);
		dialog.setLayout(new BorderLayout());
		dialog.add(outerPanel, BorderLayout.CENTER);
		dialog.addWindowListener(this);
		// Packing gives the dialog its real size, which run needs for centering.
		dialog.pack();
		dialog.setResizable(false);
	}

	/**
	 * Starts the ten-minute countdown straight away.
	 */
	public LicenseDialog(String aUserName) {
		this(aUserName, true);
	}

	/**
	 * With makeThread false, no thread is started here, and refreshThread never starts one either,
	 * so the notice never appears.
	 */
	public LicenseDialog(String aUserName, boolean makeThread) {
		super();
		setUserName(aUserName);
		this.useThread = makeThread;
		if (this.useThread) {
			checkThread = new Thread(this);
			checkThread.start();
		}
	}

	/**
	 * An interrupt only ends the wait early; the check still runs. Registration is checked once,
	 * and clearing checkThread afterwards lets refreshThread create a fresh thread.
	 */
	public void run() {
		try {
			Thread.sleep(600000); // wait ten minutes before showing the message
		}
		catch (InterruptedException e) {
		}
		if (!isRegistered()) {
			try {
				if (dialog == null) {
					buildDialog();
				}
				Dimension dialogSize = dialog.getSize();
				Dimension screenSize =
					Toolkit.getDefaultToolkit().getScreenSize();
				// Centers the dialog: a 400x300 dialog on a 1920x1080 screen lands at (760, 390).
				Point p = new Point((screenSize.width - dialogSize.width) / 2,
						(screenSize.height - dialogSize.height) / 2);
				dialog.setLocation(p);
				dialog.setVisible(true);
				okButton.requestFocus();
			}
			catch (IllegalMonitorStateException ex) {
			}
		}
		checkThread = null;
	}

	/**
	 * Only the OK button closes the dialog. The dialog is disposed but kept, so it is not rebuilt
	 * later.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			dialog.dispose();
		}
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
	}

	private int toCode(char c) {
		// Returns the UTF-16 code unit value, which the checksum and decoding arithmetic work on.
		return (int) c;
	}

	/**
	 * Closing from the title bar disposes the dialog just as OK does.
	 */
	public void windowClosing(WindowEvent e) {
		if (e.getSource() == dialog) {
			dialog.dispose();
		}
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * True when the tag equals the fixed prefix joined with the current userName, ignoring case.
	 */
	private boolean isUserTag(String t) {
		return t.equalsIgnoreCase("CydeVia" + userName);
	}

	/**
	 * Children are updated first. The title changes only if buildDialog has already created the
	 * label.
	 */
	public void setUserName(String _userName) {
		userName = _userName;
		for (int i = 0; i < children.size(); i++) {
			((LicenseDialog) children.elementAt(i)).setUserName(_userName);
		}
		if (versionLabel != null) {
			versionLabel.setText(buildTitle());
		}
	}

	/**
	 * The child takes on this instance's current license key and user name when it is added.
	 */
	public void addChild(LicenseDialog ld) {
		children.addElement(ld);
		ld.setLicenseKey(licenseKey);
		ld.setUserName(userName);
	}

	/**
	 * Children receive the key even when it equals this instance's own. The null-aware comparison
	 * lets only a real change reach refreshThread.
	 */
	public void setLicenseKey(String newKey) {
		for (int i = 0; i < children.size(); i++) {
			((LicenseDialog) children.elementAt(i)).setLicenseKey(newKey);
		}
		if (newKey == null ? licenseKey == null : newKey.equals(licenseKey)) {
			return;
		}
		licenseKey = newKey;
		refreshThread();
		return;
	}

	/**
	 * Follows the same order as setLicenseKey: forward to children, skip if unchanged, then
	 * refresh the thread.
	 */
	public void setRegistrationKey(String newKey) {
		for (int i = 0; i < children.size(); i++) {
			((LicenseDialog) children.elementAt(i)).setRegistrationKey(newKey);
		}
		if (newKey == null ? registrationKey == null : newKey.equals(registrationKey)) {
			return;
		}
		registrationKey = newKey;
		refreshThread();
		return;
	}

	/**
	 * Returns whether the registration key set on this instance is valid.
	 */
	public final boolean isRegistered() {
		return isRegistrationKey(registrationKey);
	}

	/**
	 * Has no effect unless the instance was built with a thread. A valid license key ends and
	 * drops any countdown. Any other key makes sure a countdown exists and is running.
	 */
	private void refreshThread() {
		if (this.useThread) {
			if (isValidLicenseKey(licenseKey)) {
				if (checkThread != null && checkThread.isAlive()) {
					checkThread.stop();
				}
				checkThread = null;
			}
			else {
				if (checkThread == null) {
					checkThread = new Thread(this);
				}
				if (!checkThread.isAlive()) {
					checkThread.start();
				}
			}
		}
	}

	/**
	 * Decodes string s and then checks to see if the decoded string is valid. A
	 * valid decoded string holds, separated by the delimiter, two digits, the
	 * product tag, the licensed bean tag, the component group and a final
	 * field, and ends with a checksum character.
	 *
	 * @param s
	 *            the encoded license key
	 * @return true if the key is valid
	 */
	private boolean isValidLicenseKey(String s) {
		// Any runtime failure, such as a field shorter than a later substring needs, makes the key
		// invalid instead of throwing.
		try {
			String userTag, packageTag, productTag, groupTag;
			String encodedKey, decodedKey;
			if (s == null) {
				return false;
			}
			decodedKey = decodeKey(s);
			if ((decodedKey == null) || (decodedKey.length() < 25)) {
				return false;
			}
			StringTokenizer st = new StringTokenizer(decodedKey, delimiter);
			// StringTokenizer skips empty tokens, so consecutive delimiters do not produce empty
			// fields. Extra fields beyond the fifth are accepted.
			String[] entries = new String[st.countTokens()];
			if (entries.length < 5) {
				return false;
			}
			int i = 0;
			while (st.hasMoreTokens()) {
				entries[i++] = st.nextToken();
			}
			encodedKey = entries[0];
			productTag = entries[1];
			packageTag = entries[2];
			groupTag = entries[3];
			userTag = entries[4];
			if ((encodedKey.length() != 2) ||
				(productTag.length() != 8) ||
				(packageTag.length() < 5) ||
				(groupTag.length() < 5) ||
				(userTag.length() != 1)) {
				return false;
			}
			// The leading field must be exactly two decimal digits.
			char ch1 = encodedKey.charAt(0);
			char ch2 = encodedKey.charAt(1);
			//check the encodedKey
			if (!Character.isDigit(ch1) || !Character.isDigit(ch2)) {
				return false;
			}
			// check package is Elegant J
			if (!isProductTag(productTag)) {
				return false;
			}
			// check checksum
			if (!hasValidChecksum(decodedKey)) {
				return false;
			}
			// check that the bean in the packageTag belongs to the group
			if (!isGroupMember(packageTag, groupTag)) {
				return false;
			}
			// get the first 8 chars of packageTag
			String packageUser = packageTag.substring(0, 8);
			// check if packageUser is CydeVia
			if (!packageUser.equalsIgnoreCase("CydeVia")) {
				return false;
			}
			// the packageTag must not be the user's own tag
			if (isUserTag(packageTag)) {
				return false;
			}
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * A decoded registration key needs at least 26 characters. Its fields are two digits, a
	 * nine-character field (a six-character date and then the version), two tags of at least five
	 * characters, and a one-character field. The whole string must also pass the checksum.
	 */
	private boolean isRegistrationKey(String key) {
		try {
			String userTag;
			String packageTag, productTag;
			String expiration;
			String encodedKey, decodedKey;
			if (key == null) {
				return false;
			}
			decodedKey = decodeKey(key);
			if ((decodedKey == null) || (decodedKey.length() < 26)) {
				return false;
			}
			StringTokenizer st = new StringTokenizer(decodedKey, delimiter);
			String[] entries = new String[st.countTokens()];
			if (entries.length < 5) {
				return false;
			}
			int i = 0;
			while (st.hasMoreTokens()) {
				entries[i++] = st.nextToken();
			}
			encodedKey = entries[0];
			expiration = entries[1];
			packageTag = entries[2];
			productTag = entries[3];
			userTag = entries[4];
			if ((encodedKey.length() != 2) || (expiration.length() != 9) ||
				(packageTag.length() < 5) || (productTag.length() < 5) ||
				(userTag.length() != 1)) {
				return false;
			}
			char ch1 = encodedKey.charAt(0);
			char ch2 = encodedKey.charAt(1);
			//check the encodedKey
			if (!Character.isDigit(ch1) || !Character.isDigit(ch2)) {
				return false;
			}
			// check the expiration date
			if (!isValidDate(expiration.substring(0, 6))) {
				return false;
			}
			// check the version
			if (!isVersion(expiration.substring(6, 9))) {
				return false;
			}
			// check checksum
			if (!hasValidChecksum(decodedKey)) {
				return false;
			}
			// check that the packageTag matches an entry of the group
			if (!matchesLicenseEntry(packageTag, productTag)) {
				return false;
			}
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	private boolean isVersion(String v) {
		return v.equalsIgnoreCase(version);
	}

	private boolean isProductTag(String productTag) {
		return productTag.equalsIgnoreCase("CydeVia");
	}

	/**
	 * Adds the codes of all characters except the last, reduces the sum modulo 43, and adds 48,
	 * giving a character from '0' to 'Z'. For "AB?", 65+66=131, 131%43=2, and 2+48 gives '2'. An
	 * empty string throws here, and callers catch that.
	 */
	private boolean hasValidChecksum(String s) {
		int ch, sum = 0;
		for (int i = 0; i < s.length() - 1; i++) {
			ch = toCode(s.charAt(i));
			sum += ch;
		}
		if (s.charAt(s.length() - 1) == (char) (sum % 43 + 48)) {
			return true;
		}
		else {
			return false;
		}
	}

	// only checks that the date parses; the date itself is not compared
	private boolean isValidDate(String date) {
		// Fails only when a part is not a number or is missing. GregorianCalendar is lenient by
		// default, so out-of-range days or months are still accepted.
		int day;
		int month;
		int year;
		Date expDate;
		Date today;
		try {
			day = Integer.parseInt(date.substring(0, 2));
			month = Integer.parseInt(date.substring(2, 4));
			year = Integer.parseInt(date.substring(4, date.length()));
			expDate = new GregorianCalendar(year, month, day).getTime();
			today = new Date();
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * Two cases pass. If the tag equals the group key, userName must be in that group. If the tag
	 * is the user's own tag, the text after its first eight characters must be in the group.
	 * Unknown groups fail.
	 */
	private boolean matchesLicenseEntry(String licenseGroup, String key) {
		String sub;
		Vector compList = getComponentGroup(key);
		if (compList == null) {
			return false;
		}

		if (licenseGroup.equalsIgnoreCase(key)) {
			return containsIgnoreCase(compList, userName);
		}
		else if (isUserTag(licenseGroup)) {
			sub = licenseGroup.substring(8);
			return containsIgnoreCase(compList, sub);
		}
		return false;
	}

	/**
	 * Drops the first eight characters of the bean tag and looks up the rest in the named group. A
	 * tag shorter than eight characters throws, and the caller catches that.
	 */
	private boolean isGroupMember(String bean, String key) {
		String sub;
		Vector compList = getComponentGroup(key);
		if (compList == null) {
			return false;
		}
		sub = bean.substring(8);
		return containsIgnoreCase(compList, sub);
	}

	/**
	 * Case-insensitive linear search. Duplicates in the list do no harm.
	 */
	private boolean containsIgnoreCase(Vector compList, String s) {
		for (int i = 0; i < compList.size(); i++) {
			if (((String) compList.elementAt(i)).toLowerCase().equalsIgnoreCase(s.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The beanary key yields a new Vector that joins all the group lists, in Hashtable enumeration
	 * order and keeping duplicates. Any other key is lowercased and looked up, so an unknown name
	 * returns null.
	 */
	private Vector getComponentGroup(String key) {
		if (key.equalsIgnoreCase("CydeViaBeanary")) {
			Vector allComponents = new Vector();
			Enumeration e = componentGroups.elements();
			Vector currentComponents = null;
			while (e.hasMoreElements()) {
				currentComponents = (Vector) e.nextElement();
				for (int i = 0; i < currentComponents.size(); i++) {
					allComponents.addElement(currentComponents.elementAt(i));
				}
			}
			return allComponents;
		}
		else {
			// check all other keys
			Vector compList =
				(Vector) componentGroups.get(key.toLowerCase());
			return compList;
		}
	}

	/**
	 * Copies the array into a new Vector, keeping its order.
	 */
	private static Vector toVector(Object[] data) {
		Vector v = new Vector();
		for (int i = 0; i < data.length; i++) {
			v.addElement(data[i]);
		}
		return v;
	}

	/**
	 * Decodes string s and returns decoded string
	 */
	private String decodeKey(String s) {
		// The factor comes from the second character. For 'c' (99), (99-1)/2 = 49 and 49-48 = 1.
		// That position is replaced by the factor as a digit ('1'), and every other character goes
		// through decodeChar with its index. A key shorter than two characters throws here.
		int encryptionFactor = ((int) s.charAt(1) - 1) / 2 - 48;
		String res = "";
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (i == 1) {
				ch = (char) (encryptionFactor + (int) '0');
				res += ch;
			}
			else {
				res += decodeChar(ch, i, encryptionFactor);
			}
		}
		return res;
	}

	/**
	 * Decodes a single character depending on character location and encryption
	 * factor
	 */
	private char decodeChar(char ch, int index, int factor) {
		// Characters below '0', such as spaces, pass through unchanged. Codes from 'v' to 'z'
		// first drop by 59. After that, anything above 'Z' drops by 6.
		if (toCode(ch) < (int) '0') {
			return ch;
		}
		else if (toCode(ch) > (int) 'u' && toCode(ch) < (int) '{') {
			ch = (char) (((int) ch) - 59);
		}
		if (toCode(ch) > 'Z') {
			ch = (char) (((int) ch) - 6);
		}
		// The positional shift repeats every ten characters. For 'a' (97) at index 3 with factor
		// 1: 97-6 = 91, then 91-1-3 = 87, which is 'W'.
		return ((char) (((int) ch) - factor - index % 10));
	}
}
