package com.quaberio.kjjl.ui.qb.model;

/**
 * A paper's answer analysis (no screen here asks for it).
 */
public class PagerAnswerResult {
}
