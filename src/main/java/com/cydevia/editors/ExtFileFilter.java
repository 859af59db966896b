package com.cydevia.editors;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts the files whose extension is one of the given ones, and every folder so that the
 * chooser can open it. With no extensions every file is accepted.
 */
public class ExtFileFilter extends FileFilter
{
	private String[] m_extensions;

	public ExtFileFilter(String[] extensions)
	{
		m_extensions = extensions;
	}

	public boolean accept(File f)
	{
		if (f.isDirectory() || m_extensions == null)
		{
			return true;
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		for (int i = 0; dot != -1 && i < m_extensions.length; i++)
		{
			if (name.substring(dot + 1).equalsIgnoreCase(m_extensions[i]))
			{
				return true;
			}
		}
		return false;
	}

	public String getDescription()
	{
		if (m_extensions == null)
		{
			return "All Files";
		}
		StringBuffer desc = new StringBuffer();
		for (int i = 0; i < m_extensions.length; i++)
		{
			desc.append(i == 0 ? "*." : ", *.").append(m_extensions[i]);
		}
		return desc.toString();
	}
}
