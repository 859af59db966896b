/*
 * Declares a view bound to a DataProvider. Its navigation and edit calls take no row data and
 * return nothing, unlike the provider's Vector-based counterparts. It also holds GroupBand
 * grouping, an int array for suppressRepetition and a master viewer linked to it through a Join.
 */
package com.cydevia.data.dataviewer;

import com.cydevia.data.dataprovider.DataProvider;

import java.util.Vector;

public interface DataViewer {
    public void addRow();

    public void deleteRow();

    public void firstRecord();

    public void lastRecord();

    public void nextRecord();

    public void previousRecord();

    public void scrollToRow(int row);

    public boolean isPreview();

    public void save();

    public boolean isAutoResize();

    public DataProvider getDataProvider();

    public void setDataProvider(DataProvider dataProvider);

    public int[] getSuppressRepetition();

    public void setSuppressRepetition(int[] suppressRepetition);

    public void setGroups(Vector groups);

    public Vector getGroups();

    public void addGroup(GroupBand group);

    public void editGroup(GroupBand group, int existingIndex);

    public void removeGroup(int index);

    public DataViewer getMasterDataViewer();

    public void setMasterDataViewer(DataViewer masterDataViewer);

    public boolean checkJoin(Join join) ;

    public Join getJoin() ;

    public void setJoin(Join join);
}
