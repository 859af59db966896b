/*
 * Builds a file-picking panel: a path text field with a Browse button across the top, Reset and
 * Empty buttons on the right and an empty preview panel in the centre. Every path change goes
 * through changePathTo, whether it comes from setFile, a button, Enter in the field or a file
 * picked in the chooser. changePathTo stores m_Path and then calls the pathChanged hook, which
 * subclasses override to react. setFile also records the path that Reset returns to, and the one
 * chooser built in the constructor is reused on each Browse.
 */
package com.cydevia.editors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class ExtFileDialog extends JPanel implements ActionListener
{
	public String getFile()
	{
		return m_Path;
	}

	/**
	 * Both the current path and the Reset target become path, and the text field is refilled with
	 * it.
	 */
	public void setFile(String path)
	{
		m_Path = path;
		m_strOldPath = m_Path;
		changePathTo(m_Path, true);
	}

	public ExtFileDialog()
	{
		this(null, null);
	}

	public ExtFileDialog(String szInitialDir)
	{
		this(szInitialDir, null);
	}

	public ExtFileDialog(String[] extensions)
	{
		this(null, extensions);
	}

	/**
	 * Either argument may be null; the extension filter becomes the chooser's active filter, and a
	 * null directory leaves the chooser at its default directory.
	 */
	public ExtFileDialog(String szInitialDir, String[] extensions)
	{
		filter = new ExtFileFilter(extensions);

		m_fdlg = new ExtFileChooser(this, szInitialDir);
		m_fdlg.setFileFilter(filter);

		m_fdlg.setApproveButtonText("Load File");
		m_fdlg.setDialogTitle("Load File Frame");

		init();
	}

	public Insets getInsets()
	{
		return new Insets(3, 3, 3, 3);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(300, 270);
	}

	private void init()
	{
		setLayout (new BorderLayout(3, 3));

		m_buttonBrowse    = new JButton("Browse");
		m_tfPath          = new JTextField();
		m_panelPreview    = new JPanel();
		m_buttonReset     = new JButton("Reset   ");
		m_buttonEmpty     = new JButton("Empty   ");

		m_panelPreview.setPreferredSize(new Dimension(200, 200));

		JPanel panelNorth = new JPanel();
		panelNorth.setLayout(new BorderLayout(3, 0));
		panelNorth.add(m_tfPath, BorderLayout.CENTER);
		panelNorth.add(m_buttonBrowse, BorderLayout.EAST);

		JPanel panelEast = new JPanel();
		panelEast.setLayout(new BorderLayout());

		JPanel panelEastNorth = new JPanel();
		panelEastNorth.setLayout(new BorderLayout(0, 3));
		panelEastNorth.add(m_buttonReset, BorderLayout.NORTH);
		panelEastNorth.add(m_buttonEmpty, BorderLayout.SOUTH);

		panelEast.add(panelEastNorth, BorderLayout.NORTH);

		add(panelNorth, BorderLayout.NORTH);
		add(panelEast, BorderLayout.EAST);
		add(m_panelPreview, BorderLayout.CENTER);

		m_buttonBrowse.addActionListener(this);
		m_buttonReset.addActionListener(this);
		m_buttonEmpty.addActionListener(this);
		m_tfPath.addActionListener(this);
	}

	public void actionPerformed(ActionEvent event)
	{
		Object sender = event.getSource();

		if (sender == m_buttonBrowse)
		{
			browse();
		}
		else if (sender == m_buttonEmpty)
		{
			changePathTo("", true);
		}
		else if (sender == m_buttonReset)
		{
			changePathTo(m_strOldPath, true);
		}
		else if (sender == m_tfPath)
		{
			// Enter in the field commits the typed text; false avoids rewriting the field the user
			// has just typed in.
			changePathTo(m_tfPath.getText(), false);
		}
	}

	protected void browse()
	{
		// A path with no separator, including the initial empty path, opens in the working
		// directory; otherwise the current file is preselected so the chooser opens in its folder.
		if (m_Path.lastIndexOf(fs) == -1)
		{
			String dir = System.getProperty("user.dir");
			m_fdlg.setCurrentDirectory(new File(dir));
		}
		else
		{
			m_fdlg.setSelectedFile(new File(m_Path));
		}
		if (m_fdlg.showOpenDialog(getFrame()) == JFileChooser.APPROVE_OPTION)
		{
			File f = m_fdlg.getSelectedFile();
			// Only a non-directory file that the chooser's active filter accepts replaces the
			// path; cancelling or picking anything else leaves it unchanged.
			if (f != null && !f.isDirectory() && m_fdlg.accept(f))
			{
				changePathTo(m_fdlg.getSelectedFile().getPath(), true);
			}
		}
	}

	private void changePathTo(String newPath, boolean bFillTf)
	{
		if (bFillTf) { m_tfPath.setText(newPath); }
		m_Path = newPath;
		pathChanged();
	}

	/**
	 * Called after each path change, when m_Path already holds the new value; empty here so
	 * subclasses can react.
	 */
	protected void pathChanged() {}

	public Container getPreviewContainer()
	{
		return m_panelPreview;
	}

	/**
	 * Removing before adding keeps the accept-all filter from being listed twice; afterwards the
	 * first choosable filter is made active, so turning it off cannot leave the removed filter
	 * selected.
	 */
	public void setAcceptAllFileFilterUsed(boolean bUse)
	{
		if (m_fdlg != null)
		{
			if (!bUse)
			{
				m_fdlg.removeChoosableFileFilter(m_fdlg.getAcceptAllFileFilter());
			}
			else
			{
				m_fdlg.removeChoosableFileFilter(m_fdlg.getAcceptAllFileFilter());
				m_fdlg.addChoosableFileFilter(m_fdlg.getAcceptAllFileFilter());
			}
			FileFilter[] filters = m_fdlg.getChoosableFileFilters();
			if (filters != null && filters.length > 0)
			{
				m_fdlg.setFileFilter(filters[0]);
			}
		}
	}

	private Frame getFrame()
	{
		Container ret = this;
		while (ret != null)
		{
			if (ret instanceof Frame)
			{
				return (Frame) ret;
			}
			ret = ((Component) ret).getParent();
		}
		// With no Frame among the ancestors, the chooser opens without an owner.
		return null;
	}

	private static class ExtFileChooser extends JFileChooser
	{
		private final ExtFileDialog dialog;

		public ExtFileChooser(final ExtFileDialog dialog)
		{
			this.dialog = dialog;
		}

		public ExtFileChooser(final ExtFileDialog dialog, final String path)
		{
			super(path);
			this.dialog = dialog;
		}

		public void setCurrentDirectory(final File file)
		{
			try
			{
				// Exceptions from the base method are dropped, so browse() goes on to show the
				// dialog.
				super.setCurrentDirectory(file);
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Starts empty rather than null because browse() calls lastIndexOf on it before any path is
	 * set.
	 */
	private String    m_Path            = "";
	private String    m_strOldPath      = "";
	private JFileChooser m_fdlg         = null;
	private ExtFileFilter    filter            = null;
	private JButton   m_buttonBrowse;
	private JTextField    m_tfPath;
	private JPanel    m_panelPreview;
	private JButton   m_buttonReset;
	private JButton   m_buttonEmpty;
	private static final char fs = File.separatorChar;
}
