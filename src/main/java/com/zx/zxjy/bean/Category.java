package com.zx.zxjy.bean;

/**
 * A course category (CategoryUploadRequest.requestCategories).
 */
public class Category {
}
