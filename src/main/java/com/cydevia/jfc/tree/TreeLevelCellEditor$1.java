package com.cydevia.jfc.tree;

/**
 * Declares no fields, constructors or methods; only the implicit constructor exists.
 */
class TreeLevelCellEditor$1 {}
