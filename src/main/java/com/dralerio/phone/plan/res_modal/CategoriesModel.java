package com.dralerio.phone.plan.res_modal;

import androidx.room.ColumnInfo;

/**
 * One distinct class category of the stored invites (InvitesDao.getBatchCategories), shown in
 * the class-type filter.
 */
public class CategoriesModel {

    @ColumnInfo(name = "batch_category")
    private String categories;

    public CategoriesModel(String categories) {
        this.categories = categories;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "CategoriesModel{" +
                "categories='" + categories + '\'' +
                '}';
    }
}
