/*
 * Common parent that makes its subclasses Serializable and gives them a public no-argument
 * constructor.
 */
package com.dortanor.study.mvp.model.entity;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public BaseBean() {

    }

}
