/*
 * Keeps the state of one study session in a single Serializable object. It holds ids for the
 * order, city, room, seat and region type; a mode, state and ticket name; and study and rest times
 * in three groups: studyTime and restTime, the studied and rested values under the 当前 marker, and
 * the totals under the 总 marker. It also holds tool-time counters, leave and kick-out values, and
 * a linked EndStudyResponse. copy refreshes most of these in place from another instance, and
 * toString prints exactly the set that copy transfers. A fresh instance starts with city 1,
 * studyMode 1, an empty ticketName, and zero, false or null everywhere else.
 */
package com.dortanor.study.mvp.model.entity;

import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;

import java.io.Serializable;

public class StudyInfoBean implements Serializable {

    private int cdId;
    private int noiseId;
    /**
     * copy and toString both skip mEndStudyResponse, cdId and noiseId. These three keep their own
     * values when another instance is copied in, and they never appear in the printed form.
     */
    private EndStudyResponse mEndStudyResponse;


    private int orderId = 0;
    /**
     * city starts at 1, not 0, so an instance that is never given a city reports 1.
     */
    private int city = 1;

    /**
     * copy and toString also skip region_type_id, so after a copy it has to be set separately.
     */
    private int region_type_id = 0;

    private int roomId = 0;
    private int seatId = 0;

    /**
     * studyMode also starts at 1, and ticketName starts as an empty string rather than null. A
     * fresh instance therefore returns "" from getTicketName and prints ticketName='' in toString.
     */
    private int studyMode = 1;
    private String ticketName = "";

    private int studyState = 0;

    private int studyTime = 0;
    private int restTime = 0;


    // 当前

    private int studiedTime = 0;
    private int restedTime = 0;


    // 总

    private int totalStudyTime = 0;
    private int totalRestTime = 0;


    /**
     * useToolTime and usedToolTime are a separate pair of counters beside the study and rest
     * times, and copy and toString carry both.
     */
    private int useToolTime = 0;
    private int usedToolTime = 0;
    private boolean isLeaveAppLongTime;
    /**
     * leaveConcentrationTime is the only long among the numeric fields, and copy transfers it
     * without narrowing.
     */
    private long leaveConcentrationTime = 0;
    private int kickOutTime = 0;


    /**
     * Reads each value through the source's getters and overwrites this instance in place, so code
     * holding this object sees the new session state without swapping references. For example,
     * copying from an instance with studiedTime 300 and totalStudyTime 1200 sets both here, while
     * this instance's noiseId stays as it was. A null studyInfo throws NullPointerException at the
     * first getter call.
     */
    public void copy(StudyInfoBean studyInfo) {
        this.orderId = studyInfo.getOrderId();
        this.city = studyInfo.getCity();
        this.roomId = studyInfo.getRoomId();
        this.seatId = studyInfo.getSeatId();

        this.studyMode = studyInfo.getStudyMode();
        this.ticketName = studyInfo.getTicketName();

        this.studyState = studyInfo.getStudyState();

        this.studyTime = studyInfo.getStudyTime();
        this.restTime = studyInfo.getRestTime();
        this.studiedTime = studyInfo.getStudiedTime();
        this.restedTime = studyInfo.getRestedTime();

        this.totalStudyTime = studyInfo.getTotalStudyTime();
        this.totalRestTime = studyInfo.getTotalRestTime();
        this.useToolTime = studyInfo.getUseToolTime();
        this.usedToolTime = studyInfo.getUsedToolTime();

        this.isLeaveAppLongTime = studyInfo.isLeaveAppLongTime();
        this.leaveConcentrationTime = studyInfo.getLeaveConcentrationTime();
        this.kickOutTime = studyInfo.getKickOutTime();
    }


    public int getCdId() {
        return cdId;
    }

    public int getCity() {
        return city;
    }

    public EndStudyResponse getEndStudyResponse() {
        return mEndStudyResponse;
    }

    public int getKickOutTime() {
        return kickOutTime;
    }

    public long getLeaveConcentrationTime() {
        return leaveConcentrationTime;
    }

    public int getNoiseId() {
        return noiseId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getRegion_type_id() {
        return region_type_id;
    }

    public int getRestTime() {
        return restTime;
    }

    public int getRestedTime() {
        return restedTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSeatId() {
        return seatId;
    }

    public int getStudiedTime() {
        return studiedTime;
    }

    public int getStudyMode() {
        return studyMode;
    }

    public int getStudyState() {
        return studyState;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public String getTicketName() {
        return ticketName;
    }

    public int getTotalRestTime() {
        return totalRestTime;
    }

    public int getTotalStudyTime() {
        return totalStudyTime;
    }

    public int getUseToolTime() {
        return useToolTime;
    }

    public int getUsedToolTime() {
        return usedToolTime;
    }

    public boolean isLeaveAppLongTime() {
        return isLeaveAppLongTime;
    }

    public void setCdId(int cdId) {
        this.cdId = cdId;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setEndStudyResponse(EndStudyResponse endStudyResponse) {
        mEndStudyResponse = endStudyResponse;
    }

    public void setKickOutTime(int kickOutTime) {
        this.kickOutTime = kickOutTime;
    }

    public void setLeaveAppLongTime(boolean leaveAppLongTime) {
        isLeaveAppLongTime = leaveAppLongTime;
    }

    public void setLeaveConcentrationTime(long leaveConcentrationTime) {
        this.leaveConcentrationTime = leaveConcentrationTime;
    }

    public void setNoiseId(int noiseId) {
        this.noiseId = noiseId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRegion_type_id(int region_type_id) {
        this.region_type_id = region_type_id;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public void setRestedTime(int restedTime) {
        this.restedTime = restedTime;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setStudiedTime(int studiedTime) {
        this.studiedTime = studiedTime;
    }

    public void setStudyMode(int studyMode) {
        this.studyMode = studyMode;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTotalRestTime(int totalRestTime) {
        this.totalRestTime = totalRestTime;
    }

    public void setTotalStudyTime(int totalStudyTime) {
        this.totalStudyTime = totalStudyTime;
    }

    public void setUseToolTime(int useToolTime) {
        this.useToolTime = useToolTime;
    }

    public void setUsedToolTime(int usedToolTime) {
        this.usedToolTime = usedToolTime;
    }


    @Override
    public String toString() {
        // Concatenates the same eighteen fields that copy transfers and wraps ticketName in single
        // quotes. A null ticketName prints as 'null' inside those quotes.
        return "StudyInfoBean{" +
                "orderId=" + orderId +
                ", city=" + city +
                ", roomId=" + roomId +
                ", seatId=" + seatId +
                ", studyMode=" + studyMode +
                ", ticketName='" + ticketName + '\'' +
                ", studyState=" + studyState +
                ", studyTime=" + studyTime +
                ", restTime=" + restTime +
                ", studiedTime=" + studiedTime +
                ", restedTime=" + restedTime +
                ", totalStudyTime=" + totalStudyTime +
                ", totalRestTime=" + totalRestTime +
                ", useToolTime=" + useToolTime +
                ", usedToolTime=" + usedToolTime +
                ", isLeaveAppLongTime=" + isLeaveAppLongTime +
                ", leaveConcentrationTime=" + leaveConcentrationTime +
                ", kickOutTime=" + kickOutTime +
                '}';
    }
}
