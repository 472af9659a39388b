/*
 * Simple user-type record (id, name, type, manager) with accessors. It also has two methods that
 * build fixed lists of sample records. Those methods ignore the fields of the instance they are
 * called on, so even a bare new UserTypeVo() can supply the lists.
 */
package com.dralerio.phone.utils.vo;

import java.util.ArrayList;

public class UserTypeVo {

    String name;
    int id;
    String type;
    String manager;

    public UserTypeVo(){

    }

    /**
     * Here id comes first, unlike the field order, and the three String parameters can be swapped
     * without any compile error.
     */
    public UserTypeVo(int id, String name, String type, String manager) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    @Override
    public String toString() {
        return "name='" + name + '\'' +
                ", id=" + id +
                ", type='" + type + '\'' +
                ", manager='" + manager + '\'' +
                '}';
    }

    /**
     * Builds a new list on every call with three "Corporate" entries, ids 2, 3 and 4. A caller may
     * change the list without affecting later calls.
     */
    public ArrayList<UserTypeVo> getUserTypeArrayList(){
        ArrayList<UserTypeVo> usertypeArrayList = new ArrayList<>();
        usertypeArrayList.add(new UserTypeVo(2,"Northwind Finance","Corporate","Example Manager"));
        usertypeArrayList.add(new UserTypeVo(3,"Contoso","Corporate","Example Manager"));
        usertypeArrayList.add(new UserTypeVo(4,"Fabrikam Auto","Corporate","Example Manager"));
       return usertypeArrayList;
    }

    /**
     * Returns four entries: an "Owner" entry with id 1 first, then copies of the three corporate
     * entries. These are new objects, not the ones from getUserTypeArrayList.
     */
    public ArrayList<UserTypeVo> getAllUserTypeArrayList(){
        ArrayList<UserTypeVo> usertypeArrayList = new ArrayList<>();
        usertypeArrayList.add(new UserTypeVo(1,"Sample Owner Co","Owner","Sample Owner Co"));
        usertypeArrayList.add(new UserTypeVo(2,"Northwind Finance","Corporate","Example Manager"));
        usertypeArrayList.add(new UserTypeVo(3,"Contoso","Corporate","Example Manager"));
        usertypeArrayList.add(new UserTypeVo(4,"Fabrikam Auto","Corporate","Example Manager"));
        return usertypeArrayList;
    }
}
