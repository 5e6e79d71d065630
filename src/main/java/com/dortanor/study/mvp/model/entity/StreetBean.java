/*
 * Describes one region entry with an id, a name, a type id and type name, a capacity, an is_free
 * value and a current head count. These are held as plain fields with getters and setters and no
 * derived logic.
 */
package com.dortanor.study.mvp.model.entity;

public class StreetBean extends BaseBean {


    /**
     * id : 1
     * region_name : 龙室
     * region_type_id : 1
     * region_type_name : 公共
     * max_number : 200
     * is_free : 0
     * people_number : 11
     */

    private int id;
    private String region_name;
    private int region_type_id;
    private String region_type_name;
    private int max_number;
    private int is_free;
    /**
     * people_number and max_number are stored independently, and nothing here keeps people_number
     * at or below max_number. Callers comparing them, as with 11 of 200 in the sample, must do
     * that check themselves.
     */
    private int people_number;

    public int getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getMax_number() {
        return max_number;
    }

    public int getPeople_number() {
        return people_number;
    }

    public String getRegion_name() {
        return region_name;
    }

    public int getRegion_type_id() {
        return region_type_id;
    }

    public String getRegion_type_name() {
        return region_type_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setMax_number(int max_number) {
        this.max_number = max_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setRegion_type_id(int region_type_id) {
        this.region_type_id = region_type_id;
    }

    public void setRegion_type_name(String region_type_name) {
        this.region_type_name = region_type_name;
    }
}
