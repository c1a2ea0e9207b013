package com.zx.zxjy.activity;

/**
 * Error-prone questions of a subject: the wrong book of its daily paper in QBExamLxActivity.
 */
public class ActivityExerciseFallibility extends ActivityExerciseDailyPractice {

    /** QBExamLxActivity's PARAM_TYPE 2: the wrong book. */
    @Override
    public int practiceType() {
        return 2;
    }
}
