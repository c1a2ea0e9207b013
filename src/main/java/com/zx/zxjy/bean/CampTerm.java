/*
 * Represents one level of the camp tree: a term holds an id, a name, an int termType, its own
 * buyed flag and the CampStage list under it.
 */
package com.zx.zxjy.bean;

/**
 * One term of a camp, with its stages.
 */
public class CampTerm {
    private String id;
    private String name;
    private int termType;
    /**
     * This buyed flag is separate from Camp.buyed; each is set on its own, so a term's value does
     * not follow the camp's.
     */
    private boolean buyed;
    private java.util.ArrayList<CampStage> stages;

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

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public java.util.ArrayList<CampStage> getStages() {
        return stages;
    }

    public void setStages(java.util.ArrayList<CampStage> stages) {
        this.stages = stages;
    }

}
