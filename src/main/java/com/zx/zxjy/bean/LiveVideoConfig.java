/*
 * Gathers a live room's chat settings in one object: the room ids, a living flag, the assistants
 * and service teacher as AssistantTeacher values, and the reward presets and products as lists.
 */
package com.zx.zxjy.bean;

import java.util.List;


/**
 * A live room's chat settings: room id, assistants, service teacher, rewards, products.
 */
public class LiveVideoConfig {
    private String id;
    private String liveRoomId;
    private boolean living;
    /**
     * A flag held apart from gratuityConfig; nothing here ties whether rewards are on to whether
     * that list is empty.
     */
    private boolean gratuity;
    private List<AssistantTeacher> teacherAssistant;
    /**
     * The same AssistantTeacher type as the entries of teacherAssistant, but a single value that
     * is null until set.
     */
    private AssistantTeacher teacherService;
    /**
     * RewardEntity presets with their price strings and images; like the other lists here, null
     * until its setter runs.
     */
    private List<RewardEntity> gratuityConfig;
    private List<TakeProduct> takeProduct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public boolean isGratuity() {
        return gratuity;
    }

    public void setGratuity(boolean gratuity) {
        this.gratuity = gratuity;
    }

    public List<AssistantTeacher> getTeacherAssistant() {
        return teacherAssistant;
    }

    public void setTeacherAssistant(List<AssistantTeacher> teacherAssistant) {
        this.teacherAssistant = teacherAssistant;
    }

    public AssistantTeacher getTeacherService() {
        return teacherService;
    }

    public void setTeacherService(AssistantTeacher teacherService) {
        this.teacherService = teacherService;
    }

    public List<RewardEntity> getGratuityConfig() {
        return gratuityConfig;
    }

    public void setGratuityConfig(List<RewardEntity> gratuityConfig) {
        this.gratuityConfig = gratuityConfig;
    }

    public List<TakeProduct> getTakeProduct() {
        return takeProduct;
    }

    public void setTakeProduct(List<TakeProduct> takeProduct) {
        this.takeProduct = takeProduct;
    }
}
