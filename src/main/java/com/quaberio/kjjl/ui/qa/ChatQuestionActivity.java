package com.quaberio.kjjl.ui.qa;

import com.zx.zxjy.activity.ActivityQaInfo;

/**
 * The page of a question just asked, opened with its id (PARAM_CONTENT): the question with its
 * replies, as ActivityQaInfo shows every question.
 */
public class ChatQuestionActivity extends ActivityQaInfo {
}
