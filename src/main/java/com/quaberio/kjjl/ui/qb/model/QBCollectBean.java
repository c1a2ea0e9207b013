package com.quaberio.kjjl.ui.qb.model;

/**
 * Lists of collected questions (no screen here asks for them).
 */
public class QBCollectBean {
}
