package com.quaberio.kjjl.ui.qb.model;

/**
 * A paper's result (no screen here asks for it).
 */
public class ExamResultBean {
}
