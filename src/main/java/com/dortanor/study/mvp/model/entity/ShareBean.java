/*
 * Holds a user id and name together with a room's id, name and city id. All five are set at once
 * through the constructor and can later be read or replaced one field at a time; nothing here adds
 * checks or derived values on top of BaseBean.
 */
package com.dortanor.study.mvp.model.entity;

public class ShareBean extends BaseBean {

    private int userId;
    private String name;
    private int roomId;
    private int cityId;
    private String roomName;

    /**
     * Assigns each argument to the field of the same name, and keeps the String arguments as
     * given, so a null name or roomName stays null.
     */
    public ShareBean(int userId, String name, int roomId, int cityId, String roomName) {
        this.userId = userId;
        this.name = name;
        this.roomId = roomId;
        this.cityId = cityId;
        this.roomName = roomName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getUserId() {
        return userId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
