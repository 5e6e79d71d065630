/*
 * Serializable data holder for a cafe name, an optional street, and a random number from 0 to 7
 * that each instance draws when it is constructed.
 */
package com.dortanor.study.mvp.model.entity;

public class CafesBean extends BaseBean {

    private String name;

    /**
     * The field initializer runs before either constructor body, so each new instance draws once;
     * setRandomNumber can later overwrite it with any value.
     */
    private int randomNumber = get_random(0,7);

    private String street;

    public CafesBean(String name) {
        this.name = name;
    }

    public CafesBean(String name, String street) {
        this.name = name;
        this.street = street;
    }

    // random integer in [start, end]
    private int get_random(int start,int end){
        // With start 0 and end 7, Math.random() is in [0, 1), times 8 gives [0, 8), and the cast
        // truncates, so 0.93 becomes 7.44 and then 7.
        return (int)(start+Math.random()*(end-start+1));
    }

    public String getName() {
        return name;
    }

    public int getRandomNumber() {
        return randomNumber;
    }

    public String getStreet() {
        return street;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRandomNumber(int randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
