/*
 * Forms a tree of practice chapters: each node has its own id, name, childExamId and counts, and
 * children holds nested nodes of the same type, so walking it takes recursion or a stack.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A chapter of a subject's question bank: its practice paper and the user's progress.
 */
public class ChapterPractice {
    private String id;
    private String name;
    private String childExamId;
    /**
     * anwserCount and totalCount are separate ints; progress such as 3 of 20 is left to the
     * caller, and in Java 3 / 20 gives 0 unless one side is cast to a floating type.
     */
    private int anwserCount;
    private int totalCount;
    private int examStatus;
    /**
     * null on a node until set, so a walk must handle both null and an empty list.
     */
    private List<ChapterPractice> children;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChildExamId() {
        return childExamId;
    }

    public void setChildExamId(String childExamId) {
        this.childExamId = childExamId;
    }

    public int getAnwserCount() {
        return anwserCount;
    }

    public void setAnwserCount(int anwserCount) {
        this.anwserCount = anwserCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public List<ChapterPractice> getChildren() {
        return children;
    }

    public void setChildren(List<ChapterPractice> children) {
        this.children = children;
    }
}
