package com.cydevia.jfc.tree;

/**
 * Declares no members; it carries neither state nor behavior.
 */
class JFCTree$1 {
}
