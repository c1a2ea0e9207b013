package com.quaberio.kjjl.ui.common.model;

/**
 * Paging of a list answer.
 */
public class Page {
}
