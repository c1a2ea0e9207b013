package com.quaberio.kjjl.ui.qa.model;

/**
 * A question of the Q&A lists (QAMvpView).
 */
public class QABean {
}
