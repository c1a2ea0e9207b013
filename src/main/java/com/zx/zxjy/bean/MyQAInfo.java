package com.zx.zxjy.bean;

/**
 * A question of the user's own Q&A list (MyQaRequest).
 */
public class MyQAInfo {
}
