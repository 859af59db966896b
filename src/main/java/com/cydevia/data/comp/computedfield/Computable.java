package com.cydevia.data.comp.computedfield;

import java.util.Vector;

/**
 * <code>Computable</code> defines the interface for evaluating computed field expressions over a set of data.
 *
 */
public interface Computable {

    /**
     * Sets the expression for this Computable.
     *
     * @param expression <code>String</code> object specifying the new expression.
     */
    public void setExpression(String expression);

    /**
     * Returns the expression of this Computable.
     *
     * @return <code>String</code> containing the expression.
     */
    public String getExpression();

    /**
     * Verifies if the expression of this Computable is valid.
     *
     * @return <code>boolean</code> true in case of valid expression else false.
     */
    public boolean verifyExp();

    /**
     * Executes the expression.
     *
     * @return result of the expression execution.
     */
    public Object executeExp();

    /**
     * Sets the data for this Computable.
     *
     * @param data <code>Vector</code> of rows.
     */
    public void setData(Vector data);

    /**
     * Returns the data of this Computable.
     *
     * @return <code>Vector</code> of rows.
     */
    public Vector getData();

    /**
     * Sets the column names of this Computable.
     *
     * @param columns <code>Vector</code> of column names.
     */
    public void setColumnNames(Vector columns);

    /**
     * Returns the column names of this Computable.
     *
     * @return <code>Vector</code> of column names.
     */
    public Vector getColumnNames();

    /**
     * Sets the current index of this Computable.
     *
     * @param currentIndex <code>int</code> current index.
     */
    public void setCurrentIndex(int currentIndex);

    /**
     * Returns the current index of this Computable.
     *
     * @return <code>int</code> current index.
     */
    public int getCurrentIndex();

    /**
     * Returns the current record of this Computable.
     *
     * @return <code>Vector</code> containing the current record.
     */
    public Vector getCurrentRecord();

    /**
     * Returns the column data of this Computable.
     *
     * @param column <code>String</code> column name.
     * @return <code>Vector</code> containing the column data.
     */
    public Vector getColumnData(String column);

    /**
     * Returns the column data of this Computable.
     *
     * @param column <code>int</code> column number.
     * @return <code>Vector</code> containing the column data.
     */
    public Vector getColumnData(int column);

    /**
     * Sets the current page of this Computable.
     *
     * @param currentPage <code>int</code> current page.
     */
    public void setCurrentPage(int currentPage);

    /**
     * Returns the current page of this Computable.
     *
     * @return <code>int</code> current page.
     */
    public int getCurrentPage();

    /**
     * Sets the page count of this Computable.
     *
     * @param pageCount <code>int</code> page count.
     */
    public void setPageCount(int pageCount);

    /**
     * Returns the page count of this Computable.
     *
     * @return <code>int</code> page count.
     */
    public int getPageCount();

    /**
     * Sets the current across page of this Computable.
     *
     * @param currentPageAcross <code>int</code> current across page.
     */
    public void setCurrentPageAcross(int currentPageAcross);

    /**
     * Returns the current across page of this Computable.
     *
     * @return <code>int</code> current across page.
     */
    public int getCurrentPageAcross();

    /**
     * Sets the across page count of this Computable.
     *
     * @param pageAcrossCount <code>int</code> across page count.
     */
    public void setPageAcrossCount(int pageAcrossCount);

    /**
     * Returns the across page count of this Computable.
     *
     * @return <code>int</code> across page count.
     */
    public int getPageAcrossCount();

    /**
     * Returns the operators supported by this Computable.
     *
     * @return <code>String[]</code> of operators.
     */
    public String[] getOperators();

    /**
     * Returns the methods supported by this Computable.
     *
     * @return <code>String[]</code> of methods.
     */
    public String[] getMethods();
}
